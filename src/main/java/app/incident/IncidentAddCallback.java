/*
 * Handles the server reply to sending a saved Draft, with behaviour chosen by the type number. On
 * a response, the draft is removed through the fragment's draftViewModel when the reply carries
 * "data", each removal subscribed with an IncidentSyncLambda given a different code. On an error,
 * every type logs through IncidentFragment.logError; type 1 also removes the draft for error codes
 * 400 and 422 and shows the server's message in a toast.
 */
package app.incident;

import android.util.Log;

import app.draft.Draft;
import app.security.DraftViewModel;

import kotlin.Unit;
import app.network.error.ApiError;
import app.util.LogUtil;
import network.JsonRequestListener;
import checks.Checks;
import toast.ToastHelper;

import org.json.JSONObject;

public final class IncidentAddCallback implements JsonRequestListener {
    /**
     * Selects the branch: 0, 1, or any other value for the default.
     */
    public final int type;
    public final IncidentFragment fragment;
    /**
     * Draft whose id is removed from local storage once the server accepts it.
     */
    public final Draft request;

    public IncidentAddCallback(IncidentFragment incidentFragment, Draft draft, int i) {
        this.type = i;
        this.fragment = incidentFragment;
        this.request = draft;
    }

    @Override
    public final void onError(ApiError error) {
        IncidentFragment incidentFragment = this.fragment;
        switch (this.type) {
            case 0: {
                String tag = incidentFragment.tag;
                Checks.checkNotNull(tag);
                IncidentFragment.logError(incidentFragment, error, tag);
                return;
            }
            case 1: {
                String tag = incidentFragment.tag;
                Checks.checkNotNull(tag);
                IncidentFragment.logError(incidentFragment, error, tag);

                // A null error gives a null code, which matches neither branch, so the draft is
                // kept and only logged.
                final Integer errorCode = error != null ? error.errorCode : null;
                Unit unit = Unit.INSTANCE;
                final Draft request = this.request;
                String logTag = incidentFragment.tag;
                final long draftId = request.id;

                // Code 400 reads "message" at the top level of the body, 422 reads it from the
                // "data" object, and any other code only logs.
                if (errorCode == null || errorCode.intValue() != 400) {
                    if (errorCode != null && errorCode.intValue() == 422) {
                        try {
                            DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                            if (draftViewModel == null) {
                                Checks.throwUninitialized("viewmodelDraft");
                                throw null;
                            }
                            // Removal is started before the body is parsed, so a body that fails
                            // to parse still removes the draft; the catch only skips the toast.
                            draftViewModel.removeDraft(draftId).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 9).invoke(failure));
                            String string = new JSONObject(error.errorBody.toString()).getJSONObject("data").getString("message");
                            ToastHelper.makeText(incidentFragment.requireContext(), string, 0).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(logTag, "errorParsing : " + unit);
                        }
                    }
                } else {
                    try {
                        DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                        if (draftViewModel == null) {
                            Checks.throwUninitialized("viewmodelDraft");
                            throw null;
                        }
                        draftViewModel.removeDraft(draftId).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 8).invoke(failure));
                        // Duration 0 is Toast.LENGTH_SHORT.
                        String string = new JSONObject(error.errorBody.toString()).getString("message");
                        ToastHelper.makeText(incidentFragment.requireContext(), string, 0).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(logTag, "errorParsing : " + unit);
                    }
                }
                return;
            }
            default: {
                String tag = incidentFragment.tag;
                Checks.checkNotNull(tag);
                IncidentFragment.logError(incidentFragment, error, tag);
                return;
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The try exists for JSONException from getJSONObject, which leaves through rethrow.
        try {
            int i = this.type;
            IncidentFragment incidentFragment = this.fragment;
            switch (i) {
                case 0: {
                    String tag = incidentFragment.tag;
                    LogUtil.logJson("responseAddIncident : ", response, tag);
                    // The draft is removed only when "data" is present and not null.
                    if ((response != null ? response.opt("data") : null) != null) {
                        DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                        if (draftViewModel == null) {
                            Checks.throwUninitialized("viewmodelDraft");
                            throw null;
                        }
                        draftViewModel.removeDraft(this.request.id).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 5).invoke(failure));
                        return;
                    }
                    return;
                }
                case 1: {
                    String tag = incidentFragment.tag;
                    LogUtil.logJson("responseAddCheckpoint : ", response, tag);
                    // Unlike the other types, type 1 requires "data" to be a non-empty JSON
                    // object; a non-object value makes getJSONObject throw.
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONObject data = response.getJSONObject("data");
                        if (data.length() != 0) {
                            DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                            if (draftViewModel == null) {
                                Checks.throwUninitialized("viewmodelDraft");
                                throw null;
                            }
                            draftViewModel.removeDraft(this.request.id).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 7).invoke(failure));
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    String tag = incidentFragment.tag;
                    LogUtil.logJson("responseAddVandalisme : ", response, tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                        if (draftViewModel == null) {
                            Checks.throwUninitialized("viewmodelDraft");
                            throw null;
                        }
                        draftViewModel.removeDraft(this.request.id).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 11).invoke(failure));
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // The caught throwable, a JSONException included, leaves onResponse unchanged rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the JSON calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so this unchecked cast lets a checked
        // exception pass; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
