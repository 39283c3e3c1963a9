/*
 * Handles results delivered to a DashboardFragment, with the action code fixed at construction
 * deciding how the single argument is cast and used. Start data is passed on to the fragment, a
 * text message is logged and ends the swipe-refresh spinner, a list has its size logged, and
 * action 1 processes the shift schedule. For a schedule, each shift's start and end text becomes
 * an hour-and-minute slot, the slot holding the first tour's creation time is found, and the
 * fragment's warning is shown when that shift has already ended. An empty schedule instead fills
 * and shows the bottom sheet with a no-shift message. Finally the draft view model is refreshed
 * when the session has an active tour and no warning was shown.
 */
package app.incident;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.measurement.h1_2;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import app.databinding.DashboardBinding;
import checks.Checks;
import util.StringUtils;
import app.databinding.BottomSheetBinding;
import app.util.LogUtil;
import session.SessionUser;
import app.shift.ShiftSchedule;
import app.shift.ShiftHour;
import app.shift.ShiftSlot;
import app.model2.ActiveTour;
import app.model2.DataStartMe;
import app.model2.ProfileDate;
import app.security.DraftViewModel;

public final class ShiftHandler implements Function1 {
    /**
     * Chooses the branch of invoke and so the type its argument is cast to; an argument of another
     * type fails with ClassCastException.
     */
    public final int action;
    public final DashboardFragment fragment;

    public ShiftHandler(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (action) {
                case 0:
                    DataStartMe dataStartMe = (DataStartMe) obj;
                    DashboardFragment.handleStartData(this.fragment, dataStartMe);
                    return kotlin.Unit.INSTANCE;
                case 1:
                    // Action 1 leaves the switch and goes on to the schedule handling below; every
                    // other case returns Unit at once.
                    break;
                case 2:
                    String message = (String) obj;
                    DashboardFragment startFragment = this.fragment;
                    LogUtil.debug("dataStartMe : ", message, startFragment.tag);
                    DashboardBinding binding = startFragment.binding;
                    Checks.checkNotNull(binding);
                    // Stops the pull-to-refresh spinner once the message has arrived.
                    binding.swipeRefresh.setRefreshing(false);
                    return kotlin.Unit.INSTANCE;
                default:
                    List list = (List) obj;
                    // Logs only the list's size, under the fragment's tag followed by " DATABASE".
                    Log.d(StringUtils.concat(this.fragment.tag, " DATABASE"), String.valueOf(list.size()));
                    return kotlin.Unit.INSTANCE;
            }
            // A null schedule skips all shift handling and goes straight to the draft refresh
            // check at the end.
            ShiftSchedule shiftData = (ShiftSchedule) obj;
            DashboardFragment dashboardFragment = this.fragment;
            Log.d(dashboardFragment.tag, "dataShift : " + shiftData);
            ((FrameLayout) ((h1_2) ((SECHomeActivity) dashboardFragment.requireActivity()).getBinding().loading).n).setVisibility(8);
            // Shift times must be text in HH:mm:ss form; text that parse cannot read raises
            // ParseException, which the outer catch passes on to the caller.
            DateFormat timeParser = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            ArrayList slots = new ArrayList();
            // Set by any branch that shows the warning, and checked at the end to hold back the
            // draft refresh.
            boolean warningShown = false;
            if (shiftData != null) {
                ArrayList entries = shiftData.shifts;
                Checks.checkNotNull(entries);
                if (entries.size() > 0) {
                    for (int index = 0; index < entries.size(); index++) {
                        ShiftHour entry = (ShiftHour) entries.get(index);
                        // String.valueOf turns a null entry or a null name into the text "null".
                        String name = String.valueOf(entry != null ? entry.name : null);
                        ShiftHour startEntry = (ShiftHour) entries.get(index);
                        String startTime = startEntry != null ? startEntry.startTime : null;
                        Checks.checkNotNull(startTime);
                        Date start = timeParser.parse(startTime);
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.setTime(start);
                        ShiftHour endEntry = (ShiftHour) entries.get(index);
                        String endTime = endEntry != null ? endEntry.endTime : null;
                        Checks.checkNotNull(endTime);
                        Date end = timeParser.parse(endTime);
                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.setTime(end);
                        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the times
                        // 22:30:00 and 06:00:00 give a slot of 22, 30, 6, 0, with seconds dropped.
                        slots.add(new ShiftSlot(name, startCalendar.get(11), startCalendar.get(12), endCalendar.get(11), endCalendar.get(12)));
                    }
                    DataStartMe startData = dashboardFragment.dataResponse;
                    Checks.checkNotNull(startData);
                    ArrayList tours = startData.tours;
                    Checks.checkNotNull(tours);
                    // With no tours there is nothing to compare against the shifts, so no warning
                    // can be shown.
                    if (tours.size() > 0) {
                        DataStartMe currentData = dashboardFragment.dataResponse;
                        Checks.checkNotNull(currentData);
                        ArrayList currentTours = currentData.tours;
                        ActiveTour activeTour;
                        ProfileDate profileDate;
                        String dateTime;
                        Date tourDateTime;
                        // Only the first tour's createdAt is used, parsed with the fragment's
                        // dateTimeFormat; a null anywhere along this chain leaves tourDateTime
                        // null.
                        if (currentTours != null && (activeTour = (ActiveTour) currentTours.get(0)) != null
                                && (profileDate = activeTour.tour) != null && (dateTime = profileDate.createdAt) != null) {
                            tourDateTime = dashboardFragment.dateTimeFormat.parse(dateTime);
                        } else {
                            tourDateTime = null;
                        }
                        DateFormat dateFormat = dashboardFragment.dateFormat;
                        // These format objects belong to the fragment, so setting the zone here
                        // also changes them for every later use by the fragment.
                        dateFormat.setTimeZone(TimeZone.getDefault());
                        Checks.checkNotNull(tourDateTime);
                        String tourDateText = dateFormat.format(tourDateTime);
                        // Formatting and then parsing through one format keeps only the fields
                        // that format prints, so the dates are compared by the fields of
                        // dateFormat alone and the times by the fields of timeFormat alone.
                        Date tourDate = dateFormat.parse(tourDateText);
                        DateFormat timeFormat = dashboardFragment.timeFormat;
                        timeFormat.setTimeZone(TimeZone.getDefault());
                        String tourTimeText = timeFormat.format(tourDateTime);
                        Date tourTime = timeFormat.parse(tourTimeText);
                        PrintStream out = System.out;
                        out.println((Object) tourDateText);
                        out.println((Object) tourTimeText);
                        Date now = Calendar.getInstance().getTime();
                        Date today = dateFormat.parse(dateFormat.format(now));
                        Date currentTime = timeFormat.parse(timeFormat.format(now));
                        Calendar tourCalendar = Calendar.getInstance();
                        // Otherwise tourCalendar keeps the current moment from
                        // Calendar.getInstance.
                        if (tourTime != null) {
                            tourCalendar.setTime(tourTime);
                        }
                        // first slot containing the tour time; a slot may run past midnight
                        Iterator iterator = slots.iterator();
                        Object found;
                        int hour;
                        int minute;
                        int startHour;
                        int startMinute;
                        int endHour;
                        int endMinute;
                        // The loop stops at the first matching slot and leaves found null if none
                        // matches. For a slot whose start is not before its end, such as 22:00 to
                        // 06:00, a tour hour of 23 (above the start hour) or 3 (below the end
                        // hour) matches, but 12 does not. For a slot such as 07:00 to 15:00, the
                        // hour must lie strictly between start and end hours, or equal the start
                        // hour with minute at or after the start minute, or equal the end hour
                        // with minute before the end minute: 10:30 and 07:05 match, 15:30 does
                        // not.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            ShiftSlot shiftSlot = (ShiftSlot) found;
                            Checks.checkNotNull(tourCalendar);
                            hour = tourCalendar.get(11);
                            minute = tourCalendar.get(12);
                            startHour = shiftSlot.startHour;
                            startMinute = shiftSlot.startMinute;
                            endHour = shiftSlot.endHour;
                            endMinute = shiftSlot.endMinute;
                        } while (startHour >= endHour && (startHour != endHour || startMinute >= endMinute)
                                ? (hour != startHour || minute < startMinute) && (hour != endHour || minute >= endMinute)
                                && hour <= startHour && hour >= endHour
                                : (hour != startHour || minute < startMinute) && (hour != endHour || minute >= endMinute)
                                && (++startHour > hour || hour >= endHour));
                        // Null means the tour time fell between shifts; only console messages
                        // follow and no warning is shown.
                        ShiftSlot currentSlot = (ShiftSlot) found;
                        if (currentSlot != null) {
                            String shiftName = currentSlot.name;
                            // Only a shift named exactly "malam" uses this rule; every other name
                            // goes to the branch below.
                            if (shiftName.equals("malam")) {
                                // Hour and minute are joined without padding, so 6 and 0 give
                                // "6:0", which is then parsed with the fragment's timeFormat to
                                // compare with the tour and current times.
                                String endText = currentSlot.endHour + ":" + currentSlot.endMinute;
                                System.out.println((Object) endText);
                                Date shiftEnd = timeFormat.parse(endText);
                                // For this shift a warning needs a current time past the shift
                                // end and either a later calendar day than the tour or a tour
                                // begun after midnight, because the shift itself spans two days.
                                if (today != null && tourDate != null && currentTime != null && tourTime != null && currentTime.after(shiftEnd) && (today.after(tourDate) || !tourTime.after(shiftEnd))) {
                                    // All three warning branches show the same string resource.
                                    String warning = dashboardFragment.getString(2131820586);
                                    Checks.checkNotNullValue("getString(...)", warning);
                                    dashboardFragment.showWarning(warning);
                                    warningShown = true;
                                }
                            } else {
                                String endText = currentSlot.endHour + ":" + currentSlot.endMinute;
                                System.out.println((Object) endText);
                                Date shiftEnd = timeFormat.parse(endText);
                                // A tour from an earlier day always warns. On the same day it
                                // warns only when the tour began at or before the shift end and
                                // the current time is past it, for example a shift ending 15:00, a
                                // tour at 10:00 and a check at 15:30.
                                if (today != null && tourDate != null) {
                                    if (today.after(tourDate)) {
                                        String warning = dashboardFragment.getString(2131820586);
                                        Checks.checkNotNullValue("getString(...)", warning);
                                        dashboardFragment.showWarning(warning);
                                        warningShown = true;
                                    } else if (currentTime != null && tourTime != null && !tourTime.after(shiftEnd) && currentTime.after(shiftEnd)) {
                                        String warning = dashboardFragment.getString(2131820586);
                                        Checks.checkNotNullValue("getString(...)", warning);
                                        dashboardFragment.showWarning(warning);
                                        warningShown = true;
                                    }
                                }
                            }
                            System.out.println((Object) ("Current shift is: " + shiftName));
                        } else {
                            // Outside every slot the only output goes to the console; the user
                            // sees nothing here.
                            PrintStream errorOut = System.out;
                            errorOut.println((Object) "Maaf, anda berada di waktu peralihan shift silahkan tunggu sesuai waktu jam shift yang sudah ditentukan");
                            errorOut.println((Object) "Current time does not fall within any defined shift.");
                        }
                    }
                } else {
                    // An empty shift list shows a no-shift message in the bottom sheet instead;
                    // the new binding replaces the fragment's checkoutBinding and becomes the
                    // dialog's content, so bottomSheetDialog must already be assigned.
                    BottomSheetBinding sheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(dashboardFragment.requireContext()));
                    dashboardFragment.checkoutBinding = sheetBinding;
                    RelativeLayout root = (RelativeLayout) sheetBinding.root;
                    Checks.checkNotNullValue("getRoot(...)", root);
                    Dialog dialog = dashboardFragment.bottomSheetDialog;
                    if (dialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    dialog.setContentView(root);
                    BottomSheetBinding titleBinding = dashboardFragment.checkoutBinding;
                    Checks.checkNotNull(titleBinding);
                    ((TextView) titleBinding.title).setText("Informasi Shift");
                    BottomSheetBinding messageBinding = dashboardFragment.checkoutBinding;
                    Checks.checkNotNull(messageBinding);
                    ((TextView) messageBinding.message).setText("Maaf, anda tidak berada di shift manapun. Silahkan hubungi leader terkait");
                    BottomSheetBinding buttonBinding = dashboardFragment.checkoutBinding;
                    Checks.checkNotNull(buttonBinding);
                    ((AppCompatButton) buttonBinding.button).setText("Ya");
                    Dialog shownDialog = dashboardFragment.bottomSheetDialog;
                    if (shownDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    shownDialog.show();
                    BottomSheetBinding listenerBinding = dashboardFragment.checkoutBinding;
                    Checks.checkNotNull(listenerBinding);
                    ((AppCompatButton) listenerBinding.button).setOnClickListener(new ShiftActionListener(dashboardFragment, 3));
                    System.out.println((Object) "Current time is empty.");
                }
            }
            // Reached for every schedule result, including a null schedule or an empty shift list,
            // after the shift checks above.
            SessionUser sessionUser = dashboardFragment.sessionUser;
            if (sessionUser == null) {
                Checks.throwUninitialized("sessionUserDSO");
                throw null;
            }
            // The draft list is refreshed only for a session with a nonzero tourId and an active
            // tour, and only when this call showed no warning.
            if (sessionUser.tourId != 0 && sessionUser.tourActive && !warningShown) {
                DraftViewModel draftViewModel = dashboardFragment.draftViewModel;
                if (draftViewModel != null) {
                    draftViewModel.refresh();
                } else {
                    Checks.throwUninitialized("viewmodelDraft");
                    throw null;
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including a ParseException from the date parsing, reaches the caller of
            // invoke unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (date parsing) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as it
        // is; the RuntimeException return type only lets the caller write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
