/*
 * Routes each async result of the report screen to UI updates on AddLaporanActivity, with one
 * switch arm per kind fixed at construction. Upload progress fills the overlay bar. A submit
 * result hides the overlay, re-enables submit and updates the draft keyed by draftId, and a
 * non-null success also closes the screen with refresh flags. Address lookups fill the location
 * text. List results open a GetRequest picker whose listener writes the chosen item back to the
 * activity, while the String arms 5, 7 and 9 only log and clear the matching loading indicator.
 */
package app.checkin.flow;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;

import databinding.AddLaporanBinding;
import app.databinding.ProgressOverlayBinding;
import app.dso.task.AlbumLoader;
import app.form.GetRequest;
import app.location.AddressResult;
import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.Me;
import app.report.ReportType;
import app.security.DraftViewModel;
import session.SessionUser;
import toast.ToastHelper;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callbacks of AddLaporanActivity, selected by kind: upload progress,
 * submit result and error, address lookup, start-me data, building list and
 * report type list.
 */
public final class AddLaporanCallback implements Function1<Object, Object> {

    /**
     * Selects the switch arm in invoke; any value outside 0–9 falls to the default arm, which
     * treats the value as the submit response.
     */
    public final int kind;
    /**
     * Screen whose binding, session, view models and selection fields the arms read and write.
     */
    public final AddLaporanActivity activity;

    public AddLaporanCallback(AddLaporanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Casts value to the type its kind expects (Float, String, AddressResult, DataStartMe or
     * ArrayList), so pairing a kind with another payload type throws ClassCastException; every arm
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 1: {
                Float it = (Float) value;
                AddLaporanBinding binding = activity.binding;
                ((ProgressBar) ((ProgressOverlayBinding) binding.loadingLayout).progressBar).setProgress((int) it.floatValue());
                AddLaporanBinding binding2 = activity.binding;
                ((TextView) ((ProgressOverlayBinding) binding2.loadingLayout).progressText).setText(it + "%");
                return Unit.INSTANCE;
            }
            case 0: {
                String it = (String) value;
                LogUtil.debug("dataPostAddLaporan : ", it, activity.TAG);
                // Marks the submit as done and restores the form so the user can retry; unlike the
                // default arm it shows no toast and does not finish the activity.
                activity.isSubmitFinished = true;
                AddLaporanBinding binding = activity.binding;
                ((FrameLayout) ((ProgressOverlayBinding) binding.loadingLayout).overlay).setVisibility(View.GONE);
                AddLaporanBinding binding2 = activity.binding;
                ((AppCompatButton) binding2.submitButton).setEnabled(true);
                DraftViewModel draft = activity.viewmodelDraft;
                draft.updateDraft(activity.draftId);
                return Unit.INSTANCE;
            }
            case 2: {
                AddressResult result = (AddressResult) value;
                Log.d(activity.TAG, "dataGetAddress : " + result);
                AddLaporanBinding binding = activity.binding;
                ((TextView) binding.locationText).setText("Lokasi : " + result.address);
                return Unit.INSTANCE;
            }
            case 3: {
                String it = (String) value;
                LogUtil.debug("dataGetAddress : ", it, activity.TAG);
                AddLaporanBinding binding = activity.binding;
                ((TextView) binding.locationText).setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                return Unit.INSTANCE;
            }
            case 4: {
                DataStartMe dataStartMe = (DataStartMe) value;
                Log.d(activity.TAG, "dataStartMe : " + dataStartMe);
                activity.setProgressBarVisible(false);
                SessionUser sessionUser = activity.sessionUserDSO;
                // Only the "security-indoor" role gets a building choice here; for any other role
                // this arm just hides the progress bar.
                if (Objects.equals(sessionUser.role, "security-indoor")) {
                    ArrayList me = dataStartMe.me;
                    // Reads only the first Me entry, so me needs at least one element; an empty
                    // accessBuilding list opens no picker.
                    if (((Me) me.get(0)).accessBuilding.size() > 0) {
                        ArrayList siteNames = new ArrayList<>();
                        ArrayList me1 = dataStartMe.me;
                        int size = ((Me) me1.get(0)).accessBuilding.size();
                        for (int i = 0; i < size; i++) {
                            Building building = ((AccessBuilding) ((Me) me1.get(0)).accessBuilding.get(i)).building;
                            // A null building keeps its slot as a null name, so picker index i
                            // still matches accessBuilding index i.
                            siteNames.add(building != null ? building.name : null);
                        }
                        GetRequest picker = new GetRequest(activity, siteNames, "Pilih Gedung");
                        // The listener is handed dataStartMe and the activity, so the index picked
                        // from these names can be resolved against the same accessBuilding list.
                        picker.listener = new AlbumLoader(dataStartMe, 7, activity);
                        picker.showPicker();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String data = (String) value;
                Log.d(activity.TAG, "dataStartMe : " + data);
                activity.setProgressBarVisible(false);
                return Unit.INSTANCE;
            }
            case 6: {
                ArrayList buildings = (ArrayList) value;
                Log.d(activity.TAG, "dataListBuilding : " + buildings);
                activity.setProgressBarVisible(false);
                // Names are copied in list order, so picker position i maps back to
                // buildings.get(i) in ItemPickerListener.
                ArrayList buildingNames = new ArrayList<>();
                int size = buildings.size();
                for (int i = 0; i < size; i++) {
                    buildingNames.add(((Building) buildings.get(i)).name);
                }
                GetRequest picker = new GetRequest(activity, buildingNames, "Pilih Gedung");
                picker.listener = new ItemPickerListener(buildings, activity, 1);
                picker.showPicker();
                return Unit.INSTANCE;
            }
            case 7: {
                String data = (String) value;
                Log.d(activity.TAG, "dataListBuilding : " + data);
                activity.setProgressBarVisible(false);
                return Unit.INSTANCE;
            }
            case 8: {
                ArrayList types = (ArrayList) value;
                Log.d(activity.TAG, "dataTypeLaporan " + value);
                activity.setTypeLoadingVisible(false);
                // An empty type list only clears the loading indicator and opens no picker.
                if (types.size() > 0) {
                    ArrayList typeNames = new ArrayList<String>();
                    int size = types.size();
                    for (int i = 0; i < size; i++)
                        typeNames.add(((ReportType) types.get(i)).name);

                    GetRequest getRequest = new GetRequest(activity, typeNames, "Pilih Tipe Laporan");
                    // Kind 0 makes a selection set typeText and reportTypeId.
                    getRequest.listener = new ItemPickerListener(types, activity, 0);
                    getRequest.showPicker();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String data = (String) value;
                Log.d(activity.TAG, "dataTypeLaporanError " + data);
                activity.setTypeLoadingVisible(false);
                return Unit.INSTANCE;
            }
            default: {
                String it = (String) value;
                LogUtil.debug("dataPostAddLaporan : ", it, activity.TAG);
                activity.isSubmitFinished = true;
                AddLaporanBinding binding = activity.binding;
                ((FrameLayout) ((ProgressOverlayBinding) binding.loadingLayout).overlay).setVisibility(View.GONE);
                AddLaporanBinding binding2 = activity.binding;
                ((AppCompatButton) binding2.submitButton).setEnabled(true);
                // A null response still resets the form, but keeps the screen open with no toast
                // and no draft update.
                if (it != null) {
                    ToastHelper.create(0, activity, "Submit laporan berhasil!").show();
                    DraftViewModel draft = activity.viewmodelDraft;
                    draft.updateDraft(activity.draftId);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("refresh", true);
                    returnIntent.putExtra("refreshDraft", true);
                    // -1 is Activity.RESULT_OK; the "refresh" and "refreshDraft" extras are flags
                    // for the calling screen to read.
                    activity.setResult(-1, returnIntent);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
