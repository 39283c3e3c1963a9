/*
 * Handles taps for two screens by switching on an action code fixed at construction. Codes 0 and 1
 * send a note for one adjustment item from AdjustmentFragment's note sheet, and any other code
 * opens an image from IncidentAdapter. For codes 0 and 1 the note is trimmed and checked by a
 * FormValidator. If the check passes, the fragment's dialog is dismissed, its progress overlay is
 * shown, and an authenticated request carrying the item id, a status id and the note is enqueued
 * with a callback that receives the fragment. The fragment must already have loadingDialog and
 * sessionUser set, or the tap throws before any request is built.
 */
package app.incident;

import android.content.Intent;
import android.view.View;

import app.adapter.IncidentAdapter;
import app.bridge.DelegateWrapper;
import api.ApiCallback;
import app.messaging.HttpRequest;
import app.messaging.RequestBuilder;
import network.Http;
import databinding.NoteSheetBinding;
import session.SessionUser;
import form.FormValidator;
import rules.FieldRule;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class AdjustmentClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 1 treat target as an AdjustmentFragment, and any other
     * value treats it as an IncidentAdapter.
     */
    public final int action;
    public final Object target;
    /**
     * For branches 0 and 1 this is the item id sent to the server; otherwise it is the index into
     * the adapter's image list.
     */
    public final int position;

    /**
     * Takes the position from the first argument and the action from the third, so the caller
     * picks branch 0 or 1 here.
     */
    public AdjustmentClickListener(int i, int i2, int i3, AdjustmentFragment adjustmentFragment) {
        this.action = i3;
        this.target = adjustmentFragment;
        this.position = i;
    }

    /**
     * Fixes action at 2, so a tap on this listener always takes the default branch and opens the
     * image at position.
     */
    public AdjustmentClickListener(IncidentAdapter incidentAdapter, int position) {
        this.action = 2;
        this.target = incidentAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            String str;
            switch (this.action) {
                case 0:
                    AdjustmentFragment adjustmentFragment = (AdjustmentFragment) this.target;
                    int i = this.position;
                    NoteSheetBinding noteBinding = adjustmentFragment.rejectNoteBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(noteBinding);
                    // The trimmed text is what goes into the request body, while the validator
                    // below is given the input field itself.
                    String strTrim = kotlin.text.StringsKt.trim((CharSequence) noteBinding.noteInput.getText().toString()).toString();
                    FormValidator formValidator = new FormValidator(20);
                    NoteSheetBinding noteBinding2 = adjustmentFragment.rejectNoteBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(noteBinding2);
                    formValidator.addRule(noteBinding2.noteInput, new FieldRule(2131820555));
                    // When validation fails nothing else happens: the sheet is not dismissed and
                    // no request is sent.
                    if (formValidator.validateFields()) {
                        androidx.appcompat.app.AppCompatDialog bottomSheetDialog = adjustmentFragment.loadingDialog;
                        if (bottomSheetDialog == null) {
                            // Throws UninitializedPropertyAccessException if onViewCreated has not
                            // created the dialog yet; the throw null after it is never reached.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            throw null;
                        }
                        bottomSheetDialog.dismiss();
                        adjustmentFragment.setProgressVisible(true);
                        SessionUser sessionUser = adjustmentFragment.sessionUser;
                        if (sessionUser == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        // String.valueOf turns a null token into the text "null", so the header
                        // would read "Bearer null" rather than throw.
                        String token = String.valueOf(sessionUser.token);
                        JSONObject jSONObject2 = new JSONObject();
                        // Example: tapping item 42 sends a JSON body with id 42,
                        // adjustment_status_id "2" and the trimmed note.
                        jSONObject2.put("id", i);
                        jSONObject2.put("adjustment_status_id", "2");
                        jSONObject2.put("adjustment_approver_note", strTrim);
                        HttpRequest httpRequestPut = Http.put("https://apisec.gsd.co.id/new/api/v1/security/adjustment-status");
                        httpRequestPut.addHeader("Authorization", "Bearer ".concat(token));
                        httpRequestPut.method = 3;
                        httpRequestPut.setBody(jSONObject2);
                        httpRequestPut.tag = "tolakAdjustment";
                        // The call returns at once, and the response is delivered later to
                        // DelegateWrapper, which holds the fragment.
                        httpRequestPut.send().enqueue(new DelegateWrapper(adjustmentFragment));
                        break;
                    }
                    break;
                case 1:
                    // Same steps as branch 0, but the note comes from approveNoteBinding, the
                    // status id is "1", and the response goes to ApiCallback instead of
                    // DelegateWrapper.
                    AdjustmentFragment adjustmentFragment2 = (AdjustmentFragment) this.target;
                    int i2 = this.position;
                    NoteSheetBinding noteBinding3 = adjustmentFragment2.approveNoteBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(noteBinding3);
                    String strTrim2 = kotlin.text.StringsKt.trim((CharSequence) noteBinding3.noteInput.getText().toString()).toString();
                    FormValidator formValidator2 = new FormValidator(20);
                    NoteSheetBinding noteBinding4 = adjustmentFragment2.approveNoteBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(noteBinding4);
                    formValidator2.addRule(noteBinding4.noteInput, new FieldRule(2131820555));
                    if (formValidator2.validateFields()) {
                        androidx.appcompat.app.AppCompatDialog bottomSheetDialog2 = adjustmentFragment2.loadingDialog;
                        if (bottomSheetDialog2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                            throw null;
                        }
                        bottomSheetDialog2.dismiss();
                        adjustmentFragment2.setProgressVisible(true);
                        SessionUser sessionUser2 = adjustmentFragment2.sessionUser;
                        if (sessionUser2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        String token2 = String.valueOf(sessionUser2.token);
                        // Unlike branch 0, the body is a map of strings, so position 42 is sent as
                        // "42".
                        HashMap map = new HashMap();
                        map.put("id", String.valueOf(i2));
                        map.put("adjustment_status_id", "1");
                        map.put("adjustment_approver_note", strTrim2);
                        RequestBuilder requestBuilderPost = Http.post("https://apisec.gsd.co.id/new/api/v1/security/adjustment-status");
                        requestBuilderPost.addHeader("Authorization", "Bearer ".concat(token2));
                        requestBuilderPost.method = 3;
                        requestBuilderPost.setBody(map);
                        requestBuilderPost.tag = "setujuAdjustment";
                        requestBuilderPost.build().enqueue(new ApiCallback(22, adjustmentFragment2));
                        break;
                    }
                    break;
                default:
                    IncidentAdapter incidentAdapter = (IncidentAdapter) this.target;
                    // Nothing happens on tap until the adapter has a listener set.
                    Object actionHandler = incidentAdapter.listener;
                    if (actionHandler != null) {
                        List list = (List) incidentAdapter.extra;
                        // The URL is the entry at position in the adapter's extra list. A missing
                        // list or a null entry gives "", and a position past the end of the list
                        // throws IndexOutOfBoundsException.
                        String str2 = (list == null || (str = (String) list.get(this.position)) == null) ? "" : str;
                        // The adapter's host (items) must be a DetailIncidentActivity, or this cast
                        // throws ClassCastException.
                        DetailIncidentActivity detailIncidentActivity = (DetailIncidentActivity) incidentAdapter.items;
                        Intent intent = new Intent(detailIncidentActivity, ViewImageActivity.class);
                        intent.putExtra("urlImage", str2);
                        detailIncidentActivity.startActivity(intent);
                        break;
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that JSONObject.put declares,
            // leaves onClick unwrapped, since an onClick override cannot declare checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast does nothing
        // at run time and the original throwable propagates. The return type only lets the caller
        // write throw.
        throw (T) thrown;
    }
}
