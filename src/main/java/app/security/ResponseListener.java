package app.security;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.error.ApiError;
import app.uniform.UniformAttributeItem;
import network.JsonRequestListener;

import java.util.ArrayList;

/**
 * Kind 1: answer of GET security/uniform for the uniform checklist: "data" is the item array (or a
 * page whose "data" is), each {id, name}. The items (unchecked) go to state; no data or a failure
 * posts a message to stateLiveData.
 */
public final class ResponseListener implements JsonRequestListener {
    public final UniformViewModel viewModel;
    public final ArrayList list;
    public final Object activity;
    public final int kind;

    public ResponseListener(UniformViewModel viewModel, ArrayList list, Object activity, int kind) {
        this.viewModel = viewModel;
        this.list = list;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(viewModel.tag, "responseUniform : " + response);
        Object data = response != null ? response.opt("data") : null;
        JSONArray items = data instanceof JSONArray ? (JSONArray) data
                : data instanceof JSONObject ? ((JSONObject) data).optJSONArray("data") : null;
        if (items == null) {
            viewModel.stateLiveData.postValue("data kosong");
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                list.add(new UniformAttributeItem(item.optInt("id"), item.optString("name"), false));
            }
        }
        viewModel.state.postValue(list);
    }

    @Override
    public void onError(ApiError error) {
        Log.e(viewModel.tag, "error uniform : " + (error != null ? error.statusCode + " " + error.body : null));
        viewModel.stateLiveData.postValue("Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi");
    }
}
