/*
 * Handles three buttons of the uniform checklist screen, chosen by mode. Mode 0 copies the
 * select-all checkbox state into every item and reloads the adapter from the activity's list. Mode
 * 1 closes the bottom sheet, shows loading, disables submit, and builds a form with an attribute
 * id and a result for each item, then queues an authenticated request with the activity as
 * callback. Any other mode only closes the sheet. Each branch stops with an error if a field it
 * needs is still null, so the activity must set its binding, adapter, dialog and session before
 * clicks arrive.
 */
package app.checkin.flow;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;

import app.bridge.DelegateWrapper;
import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import app.adapter.ReportListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.RequestDispatcher;

import network.Http;
import app.binding.BottomSheetBinding;
import session.SessionUser;
import app.uniform.UniformAttributeItem;
import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ChecklistUniformClickListener implements View.OnClickListener {
    public final int mode;
    public final ChecklistUniformActivity activity;

    public ChecklistUniformClickListener(ChecklistUniformActivity checklistUniformActivity, int i) {
        this.mode = i;
        this.activity = checklistUniformActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChecklistUniformActivity checklistUniformActivity = this.activity;
                // Every item gets the same checked value, so after the loop all items match the
                // checkbox. An empty list skips straight to the adapter refresh.
                Iterator it = checklistUniformActivity.items.iterator();
                Checks.checkExpressionValue("iterator(...)", it);
                while (it.hasNext()) {
                    Object next = it.next();
                    Checks.checkExpressionValue("next(...)", next);
                    UniformAttributeItem uniformAttributeItem = (UniformAttributeItem) next;
                    BottomSheetBinding checklistUniformBinding = checklistUniformActivity.binding;
                    if (checklistUniformBinding != null) {
                        // The binding is read again on each pass, so a null binding fails on the
                        // first item. With an empty list it is never read.
                        uniformAttributeItem.checked = ((CheckBox) checklistUniformBinding.selectAllCheckBox).isChecked();
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                ReportListAdapter reportListAdapter = checklistUniformActivity.adapterUniform;
                if (reportListAdapter == null) {
                    Checks.throwUninitialized("adapterUniform");
                    throw null;
                }
                ArrayList arrayList = checklistUniformActivity.items;
                Checks.checkParameter("items", arrayList);
                // The adapter's own list is cleared and refilled from the activity's list rather
                // than replaced by it, and notifyDataSetChanged then redraws every row.
                reportListAdapter.items.clear();
                reportListAdapter.items.addAll(arrayList);
                reportListAdapter.notifyDataSetChanged();
                return;
            case 1:
                ChecklistUniformActivity checklistUniformActivity2 = this.activity;
                Dialog dialog = checklistUniformActivity2.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                // The sheet is dismissed only when it is showing. The null check is repeated
                // because the field is read a second time.
                if (dialog.isShowing()) {
                    BottomSheetDialog bottomSheetDialog = checklistUniformActivity2.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                }
                // Disabling the submit button before the request is built keeps a second tap from
                // queuing another submission while this one is pending.
                checklistUniformActivity2.setLoadingVisible(true);
                BottomSheetBinding checklistUniformBinding2 = checklistUniformActivity2.binding;
                if (checklistUniformBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((AppCompatButton) checklistUniformBinding2.submitButton).setEnabled(false);
                SessionUser sessionUser = checklistUniformActivity2.sessionUser;
                if (sessionUser == null) {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
                // String.valueOf turns a null token into the text null instead of throwing, so the
                // header would then read Bearer null.
                String valueOf = String.valueOf(sessionUser.token);
                SessionUser sessionUser2 = checklistUniformActivity2.sessionUser;
                if (sessionUser2 == null) {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
                int tourId = sessionUser2.tourId;
                // Every form value is a string: the tour id and the two coordinates first, then
                // two indexed entries for each item.
                HashMap hashMap = new HashMap();
                hashMap.put("tour_id", String.valueOf(tourId));
                hashMap.put("long", String.valueOf(checklistUniformActivity2.getLatitude()));
                hashMap.put("lat", String.valueOf(checklistUniformActivity2.getLongitude()));
                ArrayList arrayList2 = checklistUniformActivity2.items;
                int size = arrayList2.size();
                int i3 = 0;
                // Keys are indexed by list position. With two items the map gains
                // uniform_attribute_id[0], result[0], uniform_attribute_id[1] and result[1], and
                // the list order decides which result pairs with which id.
                while (i3 < size) {
                    StringBuilder sb = new StringBuilder("uniform_attribute_id[");
                    sb.append(i3);
                    sb.append(']');
                    Integer num = ((UniformAttributeItem) arrayList2.get(i3)).attributeId;
                    // An item with a null attributeId fails here, before any request is sent.
                    Checks.checkNotNull(num);
                    hashMap.put(sb.toString(), String.valueOf(num.intValue()));
                    // Checked items send Ya and unchecked items send Tidak, so every item
                    // contributes a result whichever way it is set.
                    if (((UniformAttributeItem) arrayList2.get(i3)).checked) {
                        hashMap.put("result[" + i3 + ']', "Ya");
                    } else {
                        hashMap.put("result[" + i3 + ']', "Tidak");
                    }
                    i3++;
                }
                Log.d(checklistUniformActivity2.tag, "multiPartParameterMap " + hashMap);
                RequestBuilder Request = Http.request("https://backend.example/new/api/v2/security/checklistuniform");
                Request.header("Accept", "application/json");
                Request.header("Authorization", "Bearer ".concat(valueOf));
                Request.params(hashMap);
                Request.method = 2;
                Request.tag = "checklistUniform";
                ApiCall build = Request.build();
                // Wrapping the activity makes it the receiver of the response. Priority and
                // callback are set on the built call before it is queued, so the dispatcher sees
                // both.
                DelegateWrapper delegateWrapper = new DelegateWrapper(checklistUniformActivity2);
                build.priority = 2;
                build.callback = delegateWrapper;
                // The click returns right after queuing, and nothing here waits for the response.
                RequestDispatcher.getInstance().enqueueTask(build);
                return;
            // Any mode other than 0 and 1 sends nothing and only closes the sheet if it is open.
            default:
                ChecklistUniformActivity checklistUniformActivity3 = this.activity;
                Dialog dialog2 = checklistUniformActivity3.bottomSheetDialog;
                if (dialog2 == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    BottomSheetDialog bottomSheetDialog2 = checklistUniformActivity3.bottomSheetDialog;
                    if (bottomSheetDialog2 == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
