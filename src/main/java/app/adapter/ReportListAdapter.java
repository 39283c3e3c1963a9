/*
 * Drives two RecyclerView lists from one item list, chosen by viewType: single-text rows that show
 * a building or witel name for each AccessBuilding, and check box rows for UniformAttributeItem
 * entries. onCreateViewHolder inflates and checks the layout and wraps it in SimpleItemHolder or
 * CheckBoxHolder, both of which keep this adapter; onBindViewHolder then reads the model at the
 * position. Building rows depend on the context stored during view creation, and setItems replaces
 * the whole list before rebinding.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.h1_2;

import app.binding.SingleViewBinding;
import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.LabelInfo;
import app.overlay.AppDataHelper;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.uniform.UniformAttributeItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Variant 0 lists buildings or witels by role, variant 1 lists check box attributes.
 */
public final class ReportListAdapter extends Adapter {
    /**
     * Set from the parent in onCreateViewHolder for variant 0 and read as a Context when building
     * rows are bound. It stays null for variant 1.
     */
    public Object context;
    public final int viewType;
    /**
     * Both constructor branches create it, so it is never null. setItems changes its contents, not
     * the reference.
     */
    public final ArrayList items;
    /** Told of a toggled uniform item (Function1), set by ChecklistUniformActivity. */
    public Object onClickItem;

    public ReportListAdapter(int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                items = new ArrayList<>();
                return;
            default:
                items = new ArrayList<>();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                SimpleItemHolder h = (SimpleItemHolder) viewHolder;
                AccessBuilding accessBuilding = (AccessBuilding) items.get(position);
                Context context = (Context) h.adapter.context;
                // The session user is reloaded for every row. The kapok and kapok-indoor roles see
                // the witel name; every other role, including a null role, sees the building name.
                // A missing building or witel gives null text.
                String role = new AppDataHelper(context).loadUser().role;
                boolean kapok = Objects.equals(role, "kapok");
                h1_2 binding = h.binding;
                if (!kapok && !Objects.equals(role, "kapok-indoor")) {
                    TextView textView = (TextView) binding.o;
                    Building building = accessBuilding.building;
                    textView.setText(building != null ? building.name : null);
                } else {
                    TextView textView = (TextView) binding.o;
                    LabelInfo witel = accessBuilding.witel;
                    textView.setText(witel != null ? witel.name : null);
                }
                return;
            }
            default: {
                CheckBoxHolder holder = (CheckBoxHolder) viewHolder;
                UniformAttributeItem attribute = (UniformAttributeItem) items.get(position);
                SingleViewBinding binding = holder.binding;
                ((CheckBox) binding.view).setText(attribute.name);
                boolean checked = attribute.checked;
                CheckBox checkBox = (CheckBox) binding.view;
                // Setting the checked state from the model on every bind keeps a recycled box from
                // showing the previous row's state.
                checkBox.setChecked(checked);
                // The bound position is stored as the box's tag and passed to the click listener
                // with the holder and adapter, so a toggle maps to the item at that index.
                checkBox.setTag(Integer.valueOf(position));
                ReportListAdapter adapter = holder.adapter;
                checkBox.setOnClickListener(new CheckBoxClickListener(holder, adapter, position));
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        switch (viewType) {
            case 0: {
                // This must run before binding, because the bind step casts context to Context.
                this.context = parent.getContext();
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493162, parent, false);
                TextView textView = (TextView) com.bumptech.glide.e_2.v(view, 2131297580);
                // A missing text view fails at creation, and the message gives its resource name.
                if (textView == null) {
                    String resourceName = view.getResources().getResourceName(2131297580);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                h1_2 binding = new h1_2((LinearLayout) view, 17, textView);
                return new SimpleItemHolder(this, binding);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131493163, parent, false);
                // missingId moves to the card's ID once the box is found, so the message names
                // whichever check came back null. The card is required but not kept.
                int missingId = 2131296439;
                CheckBox box = (CheckBox) com.bumptech.glide.e_2.v(view, 2131296439);
                if (box != null) {
                    missingId = 2131296514;
                    if ((CardView) com.bumptech.glide.e_2.v(view, 2131296514) != null) {
                        SingleViewBinding binding = new SingleViewBinding((ConstraintLayout) view, 17, box);
                        return new CheckBoxHolder(this, binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * newItems is copied into the existing list. Passing items itself would empty it, because
     * clear runs before addAll reads it.
     */
    public void setItems(ArrayList newItems) {
        ArrayList itemList = items;
        itemList.clear();
        itemList.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Rebinds every row. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Same effect as refresh.
     */
    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }
}
