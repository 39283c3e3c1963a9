// Stand-in for TedImagePicker's com.gun0912.tedimagepicker.TedImagePickerActivity (the library is
// not served). Only what app.bridge.DelegateWrapper reads: its binding, its builder, and y(path),
// which returns the picked file to the caller and closes the picker; and what the picker callbacks
// in app/dso/task use: the album and media lists, the selected album, media clicks (toggle a URI in
// the selection), "done" (returns the selected URIs) and the bottom bar's height animation.
package com.gun0912.tedimagepicker;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.AlbumAdapter;
import app.dso.task.SizeAnimationUpdater;
import kotlin.Lazy;
import kotlin.LazyKt;
import media.Album;
import media.MediaAdapter;

import binding.ImagePickerBinding;
import pickerconfig.PickerBuilder;

public class TedImagePickerActivity extends AppCompatActivity {
    public static final String EXTRA_SELECTED_URI = "EXTRA_SELECTED_URI";
    public static final String EXTRA_SELECTED_URI_LIST = "EXTRA_SELECTED_URI_LIST";

    public ImagePickerBinding binding;
    public PickerBuilder builder;
    public MediaAdapter mediaAdapter = new MediaAdapter();
    public final Lazy<AlbumAdapter> albumAdapter = LazyKt.lazy(AlbumAdapter::new);
    public int selectedPosition;
    private final ArrayList<Uri> selectedUris = new ArrayList<>();

    /** Adds the media to the selection, or removes it when it is already selected. */
    public void onMediaClick(Uri uri) {
        if (!selectedUris.remove(uri)) {
            selectedUris.add(uri);
        }
    }

    /** Returns the selected URIs as the result and finishes. */
    public void onMultiMediaDone() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECTED_URI_LIST, selectedUris);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Shows the media of the album at this position of the album list. */
    public void setSelectedAlbum(int position) {
        selectedPosition = position;
        List<Album> albums = albumAdapter.getValue().items;
        mediaAdapter.items.clear();
        if (position < albums.size()) {
            mediaAdapter.items.addAll(albums.get(position).mediaList);
        }
    }

    /** Animates the view's height from one value to another. */
    public static void animateHeight(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new SizeAnimationUpdater(view));
        animator.start();
    }

    /** Returns the picked file as the result and finishes. */
    public void y(String path) {
        Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED_URI, Uri.fromFile(new File(path)));
        setResult(RESULT_OK, data);
        finish();
    }
}
