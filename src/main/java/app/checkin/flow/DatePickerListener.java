/*
 * Reacts to a date chosen in a DatePickerDialog, with the mode choosing what happens next. Modes 0
 * to 2 store the date on the shared Calendar and open a 24-hour time picker for one of three
 * report screens, handing the date on to a TimePickerHandler; mode 3 opens a time picker with
 * seconds for the adjustment list; any other mode applies the date as a filter on the incident
 * list and reloads it from the first page.
 */
package app.checkin.flow;

import checks.Checks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import app.incident.AdjustmentFragment;
import app.incident.ClickState;
import app.incident.IncidentFragment;
import app.adapter.ReportAdapter;
import databinding.AddLaporanBinding;
import app.binding.AdjustmentListBinding;
import com.ikovac.timepickerwithseconds.MyTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final int mode;
    public final Calendar calendar;
    public final Object target;

    /**
     * mode must match the type of target, since each branch casts target to one fixed class.
     */
    public DatePickerListener(Calendar calendar, Object target, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.target = target;
    }

    /**
     * Always mode 3; the calendar here only seeds the initial hour, minute and second of the
     * picker.
     */
    public DatePickerListener(AdjustmentFragment fragment, Calendar dateCal) {
        this.mode = 3;
        this.target = fragment;
        this.calendar = dateCal;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Object obj;
        int mode = this.mode;
        Object objTarget = this.target;
        Calendar calendar = this.calendar;
        switch (mode) {
            case 0:
                int initFlag = AddBencanaAlamActivity.ZERO;
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; DatePicker months are
                // zero-based like Calendar's, so March arrives as 2 and is stored unchanged.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);
                AddBencanaAlamActivity addBencanaAlamActivity = (AddBencanaAlamActivity) objTarget;
                // The handler is built with the picked date, the activity and this same mode
                // number; the dialog starts at the calendar's HOUR_OF_DAY (field 11) and MINUTE
                // (field 12) and uses a 24-hour clock.
                TimePickerHandler timePickerHandler = new TimePickerHandler(year, month, day, addBencanaAlamActivity, 0);
                TimePickerDialog timePickerDialog = new TimePickerDialog(addBencanaAlamActivity, 2131886367, timePickerHandler, calendar.get(11), calendar.get(12), true);
                timePickerDialog.setTitle("Pilih Jam");
                timePickerDialog.show();
                break;
            case 1:
                int initFlag2 = AddIncidentActivity.ZERO;
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);
                AddIncidentActivity addIncidentActivity = (AddIncidentActivity) objTarget;
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(addIncidentActivity, 2131886367, new TimePickerHandler(year, month, day, addIncidentActivity, 1), calendar.get(11), calendar.get(12), true);
                timePickerDialog2.setTitle("Pilih Jam");
                timePickerDialog2.show();
                break;
            case 2:
                int initFlag3 = AddVandalismeActivity.ZERO;
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);
                AddVandalismeActivity addVandalismeActivity = (AddVandalismeActivity) objTarget;
                TimePickerDialog timePickerDialog3 = new TimePickerDialog(addVandalismeActivity, 2131886367, new TimePickerHandler(year, month, day, addVandalismeActivity, 2), calendar.get(11), calendar.get(12), true);
                timePickerDialog3.setTitle("Pilih Jam");
                timePickerDialog3.show();
                break;


            // Unlike modes 0 to 2, the picked date is not written to the calendar; it travels only
            // inside ClickState, and the dialog takes its context from the filter button.
            case 3:
                Calendar calendar2 = this.calendar;
                AdjustmentListBinding binding2 = ((AdjustmentFragment) objTarget).binding;
                Checks.checkNotNull(binding2);
                // Field 13 is SECOND, which the plain TimePickerDialog cannot offer.
                MyTimePickerDialog secondsDialog = new MyTimePickerDialog(((ImageButton) binding2.filterButton).getContext(), new ClickState(year, month, day, (AdjustmentFragment) objTarget), calendar2.get(11), calendar2.get(12), calendar2.get(13));
                secondsDialog.setTitle("Pilih Jam");
                secondsDialog.show();
                break;
            default:
                obj = objTarget;
                // set(year, month, day) changes only the date fields and leaves the calendar's
                // time of day as it was; only the yyyy-MM-dd text is used afterwards.
                calendar.set(year, month, day);
                String formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
                Checks.checkNotNullExpressionValue("format(...)", formatted);
                ((IncidentFragment) obj).isDateFilterActive = true;
                ((IncidentFragment) obj).setFilterButtonState(true);
                IncidentFragment incidentFragment = (IncidentFragment) obj;
                incidentFragment.date = formatted;
                // The reset comes before loading: the list is emptied, the adapter cleared and
                // page set back to 1, so loadIncidents starts from page 1 for the new date.
                incidentFragment.incidents.clear();
                ReportAdapter reportAdapter = incidentFragment.adapterIncident;
                if (reportAdapter == null) {
                    Checks.throwUninitializedPropertyAccessException("adapterIncident");
                    throw null;
                }
                reportAdapter.clearAndReload();
                incidentFragment.page = 1;
                AddLaporanBinding addLaporanBinding = incidentFragment.viewHolder;
                Checks.checkNotNull(addLaporanBinding);
                ((RecyclerView) addLaporanBinding.incidentList).setVisibility(0);
                AddLaporanBinding addLaporanBinding2 = incidentFragment.viewHolder;
                Checks.checkNotNull(addLaporanBinding2);
                ((LinearLayout) addLaporanBinding2.emptyLayout).setVisibility(8);
                incidentFragment.loadIncidents();
                break;
        }
    }
}
