/*
 * Holds the number and text views of one rule point, found by id in the constructor; with no
 * variables or observed fields, every binding hook does nothing.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import id.co.obvolor.mybirawasuperapps.R;

/**
 * Data binding of one numbered rule point (security_item_detail_securityguard).
 */
public class SecurityItemDetailBinding extends androidx.databinding.ViewDataBinding {
    public final TextView number;
    public final TextView name;

    public SecurityItemDetailBinding(View root) {
        // Zero observed local fields.
        super((Object) null, root, 0);
        this.number = root.findViewById(R.id.tvRuleNumber);
        this.name = root.findViewById(R.id.tvRuleDetail);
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
        // Rejects every variable id and value by returning false, as the class holds no variables.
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
