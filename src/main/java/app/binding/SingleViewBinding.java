package app.binding;

import android.view.View;
import android.view.ViewGroup;

/** A row binding with one kept view (the uniform checklist row: its CheckBox). */
public final class SingleViewBinding {
    public final ViewGroup root;
    public final int kind;
    public final View view;

    public SingleViewBinding(ViewGroup root, int kind, View view) {
        this.root = root;
        this.kind = kind;
        this.view = view;
    }
}
