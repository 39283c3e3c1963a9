/*
 * Tracks pending work in a dirty-bit mask. Setting the view model, invalidateAll, or a change in
 * either observed LiveData sets bits and requests a rebind. executeBindings then clears the mask,
 * registers both LiveData fields again so that later changes reach onFieldChange, and copies their
 * current values into the progress bar and the list. Every read or write of the mask holds this
 * binding's monitor.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RulesAdapter;
import app.security.StatusViewModel;

import java.util.List;

/**
 * Data binding of the rules screen (activity_rules, variable "viewmodel"): the progress bar follows
 * viewmodel.loadingLiveData and the list (rulesList) shows viewmodel.stateLiveData.
 */
public class SecurityActivityRulesBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0 is stateLiveData, bit 1 is loadingLiveData and bit 2 is the viewmodel variable, so 7
     * marks all three.
     */
    public long dirtyFlags;
    public final ConstraintLayout containerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView rulesList;
    @Nullable
    public StatusViewModel viewmodel;

    public SecurityActivityRulesBinding(DataBindingComponent component, View root, ConstraintLayout containerLayout,
                                        ProgressBar progressBar, RecyclerView recyclerView) {
        // The 2 is the number of observed local fields, matching the registration slots 0 and 1
        // used in executeBindings.
        super(component, root, 2);
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rulesList = recyclerView;
    }

    /** The views of an inflated activity_rules, by their binding tags (root first). */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count,
                                       ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, count, includes, viewsWithIds);
    }

    public void setViewmodel(@Nullable StatusViewModel viewmodel) {
        this.viewmodel = viewmodel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Nullable
    public StatusViewModel getViewmodel() {
        return viewmodel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked: any null or StatusViewModel becomes the view model and is
        // reported as set, and any other type returns false.
        if (variable == null || variable instanceof StatusViewModel) {
            setViewmodel((StatusViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Marks the bit of the LiveData slot that changed; for example, slot 1 (loading) gives
            // 1L << 1 = 2. Returning true tells the framework that a rebind is needed.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the values are read, so a change that arrives during this
            // pass sets its bit again for a later pass.
            dirtyFlags = 0;
        }
        StatusViewModel model = viewmodel;
        Object rules = null;
        Object loading = null;
        if (model != null) {
            updateLiveDataRegistration(0, model.stateLiveData);
            updateLiveDataRegistration(1, model.loadingLiveData);
            rules = model.stateLiveData.getValue();
            loading = model.loadingLiveData.getValue();
        }
        // Only a value equal to Boolean.TRUE shows the bar; null, whether from a missing view
        // model or an unset LiveData, hides it.
        progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        // The list stays as it was when the adapter is not a RulesAdapter or the value is not a
        // List, and null is not a List.
        if (rulesList.getAdapter() instanceof RulesAdapter && rules instanceof List) {
            ((RulesAdapter) rulesList.getAdapter()).submitList((List) rules);
        }
    }
}
