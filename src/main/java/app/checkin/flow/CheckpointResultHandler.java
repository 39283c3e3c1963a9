/*
 * Callback for a checkpoint barcode lookup started from CheckBarcodeActivity, with kind selecting
 * which outcome it handles. Kind 0 receives the found CheckpointItem, and any other kind receives
 * an error message string. Both paths log the value and restart the camera preview through
 * mScannerView, so the activity's mScannerView must be set first. On success with a non-null item
 * it opens CheckpointActivity for a result, passing the checkpoint id and name. On error it shows
 * the message in a toast. Returning Unit.INSTANCE lets the object serve as a Kotlin
 * single-argument function.
 */
package app.checkin.flow;

import android.content.Intent;
import android.util.Log;

import toast.ToastHelper;
import app.util.LogUtil;
import kotlin.Unit;

import app.checkpoint.CheckpointItem;

import kotlin.jvm.functions.Function1;

import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;


import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class CheckpointResultHandler implements Function1 {
    public final CheckBarcodeActivity activity;
    /**
     * 0 marks the success handler, and any other value marks the error handler.
     */
    public final int kind;

    public CheckpointResultHandler(CheckBarcodeActivity checkBarcodeActivity, int i) {
        this.kind = i;
        this.activity = checkBarcodeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CheckpointItem item = (CheckpointItem) obj;
                CheckBarcodeActivity activity = this.activity;
                Log.d(activity.tag, "dataPostCheckBCCheckpoint : " + item);
                ZXingScannerView scannerView = activity.mScannerView;
                if (scannerView == null) {
                    Checks.throwUninitialized("mScannerView");
                    throw null;
                }
                // resume scanning with this activity as the result handler
                // The preview restarts in both outcomes so scanning continues. It is skipped when
                // no camera instance is open.
                scannerView.resumeCameraPreview(activity);
                // A null item is treated as no match: scanning resumes, but no screen opens.
                if (item != null) {
                    Intent intent = new Intent(activity, CheckpointActivity.class);
                    intent.putExtra("checkpoint_id", item.id);
                    intent.putExtra("checkpoint_name", item.name);
                    // The result from CheckpointActivity comes back to this activity under request
                    // code 207.
                    activity.startActivityForResult(intent, 207);
                }
                return Unit.INSTANCE;
            }
            default: {
                // In the error path the argument is cast to String, so only a message string may
                // be passed here.
                String message = (String) obj;
                CheckBarcodeActivity activity = this.activity;
                LogUtil.debug("dataPostErrorCheckBCCheckpoint : ", message, activity.tag);
                ZXingScannerView scannerView = activity.mScannerView;
                if (scannerView == null) {
                    Checks.throwUninitialized("mScannerView");
                    throw null;
                }
                // The error path also restarts the preview before the toast, so the user can scan
                // again right away.
                scannerView.resumeCameraPreview(activity);
                ToastHelper.makeText(activity, message, 1).show();
                return Unit.INSTANCE;
            }
        }
    }
}
