/*
 * Dispatches a view click to one of several actions, chosen by the mode fixed at construction,
 * each acting on an owner object that is cast to the type that mode expects. A mismatched mode and
 * owner fails with ClassCastException when the click arrives, not when the listener is built.
 * Several modes only forward to the owner, such as dismissing, triggering, collapsing, clearing or
 * toggling a dropdown. Others change the owner's state, and two read the clicked view itself: the
 * dialog-button mode compares it with stored buttons, and the navigation mode takes its item data.
 * Any mode with no case of its own is handled as the password-visibility toggle.
 */
package app.form;

import android.content.res.TypedArray;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.textfield.TextInputLayout;
import com.ikovac.timepickerwithseconds.TimePicker;

import app.sheet.BottomSheetDialog;

import app.overlay.DialogButtons;
import app.settings.NavigationMenuPresenter;

import app.action.ActionRunner;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.view.menu.MenuView;
import app.navigation.MenuPresenter;

import app.textfield.ClearEndIcon;
import app.textfield.DropdownEndIcon;
import app.textfield.EndIconDelegate;
import app.textfield.PasswordEndIcon;

public final class ClickListener implements View.OnClickListener {
    /**
     * Object the chosen action works on; its real type depends on mode, and each case casts it
     * without checking.
     */
    public final Object owner;
    /**
     * Selects the case in onClick: 0 to 10 have their own cases, and every other value falls to
     * the default.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ((GetRequest) owner).dismiss();
                return;
            }
            case 1: {
                TimePicker timePicker = (TimePicker) owner;
                timePicker.requestFocus();
                boolean amPmFlag = timePicker.mIsAm;
                // The hour is kept on a 0 to 23 scale, so switching half-days shifts it by 12: AM
                // with hour 9 becomes PM with hour 21, and PM with hour 15 becomes AM with hour 3;
                // an hour already on the target side is left as it is.
                if (amPmFlag) {
                    int hour = timePicker.mCurrentHour;
                    if (hour < 12) {
                        timePicker.mCurrentHour = hour + 12;
                    }
                } else {
                    int hour = timePicker.mCurrentHour;
                    if (hour >= 12) {
                        timePicker.mCurrentHour = hour - 12;
                    }
                }
                timePicker.mIsAm = !amPmFlag;
                // amPmFlag still holds the old half, so leaving AM puts the PM label on the button
                // and leaving PM puts the AM label.
                timePicker.mAmPmButton.setText(!amPmFlag ? timePicker.mAmText : timePicker.mPmText);
                // Called only after both the hour and the flag hold their new values.
                timePicker.onTimeChanged();
                return;
            }
            case 2: {
                j_2 picker = (j_2) owner;
                int selector = picker.k0;
                // Only the values 2 and 1 are swapped with each other through b0; any other value
                // leaves the picker unchanged.
                if (selector == 2) {
                    picker.b0(1);
                    return;
                } else if (selector == 1) {
                    picker.b0(2);
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                k_2 pickerDialog = (k_2) owner;
                Button button = pickerDialog.M0;
                pickerDialog.e0();
                throw null;
            }
            case 4: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) owner;
                // Clicks do nothing unless the sheet is cancelable and currently showing.
                if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
                    // Read the theme's close-on-touch-outside flag once.
                    if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // A theme that does not set the attribute counts as true, so outside taps
                        // cancel by default.
                        bottomSheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray is recycled as soon as its one value has been read.
                        obtainStyledAttributes.recycle();
                        bottomSheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    // With the flag false, the click is consumed and the sheet stays open.
                    if (bottomSheetDialog.canceledOnTouchOutside) {
                        bottomSheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                DialogButtons buttonsController = (DialogButtons) owner;
                Message message;
                // The message is picked by which stored button is the clicked view, and only if
                // that button has a message; Message.obtain sends a copy, so the stored message
                // can be reused on later clicks.
                if (view == buttonsController.positiveButton && buttonsController.positiveMessage != null) {
                    message = Message.obtain(buttonsController.positiveMessage);
                } else if (view == buttonsController.negativeButton && buttonsController.negativeMessage != null) {
                    message = Message.obtain(buttonsController.negativeMessage);
                } else if (view != buttonsController.neutralButton || buttonsController.neutralMessage == null) {
                    message = null;
                } else {
                    message = Message.obtain(buttonsController.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever button was clicked, a message with what 1 and the dialog as its object
                // then goes to the handler, after any button message.
                buttonsController.handler.obtainMessage(1, buttonsController.dialog).sendToTarget();
                return;
            }
            case 6: {
                ((ActionRunner) owner).trigger();
                return;
            }
            case 7: {
                ((Toolbar) owner).collapseActionView();
                return;
            }
            case 8: {
                MenuItemImpl itemData = ((MenuView.ItemView) view).getItemData();
                MenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) owner;
                // When performItemAction reports that the item was not handled, the item is marked
                // checked instead.
                if (!navigationMenuPresenter.menu.performItemAction(itemData, navigationMenuPresenter.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            }
            case 9: {
                EndIconDelegate clearEndIcon = (ClearEndIcon) owner;
                Editable text = clearEndIcon.textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout layout = clearEndIcon.textInputLayout;
                // The end icon's drawable state is refreshed once the text has been cleared.
                layout.refreshEndIconDrawableState();
                return;
            }
            case 10: {
                DropdownEndIcon dropdownEndIcon = (DropdownEndIcon) owner;
                // The edit text is cast to AutoCompleteTextView, so this mode only works on a
                // layout whose field is one.
                DropdownEndIcon.toggleDropdown(dropdownEndIcon, (AutoCompleteTextView) dropdownEndIcon.textInputLayout.getEditText());
                return;
            }
            default: {
                PasswordEndIcon passwordEndIcon = (PasswordEndIcon) owner;
                EditText editText = passwordEndIcon.textInputLayout.getEditText();
                if (editText != null) {
                    // Read before the transformation changes, so the caret can be put back
                    // afterwards.
                    int selectionEnd = editText.getSelectionEnd();
                    // Toggle between shown and masked password, keeping the cursor.
                    if (PasswordEndIcon.hasPasswordTransformation(passwordEndIcon)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd gives -1 when the field has no cursor, and then no selection
                    // is restored.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    TextInputLayout layout = passwordEndIcon.textInputLayout;
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
        }
    }

    public ClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
