/*
 * Routes each async result of the vandalism screen to UI updates on AddVandalismeActivity, with
 * one switch arm per kind. Arms for start-me data and for the sector, building and incident type
 * lists turn the items into labels and open a GetRequest picker. Each picker's listener receives
 * the same list, so a picked index maps back to its item. Submit arms hide the overlay, re-enable
 * submit and update the draft keyed by pendingTimestamp, and a non-null success result also closes
 * the screen with refresh flags. Arms 1, 3, 5 and 7 only log and hide the indicator of their
 * request.
 */
package app.checkin.flow;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;

import app.dso.task.AlbumLoader;
import app.form.GetRequest;
import app.location.AddressResult;
import app.model.IncidentType;
import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.Me;
import app.model2.Sector;
import app.security.DraftViewModel;
import toast.ToastHelper;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callbacks of AddVandalismeActivity, selected by kind: start-me data,
 * sector, building and incident type lists, submit result and error, upload
 * progress and address lookup.
 */
public final class AddVandalismeCallback implements Function1<Object, Object> {

    /**
     * Selects the switch arm; any value outside 0–11 reaches the default arm, which shows the
     * no-address text.
     */
    public final int kind;
    public final AddVandalismeActivity activity;

    public AddVandalismeCallback(AddVandalismeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Casts value to the type its kind expects, so a kind paired with another payload type throws
     * ClassCastException; every arm returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                DataStartMe data = (DataStartMe) value;
                Log.d(activity.TAG, "dataStartMe : " + data);
                activity.setProgressBarVisible(false);
                activity.setOverlayVisible(false);
                // Only the "security-indoor" role gets a building choice; other roles only have
                // the progress bar and overlay hidden.
                if (Objects.equals(activity.sessionUserDSO.role, "security-indoor")) {
                    ArrayList me = data.me;
                    // Reads only the first Me entry, so me needs at least one element; an empty
                    // accessBuilding list opens no picker.
                    if (((Me) me.get(0)).accessBuilding.size() > 0) {
                        ArrayList siteNames = new ArrayList<>();
                        ArrayList me1 = data.me;
                        int size = ((Me) me1.get(0)).accessBuilding.size();
                        for (int i = 0; i < size; i++) {
                            Building building = ((AccessBuilding) ((Me) me1.get(0)).accessBuilding.get(i)).building;
                            // A null building keeps a null name in its slot, so picker index i
                            // still matches accessBuilding index i.
                            siteNames.add(building != null ? building.name : null);
                        }
                        GetRequest picker = new GetRequest(activity, siteNames, "Pilih Gedung");
                        // The listener gets data and the activity, so the picked index can be
                        // resolved against the same accessBuilding list.
                        picker.listener = new AlbumLoader(data, 8, activity);
                        picker.showPicker();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String data = (String) value;
                Log.d(activity.TAG, "dataStartMe : " + data);
                activity.setProgressBarVisible(false);
                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList sectors = (ArrayList) value;
                Log.d(activity.TAG, "dataListSector : " + sectors);
                activity.setOverlayVisible(false);
                ArrayList sectorNames = new ArrayList<>();
                int size = sectors.size();
                for (int i = 0; i < size; i++) {
                    // A sector with a witel is labelled "name, witelName", e.g. "Sector A, Witel
                    // B"; without one, String.valueOf turns a null name into "null".
                    if (((Sector) sectors.get(i)).witel != null) {
                        sectorNames.add(((Sector) sectors.get(i)).name + ", " + (((Sector) sectors.get(i)).witel == null ? null : ((Sector) sectors.get(i)).witel.name));
                    } else {
                        sectorNames.add(String.valueOf(((Sector) sectors.get(i)).name));
                    }
                }
                GetRequest picker = new GetRequest(activity, sectorNames, "Pilih Sector");
                // Kind 1 makes a selection apply the sector.
                picker.listener = new DropdownSelectListener(sectors, activity, 1);
                picker.showPicker();
                return Unit.INSTANCE;
            }
            case 3: {
                String data = (String) value;
                Log.d(activity.TAG, "dataListSector : " + data);
                activity.setOverlayVisible(false);
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList buildings = (ArrayList) value;
                Log.d(activity.TAG, "dataListBuilding : " + buildings);
                activity.setProgressBarVisible(false);
                ArrayList buildingNames = new ArrayList<>();
                int size = buildings.size();
                for (int i = 0; i < size; i++) {
                    buildingNames.add(((Building) buildings.get(i)).name);
                }
                GetRequest picker = new GetRequest(activity, buildingNames, "Pilih Gedung");
                // Kind 0 handles a building pick, and kind 2 below an incident type pick.
                picker.listener = new DropdownSelectListener(buildings, activity, 0);
                picker.showPicker();
                return Unit.INSTANCE;
            }
            case 5: {
                String data = (String) value;
                Log.d(activity.TAG, "dataListBuilding : " + data);
                activity.setProgressBarVisible(false);
                return Unit.INSTANCE;
            }
            case 6: {
                ArrayList incidentTypes = (ArrayList) value;
                Log.d(activity.TAG, "dataTypeIncident " + value);
                activity.setSubmitLoadingVisible(false);
                // An empty incident type list only hides the loading indicator and opens no
                // picker.
                if (incidentTypes.size() > 0) {
                    ArrayList typeNames = new ArrayList<String>();
                    int size = incidentTypes.size();
                    for (int i = 0; i < size; i++)
                        typeNames.add(((IncidentType) incidentTypes.get(i)).name);

                    GetRequest picker = new GetRequest(activity, typeNames, "Pilih Tipe Vandalisme");
                    picker.listener = new DropdownSelectListener(incidentTypes, activity, 2);
                    picker.showPicker();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String data = (String) value;
                Log.d(activity.TAG, "dataTypeIncidentError " + value);
                activity.setSubmitLoadingVisible(false);
                return Unit.INSTANCE;
            }
            case 8: {
                String result = (String) value;
                LogUtil.debug("dataPostAddVandalisme : ", result, activity.TAG);
                // isFirstRun is set back to true as soon as a submit response arrives, whether or
                // not it is null.
                activity.isFirstRun = true;
                ((FrameLayout) activity.binding.loadingLayout.overlay).setVisibility(View.GONE);
                activity.binding.submitButton.setEnabled(true);
                // A null result still resets the form, but keeps the screen open without toast or
                // draft update.
                if (result != null) {
                    ToastHelper.create(0, activity, "Submit vandalisme berhasil!").show();

                    DraftViewModel draft = activity.viewmodelDraft;
                    // The draft key here is pendingTimestamp, where the report screen uses
                    // draftId.
                    draft.updateDraft(activity.pendingTimestamp);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("refresh", true);
                    returnIntent.putExtra("refreshDraft", true);
                    // The "refresh" and "refreshDraft" extras are flags for the calling screen to
                    // read.
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Float progress = (Float) value;
                ((ProgressBar) activity.binding.loadingLayout.progressBar).setProgress((int) progress.floatValue());
                ((TextView) activity.binding.loadingLayout.progressText).setText(progress + "%");
                return Unit.INSTANCE;
            }
            case 10: {
                String result = (String) value;
                LogUtil.debug("dataPostAddVandalisme : ", result, activity.TAG);
                // Same reset as arm 8 but without toast or finish, so the form stays open for
                // another attempt; the draft is still updated.
                activity.isFirstRun = true;
                ((FrameLayout) activity.binding.loadingLayout.overlay).setVisibility(View.GONE);
                activity.binding.submitButton.setEnabled(true);
                DraftViewModel draft = activity.viewmodelDraft;
                draft.updateDraft(activity.pendingTimestamp);
                return Unit.INSTANCE;
            }
            case 11: {
                AddressResult result = (AddressResult) value;
                Log.d(activity.TAG, "dataGetAddress : " + value);
                activity.binding.locationText.setText("Lokasi : " + result.address);
                return Unit.INSTANCE;
            }
            // Reached by every kind above 11, including the address lookup failure, and shows the
            // no-address message.
            default: {
                String data = (String) value;
                LogUtil.debug("dataGetAddress : ", data, activity.TAG);
                activity.binding.locationText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                return Unit.INSTANCE;
            }
        }
    }
}
