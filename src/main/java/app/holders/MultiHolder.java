package app.holders;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds up to three values. As a view binding it keeps the root layout and three child views
 * (the onboarding page: image, description, title). As a builder it collects a name and two
 * values, and build() checks that the name was set.
 */
public final class MultiHolder {
    public RelativeLayout root;
    public Object first;
    public Object second;
    public Object third;
    public int kind;
    public String name;

    public MultiHolder() {
    }

    public MultiHolder(RelativeLayout root, View first, View second, View third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public MultiHolder setName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
        return this;
    }

    public MultiHolder build() {
        if (this.name == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return this;
    }
}
