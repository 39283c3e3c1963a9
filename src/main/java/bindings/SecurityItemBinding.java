/*
 * Holds the four views of a rule section row, found by id once in the constructor. The binding has
 * no variables and observes nothing, so every binding hook does nothing or returns false.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obvolor.mybirawasuperapps.R;

/**
 * Data binding of a rule section row (security_item_securityguard): header, title, arrow and the
 * list of numbered points.
 */
public class SecurityItemBinding extends androidx.databinding.ViewDataBinding {
    public final View header;
    public final TextView title;
    public final ImageView arrow;
    public final RecyclerView details;

    public SecurityItemBinding(View root) {
        // A null component and 0 observed local fields, as the row holds no variables to watch.
        super((Object) null, root, 0);
        this.header = root.findViewById(R.id.layoutRuleHeader);
        this.title = root.findViewById(R.id.tvRuleTitle);
        this.arrow = root.findViewById(R.id.ivRuleArrow);
        this.details = root.findViewById(R.id.rvRuleDetails);
        root.setTag(null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable is refused, so nothing set through the generic data-binding API reaches
        // this row.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
