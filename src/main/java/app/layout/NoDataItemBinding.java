package app.layout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.obvolor.mybirawasuperapps.R;

/** The empty / loading footer row of the incident and adjustment lists (item_no_data). */
public final class NoDataItemBinding {
    public final LinearLayout root;

    public NoDataItemBinding(LinearLayout root) {
        this.root = root;
    }

    public static NoDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new NoDataItemBinding((LinearLayout) inflater.inflate(R.layout.item_no_data, parent, false));
    }
}
