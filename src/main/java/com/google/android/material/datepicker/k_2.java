package com.google.android.material.datepicker;

import android.widget.Button;

/**
 * A date picker dialog (the MaterialDatePicker role under the name the app's code uses): its
 * confirm button M0, and e0(), the date selector, which this dialog does not have (null).
 */
public class k_2 {
    public Button M0;

    public Object e0() {
        return null;
    }
}
