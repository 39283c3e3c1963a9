package app.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/**
 * A spinner's dropdown: the spinner it belongs to and the adapter it lists.
 */
public class DropdownPopup extends ListPopupWindow {
    public AdapterView spinner;
    public ListAdapter adapter;

    public DropdownPopup(Context context) {
        super(context);
    }
}
