/*
 * Runs a dashboard screen: onCreateView binds the layout's views into a DashboardBinding.
 * onViewCreated then loads the saved SessionUser, wires the draft icon, SOS layout and swipe
 * refresh, registers observers on the StartViewModel and DraftViewModel LiveData, and calls
 * loadStartData to request start info. Start data passed to handleStartData goes to
 * onStartResponse. That method fills the name, location, group and shift views by session role,
 * copies area, zone, subzone, tour and uniform data into the session, saves it, and calls checkIn
 * to request shifts. The binding, session and both view models are shared state set up in
 * onViewCreated, so the other methods rely on it having run and on the view still existing.
 */
package app.incident;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ReportListAdapter;
import app.checkin.flow.ObserverForwarder;
import app.core.AppHelper;
import app.overlay.BaseActivity;
import app.databinding.BottomSheetBinding;
import app.databinding.DashboardBinding;
import app.dso.task.RefreshListener;
import app.dso.task.TaskRunner;
import app.model2.AccessBuilding;
import app.model2.ActiveTour;
import app.model2.Area;
import app.model2.Building;
import app.model2.DataStartMe;
import app.model2.DetailRef;
import app.model2.Group;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.Sector;
import app.overlay.AppDataHelper;
import app.security.DraftViewModel;
import app.security.StartViewModel;
import session.SessionUser;
import toast.ToastHelper;
import app.user.Profile;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class DashboardFragment extends Fragment implements View.OnClickListener {
   /**
    * Set by the first tap on the SOS layout; while it is true, the next SOS tap opens SOSActivity
    * and clears it.
    */
   public boolean sosPending;
   /**
    * Created in onViewCreated from the host activity; its loadUser fills sessionUser, and saveUser
    * writes the session back at the end of onStartResponse.
    */
   public AppDataHelper userPreference;
   public SessionUser sessionUser;
   /**
    * Replaced each time setupRecyclerView runs; only the role branches that call setupRecyclerView
    * call setItems on it.
    */
   public ReportListAdapter buildingSectorAdapter;
   /**
    * One dialog per view creation; presentBottomSheetCheckout swaps its content on every call.
    */
   public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
   public StartViewModel startViewModel;
   public DraftViewModel draftViewModel;
   /**
    * Last start data received; onClick ignores draft taps while this is null.
    */
   public DataStartMe dataResponse;
   /**
    * Non-null only between onCreateView and onDestroyView, and read through getBinding, which
    * throws outside that window.
    */
   public DashboardBinding binding;
   public BottomSheetBinding checkoutBinding;
   public AppHelper handle;
   public final String tag = DashboardFragment.class.getSimpleName();
   /**
    * Captured when the fragment is constructed, so loadStartData shows this same date on every
    * refresh.
    */
   public final Date today = new Date();
   public final Locale locale = new Locale("id", "ID");
   public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
   public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
   public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

   /** Picks one label out of an access entry. */
   private interface LabelSelector {
      LabelInfo select(AccessBuilding entry);
   }

   /** Shows the start data by the user's role and stores what it says in the session. */
   public static final void onStartResponse(DashboardFragment fragment, DataStartMe data) {
      Log.d(fragment.tag, "dataStartMe : " + data);
      // Stops the refresh spinner that loadStartData turned on.
      fragment.getBinding().swipeRefresh.setRefreshing(false);
      fragment.dataResponse = data;
      SessionUser session = fragment.sessionUser;
      String role = session.getRole();
      // Role strings are matched exactly; any other value, including null, falls to the last
      // branch.
      if ("fm".equals(role)) {
         // 8 is View.GONE and 0 is View.VISIBLE throughout this class.
         fragment.getBinding().cardShift.setVisibility(8);
         ArrayList<Me> meList = data.getMe();
         // A null me list throws NullPointerException here.
         Objects.requireNonNull(meList);
         int size = meList.size();
         // Each Me overwrites the name and username, so with several entries the last one's values
         // remain.
         for (int i = 0; i < size; i++) {
            Me me = meList.get(i);
            Profile user = me.getUser();
            // A null user shows no name and stores a null username.
            fragment.getBinding().textName.setText(user != null ? user.getName() : null);
            fragment.getBinding().layoutGroup.setVisibility(8);
            session.setUsername(user != null ? user.getUsername() : null);
            ArrayList<AccessBuilding> entries = me.getAccessBuilding();
            // Only the first access entry supplies ids; the location text looks through all
            // entries.
            if (entries.size() > 0) {
               storeAreaAndZoneIds(session, entries.get(0));
               showAccessLocation(fragment, entries);
            }
         }
      } else if ("kapok".equals(role)) {
         // The adapter must exist before setItems below, so it is created before the loop.
         fragment.setupRecyclerView();
         fragment.getBinding().cardShift.setVisibility(8);
         ArrayList<Me> meList = data.getMe();
         Objects.requireNonNull(meList);
         int size = meList.size();
         for (int i = 0; i < size; i++) {
            Me me = meList.get(i);
            Profile user = me.getUser();
            fragment.getBinding().textName.setText(user != null ? user.getName() : null);
            fragment.getBinding().layoutGroup.setVisibility(8);
            session.setUsername(user != null ? user.getUsername() : null);
            ArrayList<AccessBuilding> entries = me.getAccessBuilding();
            if (entries.size() > 0) {
               storeAreaAndZoneIds(session, entries.get(0));
               // kapok and kapok-indoor also store the subzone id; fm does not.
               storeSubzoneId(session, entries.get(0));
               showAccessLocation(fragment, entries);
               // The list shows every access entry of this Me.
               fragment.buildingSectorAdapter.setItems(entries);
            }
         }
      } else if ("security-indoor".equals(role)) {
         fragment.setupRecyclerView();
         fragment.getBinding().cardShift.setVisibility(0);
         ArrayList<Me> meList = data.getMe();
         Objects.requireNonNull(meList);
         int size = meList.size();
         for (int i = 0; i < size; i++) {
            Me me = meList.get(i);
            Profile user = me.getUser();
            fragment.getBinding().textName.setText(user != null ? user.getName() : null);
            fragment.getBinding().layoutGroup.setVisibility(8);
            session.setUsername(user != null ? user.getUsername() : null);
            // showShift decides the shift card per Me, overriding the VISIBLE set above.
            showShift(fragment, me);
            ArrayList<AccessBuilding> entries = me.getAccessBuilding();
            // This branch stores no area, zone or subzone id in the session, and its location
            // falls back from zone only to unit, not to subzone.
            if (entries.size() > 0) {
               String zoneName = firstLabelName(entries, entry -> {
                  Building building = entry.getBuilding();
                  return building != null ? building.getZone() : null;
               });
               // firstLabelName returns the text null when no entry has a zone; a zone named with
               // a single dash is treated the same way.
               if (!"null".equals(zoneName) && !"-".equals(zoneName)) {
                  fragment.getBinding().textLocation.setText(zoneName);
               } else {
                  String unitName = firstLabelName(entries, entry -> {
                     Building building = entry.getBuilding();
                     return building != null ? building.getUnit() : null;
                  });
                  fragment.getBinding().textLocation.setText(unitName);
               }
               fragment.buildingSectorAdapter.setItems(entries);
            }
         }
      } else if ("kapok-indoor".equals(role)) {
         fragment.setupRecyclerView();
         fragment.getBinding().cardShift.setVisibility(0);
         ArrayList<Me> meList = data.getMe();
         Objects.requireNonNull(meList);
         int size = meList.size();
         for (int i = 0; i < size; i++) {
            Me me = meList.get(i);
            Profile user = me.getUser();
            fragment.getBinding().textName.setText(user != null ? user.getName() : null);
            fragment.getBinding().layoutGroup.setVisibility(8);
            session.setUsername(user != null ? user.getUsername() : null);
            showShift(fragment, me);
            ArrayList<AccessBuilding> entries = me.getAccessBuilding();
            if (entries.size() > 0) {
               storeAreaAndZoneIds(session, entries.get(0));
               storeSubzoneId(session, entries.get(0));
               showAccessLocation(fragment, entries);
               fragment.buildingSectorAdapter.setItems(entries);
            }
         }
      } else {
         // "security" and any other role
         fragment.getBinding().cardShift.setVisibility(8);
         ArrayList<Me> meList = data.getMe();
         Objects.requireNonNull(meList);
         int size = meList.size();
         for (int i = 0; i < size; i++) {
            Me me = meList.get(i);
            Profile user = me.getUser();
            fragment.getBinding().textName.setText(user != null ? user.getName() : null);
            ArrayList<Group> groups = me.getGroup();
            // An empty group list leaves layoutGroup and the location as they were and stores no
            // area id.
            if (groups.size() > 0) {
               fragment.getBinding().layoutGroup.setVisibility(0);
               fragment.getBinding().textGroup.setText(groups.get(0).getName());
               Group group;
               DetailRef detail;
               LabelInfo label;
               String labelName;
               // Label name and description come from the first group's detail; string
               // concatenation shows a missing one as the text null, e.g. label Gate A with no
               // detail gives Gate A, then null on the next line.
               if (groups != null && (group = groups.get(0)) != null && (detail = group.getDetail()) != null
                       && (label = detail.getLabel()) != null) {
                  labelName = label.getName();
               } else {
                  labelName = null;
               }
               String description;
               if (groups != null && (group = groups.get(0)) != null && (detail = group.getDetail()) != null) {
                  description = detail.getDescription();
               } else {
                  description = null;
               }
               fragment.getBinding().textLocation.setText(labelName + "\n" + description);
               DetailRef firstDetail = groups.get(0).getDetail();
               LabelInfo detailLabel;
               Sector sector;
               Area area;
               Integer areaId;
               if (firstDetail != null && (detailLabel = firstDetail.getLabel()) != null
                       && (sector = detailLabel.sector) != null && (area = sector.area) != null) {
                  areaId = area.id;
               } else {
                  areaId = null;
               }
               // The area id is required: a missing label, sector or area throws
               // NullPointerException before setAreaId runs.
               Objects.requireNonNull(areaId);
               session.setAreaId(areaId);
               session.description = firstDetail != null ? firstDetail.getDescription() : null;
               String firstLabelName;
               if (firstDetail != null && (detailLabel = firstDetail.getLabel()) != null) {
                  firstLabelName = detailLabel.getName();
               } else {
                  firstLabelName = null;
               }
               session.labelName = firstLabelName;
            }
            session.setUsername(user != null ? user.getUsername() : null);
         }
      }
      // dataResponse was set to data at the start, so this reads the same response.
      DataStartMe current = fragment.dataResponse;
      Objects.requireNonNull(current);
      ArrayList<ActiveTour> tours = current.activeTour;
      Objects.requireNonNull(tours);
      // A non-empty active tour list stores the first tour's id, which must not be null; an empty
      // list resets tourId to 0, the value onClick and onViewCreated treat as no tour.
      if (tours.size() > 0) {
         ActiveTour firstTour;
         Integer tourId;
         if (tours != null && (firstTour = tours.get(0)) != null) {
            tourId = firstTour.tourId;
         } else {
            tourId = null;
         }
         Objects.requireNonNull(tourId);
         session.tourId = tourId;
         // The draft icon image differs between the two cases.
         fragment.getBinding().imageDraft.setImageResource(2131165513);
      } else {
         session.tourId = 0;
         fragment.getBinding().imageDraft.setImageResource(2131165406);
      }
      // The session is saved only after role fields, tour id and uniform checklist are set, and
      // checkIn runs last so it reads the areaId stored above.
      session.setUniformChecklist(current.getUniformChecklist());
      fragment.userPreference.saveUser(session);
      fragment.checkIn();
   }

   /** Stores the area id (or the building id when there is no area) and the zone id of an access entry. */
   private static void storeAreaAndZoneIds(SessionUser session, AccessBuilding first) {
      // Area wins over building: a present area's id is stored even when a building exists, and
      // with neither, areaId keeps its earlier value. A present area or building with a null id
      // throws.
      if (first.getArea() != null) {
         LabelInfo area = first.getArea();
         Integer areaId = area != null ? area.getId() : null;
         Objects.requireNonNull(areaId);
         session.setAreaId(areaId);
      } else if (first.getBuilding() != null) {
         Building building = first.getBuilding();
         Integer buildingId = building != null ? building.getId() : null;
         Objects.requireNonNull(buildingId);
         session.setAreaId(buildingId);
      }
      // The zone is handled apart from the area choice; it is skipped when absent, and a present
      // zone with a null id throws.
      if (first.getZone() != null) {
         LabelInfo zone = first.getZone();
         Integer zoneId = zone != null ? zone.getId() : null;
         Objects.requireNonNull(zoneId);
         session.setZoneId(zoneId);
      }
   }

   /**
    * Writes the subzone id straight into the session field when present; an absent subzone leaves
    * it unchanged, and a null id throws.
    */
   private static void storeSubzoneId(SessionUser session, AccessBuilding first) {
      if (first.getSubzone() != null) {
         LabelInfo subzone = first.getSubzone();
         Integer subzoneId = subzone != null ? subzone.getId() : null;
         Objects.requireNonNull(subzoneId);
         session.subzoneId = subzoneId;
      }
   }

   /** Shows the zone name, else the unit name, else the subzone name of the access entries. */
   private static void showAccessLocation(DashboardFragment fragment, ArrayList<AccessBuilding> entries) {
      // Worked case: with no zone in any entry this gives the text null, so the unit is tried;
      // with no unit either, the subzone name is shown, which may itself be the text null.
      String zoneName = firstLabelName(entries, AccessBuilding::getZone);
      if (!"null".equals(zoneName) && !"-".equals(zoneName)) {
         fragment.getBinding().textLocation.setText(zoneName);
         return;
      }
      String unitName = firstLabelName(entries, AccessBuilding::getUnit);
      if (!"null".equals(unitName)) {
         fragment.getBinding().textLocation.setText(unitName);
         return;
      }
      fragment.getBinding().textLocation.setText(firstLabelName(entries, AccessBuilding::getSubzone));
   }

   /** Shows the shift card when the user has a shift, hides it otherwise. */
   private static void showShift(DashboardFragment fragment, Me me) {
      // Only the exact text null hides the card; times are joined as start - end, e.g. 07:00 -
      // 15:00.
      if (!"null".equals(me.getShiftName())) {
         fragment.getBinding().cardShift.setVisibility(0);
         fragment.getBinding().textShiftName.setText(me.getShiftName());
         fragment.getBinding().textShiftTime.setText(me.getShiftStart() + " - " + me.getShiftEnd());
         fragment.getBinding().textShiftPeriod.setText(me.getPeriodStart() + " - " + me.getPeriodEnd());
      } else {
         fragment.getBinding().cardShift.setVisibility(8);
      }
   }

   /** Name of the label picked from the first entry that has one, or the text "null" when none has. */
   private static String firstLabelName(ArrayList<AccessBuilding> entries, LabelSelector selector) {
      // Entries are scanned in order; the first non-null label wins even if its name is null or
      // empty.
      for (AccessBuilding entry : entries) {
         LabelInfo label = selector.select(entry);
         if (label != null) {
            return label.getName();
         }
      }
      return "null";
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      // Inflated without attaching, since a fragment returns its root and the fragment manager
      // attaches it.
      View rootView = inflater.inflate(2131493158, parent, false);
      int id;
      // Each required view is looked up in turn with its id kept in id; the first null result
      // breaks out of the labelled block, so the throw below names that id. Some views are checked
      // but not kept in the binding.
      missingView: {
         id = 2131296508;
         CardView cardShift = (CardView) com.bumptech.glide.e_2.v(rootView, id);
         if (cardShift == null) {
            break missingView;
         }
         id = 2131296761;
         ImageView imageDraft = (ImageView) com.bumptech.glide.e_2.v(rootView, id);
         if (imageDraft == null) {
            break missingView;
         }
         id = 2131296801;
         if ((ImageView) com.bumptech.glide.e_2.v(rootView, id) == null) {
            break missingView;
         }
         id = 2131296847;
         if ((LinearLayout) com.bumptech.glide.e_2.v(rootView, id) == null) {
            break missingView;
         }
         id = 2131296857;
         if ((LinearLayout) com.bumptech.glide.e_2.v(rootView, id) == null) {
            break missingView;
         }
         id = 2131296870;
         LinearLayout layoutGroup = (LinearLayout) com.bumptech.glide.e_2.v(rootView, id);
         if (layoutGroup == null) {
            break missingView;
         }
         id = 2131297015;
         if ((Toolbar) com.bumptech.glide.e_2.v(rootView, id) == null) {
            break missingView;
         }
         id = 2131297140;
         RelativeLayout layoutSos = (RelativeLayout) com.bumptech.glide.e_2.v(rootView, id);
         if (layoutSos == null) {
            break missingView;
         }
         id = 2131297164;
         RecyclerView recyclerBuilding = (RecyclerView) com.bumptech.glide.e_2.v(rootView, id);
         if (recyclerBuilding == null) {
            break missingView;
         }
         id = 2131297252;
         SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.e_2.v(rootView, id);
         if (swipeRefresh == null) {
            break missingView;
         }
         id = 2131297522;
         TextView textDate = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textDate == null) {
            break missingView;
         }
         id = 2131297534;
         TextView textGroup = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textGroup == null) {
            break missingView;
         }
         id = 2131297576;
         TextView textShiftName = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textShiftName == null) {
            break missingView;
         }
         id = 2131297580;
         TextView textName = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textName == null) {
            break missingView;
         }
         id = 2131297584;
         TextView textShiftTime = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textShiftTime == null) {
            break missingView;
         }
         id = 2131297585;
         TextView textShiftPeriod = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textShiftPeriod == null) {
            break missingView;
         }
         id = 2131297622;
         TextView textLocation = (TextView) com.bumptech.glide.e_2.v(rootView, id);
         if (textLocation == null) {
            break missingView;
         }
         // The root is cast to RelativeLayout, so the layout's root must be one.
         RelativeLayout root = (RelativeLayout) rootView;
         this.binding = new DashboardBinding(root, cardShift, imageDraft, layoutGroup, layoutSos, recyclerBuilding,
                 swipeRefresh, textDate, textGroup, textShiftName, textName, textShiftTime, textShiftPeriod,
                 textLocation);
         return root;
      }
      // Reached only on a null lookup; getResourceName turns the last id into its resource name
      // for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      // marks the lifecycle callback as handled
      super.onDestroyView();
      // Dropping the binding releases the view hierarchy; later getBinding calls throw.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The session must be loaded first, because the SOS setup below reads its tourId.
      this.sessionUser = (this.userPreference = new AppDataHelper(this.requireActivity())).loadUser();
      this.bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.requireActivity());
      getBinding().imageDraft.setOnClickListener(this);
      // The SOS layout gets a click listener only when a tour id was saved; the check uses the
      // stored session, not the response requested below.
      if (this.sessionUser.tourId != 0) {
         getBinding().layoutSos.setOnClickListener(this);
         getBinding().layoutSos.setVisibility(0);
      } else {
         getBinding().layoutSos.setVisibility(8);
      }
      getBinding().swipeRefresh.setOnRefreshListener(new RefreshListener(10, this));
      // The start view model is built with an explicit NewInstanceFactory and the draft one with
      // the default factory; both are scoped to this fragment.
      this.startViewModel = (StartViewModel) new androidx.lifecycle.ViewModelProvider(this, new NewInstanceFactory()).get(StartViewModel.class);
      this.draftViewModel = (DraftViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DraftViewModel.class);
      // Observers are tied to the view lifecycle, so they stop at onDestroyView; they are
      // registered before loadStartData starts the request.
      this.startViewModel.startLiveData.observe(this.getViewLifecycleOwner(), new ObserverForwarder(new ShiftHandler(this, 0), 13));
      this.startViewModel.shiftLiveData.observe(this.getViewLifecycleOwner(), new ObserverForwarder(new ShiftHandler(this, 1), 13));
      this.startViewModel.startErrorLiveData.observe(this.getViewLifecycleOwner(), new ObserverForwarder(new ShiftHandler(this, 2), 13));
      this.draftViewModel.draftLiveData.observe(this.getViewLifecycleOwner(), new ObserverForwarder(new ShiftHandler(this, 3), 13));
      this.loadStartData();
   }

   /**
    * Throws NullPointerException when called before onCreateView or after onDestroyView.
    */
   public final DashboardBinding getBinding() {
      DashboardBinding current = this.binding;
      Objects.requireNonNull(current);
      return current;
   }

   public final void checkIn() {
      // The session token, as text, is sent as the user id.
      String userId = String.valueOf(this.sessionUser.token);
      // An areaId of 0 means no area was stored, so shifts are not requested and a toast is shown
      // instead.
      if (this.sessionUser.areaId != 0) {
         this.startViewModel.loadShifts((BaseActivity) this.requireActivity(), userId, this.sessionUser.areaId);
      } else {
         ToastHelper.makeText(this.requireActivity(), "Maaf anda tidak mempunyai akses, anda tidak bisa checkin!", 0).show();
      }
   }

   public final void loadStartData() {
      // onStartResponse turns this spinner off when data arrives.
      getBinding().swipeRefresh.setRefreshing(true);
      // Style 0 is DateFormat.FULL, formatted in the Indonesian locale.
      String dateStore = DateFormat.getDateInstance(0, this.locale).format(this.today);
      getBinding().textDate.setText(dateStore);
      // time zone offset in whole hours
      String offset = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);
      Log.d(this.tag, "waktu zone = " + offset);
      String userId = String.valueOf(this.sessionUser.token);
      // The offset text goes with the user id to loadStartInfo.
      this.startViewModel.loadStartInfo((BaseActivity) this.requireActivity(), userId, offset);
   }

   /** onStartResponse under the name ShiftHandler calls. */
   public static final void handleStartData(DashboardFragment fragment, DataStartMe data) {
      onStartResponse(fragment, data);
   }

   /** presentBottomSheetCheckout under the name ShiftHandler calls. */
   public final void showWarning(String message) {
      presentBottomSheetCheckout(message);
   }

   public final void presentBottomSheetCheckout(String message) {
      // Each call inflates a fresh layout and replaces the dialog's content, so the earlier
      // checkout binding is dropped.
      this.checkoutBinding = BottomSheetBinding.inflate(LayoutInflater.from(this.requireContext()));
      RelativeLayout root = (RelativeLayout) this.checkoutBinding.root;
      this.bottomSheetDialog.setContentView(root);
      ((TextView) this.checkoutBinding.title).setText("Informasi Checkout");
      ((TextView) this.checkoutBinding.message).setText(message);
      ((AppCompatButton) this.checkoutBinding.button).setText("Ya");
      // Not cancelable, so the dialog closes only through its button, whose listener is set after
      // show.
      this.bottomSheetDialog.setCancelable(false);
      this.bottomSheetDialog.show();
      ((AppCompatButton) this.checkoutBinding.button).setOnClickListener(new ShiftActionListener(this, 2));
   }

   public final void setupRecyclerView() {
      // A new adapter on each call discards earlier items; setHasFixedSize tells RecyclerView that
      // item changes do not resize it.
      this.buildingSectorAdapter = new ReportListAdapter(0);
      getBinding().recyclerBuilding.setHasFixedSize(true);
      getBinding().recyclerBuilding.setAdapter(this.buildingSectorAdapter);
   }

   @Override
   public final void onClick(View view) {
      // Tour id and uniform flag are read from the session at tap time.
      int tourId = this.sessionUser.tourId;
      boolean uniformChecked = this.sessionUser.checklistUniform;
      Integer id = view != null ? view.getId() : null;
      // The two ids match layoutSos and imageDraft from onCreateView; a null view or any other id
      // does nothing.
      if (id == null || id != 2131297140) {
         if (id != null && id == 2131296761) {
            // A draft check needs a running tour, a received start response and a checked uniform;
            // with no response the tap ends without a toast.
            if (tourId != 0) {
               if (this.dataResponse != null) {
                  if (uniformChecked) {
                     // Runs scanDraftCheck as a coroutine in the draft view model's scope, so it
                     // is cancelled when that view model is cleared.
                     kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.draftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ScanDraftCheckKt.scanDraftCheck(this, continuation));
                  } else {
                     ToastHelper.makeMessage(0, this.requireActivity(), "Pastikan Anda Checklist seragam terlebih dahulu!").show();
                  }
               }
            } else {
               ToastHelper.makeMessage(0, this.requireActivity(), "Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!").show();
            }
         }
      } else {
         // a tap while the SOS tap is pending opens the SOS screen
         if (this.sosPending) {
            this.startActivity(new Intent(this.requireActivity(), SOSActivity.class));
            this.sosPending = false;
            return;
         }
         // First tap: sets the flag, shows a toast and posts a TaskRunner to the main thread after
         // 2000 ms.
         this.sosPending = true;
         ToastHelper.makeMessage(0, this.requireActivity(), "Klik sekali lagi untuk sos").show();
         new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(7, this), 2000L);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Both request codes reload drafts only on RESULT_OK (-1) with their boolean extra true; a
      // null intent gives null, which Objects.equals treats as not true.
      switch (requestCode) {
         case 207:
            if (resultCode == -1) {
               Boolean refreshDraft;
               if (data != null) {
                  refreshDraft = Boolean.valueOf(data.getBooleanExtra("refreshDraft", false));
               } else {
                  refreshDraft = null;
               }

               if (Objects.equals(refreshDraft, Boolean.TRUE)) {
                  this.draftViewModel.loadDraft();
               }
            }
            break;
         // Code 356 reads the extra named refresh, not refreshDraft.
         case 356:
            if (resultCode == -1) {
               Boolean refresh;
               if (data != null) {
                  refresh = Boolean.valueOf(data.getBooleanExtra("refresh", false));
               } else {
                  refresh = null;
               }

               if (Objects.equals(refresh, Boolean.TRUE)) {
                  this.draftViewModel.loadDraft();
               }
            }
      }
   }
}
