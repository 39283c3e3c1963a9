/*
 * Turns the results delivered to the bencana alam form into screen updates on
 * AddBencanaAlamActivity. There is one instance per outcome, and the int type picks which outcome
 * invoke handles. The success cases for start data, buildings, sectors and incident types build a
 * list of display names in the same order as the loaded list. They then open a GetRequest picker
 * whose listener maps the chosen index back to that list. The matching error cases only log and
 * clear loading flags, while the submit cases reset the loading overlay and submit button and
 * remove the activity's draft.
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

import app.form.GetRequest;
import app.model.IncidentType;
import app.security.DraftViewModel;
import app.model2.AccessBuilding;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.Sector;
import databinding.ActivityAddBencanaBinding;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import app.dso.task.AlbumLoader;
import app.location.AddressResult;
import app.util.LogUtil;
import session.SessionUser;
import toast.ToastHelper;

import java.util.ArrayList;

public final class AddBencanaAlamCallback implements Function1 {
    // Selects which of the form callbacks this instance implements.
    public final int type;
    public final AddBencanaAlamActivity activity;

    /**
     * The type must match the payload the caller passes to invoke, since each case casts p0 to its
     * own class and a mismatch throws ClassCastException.
     */
    public AddBencanaAlamCallback(final AddBencanaAlamActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.type) {
            case 0: {
                // Address found: the location line shows "Lokasi : " followed by the resolved
                // address.
                final AddressResult addressResult = (AddressResult) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataGetAddress : " + addressResult);
                final ActivityAddBencanaBinding binding = activity.binding;
                // A binding that was never assigned ends the callback here with an exception
                // instead of writing to a null view. The same guard comes before every later read
                // of binding, sessionUserDSO and viewmodelDraft.
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String location = StringUtils.concat("Lokasi : ", addressResult.address);
                binding.locationText.setText(location);
                return Unit.INSTANCE;
            }
            case 1: {
                // Address lookup failed: p0 is only logged, and the location line is overwritten
                // with a fixed not-found message.
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                LogUtil.debug("dataGetAddress : ", s, activity.TAG);
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.locationText.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                return Unit.INSTANCE;
            }
            case 2: {
                final DataStartMe dataStartMe = (DataStartMe) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataStartMe : " + dataStartMe);
                // Both the general progress flag and the sector flag are cleared once start data
                // arrives, whatever the role.
                activity.setProgressLoading(false);
                activity.setSectorLoading(false);
                final SessionUser sessionUserDSO = activity.sessionUserDSO;
                if (sessionUserDSO == null) {
                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                // Only the "security-indoor" role gets a building picker from start data. For any
                // other role this case just clears the two flags.
                if (Checks.areEqual(sessionUserDSO.role, "security-indoor")) {
                    final ArrayList me = dataStartMe.me;
                    Checks.checkNotNull(me);
                    // The picker opens only when the first Me entry lists at least one access
                    // building. Entries after the first are never read.
                    if (((Me) me.get(0)).accessBuilding.size() > 0) {
                        final ArrayList buildingNames = new ArrayList<>();
                        final ArrayList me2 = dataStartMe.me;
                        Checks.checkNotNull(me2);
                        final int size = ((Me) me2.get(0)).accessBuilding.size();
                        for (int i = 0; i < size; i++) {
                            final Building building = ((AccessBuilding) ((Me) me2.get(0)).accessBuilding.get(i)).building;
                            // A missing building still adds a null entry, so names stay
                            // index-aligned with accessBuilding. For three entries whose second
                            // has no building, the list becomes [name0, null, name2].
                            buildingNames.add(building != null ? building.name : null);
                        }
                        final GetRequest getRequest = new GetRequest(activity, buildingNames, "Pilih Gedung");
                        // The listener gets the whole DataStartMe along with the activity, so a
                        // chosen index can be resolved against the same accessBuilding list.
                        getRequest.listener = new AlbumLoader(dataStartMe, 5, activity);
                        getRequest.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataStartMe : " + s);
                // Start-data failure clears only the general progress flag; the sector flag keeps
                // its value.
                activity.setProgressLoading(false);
                return Unit.INSTANCE;
            }
            case 4: {
                final ArrayList list = (ArrayList) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataListSector : " + list);
                activity.setSectorLoading(false);
                final ArrayList sectorNames = new ArrayList<>();
                final int size = list.size();
                for (int i = 0; i < size; i++) {
                    // A sector with a witel shows "name, witelName", otherwise just its name.
                    // Sector "A" with witel "B" gives "A, B", and sector "A" with no witel gives
                    // "A". A witel whose own name is null yields "A, null" through string
                    // concatenation.
                    if (((Sector) list.get(i)).witel != null) {
                        final String name = ((Sector) list.get(i)).name;
                        final LabelInfo witel = ((Sector) list.get(i)).witel;
                        sectorNames.add(name + ", " + (witel != null ? witel.name : null));
                    } else {
                        sectorNames.add(String.valueOf(((Sector) list.get(i)).name));
                    }
                }
                // There is no size check here, so an empty sector list still opens the "Pilih
                // Sector" picker with no entries. SelectionCallback type 2 falls to its default
                // branch, which fills the sector field.
                final GetRequest getRequest = new GetRequest(activity, sectorNames, "Pilih Sector");
                getRequest.listener = new SelectionCallback(list, activity, 2);
                getRequest.show();
                return Unit.INSTANCE;
            }
            case 5: {
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataListSector : " + s);
                // Sector failure only clears the sector loading flag.
                activity.setSectorLoading(false);
                return Unit.INSTANCE;
            }
            case 6: {
                final ArrayList list = (ArrayList) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataListBuilding : " + list);
                activity.setProgressLoading(false);
                final ArrayList buildingNames = new ArrayList<>();
                final int size = list.size();
                for (int i = 0; i < size; i++) {
                    buildingNames.add(((Building) list.get(i)).name);
                }
                final GetRequest getRequest = new GetRequest(activity, buildingNames, "Pilih Gedung");
                // Type 1 makes SelectionCallback write the chosen building's name and id. The
                // picker opens even for an empty list.
                getRequest.listener = new SelectionCallback(list, activity, 1);
                getRequest.show();
                return Unit.INSTANCE;
            }
            case 7: {
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataListBuilding : " + s);
                // Building-list failure clears the general progress flag.
                activity.setProgressLoading(false);
                return Unit.INSTANCE;
            }
            case 8: {
                final ArrayList list = (ArrayList) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataTypeIncident " + list);
                // The type loading flag is cleared before the size check, so an empty type list
                // ends loading without opening a picker.
                activity.setTypeLoading(false);
                if (list.size() > 0) {
                    final ArrayList typeNames = new ArrayList<>();
                    final int size = list.size();
                    for (int i = 0; i < size; i++) {
                        typeNames.add(((IncidentType) list.get(i)).name);
                    }
                    final GetRequest getRequest = new GetRequest(activity, typeNames, "Pilih Tipe Bencana Alam");
                    // Type 0 makes SelectionCallback fill typeText and selectedTypeId.
                    getRequest.listener = new SelectionCallback(list, activity, 0);
                    getRequest.show();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                Log.d(activity.TAG, "dataTypeIncidentError " + s);
                // Type-list failure only clears the type loading flag.
                activity.setTypeLoading(false);
                return Unit.INSTANCE;
            }
            case 10: {
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                LogUtil.debug("dataPostAddBencanaalam : ", s, activity.TAG);
                // Submit finished: isSubmitted is set, the loading overlay is hidden (8 is
                // View.GONE) and the submit button is re-enabled before the response is checked.
                // Because of that order, both a null and a non-null response leave the form usable
                // again.
                activity.isSubmitted = true;
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) binding.loadingBinding.loadingOverlay).setVisibility(8);
                final ActivityAddBencanaBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.submitButton.setEnabled(true);
                // Only a non-null response counts as success. It shows a toast and removes the
                // draft with activity.draftId. It then returns RESULT_OK (-1) with refresh and
                // refreshDraft extras set to true, and closes the activity. A null response keeps
                // the screen open with the draft still stored.
                if (s != null) {
                    ToastHelper.makeToast(0, activity, "Submit bencana alam berhasil!").show();
                    final DraftViewModel viewmodelDraft = activity.viewmodelDraft;
                    if (viewmodelDraft == null) {
                        Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    viewmodelDraft.removeDraft(activity.draftId);
                    final Intent intent = new Intent();
                    intent.putExtra("refresh", true);
                    intent.putExtra("refreshDraft", true);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // The bar gets the value truncated to int, while the text keeps the Float form. So
                // 42.7 sets the bar to 42 and the text to "42.7%", and 50 shows "50.0%".
                final Float progress = (Float) p0;
                final AddBencanaAlamActivity activity = this.activity;
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.loadingBinding.progressBar).setProgress((int) progress.floatValue());
                final ActivityAddBencanaBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding2.loadingBinding.progressText).setText(progress + "%");
                return Unit.INSTANCE;
            }
            default: {
                // Any type from 12 up lands here. It performs the same reset as case 10, then
                // removes the draft unconditionally. There is no toast, no result and no finish,
                // so the activity stays open.
                final String s = (String) p0;
                final AddBencanaAlamActivity activity = this.activity;
                LogUtil.debug("dataPostAddBencanaalam : ", s, activity.TAG);
                activity.isSubmitted = true;
                final ActivityAddBencanaBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) binding.loadingBinding.loadingOverlay).setVisibility(8);
                final ActivityAddBencanaBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.submitButton.setEnabled(true);
                final DraftViewModel viewmodelDraft = activity.viewmodelDraft;
                if (viewmodelDraft == null) {
                    Checks.throwUninitializedPropertyAccessException("viewmodelDraft");
                    throw null;
                }
                viewmodelDraft.removeDraft(activity.draftId);
                return Unit.INSTANCE;
            }
        }
    }
}
