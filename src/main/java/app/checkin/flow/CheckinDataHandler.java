/*
 * Receives the results of the check-in screen's data requests and applies each one to the
 * CheckinActivity's views and fields, with one behaviour per mode fixed at construction. Modes 1
 * and 2 close out a submit by hiding the loading overlay and re-enabling the button, then either
 * finish with a success result or show an error. Mode 3 drives a progress bar and its percentage
 * text. Modes 6, 8 and 10 turn a fetched sector or building list into labels for a GetRequest
 * picker whose listener gets the source data, so a picked position maps back to an element. The
 * default mode parses the shift schedule and shows the submit button only when the current time
 * falls inside a shift.
 */
package app.checkin.flow;

import app.util.LogUtil;

import util.StringUtils;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import databinding.CheckinBinding;
import app.dso.task.AlbumLoader;
import app.form.GetRequest;
import app.location.AddressResult;
import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.Me;
import app.model2.Sector;
import session.SessionUser;
import app.shift.ShiftSchedule;
import app.shift.ShiftHour;
import app.shift.ShiftSlot;
import toast.ToastHelper;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tour.model.DataStartTour;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Each instance runs one branch of invoke, chosen by mode, so the value passed to invoke must be
 * of the type that branch casts to; a non-null value of another type throws ClassCastException.
 */
public final class CheckinDataHandler implements Function1 {
    /**
     * Selects the branch in invoke; any value not listed in the switch falls to the shift-schedule
     * branch.
     */
    public final int mode;
    public final CheckinActivity activity;

    public CheckinDataHandler(CheckinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Returns Unit.INSTANCE whenever a branch completes. Branches that touch views read
     * activity.binding first and throw an uninitialized-property exception naming it if it is
     * still null, so this must only run after the activity has created its binding.
     */
    @Override
    public final Object invoke(Object data) {
        try {
            switch (mode) {
                // Error path for the shift data: stops the swipe-refresh indicator and hides both
                // the shift text and the submit button, so nothing can be submitted until a
                // schedule loads.
                case 0: {
                    String it = (String) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataShiftError : " + it);
                    activity.setShiftLoading(false);
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.swipeRefresh.setRefreshing(false);
                    binding.shiftText.setVisibility(View.GONE);
                    binding.submitButton.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
                case 1: {
                    DataStartTour it = (DataStartTour) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataPostStartTour : " + it);
                    // Set on this success path and on the mode 2 error path alike, before the
                    // binding is checked.
                    activity.tourStarted = true;
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding.progressLayout.loadingOverlay).setVisibility(View.GONE);
                    binding.submitButton.setEnabled(true);
                    // The overlay and button are restored before this check, so a null result
                    // still leaves the screen usable. Only a non-null result shows the success
                    // toast, hands RESULT_OK (-1) with submitCheckinBool set to true back to the
                    // caller, and finishes the activity.
                    if (it != null) {
                        ToastHelper.success(0, activity, "Check-in berhasil!").show();
                        Intent result = new Intent();
                        result.putExtra("submitCheckinBool", true);
                        activity.setResult(-1, result);
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
                // The progress value is truncated for the bar but shown in full in the text: 42.7
                // sets the bar to 42 while the text reads "42.7%".
                case 3: {
                    Float it = (Float) data;
                    CheckinActivity activity = this.activity;
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) binding.progressLayout.progressBar).setProgress((int) it.floatValue());
                    ((TextView) binding.progressLayout.progressText).setText(it + "%");
                    return Unit.INSTANCE;
                }
                case 2: {
                    String it = (String) data;
                    CheckinActivity activity = this.activity;
                    // Unlike mode 1, logs through LogUtil with activity.TAG rather than Log.d with
                    // activity.tag.
                    LogUtil.debug("dataPostStartTour : ", it, activity.TAG);
                    activity.tourStarted = true;
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding.progressLayout.loadingOverlay).setVisibility(View.GONE);
                    binding.submitButton.setEnabled(true);
                    // Any error message is toasted except the exact text "data kosong", which is
                    // dropped silently; areEqual is null-safe, so a null message does not match
                    // and goes on to ToastHelper.error.
                    if (!Intrinsics.areEqual(it, "data kosong")) {
                        ToastHelper.error(activity, it, 1).show();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    AddressResult it = (AddressResult) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataGetAddress : " + it);
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Writes the address into the header after a fixed prefix; the mode 5 fallback
                    // writes to addressText instead, so on failure the header keeps whatever it
                    // showed before.
                    binding.tvHeader.setText(StringUtils.concat("Lokasi : ", it.address));
                    return Unit.INSTANCE;
                }
                case 5: {
                    String it = (String) data;
                    CheckinActivity activity = this.activity;
                    LogUtil.debug("dataGetAddress : ", it, activity.TAG);
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.addressText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                    return Unit.INSTANCE;
                }
                case 6: {
                    ArrayList it = (ArrayList) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataListSector : " + it);
                    // Cleared before the picker is built, so the loading state ends even when the
                    // list is empty; an empty list still reaches select.show() with no options.
                    activity.setSectorLoading(false);
                    ArrayList optionsSector = new ArrayList();

                    int _i = 0;
                    int count = it.size();
                    while (_i < count) {
                        // The label is "name, witelName" when the sector has a witel, otherwise
                        // the name alone ("null" if the name is null). LocationPickListener builds
                        // the same text for the chosen entry, so the field matches the option that
                        // was tapped.
                        if (((Sector) it.get(_i)).witel != null) {
                            optionsSector.add(((Sector) it.get(_i)).name + ", " + (((Sector) it.get(_i)).witel != null ? ((Sector) it.get(_i)).witel.name : null));
                        } else {
                            optionsSector.add(String.valueOf(((Sector) it.get(_i)).name));
                        }
                        _i++;
                    }
                    GetRequest select = new GetRequest(activity, optionsSector, "Pilih Sector");
                    // The listener gets the same list the labels were built from, in the same
                    // order, so the position it receives indexes straight into it; mode 0 makes it
                    // handle Sectors.
                    select.listener = new LocationPickListener(it, activity, 0);
                    select.show();
                    return Unit.INSTANCE;
                }
                case 7: {
                    String it = (String) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataListSector : " + it);
                    // Error result for the sector list: it only logs and ends the loading state,
                    // so no picker opens.
                    activity.setSectorLoading(false);
                    return Unit.INSTANCE;
                }
                case 8: {
                    ArrayList it = (ArrayList) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataListBuilding : " + it);
                    activity.setBuildingLoading(false);
                    ArrayList optionBuilding = new ArrayList();

                    int _i = 0;
                    int count = it.size();
                    while (_i < count) {
                        // Names are added as they are, one per building, so option positions stay
                        // aligned with the list even when a name is null.
                        optionBuilding.add(((Building) it.get(_i)).name);
                        _i++;
                    }
                    GetRequest select = new GetRequest(activity, optionBuilding, "Pilih Gedung");
                    // Mode 1 selects LocationPickListener's building branch, which fills
                    // buildingText and buildingId.
                    select.listener = new LocationPickListener(it, activity, 1);
                    select.show();
                    return Unit.INSTANCE;
                }
                case 9: {
                    String it = (String) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataListBuilding : " + it);
                    activity.setBuildingLoading(false);
                    return Unit.INSTANCE;
                }
                case 10: {
                    DataStartMe it = (DataStartMe) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataStartMe : " + it);
                    // Uses the building loading flag, the same one modes 8, 9 and 11 clear.
                    activity.setBuildingLoading(false);
                    SessionUser sessionUser = activity.sessionUserDSO;
                    if (sessionUser == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // Only the security-indoor role gets a building picker from this data; for
                    // other roles, or when the first user entry has no building access, nothing is
                    // shown.
                    if (Intrinsics.areEqual(sessionUser.role, "security-indoor")) {
                        // Throws if the response has no me list. Only the first element is used,
                        // so an empty list fails at get(0) with IndexOutOfBoundsException.
                        Intrinsics.checkNotNull(it.me);
                        if (((Me) it.me.get(0)).accessBuilding.size() > 0) {
                            ArrayList optionBuilding = new ArrayList();

                            Intrinsics.checkNotNull(it.me);
                            int count = ((Me) it.me.get(0)).accessBuilding.size();

                            int i = 0;
                            while (i < count) {
                                // An access entry without a building adds a null label rather than
                                // being skipped, which keeps option positions aligned with
                                // accessBuilding.
                                optionBuilding.add(((AccessBuilding) ((Me) it.me.get(0)).accessBuilding.get(i)).building != null ? ((AccessBuilding) ((Me) it.me.get(0)).accessBuilding.get(i)).building.name : null);
                                i++;
                            }
                            GetRequest select = new GetRequest(activity, optionBuilding, "Pilih Gedung");
                            select.listener = new AlbumLoader(it, 9, activity);
                            select.show();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    String it = (String) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataStartMe : " + it);
                    activity.setBuildingLoading(false);
                    return Unit.INSTANCE;
                }
                // Success path for the shift schedule. A null schedule only stops the refresh
                // indicator and leaves the shift text and the button as they were.
                default: {
                    ShiftSchedule it = (ShiftSchedule) data;
                    CheckinActivity activity = this.activity;
                    Log.d(activity.tag, "dataShift : " + it);
                    activity.setShiftLoading(false);
                    CheckinBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.swipeRefresh.setRefreshing(false);

                    // Shift times must be 24-hour "HH:mm:ss" strings; a string that doesn't parse
                    // throws ParseException, which leaves invoke through the catch below.
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    ArrayList shiftSlots = new ArrayList();
                    if (it != null) {
                        ArrayList shifts = it.entries;
                        // A schedule whose entry list is null throws here; an empty list gets the
                        // no-shift message in the else branch below.
                        Intrinsics.checkNotNull(shifts);
                        if (shifts.size() > 0) {
                            int count = shifts.size();
                            int index = 0;
                            while (index < count) {
                                ShiftHour entry = (ShiftHour) shifts.get(index);
                                // A null entry gives the name "null" but then fails the start
                                // check, so every entry needs both a start and an end.
                                String name = String.valueOf(entry != null ? entry.name : null);
                                String start = entry != null ? entry.start : null;
                                Intrinsics.checkNotNull(start);
                                Date startDate = timeFormat.parse(start);
                                Calendar startTime = Calendar.getInstance();
                                startTime.setTime(startDate);
                                String end = entry != null ? entry.end : null;
                                Intrinsics.checkNotNull(end);
                                Date endDate = timeFormat.parse(end);
                                Calendar endTime = Calendar.getInstance();
                                endTime.setTime(endDate);
                                // Only the hour of day (Calendar field 11) and the minute (field
                                // 12) are kept, so seconds are dropped: "07:59:30" starts the slot
                                // at 07:59.
                                shiftSlots.add(new ShiftSlot(name, startTime.get(11), startTime.get(12), endTime.get(11), endTime.get(12)));
                                index++;
                            }
                            // Slots are tried in schedule order and the first one that contains
                            // the current local time wins, so overlapping shifts resolve to the
                            // earlier entry.
                            Calendar now = Calendar.getInstance();
                            ShiftSlot current = null;
                            Iterator it2 = shiftSlots.iterator();
                            while (true) {
                                if (!it2.hasNext()) break;
                                Object next = it2.next();
                                ShiftSlot slotEnd = (ShiftSlot) next;
                                Intrinsics.checkNotNull(now);
                                int nowHour = now.get(11);
                                int nowMinute = now.get(12);
                                int slotStartHour = slotEnd.startHour;
                                int slotStartMinute = slotEnd.startMinute;
                                int slotEndHour = slotEnd.endHour;
                                int slotEndMinute = slotEnd.endMinute;
                                // A slot whose end is not after its start runs past midnight.
                                if (((slotStartHour < slotEndHour || (slotStartHour == slotEndHour && slotStartMinute < slotEndMinute)) && ((nowHour == slotStartHour && nowMinute >= slotStartMinute) || ((nowHour == slotEndHour && nowMinute < slotEndMinute) || (nowHour > slotStartHour && nowHour < slotEndHour)))) || ((slotStartHour > slotEndHour || (slotStartHour == slotEndHour && slotStartMinute >= slotEndMinute)) && ((nowHour == slotStartHour && nowMinute >= slotStartMinute) || ((nowHour == slotEndHour && nowMinute < slotEndMinute) || nowHour > slotStartHour || nowHour < slotEndHour)))) {
                                    current = (ShiftSlot) next;
                                    break;
                                }
                            }
                            ShiftSlot shiftSlot = current;
                            // With a matching shift the text names it and the submit button
                            // appears; otherwise the button is hidden, so a check-in can only be
                            // submitted inside a shift.
                            if (shiftSlot != null) {
                                binding.shiftText.setVisibility(View.VISIBLE);
                                binding.shiftText.setText("Anda berada di shift " + shiftSlot.name);
                                // background for an active shift
                                binding.shiftText.setBackgroundResource(2131165314);
                                binding.submitButton.setVisibility(View.VISIBLE);
                                System.out.println("Current shift is: " + shiftSlot.name);
                            } else {
                                binding.shiftText.setVisibility(View.VISIBLE);
                                binding.shiftText.setText("Maaf, anda berada di waktu peralihan shift silahkan tunggu sesuai waktu jam shift yang sudah ditentukan");
                                // background for a missing shift
                                binding.shiftText.setBackgroundResource(2131165318);
                                binding.submitButton.setVisibility(View.GONE);
                                System.out.println("Current time does not fall within any defined shift.");
                            }
                        } else {
                            // Empty shift list: the button is hidden as in the between-shifts case
                            // and the same background resource is used, but the message is
                            // different.
                            binding.shiftText.setVisibility(View.VISIBLE);
                            binding.shiftText.setText("Maaf, anda tidak berada di shift manapun. Silahkan hubungi leader terkait");
                            binding.shiftText.setBackgroundResource(2131165318);
                            binding.submitButton.setVisibility(View.GONE);
                            System.out.println("Current time is empty.");
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Catches anything thrown by any branch, including ParseException from the shift
            // times, and passes it on unchanged, so invoke needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime; the declared
        // RuntimeException is never actually returned, which lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
