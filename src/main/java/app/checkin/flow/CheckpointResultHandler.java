package app.checkin.flow;

import android.content.Intent;
import android.util.Log;

import ui.ToastHelper;
import logging.LogUtil;
import common.Unit;

import checkpoint.CheckpointItem;

import callback.DataCallback;

import util.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckBarcodeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;

import camera.CameraInstance;

import scanner.ScannerView;

/**
 * Callback for the checkpoint barcode request. kind 0 receives a CheckpointItem on success; any
 * other kind receives an error message String.
 */
public final class CheckpointResultHandler implements DataCallback {
    public final CheckBarcodeActivity activity;
    public final int kind;

    public CheckpointResultHandler(CheckBarcodeActivity checkBarcodeActivity, int i) {
        this.kind = i;
        this.activity = checkBarcodeActivity;
    }

    @Override
    public final Object onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                CheckpointItem item = (CheckpointItem) obj;
                CheckBarcodeActivity activity = this.activity;
                Log.d(activity.tag, "dataPostCheckBCCheckpoint : " + item);
                ScannerView scannerView = activity.mScannerView;
                if (scannerView == null) {
                    Checks.throwUninitialized("mScannerView");
                    throw null;
                }
                // resume scanning with this activity as the result handler
                scannerView.resultHandler = activity;
                // The preview restarts in both outcomes so scanning continues. It is skipped when
                // no camera instance is open.
                CameraInstance cameraInstance = scannerView.cameraInstance;
                if (cameraInstance != null) {
                    cameraInstance.showPreview();
                }
                // A null item only resumes scanning. Request code 207 must match the code the
                // activity checks when the result returns.
                if (item != null) {
                    Intent intent = new Intent(activity, CheckpointActivity.class);
                    intent.putExtra("checkpoint_id", item.id);
                    intent.putExtra("checkpoint_name", item.name);
                    activity.startActivityForResult(intent, 207);
                }
                return Unit.INSTANCE;
            }
            default: {
                String message = (String) obj;
                CheckBarcodeActivity activity = this.activity;
                LogUtil.debug("dataPostErrorCheckBCCheckpoint : ", message, activity.tag);
                ScannerView scannerView = activity.mScannerView;
                if (scannerView == null) {
                    Checks.throwUninitialized("mScannerView");
                    throw null;
                }
                scannerView.resultHandler = activity;
                CameraInstance cameraInstance = scannerView.cameraInstance;
                if (cameraInstance != null) {
                    cameraInstance.showPreview();
                }
                // Scanning is resumed before the error message is shown.
                ToastHelper.makeText(activity, message, 1).show();
                return Unit.INSTANCE;
            }
        }
    }
}
