// Stand-in for com.ikovac.timepickerwithseconds.MyTimePickerDialog (timepicker-with-seconds library), which
// is not served here: an AlertDialog holding the hour/minute/second picker; "OK" reports the picked time.
package com.ikovac.timepickerwithseconds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Sets the picker to the given hour, minute and second; OK passes the picker's current values to
 * the listener, if one was given, and Cancel has no listener.
 */
public class MyTimePickerDialog extends AlertDialog {

    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);
    }

    private final TimePicker timePicker;
    private final OnTimeSetListener callback;

    public MyTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, int seconds) {
        super(context);
        this.callback = callBack;
        this.timePicker = new TimePicker(context);
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
        timePicker.setCurrentSecond(seconds);
        setView(timePicker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            if (callback != null) {
                callback.onTimeSet(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute(), timePicker.getCurrentSeconds());
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
