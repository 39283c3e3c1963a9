package J0;

import android.widget.CheckBox;

import app.uniform.UniformAttributeItem;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 19: after a uniform item is ticked or unticked, the select-all box shows whether every item
 * is now ticked.
 */
public final class ClickCallback implements Function1<Object, Unit> {
    public final int kind;
    public final ChecklistUniformActivity activity;

    public ClickCallback(int kind, ChecklistUniformActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object clicked) {
        boolean all = !activity.items.isEmpty();
        for (Object item : activity.items) {
            all &= ((UniformAttributeItem) item).checked;
        }
        ((CheckBox) activity.binding.selectAllCheckBox).setChecked(all);
        return Unit.INSTANCE;
    }
}
