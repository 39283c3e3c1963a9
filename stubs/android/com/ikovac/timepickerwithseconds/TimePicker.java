// Stand-in for com.ikovac.timepickerwithseconds.TimePicker (timepicker-with-seconds library), which is
// not served here: a 24-hour hour/minute/second picker built from three NumberPickers.
package com.ikovac.timepickerwithseconds;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePicker extends FrameLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;
    /** AM/PM state kept by the library for 12-hour mode; the pickers here stay 24-hour. */
    public boolean mIsAm = true;
    public int mCurrentHour;
    public Button mAmPmButton;
    public String mAmText = "AM";
    public String mPmText = "PM";

    public TimePicker(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        hourPicker = picker(context, 23);
        minutePicker = picker(context, 59);
        secondPicker = picker(context, 59);
        row.addView(hourPicker);
        row.addView(minutePicker);
        row.addView(secondPicker);
        mAmPmButton = new Button(context);
        mAmPmButton.setText(mAmText);
        addView(row);
    }

    /** Re-applies mCurrentHour to the hour picker after the AM/PM button changed it. */
    public void onTimeChanged() {
        hourPicker.setValue(mCurrentHour);
    }

    private static NumberPicker picker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }

    public void setCurrentHour(int hour) {
        mCurrentHour = hour;
        mIsAm = hour < 12;
        hourPicker.setValue(hour);
    }

    public void setCurrentMinute(int minute) {
        minutePicker.setValue(minute);
    }

    public void setCurrentSecond(int second) {
        secondPicker.setValue(second);
    }

    public int getCurrentHour() {
        mCurrentHour = hourPicker.getValue();
        return mCurrentHour;
    }

    public int getCurrentMinute() {
        return minutePicker.getValue();
    }

    public int getCurrentSeconds() {
        return secondPicker.getValue();
    }
}
