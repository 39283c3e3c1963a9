/*
 * Serves as network listener, photo-tile listener and runnable at once. It picks behavior by kind
 * and casts target to the screen that kind belongs to. onResponse and onError test kinds 22 and 20
 * first and treat every other kind as login, so a kind paired with the wrong target throws
 * ClassCastException. The photo-tile methods ignore kind and go by the runtime type of target.
 */
package api;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

import java.util.ArrayList;

import app.incident.AdjustmentFragment;
import app.overlay.AppDataHelper;
import app.network.error.ApiError;
import network.JsonRequestListener;
import app.adapter.ItemActionListener;
import app.checkin.flow.ImageActionListener;
import app.overlay.BaseActivity;
import photo.PhotoItem;
import androidx.appcompat.app.AlertDialog;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import session.SessionUser;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;

/**
 * Response listener picked by kind. Kind 23: the login answer of LoginActivity, which stores the
 * session and opens the feature hub, or shows the server's message. Kind 20: the feature hub's
 * push-token registration (savetoken), only logged. Kinds 13 (incident form) and 17 (laporan and
 * disaster forms): a report form's photo tile actions: a tap offers View / Edit, remove drops the
 * photo from the form's list. Kind 18: the "Turn On" action of the enable-GPS dialog
 * (ChecklistUniformActivity) opens the location settings. Kind 22: AdjustmentFragment's approve
 * answer.
 */
public final class ApiCallback implements JsonRequestListener, ItemActionListener, Runnable {
    public final int kind;
    /**
     * AdjustmentFragment for kind 22, LoginActivity for login, and a report or checklist activity
     * for the tile and GPS kinds.
     */
    public final Object target;

    public ApiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind does nothing when run.
        if (kind == 18) {
            ((BaseActivity) target).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (kind == 22) {
            // Approve answer (POST adjustment-status), as the reject answer (DelegateWrapper) without
            // its sheet, whose texts are the reject's: the list reloads from page 1 with the search.
            AdjustmentFragment fragment = (AdjustmentFragment) this.target;
            Log.d(fragment.tag, "responseSetujuAdjustment : " + response);
            fragment.setProgressVisible(false);
            // A null or unsuccessful answer only hides the progress, and the rows stay as they
            // were.
            if (response != null && response.optBoolean("success")) {
                // Both the fragment's list and the adapter's own list are emptied before
                // reloading, so page 1 does not add to stale rows.
                fragment.dataList.clear();
                ((ArrayList) fragment.adapter.items).clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.page = 1;
                fragment.loadAdjustments(fragment.searchQuery);
            }
            return;
        }
        if (kind == 20) {
            Log.d("ChooseFiturActivity", "responseSaveToken : " + response);
            return;
        }
        LoginActivity activity = (LoginActivity) this.target;
        activity.setLoading(false);
        // Login fails without a data object or with success explicitly false. A missing success
        // flag counts as true, so a body with data and no flag is accepted.
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        if (data == null || !response.optBoolean("success", true)) {
            // A null response or a missing message falls back to the fixed text.
            String message = response != null ? response.optString("message", "Login gagal") : "Login gagal";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject user = data.optJSONObject("user");
        // An empty user object keeps the reads below working, and each then yields 0 or an empty
        // string.
        if (user == null) {
            user = new JSONObject();
        }
        JSONObject role = user.optJSONObject("role");
        SessionUser session = activity.sessionUserDSO;
        session.token = data.optString("token");
        session.userId = user.optInt("id");
        session.displayName = user.optString("name");
        session.email = user.optString("email");
        session.phone = user.optString("phone");
        session.nik = user.optString("nik");
        session.slug = user.optString("slug");
        session.profileImage = user.optString("profile_image");
        // Without a role object, the session role is the empty string.
        session.role = role != null ? role.optString("code") : "";
        session.areaId = user.optInt("area_id");
        session.unitId = user.optInt("unit_id");
        session.witelId = user.optInt("witel_id");
        session.mySector = user.optString("my_sector");
        session.myWitel = user.optString("my_witel");
        // Set before saveUser, so the saved session includes it.
        session.isLogin = true;
        // Remember-me keeps the typed credentials for the next start; otherwise they are cleared.
        boolean remember = ((CheckBox) activity.binding.rememberMeCheck).isChecked();
        session.rememberLogin = remember;
        session.username = remember ? String.valueOf(((TextInputEditText) activity.binding.usernameInput).getText()) : "";
        session.password = remember ? String.valueOf(((TextInputEditText) activity.binding.passwordInput).getText()) : "";
        // Saved only after every field, including the remember-me choice, has been filled.
        new AppDataHelper(activity).saveUser(session);
        Log.d("LoginActivity", "login ok, role " + session.role);
        activity.startActivity(new Intent(activity, ChooseFiturActivity.class));
        // Finishing removes the login screen, so Back from the hub does not return to it.
        activity.finish();
    }

    @Override
    public void onError(ApiError error) {
        if (kind == 22) {
            AdjustmentFragment fragment = (AdjustmentFragment) this.target;
            fragment.setProgressVisible(false);
            AdjustmentFragment.logApiError(fragment, error, "SetujuAdjustment");
            // The toast is skipped only for an error whose code is 0. A null error still shows it.
            if (error == null || error.code != 0) {
                Toast.makeText(fragment.requireContext(), "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (kind == 20) {
            // Only logged; the user sees nothing either way.
            Log.e("ChooseFiturActivity", "error saveToken : " + (error != null ? error.statusCode + " " + error.body : null));
            return;
        }
        LoginActivity activity = (LoginActivity) this.target;
        activity.setLoading(false);
        String message = "Login gagal. \nCek koneksi internet anda atau coba beberapa saat lagi";
        // Only a 400 with a body is read for the server's message. Any other error keeps the
        // generic text, as does a body without a JSON message, whose parse error is logged.
        if (error != null && error.statusCode == 400 && error.body != null) {
            try {
                message = new JSONObject(error.body.toString()).getString("message");
            } catch (Exception e) {
                Log.d("LoginActivity", "errorParsing : " + e.getMessage());
            }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(PhotoItem photoItem, int position) {
        BaseActivity activity = (BaseActivity) this.target;
        // Tells ImageActionListener which form the tile belongs to: 0 disaster, 1 incident, 2
        // laporan, 3 vandalisme, 4 any other activity.
        int variant = activity instanceof AddBencanaAlamActivity ? 0 : activity instanceof AddIncidentActivity ? 1
                : activity instanceof AddLaporanActivity ? 2 : activity instanceof AddVandalismeActivity ? 3 : 4;
        // Only the incident form records the tapped position.
        if (activity instanceof AddIncidentActivity) {
            ((AddIncidentActivity) activity).selectedIndex = position;
        }
        // Index 0 is View and 1 is Edit, and ImageActionListener receives the same array to
        // resolve the choice.
        String[] options = {"View", "Edit"};
        new AlertDialog.Builder(activity)
                .setItems(options, new ImageActionListener(options, activity, photoItem.path, variant))
                .show();
    }

    @Override
    public void onItemRemove(int position) {
        Object activity = this.target;
        // Each form keeps its own list and adapter, so removal is routed by type, and any other
        // target is left unchanged. The position must lie within the list, or remove throws.
        if (activity instanceof AddIncidentActivity) {
            ((AddIncidentActivity) activity).photoList.remove(position);
            ((AddIncidentActivity) activity).photoAdapter.notifyDataSetChanged();
        } else if (activity instanceof AddLaporanActivity) {
            ((AddLaporanActivity) activity).photoList.remove(position);
            ((AddLaporanActivity) activity).imageAdapter.notifyDataSetChanged();
        } else if (activity instanceof AddBencanaAlamActivity) {
            ((AddBencanaAlamActivity) activity).photoList.remove(position);
            ((AddBencanaAlamActivity) activity).photoAdapter.notifyDataSetChanged();
        } else if (activity instanceof DetailIncidentActivity) {
            ((DetailIncidentActivity) activity).getUpdateImageList().remove(position);
            ((DetailIncidentActivity) activity).imageAdapterUpdate.notifyDataSetChanged();
        }
    }
}
