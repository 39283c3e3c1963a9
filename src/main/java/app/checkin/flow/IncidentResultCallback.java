/*
 * Receives the data and error values that AddIncidentActivity's requests produce and applies each
 * one to the screen, with one kind per value type. Sector, building and incident-type lists become
 * label lists shown in a GetRequest selection dialog. Each pick goes to a SpinnerSelectionListener
 * over the same list, so the dialog index and the list index match. The upload result and error
 * kinds restore the overlay and submit button that IncidentClickListener changed, and a non-null
 * result also deletes the draft and closes the activity. Every kind returns Unit so the class fits
 * Function1.
 */
package app.checkin.flow;

import util.StringUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import checks.Checks;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import databinding.AddIncidentBinding;
import app.dso.task.AlbumLoader;
import app.form.GetRequest;
import app.location.AddressResult;
import app.model.IncidentType;
import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.Sector;
import app.security.DraftViewModel;
import session.SessionUser;
import toast.ToastHelper;
import app.util.LogUtil;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;

import java.util.ArrayList;

/**
 * Handles the results and errors delivered to AddIncidentActivity; the kind selects which one.
 */
public final class IncidentResultCallback implements Function1 {
    /**
     * Picks the handler and fixes what invoke's argument must be: for example an ArrayList of
     * Sector for 0 or a Float for 7; any other type fails the cast with ClassCastException.
     */
    public final int kind;
    /**
     * Screen whose views, loading flags and fields each handler reads and updates.
     */
    public final AddIncidentActivity activity;

    public IncidentResultCallback(AddIncidentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Sector list: clears the location loading flag and offers the sectors for picking.
            case 0:
                ArrayList<Sector> dataListSector = (ArrayList) obj;
                AddIncidentActivity addIncidentActivity = this.activity;
                Log.d(addIncidentActivity.TAG, "dataListSector : " + dataListSector);
                addIncidentActivity.setLocationLoading(false);
                ArrayList arrayList = new ArrayList();
                // Labels keep the list's order. Example: sector A with witel B gives "A, B"; a
                // sector without a witel gives just its name, and String.valueOf turns a null name
                // into the text null.
                for (int i = 0; i < dataListSector.size(); i++) {
                    if (dataListSector.get(i).witel != null) {
                        String str = dataListSector.get(i).name;
                        LabelInfo labelInfo = dataListSector.get(i).witel;
                        arrayList.add(str + ", " + (labelInfo != null ? labelInfo.name : null));
                    } else {
                        arrayList.add(String.valueOf(dataListSector.get(i).name));
                    }
                }
                GetRequest getRequest = new GetRequest(addIncidentActivity, arrayList, "Pilih Sector");
                // Kind 1 writes the picked label to tvSector and the id to secondaryInteger, which
                // the submit sends as sector_id; the dialog opens even when the list is empty.
                getRequest.onSelectListener = new SpinnerSelectionListener(dataListSector, addIncidentActivity, 1);
                getRequest.showDialog();
                return Unit.INSTANCE;
            // Sector request failed: the message is logged and the location loading flag cleared.
            case 1:
                String str2 = (String) obj;
                AddIncidentActivity addIncidentActivity2 = this.activity;
                Log.d(addIncidentActivity2.TAG, "dataListSector : " + str2);
                addIncidentActivity2.setLocationLoading(false);
                return Unit.INSTANCE;
            case 2:
                // Building list: unlike incident types, the dialog opens even for an empty list.
                ArrayList<Building> dataListBuilding = (ArrayList) obj;
                AddIncidentActivity addIncidentActivity3 = this.activity;
                Log.d(addIncidentActivity3.TAG, "dataListBuilding : " + dataListBuilding);
                addIncidentActivity3.setPhotoLoading(false);
                ArrayList arrayList2 = new ArrayList();
                for (int i2 = 0; i2 < dataListBuilding.size(); i2++) {
                    // Names are copied unchanged, so a null name stays null in the labels.
                    arrayList2.add(dataListBuilding.get(i2).name);
                }
                GetRequest getRequest2 = new GetRequest(addIncidentActivity3, arrayList2, "Pilih Gedung");
                // Kind 0 stores the picked building id in lastIntegerValue, later sent as
                // building_id.
                getRequest2.onSelectListener = new SpinnerSelectionListener(dataListBuilding, addIncidentActivity3, 0);
                getRequest2.showDialog();
                return Unit.INSTANCE;
            // Building request failed: the message is logged and the photo loading flag cleared.
            case 3:
                String str3 = (String) obj;
                AddIncidentActivity addIncidentActivity4 = this.activity;
                Log.d(addIncidentActivity4.TAG, "dataListBuilding : " + str3);
                addIncidentActivity4.setPhotoLoading(false);
                return Unit.INSTANCE;
            case 4:
                ArrayList<IncidentType> dataTypeIncident = (ArrayList) obj;
                AddIncidentActivity addIncidentActivity5 = this.activity;
                Log.d(addIncidentActivity5.TAG, "dataTypeIncident " + dataTypeIncident);
                addIncidentActivity5.setVoiceLoading(false);
                // With no incident types no dialog opens; only the voice loading flag is cleared.
                if (dataTypeIncident.size() > 0) {
                    ArrayList arrayList3 = new ArrayList();
                    for (int i3 = 0; i3 < dataTypeIncident.size(); i3++) {
                        arrayList3.add(dataTypeIncident.get(i3).name);
                    }
                    GetRequest getRequest3 = new GetRequest(addIncidentActivity5, arrayList3, "Pilih Tipe Incident");
                    // Kind 2 fills tertiaryInteger, the value IncidentClickListener requires
                    // before it submits.
                    getRequest3.onSelectListener = new SpinnerSelectionListener(dataTypeIncident, addIncidentActivity5, 2);
                    getRequest3.showDialog();
                }
                return Unit.INSTANCE;
            // Incident type request failed: the message is logged and the voice loading flag
            // cleared.
            case 5:
                String str4 = (String) obj;
                AddIncidentActivity addIncidentActivity6 = this.activity;
                Log.d(addIncidentActivity6.TAG, "dataTypeIncidentError " + str4);
                addIncidentActivity6.setVoiceLoading(false);
                return Unit.INSTANCE;
            // Upload reply: hiding the overlay (visibility 8 is View.GONE) and re-enabling the
            // button undo what IncidentClickListener did, whatever the reply holds.
            case 6:
                String str5 = (String) obj;
                AddIncidentActivity addIncidentActivity7 = this.activity;
                LogUtil.debug("dataPostAddIncident : ", str5, addIncidentActivity7.TAG);
                addIncidentActivity7.isActive = true;
                AddIncidentBinding binding = addIncidentActivity7.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) binding.layoutLoading.container).setVisibility(8);
                AddIncidentBinding binding2 = addIncidentActivity7.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.btnSubmit.setEnabled(true);
                // Only a non-null reply counts as success: a toast, deleting the draft stored
                // under lastUpdateTime, RESULT_OK (-1) with both refresh extras, and closing. A
                // null reply leaves the user on the filled form.
                if (str5 != null) {
                    ToastHelper.create(0, addIncidentActivity7, "Submit incident berhasil!").show();
                    DraftViewModel draftViewModel2 = addIncidentActivity7.sharedViewModel;
                    if (draftViewModel2 == null) {
                        Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    draftViewModel2.deleteDraft(addIncidentActivity7.lastUpdateTime);
                    Intent intent = new Intent();
                    intent.putExtra("refresh", true);
                    intent.putExtra("refreshDraft", true);
                    addIncidentActivity7.setResult(-1, intent);
                    addIncidentActivity7.finish();
                }
                return Unit.INSTANCE;
            // Upload progress: the bar gets the truncated int while the label shows the float, so
            // 42.7 puts the bar at 42 and the text at 42.7%.
            case 7:
                Float f2 = (Float) obj;
                AddIncidentActivity addIncidentActivity8 = this.activity;
                AddIncidentBinding binding3 = addIncidentActivity8.binding;
                if (binding3 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding3.layoutLoading.progressBar).setProgress((int) f2.floatValue());
                AddIncidentBinding binding4 = addIncidentActivity8.binding;
                if (binding4 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding4.layoutLoading.tvProgress).setText(f2 + "%");
                return Unit.INSTANCE;
            // Restores the overlay and button as kind 6 does and deletes the draft, but shows no
            // toast and leaves the activity open.
            case 8:
                String str6 = (String) obj;
                AddIncidentActivity addIncidentActivity9 = this.activity;
                LogUtil.debug("dataPostAddIncident : ", str6, addIncidentActivity9.TAG);
                addIncidentActivity9.isActive = true;
                AddIncidentBinding binding5 = addIncidentActivity9.binding;
                if (binding5 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) binding5.layoutLoading.container).setVisibility(8);
                AddIncidentBinding binding6 = addIncidentActivity9.binding;
                if (binding6 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.btnSubmit.setEnabled(true);
                DraftViewModel draftViewModel3 = addIncidentActivity9.sharedViewModel;
                if (draftViewModel3 == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                draftViewModel3.deleteDraft(addIncidentActivity9.lastUpdateTime);
                return Unit.INSTANCE;
            // Address found: it is shown on textView after the location prefix.
            case 9:
                AddressResult addressResult = (AddressResult) obj;
                AddIncidentActivity addIncidentActivity10 = this.activity;
                Log.d(addIncidentActivity10.TAG, "dataGetAddress : " + addressResult);
                AddIncidentBinding binding7 = addIncidentActivity10.binding;
                if (binding7 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.textView.setText(StringUtils.concat("Lokasi : ", addressResult.address));
                return Unit.INSTANCE;
            // No address: a fixed message goes to tvLocation instead.
            case 10:
                String str7 = (String) obj;
                AddIncidentActivity addIncidentActivity11 = this.activity;
                LogUtil.debug("dataGetAddress : ", str7, addIncidentActivity11.TAG);
                AddIncidentBinding binding8 = addIncidentActivity11.binding;
                if (binding8 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.tvLocation.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                return Unit.INSTANCE;
            // Start data: both loading flags are cleared. The building dialog opens only for the
            // security-indoor role and only when the first entry of me has at least one accessible
            // building.
            case 11:
                DataStartMe dataStartMe = (DataStartMe) obj;
                AddIncidentActivity addIncidentActivity12 = this.activity;
                Log.d(addIncidentActivity12.TAG, "dataStartMe : " + dataStartMe);
                addIncidentActivity12.setPhotoLoading(false);
                addIncidentActivity12.setLocationLoading(false);
                SessionUser sessionUser = addIncidentActivity12.sessionUser;
                if (sessionUser == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                if (Checks.areEqual(sessionUser.role, "security-indoor")) {
                    ArrayList me = dataStartMe.me;
                    // A null me list fails this check, and an empty one makes get(0) throw
                    // IndexOutOfBoundsException.
                    Checks.checkNotNull(me);
                    if (((Me) me.get(0)).accessBuilding.size() > 0) {
                        ArrayList arrayList4 = new ArrayList();
                        ArrayList me2 = dataStartMe.me;
                        Checks.checkNotNull(me2);
                        int size = ((Me) me2.get(0)).accessBuilding.size();
                        // One label per access entry; an entry without a building adds a null
                        // label, which keeps the indexes aligned with accessBuilding.
                        for (int i4 = 0; i4 < size; i4++) {
                            Building building = ((AccessBuilding) ((Me) me2.get(0)).accessBuilding.get(i4)).building;
                            arrayList4.add(building != null ? building.name : null);
                        }
                        GetRequest getRequest4 = new GetRequest(addIncidentActivity12, arrayList4, "Pilih Gedung");
                        getRequest4.onSelectListener = new AlbumLoader(dataStartMe, 6, addIncidentActivity12);
                        getRequest4.showDialog();
                    }
                }
                return Unit.INSTANCE;
            // Any other kind is the start-data error: the message is logged and only the photo
            // loading flag is cleared, unlike kind 11, which clears location loading too.
            default:
                String str8 = (String) obj;
                AddIncidentActivity addIncidentActivity13 = this.activity;
                Log.d(addIncidentActivity13.TAG, "dataStartMe : " + str8);
                addIncidentActivity13.setPhotoLoading(false);
                return Unit.INSTANCE;
        }
    }
}
