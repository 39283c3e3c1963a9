/*
 * Applies a fetched item list to ChecklistUniformActivity. Mode 0 gets the list; any other mode
 * gets an error string that is cast but never read. A non-empty list shows the submit button,
 * hides the loading view, copies the items into both the activity's items and the adapter's items,
 * then refreshes the adapter. A null or empty list, like the error mode, hides the submit button
 * and the loading view.
 */
package app.checkin.flow;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.adapter.ReportListAdapter;
import app.binding.BottomSheetBinding;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UniformDataHandler implements Function1 {
    public final int mode;
    public final ChecklistUniformActivity activity;

    public UniformDataHandler(ChecklistUniformActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data) {
        switch (mode) {
            case 0: {
                ArrayList it = (ArrayList) data;
                ChecklistUniformActivity activity = this.activity;
                Log.d(activity.tag, "dataTopicRating : " + it);
                // Both lists are replaced rather than appended to, so a repeated delivery never
                // duplicates rows, and afterwards they hold the same elements in the same order.
                if (it != null && !it.isEmpty()) {
                    BottomSheetBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatButton) binding.submitButton).setVisibility(View.VISIBLE);
                    activity.setLoadingVisible(false);
                    ArrayList itemList = activity.items;
                    itemList.clear();
                    itemList.addAll(it);

                    ReportListAdapter adapter = activity.adapterUniform;
                    if (activity.adapterUniform == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterUniform");
                        throw null;
                    }
                    ArrayList adapterData = adapter.items;
                    adapterData.clear();
                    adapterData.addAll(it);
                    // Called only after the adapter's list has been refilled, so the refresh sees
                    // the new contents.
                    adapter.refresh();
                } else {
                    BottomSheetBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatButton) binding.submitButton).setVisibility(View.GONE);
                    activity.setLoadingVisible(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The message is cast but not otherwise used; this path only hides the button and
                // the loading view.
                String it = (String) data;
                ChecklistUniformActivity activity = this.activity;
                BottomSheetBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatButton) binding.submitButton).setVisibility(View.GONE);
                activity.setLoadingVisible(false);
                return Unit.INSTANCE;
            }
        }
    }
}
