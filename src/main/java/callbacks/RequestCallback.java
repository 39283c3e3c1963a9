package callbacks;

import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import org.json.JSONObject;

import app.network.error.ApiError;
import network.JsonRequestListener;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChangePasswordActivity;

/**
 * Kind 18: answer of the change-password request. Success closes the screen; a failure shows the
 * message of a failed call (ApiError.userMessage) and enables the submit button again.
 */
public final class RequestCallback implements JsonRequestListener {
    public final int kind;
    public final ChangePasswordActivity activity;

    public RequestCallback(int kind, ChangePasswordActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        String message = response != null ? response.optString("message", "Password berhasil diubah") : "Password berhasil diubah";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        ((AppCompatButton) activity.binding.submitButton).setEnabled(true);
        Toast.makeText(activity, ApiError.userMessage(error), Toast.LENGTH_SHORT).show();
    }
}
