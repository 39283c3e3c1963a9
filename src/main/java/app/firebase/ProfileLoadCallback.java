/*
 * Turns the whoami JSON answer into a Profile and publishes it. onResponse reads data, or
 * data.user when present, and builds the profile. It appends the profile to profiles and the role
 * code to roles, copies a non-empty profile_image to the activity's sessionUser, and posts the
 * profile to dataLiveData. A missing data object or a request error posts a message to
 * errorLiveData instead. All four fields must be set before a response arrives.
 */
package app.firebase;

import android.util.Log;

import org.json.JSONObject;

import app.network.error.ApiError;
import app.security.SessionViewModel;
import app.user.Profile;
import network.JsonRequestListener;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;

import java.util.ArrayList;

/**
 * Answer of GET whoami for the feature hub: {"data": {name, phone, nik, profile_image, jabatan,
 * role: {code, name}}} (the position is jabatan, else the role's name). The profile goes to
 * viewModel.dataLiveData (role code kept in roles),
 * failures to errorLiveData.
 */
public final class ProfileLoadCallback implements JsonRequestListener {
    public SessionViewModel viewModel;
    public ArrayList profiles;
    public ArrayList roles;
    public ChooseFiturActivity activity;

    @Override
    public void onResponse(JSONObject response) {
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        if (data == null) {
            viewModel.errorLiveData.postValue("data kosong");
            return;
        }
        // Both shapes are accepted: {"data":{"user":{...}}} reads the nested user, and
        // {"data":{"name":...}} reads data itself.
        JSONObject user = data.optJSONObject("user") != null ? data.optJSONObject("user") : data;
        JSONObject role = user.optJSONObject("role");
        String roleName = role != null ? role.optString("name") : "";
        // isNull is true for a missing key or a JSON null. So {"jabatan":null,"role":{"name":"X"}}
        // gives the position X, and with no role as well the position is "".
        String position = user.isNull("jabatan") ? roleName : user.optString("jabatan");
        Profile profile = new Profile(user.optString("name"), user.optString("phone"), position, user.optString("nik"));
        profiles.add(profile);
        // roles grows only when a role object exists, so profiles and roles can differ in length
        // and their indexes need not match.
        if (role != null) {
            roles.add(role.optString("code"));
        }
        String image = user.optString("profile_image", "");
        if (!image.isEmpty() && activity.sessionUser != null) {
            activity.sessionUser.profileImage = image;
        }
        // postValue can be called from any thread. If two posts come before the main thread
        // handles them, observers see only the later value.
        viewModel.dataLiveData.postValue(profile);
    }

    @Override
    public void onError(ApiError error) {
        Log.e(viewModel.tag, "error whoami : " + (error != null ? error.statusCode + " " + error.body : null));
        viewModel.errorLiveData.postValue("data error");
    }
}
