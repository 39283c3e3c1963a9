// Stand-in for TedImagePicker's com.gun0912.tedimagepicker.base.FastScroller (the library is not
// served): a handle beside a RecyclerView that follows its scroll position, with an indicator
// that app.dso.task.ScrollListener (type 1) slides in while scrolling and that hides again one
// second after the last scroll event.
package com.gun0912.tedimagepicker.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.ScrollerBinding;

public class FastScroller extends FrameLayout {
    public ScrollerBinding binding;
    public final MutableLiveData<Boolean> scrollEvents = new MutableLiveData<>();
    private RecyclerView recyclerView;
    private final Runnable hideIndicator = () -> {
        if (binding != null) {
            binding.indicator.setVisibility(View.INVISIBLE);
        }
    };

    public FastScroller(Context context) {
        super(context);
        View handle = new View(context);
        View indicator = new View(context);
        indicator.setVisibility(View.INVISIBLE);
        addView(handle);
        addView(indicator);
        binding = new ScrollerBinding(this, handle, indicator);
        scrollEvents.observeForever(scrolling -> {
            removeCallbacks(hideIndicator);
            postDelayed(hideIndicator, 1000L);
        });
    }

    public void attachRecyclerView(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(listener);
    }

    /** Moves the handle to the list's scroll proportion. */
    public void updateHandlePosition() {
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        float proportion = range <= 0 ? 0f : (float) recyclerView.computeVerticalScrollOffset() / range;
        View handle = binding.handle;
        handle.setY(proportion * (getHeight() - handle.getHeight()));
    }
}
