/*
 * Function1 callbacks for the checkpoint screen, where the mode decides what the invoked value is.
 * Modes 0 and 2 take the submit response text: both mark firstLaunch, hide the overlay and
 * re-enable submit. Mode 0 then, on a non-null text, removes the draft, returns a refresh result
 * and finishes, while mode 2 removes the draft and shows the text as an error. Mode 1 takes upload
 * progress as a Float, mode 3 takes an AddressResult, and any other mode takes text for the
 * no-address case. Each returns Unit and fails when the binding is not set.
 */
package app.checkin.flow;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.security.DraftViewModel;

import toast.ToastHelper;
import app.util.LogUtil;
import app.databinding.ProgressOverlayBinding;
import databinding.CheckpointBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import checks.Checks;
import util.StringUtils;
import app.location.AddressResult;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;

public final class CheckpointResultCallback implements Function1 {
    public final int mode;
    public final CheckpointActivity activity;

    public CheckpointResultCallback(CheckpointActivity checkpointActivity, int i) {
        this.mode = i;
        this.activity = checkpointActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CheckpointActivity checkpointActivity = this.activity;
                LogUtil.logWithTag("dataPostAddCheckpoint : ", (String) obj, checkpointActivity.logTag);
                checkpointActivity.firstLaunch = true;
                CheckpointBinding checkpointBinding = checkpointActivity.binding;
                if (checkpointBinding != null) {
                    ((FrameLayout) checkpointBinding.includedBinding.loadingOverlay).setVisibility(8);
                    CheckpointBinding checkpointBinding2 = checkpointActivity.binding;
                    if (checkpointBinding2 != null) {
                        ((AppCompatButton) checkpointBinding2.submitButton).setEnabled(true);
                        // A null response skips the success path. The overlay and button were
                        // already restored above, so the user stays on the screen.
                        if (((String) obj) != null) {
                            ToastHelper.successToast(0, checkpointActivity, "Check-in checkpoint berhasil!").show();
                            DraftViewModel draftViewModel = checkpointActivity.activityViewModel;
                            if (draftViewModel == null) {
                                Checks.throwUninitialized("viewmodelDraft");
                                throw null;
                            }
                            // The draft is removed by the activity's timestamp before finishing,
                            // so a successful check-in does not leave its draft behind.
                            draftViewModel.removeDraft(checkpointActivity.timestamp);
                            Intent intent = new Intent();
                            intent.putExtra("refresh", true);
                            // Result code -1 is Activity.RESULT_OK, and the intent carries refresh
                            // true back to the activity that started this one.
                            checkpointActivity.setResult(-1, intent);
                            checkpointActivity.finish();
                        }
                        return Unit.INSTANCE;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 1:
                Float f = (Float) obj;
                CheckpointActivity checkpointActivity5 = this.activity;
                CheckpointBinding progressBinding = checkpointActivity5.binding;
                if (progressBinding != null) {
                    ((ProgressBar) progressBinding.includedBinding.progressBar).setProgress((int) f.floatValue());
                    CheckpointBinding progressBinding2 = checkpointActivity5.binding;
                    if (progressBinding2 != null) {
                        ((TextView) progressBinding2.includedBinding.progressText).setText(f + "%");
                        return Unit.INSTANCE;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 2:
                CheckpointActivity checkpointActivity2 = this.activity;
                LogUtil.logWithTag("dataPostAddCheckpoint : ", (String) obj, checkpointActivity2.logTag);
                checkpointActivity2.firstLaunch = true;
                CheckpointBinding checkpointBinding3 = checkpointActivity2.binding;
                if (checkpointBinding3 != null) {
                    ((FrameLayout) checkpointBinding3.includedBinding.loadingOverlay).setVisibility(8);
                    CheckpointBinding checkpointBinding4 = checkpointActivity2.binding;
                    if (checkpointBinding4 != null) {
                        ((AppCompatButton) checkpointBinding4.submitButton).setEnabled(true);
                        DraftViewModel draftViewModel2 = checkpointActivity2.activityViewModel;
                        if (draftViewModel2 != null) {
                            // On this error path the draft is removed whatever the message says,
                            // and the message text itself becomes the long error toast.
                            draftViewModel2.removeDraft(checkpointActivity2.timestamp);
                            ToastHelper.errorToast(checkpointActivity2, (String) obj, 1).show();
                            return Unit.INSTANCE;
                        }
                        Checks.throwUninitialized("viewmodelDraft");
                        throw null;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 3:
                AddressResult addressResult = (AddressResult) obj;
                CheckpointActivity checkpointActivity3 = this.activity;
                Log.d(checkpointActivity3.logTag, "dataGetAddress : " + addressResult);
                CheckpointBinding checkpointBinding5 = checkpointActivity3.binding;
                if (checkpointBinding5 != null) {
                    ((TextView) checkpointBinding5.textView).setText(StringUtils.concat("Lokasi : ", addressResult.address));
                    return Unit.INSTANCE;
                }
                Checks.throwUninitialized("binding");
                throw null;
            // The fallback text goes to addressView, a different view from the textView that mode
            // 3 writes.
            default:
                CheckpointActivity checkpointActivity4 = this.activity;
                LogUtil.logWithTag("dataGetAddress : ", (String) obj, checkpointActivity4.logTag);
                CheckpointBinding checkpointBinding6 = checkpointActivity4.binding;
                if (checkpointBinding6 != null) {
                    ((TextView) checkpointBinding6.addressView).setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                    return Unit.INSTANCE;
                }
                Checks.throwUninitialized("binding");
                throw null;
        }
    }
}
