// Stand-in for me.dm7.barcodescanner.zxing.ZXingScannerView (dm77 barcodescanner library), which is not
// served here and needs a device camera: a plain FrameLayout that keeps the result handler and hands
// a decoded text to it. Test extra: deliverResult(String) plays the part of a decoded camera frame.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        this.previewing = true;
    }

    public void stopCamera() {
        this.previewing = false;
    }

    /** Scanning stops after each result until the preview is resumed with a handler. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        this.previewing = true;
    }

    public boolean isPreviewing() {
        return this.previewing;
    }

    /** Test extra: a QR code with this text was read while the preview ran. */
    public boolean deliverResult(String text) {
        ResultHandler handler = this.resultHandler;
        if (!this.previewing || handler == null) {
            return false;
        }
        this.previewing = false;
        this.resultHandler = null;
        handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
