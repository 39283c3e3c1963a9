/*
 * Shows guard rule sections, each row holding a nested list of its points. The outer ListAdapter
 * diffs sections by id and equals. Binding a row sets its title, arrow and detail visibility from
 * the selected flag and gives the nested list a fresh DetailAdapter. Header taps pass the section
 * to onClick, which decides how the list changes.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.rules.RuleDetail;
import app.security.model.RulesSection;
import bindings.SecurityItemBinding;
import bindings.SecurityItemDetailBinding;

import id.co.obvolor.mybirawasuperapps.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Guard rules as an accordion: one row per section; a section whose selected flag is false is
 * open and lists its numbered points. Tapping a section header goes to the click callback.
 */
public final class RulesAdapter extends ListAdapter<RulesSection, RulesAdapter.SectionHolder> {
    /**
     * Receives the tapped RulesSection; this adapter never changes the selected flag itself.
     */
    public final Function1 onClick;

    public RulesAdapter(Function1 onClick) {
        super(new DiffUtil.ItemCallback<RulesSection>() {
            @Override
            public boolean areItemsTheSame(@NonNull RulesSection oldItem, @NonNull RulesSection newItem) {
                // An equal id marks the same section, so a changed section is treated as an update
                // rather than a remove and insert.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull RulesSection oldItem, @NonNull RulesSection newItem) {
                // A section that differs under equals is rebound, which reapplies its open state
                // and points.
                return oldItem.equals(newItem);
            }
        });
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SecurityItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.security_item_securityguard, parent, false);
        // Set once per created holder, because holders and their nested RecyclerView are reused
        // for other sections.
        binding.details.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new SectionHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        RulesSection section = getItem(position);
        holder.binding.title.setText(section.name);
        // The flag is inverted: selected true means collapsed. An open row turns its arrow 180
        // degrees and shows its points.
        boolean open = !section.selected;
        holder.binding.arrow.setRotation(open ? 180f : 0f);
        holder.binding.details.setVisibility(open ? View.VISIBLE : View.GONE);
        // A section without details gets an empty list, so the nested adapter reports zero rows
        // instead of failing on size.
        List details = section.details != null ? section.details : new ArrayList<>();
        // A new DetailAdapter on each bind makes a reused holder show this section's points, not
        // those of the section it showed before.
        holder.binding.details.setAdapter(new DetailAdapter(details));
        // The lambda captures this bind's section, so a reused holder reports the section it
        // currently shows.
        holder.binding.header.setOnClickListener(v -> onClick.invoke(section));
    }

    public static final class SectionHolder extends RecyclerView.ViewHolder {
        public final SecurityItemBinding binding;

        SectionHolder(SecurityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A plain adapter over one fixed list, with no diffing; a changed list needs a new adapter.
     */
    static final class DetailAdapter extends RecyclerView.Adapter<DetailHolder> {
        final List details;

        DetailAdapter(List details) {
            this.details = details;
        }

        @NonNull
        @Override
        public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SecurityItemDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.security_item_detail_securityguard, parent, false);
            return new DetailHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
            // Elements are cast to RuleDetail, so a section's details must hold only that type.
            RuleDetail detail = (RuleDetail) details.get(position);
            holder.binding.number.setText(detail.number);
            holder.binding.name.setText(detail.name);
        }

        @Override
        public int getItemCount() {
            return details.size();
        }
    }

    static final class DetailHolder extends RecyclerView.ViewHolder {
        final SecurityItemDetailBinding binding;

        DetailHolder(SecurityItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
