/*
 * Handles a tap on an adapter row in one of four modes, each casting the owner to the type that
 * mode expects. Mode 0 matches the tapped row's text against a string list, reports the matched
 * index to an OnSelectListener and dismisses. Mode 1 moves a spinner's selection and dismisses its
 * popup. Mode 2 hands the tap to the query field's own item listener. Any other mode applies the
 * selection to a spinner, fills in missing row details from the popup, and notifies the spinner's
 * listener.
 */
package app.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.widget.DropdownPopup;
import app.widget.SpinnerPopup;

import id.co.obvolor.mybirawasuperapps.R;

import java.util.ArrayList;

import app.textfield.DropdownSpinner;

public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final Object owner;
    public final int mode;

    public ItemClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView adapterView, View view, int position, long id) {
        switch (mode) {
            case 0: {
                TextView popupItem = view.findViewById(R.id.textPopupItem);
                // Case-insensitive text match; each match overwrites selectedIndex, so the last
                // equal entry wins, and with no match the previous index is kept.
                for (int index = 0; index < ((ArrayList) ((GetRequest) owner).items).size(); index++) {
                    if (popupItem.getText().toString().equalsIgnoreCase(((String) ((ArrayList) ((GetRequest) owner).items).get(index)).toString())) {
                        ((GetRequest) owner).selectedIndex = index;
                    }
                }
                popupItem.getText().toString();
                ((OnSelectListener) ((GetRequest) owner).listener).onSelected(((GetRequest) owner).selectedIndex);
                ((GetRequest) owner).dismiss();
                return;
            }
            case 1: {
                DropdownPopup popup = (DropdownPopup) owner;
                popup.spinner.setSelection(position);
                // performItemClick runs only when the spinner has an item listener to call.
                if (popup.spinner.getOnItemClickListener() != null) {
                    popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
            }
            case 2: {
                // Same as a tap on the suggestion list: the query field's own item-click listener.
                AutoCompleteTextView query = ((SearchView) owner).findViewById(androidx.appcompat.R.id.search_src_text);
                query.getOnItemClickListener().onItemClick(adapterView, view, position, id);
                return;
            }
            default:{
                DropdownSpinner spinner = (DropdownSpinner) owner;
                Object selectedItem;
                // A negative position means no row was given, so the popup's own selected item is
                // used, or null while the popup is hidden.
                if (position < 0) {
                    SpinnerPopup shownPopup = spinner.popup;
                    selectedItem = !shownPopup.popupWindow.isShowing() ? null : shownPopup.listView.getSelectedItem();
                } else {
                    selectedItem = spinner.getAdapter().getItem(position);
                }
                DropdownSpinner.applySelection(spinner, selectedItem);
                android.widget.AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
                SpinnerPopup popup = spinner.popup;
                if (listener != null) {
                    // Without a clicked row, report the popup's current selection.
                    if (view == null || position < 0) {
                        view = !popup.popupWindow.isShowing() ? null : popup.listView.getSelectedView();
                        position = !popup.popupWindow.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                        // A hidden popup yields -1 and Long.MIN_VALUE, the AdapterView values for
                        // an invalid position and row id.
                        id = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
                    }
                    listener.onItemClick(popup.listView, view, position, id);
                }
                // Dismissed whether or not a listener exists.
                popup.dismiss();
                return;
            }
        }
    }
}
