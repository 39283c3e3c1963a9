/*
 * Shows a list of PhotoItem rows in a RecyclerView, each built from an inflated layout held by
 * ImageViewHolder. A row flagged isAddItem shows a fixed image, hides its delete button and sends
 * card taps to a ClickDispatcher. Any other row loads its path through Glide and gets two
 * ActionClickListener instances, one for delete (action 0) and one for the card (action 1), which
 * report to the listener field.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.overlay.BaseActivity;

import app.security.choosefitur.ClickDispatcher;

import kotlin.jvm.functions.Function0;

import photo.PhotoItem;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import checks.Checks;

import java.util.ArrayList;

public final class ImageAdapter extends Adapter {
    public final ArrayList imageList;
    public final boolean showTitle;

    public final Function0 selector;

    /**
     * The owner sets this after construction. While it is null, delete and card taps on ordinary
     * rows do nothing.
     */
    public ItemActionListener listener;
    public final BaseActivity host;


    public ImageAdapter(BaseActivity host, boolean showTitle, ArrayList arrayList, Function0 selector) {
        super();
        Checks.checkParameter("imageList", arrayList);
        this.host = host;
        this.showTitle = showTitle;
        this.imageList = arrayList;
        this.selector = selector;
    }

    @Override
    public final int getItemCount() {
        return this.imageList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ImageViewHolder holder2 = (ImageViewHolder) holder;
        if (!this.showTitle) {
            holder2.title.setVisibility(8);
        }


      if (((PhotoItem) this.imageList.get(position)).isAddItem) {
            holder2.image.setImageResource(2131165530);
            holder2.deleteButton.setVisibility(8);
            holder2.card.setOnClickListener(new ClickDispatcher(3, this));
        } else {
            // The button is made visible again because a recycled holder may last have been bound
            // to the add item, which hid it.
            holder2.deleteButton.setVisibility(0);
            holder2.deleteButton.setOnClickListener(new ActionClickListener(this, position, 0));
            holder2.card.setOnClickListener(new ActionClickListener(this, position, 1));

            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.host)
                    .load(((PhotoItem) this.imageList.get(position)).path)
                    .centerCrop()).error(2131165434)).into(holder2.image);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter("parent", parent);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131493026, parent, false);
        Checks.checkNotNull(inflate);
        return new ImageViewHolder(inflate);
    }

}
