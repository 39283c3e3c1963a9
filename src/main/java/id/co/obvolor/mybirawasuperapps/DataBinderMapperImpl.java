/*
 * Creates the data-binding objects for three layouts. sLayoutIds turns a layout resource id into a
 * small index, and getDataBinder switches on that index. For each layout it checks that the root
 * view's tag is exactly the expected "layout/..._0" string, builds the matching binding, and
 * returns null for layouts it does not know. collectDependencies registers the base-adapters
 * mapper from androidx as a dependency. convertBrIdToString and getLayoutId translate variable ids
 * and layout names for the framework.
 */
package id.co.obvolor.mybirawasuperapps;

import bindingkeys.LayoutNameMap;

import bindings.SecurityActivityRulesBinding;
import bindings.SecurityItemDetailBinding;
import bindings.SecurityItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> index of the binding to create
    public static final SparseIntArray sLayoutIds = new SparseIntArray(3);

    static {
        sLayoutIds.put(2131493146, 1);
        sLayoutIds.put(2131493164, 2);
        sLayoutIds.put(2131493167, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // An unknown layout id gives 0 here and falls into the early null return, so other mappers
        // can handle it.
        int i2 = sLayoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A known layout with a different tag throws IllegalArgumentException rather than
        // returning null, so a view inflated from the wrong layout fails loudly.
        switch (i2) {
            case 1:
                if ("layout/security_activity_rules_0".equals(tag)) {
                    // mapBindings collects 5 views into an array in a fixed slot order: root at 0,
                    // progress bar at 1, recycler view at 2, toolbar at 3 and text view at 4; the
                    // casts below depend on that order.
                    Object[] e0 = SecurityActivityRulesBinding.mapBindings(component, view, 5, SecurityActivityRulesBinding.sIncludes, SecurityActivityRulesBinding.sViewsWithIds);
                    ConstraintLayout constraintLayout = (ConstraintLayout) e0[0];
                    Toolbar toolbar = (Toolbar) e0[3];
                    ProgressBar progressBar = (ProgressBar) e0[1];
                    RecyclerView recyclerView = (RecyclerView) e0[2];
                    TextView textView = (TextView) e0[4];
                    SecurityActivityRulesBinding securityActivityRulesBinding = new SecurityActivityRulesBinding(null, view, constraintLayout, progressBar, recyclerView);
                    // Setting dirtyFlags to -1L sets every bit, so the first pass treats every
                    // bound expression as changed.
                    securityActivityRulesBinding.dirtyFlags = -1L;
                    // Clears the tags that were used to find these views while mapping, leaving
                    // the views with no tag.
                    securityActivityRulesBinding.containerLayout.setTag(null);
                    securityActivityRulesBinding.progressBar.setTag(null);
                    securityActivityRulesBinding.recyclerView.setTag(null);
                    // Stores the binding on the root view under tag key 2131296516, so the binding
                    // can be read back from the view.
                    view.setTag(2131296516, securityActivityRulesBinding);
                    securityActivityRulesBinding.invalidateAll();
                    return securityActivityRulesBinding;
                }
                throw new IllegalArgumentException("The tag for security_activity_rules is invalid. Received: " + tag);
            case 2:
                if ("layout/security_item_detail_securityguard_0".equals(tag)) {
                    return new SecurityItemDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for security_item_detail_securityguard is invalid. Received: " + tag);
            case 3:
                if ("layout/security_item_securityguard_0".equals(tag)) {
                    return new SecurityItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for security_item_securityguard is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // With several root views, an empty array, an unknown layout or a tagged first view all
        // give null; only a known layout whose first view has no tag throws.
        if (viewArr.length == 0) {
            return null;
        }
        if (sLayoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The only bindable variable of these layouts is "viewmodel"; id 0 is the generated "_all".
        return localId == 0 ? "_all" : localId == 1 ? "viewmodel" : null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name and a name missing from LayoutNameMap both give 0, the same "unknown" value
        // that sLayoutIds uses.
        if (str == null || (num = (Integer) LayoutNameMap.NAME_TO_ID.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
