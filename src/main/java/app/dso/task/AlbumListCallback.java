package app.dso.task;

import adapter.AlbumAdapter;

import android.net.Uri;

import builder.PickerBuilder;

import checks.Checks;

import functions.DataCallback;

import gun0912.tedimagepicker.TedImagePickerActivity;

import java.util.Iterator;
import java.util.List;

import lang.Unit;

import pickerbinding.PickerBinding;

/**
 * Receives the loaded album list and fills the picker with it.
 */
public final class AlbumListCallback implements DataCallback {
    public final TedImagePickerActivity activity;
    public final boolean refresh;

    public AlbumListCallback(TedImagePickerActivity tedImagePickerActivity, boolean refresh) {
        this.activity = tedImagePickerActivity;
        this.refresh = refresh;
    }

    @Override
    public final Object onResult(Object obj) {
        List albumList = (List) obj;
        int i = TedImagePickerActivity.P;
        Checks.checkNotNullParameter("albumList", albumList);
        TedImagePickerActivity tedImagePickerActivity = this.activity;
        ((AlbumAdapter) tedImagePickerActivity.J.getValue()).submitList(albumList, false);
        tedImagePickerActivity.B(tedImagePickerActivity.O);
        // Builder's preselected URIs are applied only on a first load, so a refresh does not add
        // them again.
        if (!this.refresh) {
            PickerBuilder builder = tedImagePickerActivity.M;
            if (builder == null) {
                Checks.throwUninitialized("builder");
                throw null;
            }
            Iterable iterable = builder.selectedUris;
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    tedImagePickerActivity.z((Uri) it.next());
                }
            }
        }
        PickerBinding binding = tedImagePickerActivity.I;
        if (binding != null) {
            // The content container is made visible only after the list has been submitted.
            binding.content.container.setVisibility(0);
            return Unit.INSTANCE;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }
}
