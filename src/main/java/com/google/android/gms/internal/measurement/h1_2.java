package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * View binding of the shared loading overlay (layout_loading): n is the root FrameLayout, o the
 * message TextView. Also built directly as a two-view row holder (root, kind, text).
 */
public final class h1_2 {
    public final Object n;
    public final int kind;
    public final Object o;

    public h1_2(Object n, int kind, Object o) {
        this.n = n;
        this.kind = kind;
        this.o = o;
    }

    /** DelegateWrapper.listen2: the wrapper and its completion callback, under the listen kind. */
    public h1_2(Object n, Object o, int kind, boolean flag) {
        this(n, kind, o);
    }

    /** DelegateWrapper(EditText): holds the edited text field. */
    public h1_2(EditText text) {
        this(text, 0, null);
    }

    /** Binds an inflated layout_loading: the root and its first TextView. */
    public static h1_2 e(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout root = (FrameLayout) view;
        TextView text = null;
        for (int i = 0; i < root.getChildCount() && text == null; i++) {
            text = findText(root.getChildAt(i));
        }
        return new h1_2(root, 0, text);
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
