/*
 * Routes the results of one-argument callbacks into a SecurityTourFragment, updating its views,
 * flags and session user, and the constructor's kind picks the branch that invoke runs and so the
 * type its argument must have. The tour-info branch sets the action button, check-in image and
 * tour layout from the session's level and role, the profile's uniform checklist flag and whether
 * the member is active. It then asks the start view model for shifts when the session has a
 * non-zero area. The shift branch turns the schedule into hour/minute slots and finds the slot
 * that holds the first active tour's start time. It decides whether a checkout dialog appears, and
 * that decision gates a draft refresh. Any exception, checked ones included, leaves invoke
 * unchanged through a generic rethrow.
 */
package app.incident;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import app.binding.HomeLayoutBinding;
import tour.model.Member;
import app.model2.ActiveTour;
import app.model2.DataStartMe;
import app.model2.ProfileDate;
import session.SessionUser;
import app.databinding.BottomSheetBinding;
import app.shift.ShiftSchedule;
import app.shift.ShiftHour;
import app.shift.ShiftSlot;
import toast.ToastHelper;
import util.StringUtils;
import app.security.DraftViewModel;
import app.security.StartViewModel;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * An instance is bound to one fragment and one kind, and its branches read and write that
 * fragment's fields directly. The fragment's binding, session user, profile data and view models
 * must therefore already be set when a branch needs them, or the null checks and property-access
 * throws below fire.
 */
public final class HomeDataHandler implements Function1 {
    /**
     * Chooses the branch in invoke and the type obj is cast to: 0 a DataStartMe, 1 a String, 2 a
     * Member, 3 a ShiftSchedule, 4 a String, 5 a String, and any other value a List.
     */
    public final int kind;
    /**
     * Target fragment; every branch uses it, most by changing its views, flags or session user.
     */
    public final SecurityTourFragment fragment;

    /**
     * Both fields are final, so one handler always runs the same branch against the same fragment.
     */
    public HomeDataHandler(SecurityTourFragment securityTourFragment, int kind) {
        this.kind = kind;
        this.fragment = securityTourFragment;
    }

    /**
     * Returns Unit.INSTANCE from every branch that completes. A value of the wrong type for the
     * kind fails with ClassCastException at the cast, and a missing fragment property ends in
     * throwUninitializedPropertyAccessException followed by throw null.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit result;
        StartViewModel startViewModel;
        Unit unit = Unit.INSTANCE;
        try {
            switch (this.kind) {
                case 0: {
                    DataStartMe profile = (DataStartMe)obj;
                    // Passes the profile unchanged to the fragment's static applyProfileData; this
                    // branch does nothing else.
                    SecurityTourFragment.applyProfileData(this.fragment, profile);
                    return unit;
                }
                case 1: {
                    String message = (String)obj;
                    final SecurityTourFragment fragment = this.fragment;
                    // The string is only logged. The branch then sets the frame layout reached
                    // through the host activity's binding to GONE (8) and stops the
                    // pull-to-refresh indicator.
                    Log.d(fragment.TAG, "dataStartMe : " + message);
                    // The host must be a SECHomeActivity or this cast throws; requireActivity
                    // itself throws when the fragment has no activity.
                    final FrameLayout loadingLayout = (FrameLayout) ((h1_2)((SECHomeActivity)((BaseActivity) fragment.requireActivity())).getBinding().content).n;
                    loadingLayout.setVisibility(8);
                    final HomeLayoutBinding binding = fragment.binding;
                    // A null binding throws here rather than being skipped.
                    Intrinsics.checkNotNull(binding);
                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                    return unit;
                }
                case 2: {
                    // member may be null; the role switch below treats that the same as an
                    // inactive member.
                    final Member member = (Member)obj;
                    final SecurityTourFragment fragment = this.fragment;
                    Log.d(fragment.TAG, "dataTourInfo : " + member);
                    final HomeLayoutBinding homeLayoutBinding4 = fragment.binding;
                    // The check-in image is made clickable on every path of this branch that
                    // reaches it; its visibility and picture are decided later by role.
                    Intrinsics.checkNotNull(homeLayoutBinding4);
                    ((ImageView) homeLayoutBinding4.checkinImage).setClickable(true);
                    final SessionUser sessionUserDSO = fragment.sessionUser;
                    // A null session user skips everything and ends in the throw at the bottom of
                    // this case.
                    if (sessionUserDSO != null) {
                        // Level 0 hides the action button and sets the session's checklistUniform
                        // to false. Unlike other levels, this path makes no saveUser call.
                        if (sessionUserDSO.level == 0) {
                            final HomeLayoutBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((FloatingActionButton) binding.actionButton).hide();
                            final SessionUser sessionUserDSO2 = fragment.sessionUser;
                            if (sessionUserDSO2 != null) {
                                sessionUserDSO2.checklistUniform = false;
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        }
                        else {
                            // For other levels the profile's flag drives the button: false shows
                            // it with the fragment as its click listener, true hides it.
                            // profileData must be set, or checkNotNull throws.
                            final DataStartMe profileData = fragment.profileData;
                            Intrinsics.checkNotNull(profileData);
                            if (!profileData.checklistUniform) {
                                final HomeLayoutBinding binding2 = fragment.binding;
                                Intrinsics.checkNotNull(binding2);
                                ((FloatingActionButton) binding2.actionButton).setOnClickListener(fragment);
                                final HomeLayoutBinding binding3 = fragment.binding;
                                Intrinsics.checkNotNull(binding3);
                                ((FloatingActionButton) binding3.actionButton).show();
                            }
                            else {
                                final HomeLayoutBinding binding4 = fragment.binding;
                                Intrinsics.checkNotNull(binding4);
                                ((FloatingActionButton) binding4.actionButton).hide();
                            }
                            final SessionUser sessionUserDSO3 = fragment.sessionUser;
                            if (sessionUserDSO3 != null) {
                                final DataStartMe profileData2 = fragment.profileData;
                                Intrinsics.checkNotNull(profileData2);
                                // Copies the profile's flag onto the session user and stores the
                                // whole session through saveUser. The stored user then carries the
                                // same flag the button state was based on, and the shift branch's
                                // final gate reads it.
                                sessionUserDSO3.checklistUniform = profileData2.checklistUniform;
                                final AppDataHelper userDSOPreference = fragment.userPreference;
                                if (userDSOPreference != null) {
                                    final SessionUser sessionUserDSO4 = fragment.sessionUser;
                                    if (sessionUserDSO4 != null) {
                                        userDSOPreference.saveUser(sessionUserDSO4);
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                }
                                else {
                                    // Reached when the fragment's userPreference was never
                                    // initialised.
                                    Intrinsics.throwUninitializedPropertyAccessException("userDSOPreference");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        }
                        // The session is read again and its role picks how the check-in image is
                        // shown.
                        final SessionUser sessionUserDSO5 = fragment.sessionUser;
                        if (sessionUserDSO5 != null) {
                            final String role = sessionUserDSO5.role;
                            if (role != null) {
                                // A string switch matches with equals, so only these four exact,
                                // case-sensitive roles show the check-in image. Any other role
                                // hides it.
                                switch (role) {
                                    case "security-indoor":
                                    case "security":
                                    case "kapok-indoor":
                                    case "kapok": {
                                        if (member != null) {
                                            // An active member marks the tour as started. tourDate
                                            // takes member.createdAt, the image becomes visible
                                            // with one drawable, and the tour layout becomes
                                            // visible with the fragment as its click listener.
                                            if (member.isActive) {
                                                fragment.tourDate = member.createdAt;
                                                final HomeLayoutBinding binding5 = fragment.binding;
                                                Intrinsics.checkNotNull(binding5);
                                                ((ImageView) binding5.checkinImage).setVisibility(0);
                                                fragment.isTourStarted = true;
                                                final HomeLayoutBinding binding6 = fragment.binding;
                                                Intrinsics.checkNotNull(binding6);
                                                ((ImageView) binding6.checkinImage).setImageResource(2131165507);
                                                final HomeLayoutBinding binding7 = fragment.binding;
                                                Intrinsics.checkNotNull(binding7);
                                                ((RelativeLayout)binding7.tourLayout).setOnClickListener(fragment);
                                                final HomeLayoutBinding binding8 = fragment.binding;
                                                Intrinsics.checkNotNull(binding8);
                                                ((RelativeLayout)binding8.tourLayout).setVisibility(0);
                                                // A pending flag replays a click once the tour is
                                                // known to be active. Each flag is cleared before
                                                // its click, so a later delivery of tour info does
                                                // not repeat it unless the flag is set again. The
                                                // check-in flag clicks the action button; the
                                                // checklist flag clicks the check-in image.
                                                if (fragment.checkinSubmitted) {
                                                    fragment.checkinSubmitted = false;
                                                    final HomeLayoutBinding binding9 = fragment.binding;
                                                    Intrinsics.checkNotNull(binding9);
                                                    ((FloatingActionButton) binding9.actionButton).performClick();
                                                }
                                                if (fragment.checklistSubmitted) {
                                                    fragment.checklistSubmitted = false;
                                                    final HomeLayoutBinding binding10 = fragment.binding;
                                                    Intrinsics.checkNotNull(binding10);
                                                    ((ImageView) binding10.checkinImage).performClick();
                                                }
                                            }
                                            else {
                                                // Inactive member: tourDate is cleared,
                                                // isTourStarted is false, and the image stays
                                                // visible with the other drawable while the tour
                                                // layout is set GONE.
                                                fragment.tourDate = null;
                                                final HomeLayoutBinding binding11 = fragment.binding;
                                                Intrinsics.checkNotNull(binding11);
                                                ((ImageView) binding11.checkinImage).setVisibility(0);
                                                fragment.isTourStarted = false;
                                                final HomeLayoutBinding binding12 = fragment.binding;
                                                Intrinsics.checkNotNull(binding12);
                                                ((ImageView) binding12.checkinImage).setImageResource(2131165527);
                                                final HomeLayoutBinding binding13 = fragment.binding;
                                                Intrinsics.checkNotNull(binding13);
                                                ((RelativeLayout) binding13.tourLayout).setVisibility(8);
                                            }
                                        }
                                        else {
                                            // A null member gets the same result as an inactive
                                            // one.
                                            fragment.tourDate = null;
                                            final HomeLayoutBinding binding14 = fragment.binding;
                                            Intrinsics.checkNotNull(binding14);
                                            ((ImageView) binding14.checkinImage).setVisibility(0);
                                            fragment.isTourStarted = false;
                                            final HomeLayoutBinding binding15 = fragment.binding;
                                            Intrinsics.checkNotNull(binding15);
                                            ((ImageView) binding15.checkinImage).setImageResource(2131165527);
                                            final HomeLayoutBinding binding16 = fragment.binding;
                                            Intrinsics.checkNotNull(binding16);
                                            ((RelativeLayout) binding16.tourLayout).setVisibility(8);
                                        }
                                        break;
                                    }
                                    default: {
                                        // Roles outside the four listed also get tourDate cleared,
                                        // isTourStarted false and the tour layout GONE, and the
                                        // check-in image itself is set GONE.
                                        fragment.tourDate = null;
                                        final HomeLayoutBinding binding17 = fragment.binding;
                                        Intrinsics.checkNotNull(binding17);
                                        ((ImageView) binding17.checkinImage).setVisibility(8);
                                        fragment.isTourStarted = false;
                                        final HomeLayoutBinding binding18 = fragment.binding;
                                        Intrinsics.checkNotNull(binding18);
                                        ((ImageView) binding18.checkinImage).setImageResource(2131165527);
                                        final HomeLayoutBinding binding19 = fragment.binding;
                                        Intrinsics.checkNotNull(binding19);
                                        ((RelativeLayout) binding19.tourLayout).setVisibility(8);
                                        break;
                                    }
                                }
                            }
                            else {
                                // A null role is handled exactly like an unlisted role.
                                fragment.tourDate = null;
                                final HomeLayoutBinding binding20 = fragment.binding;
                                Intrinsics.checkNotNull(binding20);
                                ((ImageView) binding20.checkinImage).setVisibility(8);
                                fragment.isTourStarted = false;
                                final HomeLayoutBinding binding21 = fragment.binding;
                                Intrinsics.checkNotNull(binding21);
                                ((ImageView) binding21.checkinImage).setImageResource(2131165527);
                                final HomeLayoutBinding binding22 = fragment.binding;
                                Intrinsics.checkNotNull(binding22);
                                ((RelativeLayout) binding22.tourLayout).setVisibility(8);
                            }
                            final SessionUser sessionUserDSO6 = fragment.sessionUser;
                            if (sessionUserDSO6 != null) {
                                // loadShifts receives String.valueOf of the session's token as its
                                // id argument, not any other session field.
                                final String userId = String.valueOf(sessionUserDSO6.token);
                                final SessionUser sessionUserDSO7 = fragment.sessionUser;
                                if (sessionUserDSO7 != null) {
                                    // An area id (the session's areaId) of 0 blocks loading shifts; the user only gets a
                                    // toast. The UI state set above is kept either way.
                                    if (sessionUserDSO7.areaId != 0) {
                                        // startMeViewModel must already be initialised, otherwise
                                        // the throw names it.
                                        final StartViewModel startMeViewModel = fragment.startMeViewModel;
                                        if (startMeViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewmodelStartMe");
                                            throw null;
                                        }
                                        BaseActivity baseActivity = ((BaseActivity) fragment.requireActivity());
                                        final SessionUser sessionUserDSO8 = fragment.sessionUser;
                                        if (sessionUserDSO8 != null) {
                                            startViewModel = startMeViewModel;
                                            // Starts the shift load with the host activity, the
                                            // token text and the area id, then returns without
                                            // waiting for any result.
                                            startViewModel.loadShifts(baseActivity, userId, sessionUserDSO8.areaId);
                                            result = unit;
                                        }
                                        else {
                                            Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                                            throw null;
                                        }
                                    }
                                    else {
                                        // Only a toast is shown; no shift load starts.
                                        ToastHelper.makeText(((BaseActivity) fragment.requireActivity()), "Maaf anda tidak mempunyai akses, anda tidak bisa checkin!", 0).show();
                                        result = unit;
                                    }
                                    return result;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // Each of these throws matches one read of sessionUser above that found null,
                    // because the field is read again at each step rather than kept in a local.
                    Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                case 3: {
                    // A null schedule skips every shift check and leaves checkoutShown at 0.
                    final ShiftSchedule shiftData = (ShiftSchedule)obj;
                    final SecurityTourFragment fragment = this.fragment;
                    Log.d(fragment.TAG, "dataShift : " + shiftData);
                    final FrameLayout loadingLayout = (FrameLayout) ((h1_2)((SECHomeActivity)((BaseActivity) fragment.requireActivity())).getBinding().content).n;
                    // As in the other branches, the frame layout reached through the host
                    // activity's binding is set GONE first.
                    loadingLayout.setVisibility(8);
                    // Start and end strings are parsed as HH:mm:ss, and only hour and minute are
                    // kept, so seconds are dropped. Example: "22:00:00" to "07:00:00" becomes a
                    // slot from 22,0 to 7,0.
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    final ArrayList<ShiftSlot> shiftSlots = new ArrayList<>();
                    // Set to 1 only when a checkout dialog was shown by this call. It is the last
                    // condition for the draft refresh at the end of this case.
                    int checkoutShown = 0;
                    // Every exit from this labelled block sets checkoutShown. The exits are: a
                    // null schedule, an empty active-tour list, a matched or unmatched slot, and
                    // the empty-schedule bottom sheet.
                    checkShift: {
                        if (shiftData != null) {
                            final ArrayList<ShiftHour> entries;
                            List entryList = entries = shiftData.entries;
                            // entries must be non-null or checkNotNull throws. An empty list skips
                            // the loop and the tour check and falls through to the bottom sheet.
                            Intrinsics.checkNotNull(entryList);
                            if (entries.size() > 0) {
                                for (int size = entries.size(), i = 0; i < size; ++i) {
                                    final ShiftHour shiftEntry = entries.get(i);
                                    // String.valueOf of a null label gives the text "null", so
                                    // slot names are never null and the later equals call has a
                                    // receiver.
                                    final String label = String.valueOf((shiftEntry != null) ? shiftEntry.label : null);
                                    String startTime;
                                    if (entries.get(i) != null) {
                                        startTime = entries.get(i).startTime;
                                    }
                                    else {
                                        startTime = null;
                                    }
                                    final Date startDate = simpleDateFormat.parse(startTime);
                                    final Calendar startCalendar = Calendar.getInstance();
                                    startCalendar.setTime(startDate);
                                    String endTime;
                                    if (entries.get(i) != null) {
                                        endTime = entries.get(i).endTime;
                                    }
                                    else {
                                        endTime = null;
                                    }
                                    final Date endDate = simpleDateFormat.parse(endTime);
                                    final Calendar endCalendar = Calendar.getInstance();
                                    endCalendar.setTime(endDate);
                                    // get(11) and get(12) are Calendar.HOUR_OF_DAY and MINUTE,
                                    // read in the default time zone that parse also used.
                                    shiftSlots.add(new ShiftSlot(label, startCalendar.get(11), startCalendar.get(12), endCalendar.get(11), endCalendar.get(12)));
                                }
                                final DataStartMe profileData3 = fragment.profileData;
                                Intrinsics.checkNotNull(profileData3);
                                final ArrayList<ActiveTour> activeTour = profileData3.activeTour;
                                // activeTour must be non-null. An empty list means there is no
                                // tour to compare, so no dialog appears and checkoutShown is 0.
                                Intrinsics.checkNotNull(activeTour);
                                if (activeTour.size() > 0) {
                                    final DataStartMe profileData4 = fragment.profileData;
                                    Intrinsics.checkNotNull(profileData4);
                                    final ArrayList<ActiveTour> activeTour2 = profileData4.activeTour;
                                    Date tourDateTime = null;
                                    // Only the first active tour's date is used. A null at any
                                    // step leaves tourDateTime null, which the checkNotNull
                                    // further down rejects by throwing.
                                    readTourDate: {
                                        if (activeTour2 != null) {
                                            final ActiveTour firstTour = activeTour2.get(0);
                                            if (firstTour != null) {
                                                final ProfileDate tour = firstTour.tour;
                                                if (tour != null) {
                                                    final String date = tour.date;
                                                    if (date != null) {
                                                        // The stored tour date is read with the fragment's
                                                        // dateTimeFormat, not the HH:mm:ss format used for
                                                        // slots.
                                                        tourDateTime = fragment.dateTimeFormat.parse(date);
                                                        break readTourDate;
                                                    }
                                                }
                                            }
                                        }
                                        tourDateTime = null;
                                    }
                                    final DateFormat dateFormat = fragment.dateFormat;
                                    // Both fragment formats are switched to the device zone before
                                    // use, so the day/time split below happens in local time. The
                                    // format objects themselves stay changed for any later user.
                                    dateFormat.setTimeZone(TimeZone.getDefault());
                                    Intrinsics.checkNotNull(tourDateTime);
                                    final String tourDayText = dateFormat.format(tourDateTime);
                                    // Formatting and parsing back keeps only the fields the format
                                    // prints. tourDay therefore holds just the calendar day and
                                    // tourTime just the time of day, so after() compares only that
                                    // part.
                                    final Date tourDay = dateFormat.parse(tourDayText);
                                    final DateFormat timeFormat = fragment.timeFormat;
                                    timeFormat.setTimeZone(TimeZone.getDefault());
                                    final String tourTimeText = timeFormat.format(tourDateTime);
                                    final Date tourTime = timeFormat.parse(tourTimeText);
                                    System.out.println(tourDayText);
                                    System.out.println(tourTimeText);
                                    final Date time = Calendar.getInstance().getTime();
                                    // The current moment is split the same way: today against
                                    // tourDay compares days, and nowTime against tourTime compares
                                    // times of day.
                                    final Date today = dateFormat.parse(dateFormat.format(time));
                                    final Date nowTime = timeFormat.parse(timeFormat.format(time));
                                    final Calendar tourCalendar = Calendar.getInstance();
                                    // With a null tourTime, tourCalendar keeps the current time
                                    // from Calendar.getInstance, and the slot search uses that
                                    // instead.
                                    if (tourTime != null) {
                                        tourCalendar.setTime(tourTime);
                                    }
                                    // find the first shift that contains the tour start time
                                    final Iterator<ShiftSlot> iterator = shiftSlots.iterator();
                                    ShiftSlot currentShift;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            currentShift = null;
                                            break;
                                        }
                                        final ShiftSlot shiftSlot = iterator.next();
                                        Intrinsics.checkNotNull(tourCalendar);
                                        // Hour and minute of the tour's start time of day, tested
                                        // against each slot in schedule order.
                                        final int hour = tourCalendar.get(11);
                                        final int minute = tourCalendar.get(12);
                                        final int startHour = shiftSlot.startHour;
                                        final int startMinute = shiftSlot.startMinute;
                                        final int endHour = shiftSlot.endHour;
                                        final int endMinute = shiftSlot.endMinute;
                                        final boolean outside;
                                        // The wrapping test applies when a slot's start is not
                                        // before its end, as in 22:00–07:00 or equal times.
                                        // Example: a 23:15 start has hour 23 above 22, so the slot
                                        // matches. A 07:30 start sits on the end hour with minute
                                        // 30 not below 0 and lies between hours 7 and 22, so it is
                                        // outside.
                                        if (startHour >= endHour && (startHour != endHour || startMinute >= endMinute)) {
                                            // the shift runs past midnight
                                            outside = (hour != startHour || minute < startMinute) && (hour != endHour || minute >= endMinute)
                                                    && hour <= startHour && hour >= endHour;
                                        }
                                        else {
                                            // A normal slot matches when the hour is strictly
                                            // between start and end, or equals the start hour at
                                            // or after the start minute, or equals the end hour
                                            // before the end minute. For 07:00–15:00, a 10:20
                                            // start matches; 15:00 does not.
                                            outside = (hour != startHour || minute < startMinute) && (hour != endHour || minute >= endMinute)
                                                    && (startHour + 1 > hour || hour >= endHour);
                                        }
                                        // The first matching slot wins, so overlapping slots are
                                        // resolved by their order in entries.
                                        if (!outside) {
                                            currentShift = shiftSlot;
                                            break;
                                        }
                                    }
                                    if (currentShift != null) {
                                        final String shiftName = currentShift.name;
                                        // Only the exact, case-sensitive name "malam" takes the
                                        // first checkout rule; every other name uses the second.
                                        final boolean equals = shiftName.equals("malam");
                                        final int shiftEndMinute = currentShift.endMinute;
                                        final int shiftEndHour = currentShift.endHour;
                                        // For the slot named "malam", a checkout prompt needs a
                                        // current time of day after the slot end and either a
                                        // later calendar day than the tour day or a tour begun
                                        // after midnight. Example: tour started at 22:00, slot
                                        // ends 07:00, prompt only once the next day is past 07:00.
                                        // after() is strict, so a time equal to the end does not
                                        // prompt.
                                        if (equals) {
                                            // The end time is joined without zero padding: hour 7
                                            // and minute 0 give "7:0". It is parsed with the
                                            // fragment's timeFormat so it compares with nowTime
                                            // and tourTime on the same basis.
                                            final String shiftEndText = shiftEndHour + ":" + shiftEndMinute;
                                            System.out.println(shiftEndText);
                                            final Date shiftEnd = timeFormat.parse(shiftEndText);
                                            // If any of today, tourDay, nowTime or tourTime is
                                            // null, no prompt appears and checkoutShown becomes 0.
                                            if (today != null && tourDay != null && nowTime != null && tourTime != null && nowTime.after(shiftEnd) && (today.after(tourDay) || !tourTime.after(shiftEnd))) {
                                                final String message = fragment.getString(2131820586);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                // The message comes from a fragment string resource.
                                                // checkoutShown is set to 1 so the draft refresh
                                                // below is skipped.
                                                fragment.showCheckoutDialog(message);
                                                checkoutShown = 1;
                                            }
                                            else {
                                                checkoutShown = 0;
                                            }
                                        }
                                        else {
                                            final String shiftEndText = shiftEndHour + ":" + shiftEndMinute;
                                            System.out.println(shiftEndText);
                                            final Date shiftEnd = timeFormat.parse(shiftEndText);
                                            // Other slots: a tour from an earlier calendar day
                                            // always prompts. On the same day it prompts once now
                                            // is past the slot end and the tour did not start
                                            // after that end. Example: slot 07:00–15:00 with a
                                            // tour at 08:00 prompts at 15:30 but not at 14:00.
                                            if (today != null && tourDay != null) {
                                                if (today.after(tourDay)) {
                                                    final String message = fragment.getString(2131820586);
                                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                    fragment.showCheckoutDialog(message);
                                                    checkoutShown = 1;
                                                }
                                                else if (nowTime != null && tourTime != null && !tourTime.after(shiftEnd) && nowTime.after(shiftEnd)) {
                                                    final String message = fragment.getString(2131820586);
                                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                                    fragment.showCheckoutDialog(message);
                                                    checkoutShown = 1;
                                                }
                                                else {
                                                    checkoutShown = 0;
                                                }
                                            }
                                            else {
                                                // Without both day values no prompt appears.
                                                checkoutShown = 0;
                                            }
                                        }
                                        final String shiftLog = "Current shift is: ".concat(shiftName);
                                        System.out.println(shiftLog);
                                    }
                                    else {
                                        // No slot holds the tour start, so only console lines are
                                        // written; no dialog appears and checkoutShown stays 0.
                                        final PrintStream out = System.out;
                                        out.println("Maaf, anda berada di waktu peralihan shift silahkan tunggu sesuai waktu jam shift yang sudah ditentukan");
                                        out.println("Current time does not fall within any defined shift.");
                                        checkoutShown = 0;
                                    }
                                    // Leaving the block here skips the empty-schedule bottom
                                    // sheet.
                                    break checkShift;
                                }
                                else {
                                    checkoutShown = 0;
                                    break checkShift;
                                }
                            }
                            // Reached only for a non-null schedule whose entries list is empty. A
                            // new BottomSheetBinding replaces the fragment's previous one and
                            // becomes the content of the fragment's existing bottomSheetDialog,
                            // which must already be initialised.
                            final BottomSheetBinding sheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(fragment.requireContext()));
                            fragment.bottomSheetBinding = sheetBinding;
                            final RelativeLayout root = (RelativeLayout) sheetBinding.root;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            final Dialog bottomSheetDialog = fragment.bottomSheetDialog;
                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.setContentView(root);
                                final BottomSheetBinding bottomSheetBinding = fragment.bottomSheetBinding;
                                Intrinsics.checkNotNull(bottomSheetBinding);
                                ((TextView) bottomSheetBinding.title).setText((CharSequence)"Informasi Shift");
                                final BottomSheetBinding bottomSheetBinding2 = fragment.bottomSheetBinding;
                                Intrinsics.checkNotNull(bottomSheetBinding2);
                                ((TextView) bottomSheetBinding2.message).setText((CharSequence)"Maaf, anda tidak berada di shift manapun. Silahkan hubungi leader terkait");
                                final BottomSheetBinding bottomSheetBinding3 = fragment.bottomSheetBinding;
                                Intrinsics.checkNotNull(bottomSheetBinding3);
                                ((AppCompatButton) bottomSheetBinding3.confirmButton).setText((CharSequence)"Ya");
                                final Dialog bottomSheetDialog2 = fragment.bottomSheetDialog;
                                if (bottomSheetDialog2 != null) {
                                    bottomSheetDialog2.show();
                                    final BottomSheetBinding bottomSheetBinding4 = fragment.bottomSheetBinding;
                                    Intrinsics.checkNotNull(bottomSheetBinding4);
                                    ((AppCompatButton) bottomSheetBinding4.confirmButton).setOnClickListener(new ProfileActionListener(fragment, 1));
                                    System.out.println("Current time is empty.");
                                    // No checkout dialog was shown, so the draft refresh may still
                                    // run.
                                    checkoutShown = 0;
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                                throw null;
                            }
                        }
                        else {
                            checkoutShown = 0;
                        }
                    }
                    // Final gate for the draft refresh. The session level must be non-zero, the
                    // session's checklistUniform (which the tour-info branch sets) must be true,
                    // and checkoutShown must be 0; any other combination just returns.
                    final SessionUser sessionUserDSO9 = fragment.sessionUser;
                    if (sessionUserDSO9 != null) {
                        if (sessionUserDSO9.level != 0) {
                            final SessionUser sessionUserDSO10 = fragment.sessionUser;
                            if (sessionUserDSO10 != null) {
                                if (sessionUserDSO10.checklistUniform) {
                                    if (checkoutShown == 0) {
                                        // draftViewModel must be initialised, otherwise the throw
                                        // names it.
                                        final DraftViewModel draftViewModel = fragment.draftViewModel;
                                        if (draftViewModel != null) {
                                            draftViewModel.refresh();
                                            return unit;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                                        throw null;
                                    }
                                    return unit;
                                }
                                else {
                                    return unit;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        }
                        else {
                            return unit;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                }
                case 4: {
                    final String message = (String)obj;
                    final SecurityTourFragment fragment = this.fragment;
                    // Logs the text and only sets the frame layout GONE; no other view or flag
                    // changes.
                    Log.d(fragment.TAG, "dataShiftError : " + message);
                    ((FrameLayout)((h1_2)((SECHomeActivity)((BaseActivity) fragment.requireActivity())).getBinding().content).n).setVisibility(8);
                    return unit;
                }
                case 5: {
                    final String message = (String)obj;
                    final SecurityTourFragment fragment = this.fragment;
                    // The string is logged under the same "dataTourInfo" label the Member branch
                    // uses. This branch updates only the frame layout and the check-in image,
                    // leaving tourDate and the tour layout as they were.
                    Log.d(fragment.TAG, "dataTourInfo : " + message);
                    ((FrameLayout)((h1_2)((SECHomeActivity)((BaseActivity) fragment.requireActivity())).getBinding().content).n).setVisibility(8);
                    final SessionUser sessionUserDSO11 = fragment.sessionUser;
                    if (sessionUserDSO11 != null) {
                        final String role2 = sessionUserDSO11.role;
                        if (role2 != null) {
                            switch (role2) {
                                case "security-indoor":
                                case "security":
                                case "kapok-indoor":
                                case "kapok": {
                                    final HomeLayoutBinding binding23 = fragment.binding;
                                    Intrinsics.checkNotNull(binding23);
                                    ((ImageView) binding23.checkinImage).setClickable(true);
                                    // For the four listed roles, only the exact text "data error"
                                    // hides the image. Any other text, including null, shows it
                                    // with the not-started drawable and sets isTourStarted to
                                    // false.
                                    if (Intrinsics.areEqual(message, "data error")) {
                                        final HomeLayoutBinding binding24 = fragment.binding;
                                        Intrinsics.checkNotNull(binding24);
                                        ((ImageView) binding24.checkinImage).setVisibility(8);
                                        break;
                                    }
                                    final HomeLayoutBinding binding25 = fragment.binding;
                                    Intrinsics.checkNotNull(binding25);
                                    ((ImageView) binding25.checkinImage).setVisibility(0);
                                    fragment.isTourStarted = false;
                                    final HomeLayoutBinding binding26 = fragment.binding;
                                    Intrinsics.checkNotNull(binding26);
                                    ((ImageView) binding26.checkinImage).setImageResource(2131165527);
                                    break;
                                }
                                default: {
                                    // Unlisted roles get the check-in image set GONE.
                                    final HomeLayoutBinding binding27 = fragment.binding;
                                    Intrinsics.checkNotNull(binding27);
                                    ((ImageView) binding27.checkinImage).setVisibility(8);
                                    break;
                                }
                            }
                        }
                        else {
                            // A null role hides the image just like an unlisted one.
                            final HomeLayoutBinding binding28 = fragment.binding;
                            Intrinsics.checkNotNull(binding28);
                            ((ImageView) binding28.checkinImage).setVisibility(8);
                        }
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                default: {
                    final List entities = (List)obj;
                    // Logs only the list's size, under a tag built by StringUtils.concat from the
                    // fragment's TAG and " DATABASE"; the items are not read.
                    Log.d(StringUtils.concat(this.fragment.TAG, " DATABASE"), String.valueOf(entities.size()));
                    return unit;
                }
            }
        }
        catch (Throwable thrown) {
            // The caught object is rethrown as is, so callers see the original type and stack,
            // checked ParseException included. sneakyThrow always throws, so the outer throw is
            // never reached.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at run time, so any Throwable passes out
        // without being wrapped.
        throw (T) thrown;
    }
}
