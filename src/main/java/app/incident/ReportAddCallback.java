/*
 * Handles the server reply to sending a saved Draft for two types. For type 0 the draft is removed
 * only when "data" is a non-empty JSON object; for any other type it is removed on every response.
 * Errors are only logged for both types, and each removal is subscribed with an IncidentSyncLambda
 * given its own code.
 */
package app.incident;

import app.draft.Draft;
import app.security.DraftViewModel;

import app.network.error.ApiError;
import app.util.LogUtil;
import network.JsonRequestListener;
import checks.Checks;

import org.json.JSONObject;

public final class ReportAddCallback implements JsonRequestListener {
    public final int type;
    public final IncidentFragment fragment;
    public final Draft request;

    public ReportAddCallback(IncidentFragment incidentFragment, Draft draft, int i) {
        this.type = i;
        this.fragment = incidentFragment;
        this.request = draft;
    }

    @Override
    public final void onError(ApiError error) {
        // Both branches log the error the same way, and neither removes the draft.
        int i = this.type;
        IncidentFragment incidentFragment = this.fragment;
        switch (i) {
            case 0: {
                String tag = incidentFragment.tag;
                Checks.checkNotNull(tag);
                IncidentFragment.logError(incidentFragment, error, tag);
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
        try {
            int i = this.type;
            IncidentFragment incidentFragment = this.fragment;
            switch (i) {
                case 0: {
                    String tag = incidentFragment.tag;
                    LogUtil.logJson("responseAddLaporan : ", response, tag);
                    // A missing or null "data" keeps the draft. For type 0 the draft is removed only
                    // when "data" is a non-empty object.
                    if ((response != null ? response.optJSONObject("data") : null) != null) {
                        // optJSONObject returns null when "data" is missing or not an object, so
                        // such a reply keeps the draft.
                        JSONObject data = response.optJSONObject("data");
                        if (data.length() != 0) {
                            DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                            if (draftViewModel == null) {
                                Checks.throwUninitialized("viewmodelDraft");
                                throw null;
                            }
                            draftViewModel.removeDraft(this.request.id).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 6).invoke(failure));
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    // The default type removes the draft without checking the response, even when
                    // it is null or has no "data".
                    LogUtil.logJson("responseAddBencanaalam : ", response, incidentFragment.tag);
                    DraftViewModel draftViewModel = incidentFragment.draftViewModel;
                    if (draftViewModel != null) {
                        draftViewModel.removeDraft(this.request.id).subscribe((result, failure) -> new IncidentSyncLambda(incidentFragment, 10).invoke(failure));
                        return;
                    } else {
                        Checks.throwUninitialized("viewmodelDraft");
                        throw null;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the JSON calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
