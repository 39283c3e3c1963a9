/*
 * Handles the album list loaded for the picker activity. It hands the list to the album adapter
 * and re-applies the stored selection. On a first load it replays each preselected URI from the
 * builder through onMediaClick, then shows the content container. It returns Unit so it can act as
 * a Kotlin one-argument function.
 */
package app.dso.task;

import adapter.AlbumAdapter;

import android.net.Uri;

import pickerconfig.PickerBuilder;

import checks.Checks;

import kotlin.jvm.functions.Function1;

import com.gun0912.tedimagepicker.TedImagePickerActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import binding.ImagePickerBinding;

public final class AlbumListCallback implements Function1 {
    public final TedImagePickerActivity activity;
    /**
     * When true, the builder's preselected URIs are not replayed, so a reload only refreshes the
     * list and selection.
     */
    public final boolean refresh;

    public AlbumListCallback(TedImagePickerActivity tedImagePickerActivity, boolean refresh) {
        this.activity = tedImagePickerActivity;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object obj) {
        List albumList = (List) obj;
        Checks.checkNotNullParameter("albumList", albumList);
        TedImagePickerActivity tedImagePickerActivity = this.activity;
        ((AlbumAdapter) tedImagePickerActivity.albumAdapter.getValue()).submitList(albumList, false);
        // Re-applies the stored position after the adapter gets the new list, so the chosen album
        // is resolved against the fresh contents.
        tedImagePickerActivity.setSelectedAlbum(tedImagePickerActivity.selectedPosition);
        if (!this.refresh) {
            PickerBuilder builder = tedImagePickerActivity.builder;
            if (builder == null) {
                Checks.throwUninitialized("builder");
                throw null;
            }
            // A null selectedUris list means nothing is replayed.
            Iterable iterable = builder.selectedUris;
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    tedImagePickerActivity.onMediaClick((Uri) it.next());
                }
            }
        }
        ImagePickerBinding binding = tedImagePickerActivity.binding;
        if (binding != null) {
            // Visibility 0 (View.VISIBLE) shows the content only after the list and selection are
            // in place; a missing binding throws instead.
            binding.content.container.setVisibility(0);
            return Unit.INSTANCE;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }
}
