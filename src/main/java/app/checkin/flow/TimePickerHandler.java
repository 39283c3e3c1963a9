/*
 * Completes a date-then-time pick for three form activities, with the date fixed at construction.
 * When the time dialog reports an hour and minute, onTimeSet combines them with the date in a
 * Calendar. It formats the result as "yyyy-MM-dd HH:mm:ss" with seconds forced to zero, prints it
 * to standard output, and shows it in the form's dateTimeText. Type 0 targets
 * AddBencanaAlamActivity, 1 AddIncidentActivity and any other value AddVandalismeActivity. The
 * branches differ only in that cast and binding class.
 */
package app.checkin.flow;

import androidx.appcompat.app.AppCompatActivity;

import checks.Checks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import databinding.ActivityAddBencanaBinding;
import databinding.AddIncidentBinding;
import databinding.AddVandalismeBinding;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimePickerHandler implements TimePickerDialog.OnTimeSetListener {
    // Selects which form activity receives the picked date and time.
    public final int type;
    /**
     * year, month and day go straight into Calendar.set, so month is zero-based as Calendar
     * expects, with 0 meaning January.
     */
    public final int year;
    public final int month;
    public final int day;
    public final AppCompatActivity callback;

    /**
     * callback must be an instance of the activity class that type selects, otherwise onTimeSet
     * throws ClassCastException.
     */
    public TimePickerHandler(final int year, final int month, final int day, final AppCompatActivity callback, final int type) {
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
        this.callback = callback;
    }

    @Override
    public final void onTimeSet(final TimePicker timePicker, final int n, final int n2) {
        final AppCompatActivity activity = this.callback;
        switch (this.type) {
            case 0: {
                final int defaultFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                final Calendar instance = Calendar.getInstance();
                // Calendar.getInstance starts from the current moment, so fields not set here,
                // such as milliseconds, keep their current value. set(13, 0) clears seconds (13 is
                // Calendar.SECOND), which is why the output always ends in ":00".
                instance.set(year, month, day, n, n2);
                instance.set(13, 0);
                // Hour 21 with minute 5 gives a time part of "21:05:00": HH keeps the 24-hour form
                // and pads to two digits. Locale.getDefault() decides the digits used.
                final String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(instance.getTime());
                Checks.checkNotNullExpressionValue("format(...)", format);
                final String message = "Selected Date and Time: ".concat(format);
                System.out.println((Object) message);
                // The binding is read only after printing, so the message still reaches standard
                // output when the binding is unset and the guard throws.
                final ActivityAddBencanaBinding binding = ((AddBencanaAlamActivity) activity).binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dateTimeText.setText(format);
                return;
            }
            case 1: {
                final int defaultFlag = AddIncidentActivity.DEFAULT_FLAG;
                final Calendar instance = Calendar.getInstance();
                // Same steps as type 0, but the text goes to AddIncidentActivity's binding.
                instance.set(year, month, day, n, n2);
                instance.set(13, 0);
                final String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(instance.getTime());
                Checks.checkNotNullExpressionValue("format(...)", format);
                final String message = "Selected Date and Time: ".concat(format);
                System.out.println((Object) message);
                final AddIncidentBinding binding = ((AddIncidentActivity) activity).binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dateTimeText.setText(format);
                return;
            }
            default: {
                final int defaultFlag = AddVandalismeActivity.DEFAULT_FLAG;
                final Calendar instance = Calendar.getInstance();
                // Any other type formats the same way and writes to AddVandalismeActivity's
                // binding.
                instance.set(year, month, day, n, n2);
                instance.set(13, 0);
                final String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(instance.getTime());
                Checks.checkNotNullExpressionValue("format(...)", format);
                final String message = "Selected Date and Time: ".concat(format);
                System.out.println((Object) message);
                final AddVandalismeBinding binding = ((AddVandalismeActivity) activity).binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dateTimeText.setText(format);
                return;
            }
        }
    }
}
