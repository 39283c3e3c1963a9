/*
 * A fragment that shows a paged, searchable, date-filtered list of incidents fetched from a REST
 * endpoint, with floating buttons that start report-entry flows, open the draft screen, or send an
 * SOS. onCreateView checks and binds the layout's views into viewHolder. onViewCreated then loads
 * the session user, wires listeners, observes the incident and draft LiveData through
 * IncidentSyncLambda, sets up the adapter and scroll listeners, and requests the first page. The
 * shared fields page, date, searchQuery and isDateFilterActive decide what each loadIncidents
 * request asks for. Results come back through ListResponseCallback into incidentViewModel and
 * reach the list through the observers. Most methods read sessionUser, adapterIncident or the view
 * models, which only onViewCreated sets, so that method must run first.
 */
package app.incident;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.network.error.ApiError;
import app.overlay.BaseActivity;
import network.Http;
import C6.GetRequest;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DraftActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;

import androidx.appcompat.widget.SearchView;

import app.runnable.SearchRunnable;
import app.adapter.ReportAdapter;
import app.listener.ClickCallback;
import app.security.choosefitur.ClickDispatcher;
import click.ActionClickListener;
import app.core.AppHelper;
import databinding.AddLaporanBinding;
import app.checkin.flow.DatePickerListener;
import app.checkin.flow.ObserverForwarder;
import app.util.LogUtil;
import app.overlay.AppDataHelper;
import paging.LoadMoreCallback;
import app.watermark.LoadMoreScrollListener;
import session.SessionUser;
import app.dso.task.ScrollListener;
import app.dso.task.TaskRunner;
import toast.ToastHelper;
import app.security.CheckpointViewModel;
import app.security.DraftViewModel;
import app.security.IncidentViewModel;
import app.security.ListResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives the clicks of every button registered in onViewCreated, the SOS layout and the draft
 * icon, plus text changes from the search box. onClick tells them apart by view ID.
 */
public final class IncidentFragment extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener {

    public AppHelper binding;
    /**
     * Armed by the first SOS tap and cleared by a 2-second timer or by the second tap. It only
     * matters while it is true.
     */
    public boolean sosPending;
    public SessionUser sessionUser;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    public IncidentViewModel incidentViewModel;
    public LinearLayoutManager mLayoutManager;
    public ReportAdapter adapterIncident;
    public LoadMoreScrollListener scrollListenerMore;
    /**
     * Holds the fragment-scoped DraftViewModel set in onViewCreated. Its viewModelScope runs the
     * report-entry coroutines started from onClick.
     */
    public DraftViewModel draftViewModel;
    // The same view model and user under the names IncidentSyncLambda reads (set with them).
    public DraftViewModel viewmodelDraft;
    /**
     * Points to the same object as sessionUser; both are assigned together in onViewCreated.
     */
    public SessionUser sessionUserDSO;
    public boolean isLoading;
    /**
     * The date sent as the date query parameter, in dateFormat's pattern. It is set to today in
     * onViewCreated and again when the filter is reset.
     */
    public String date;
    /**
     * While true, a tap on the filter button resets the filter instead of opening the date picker.
     * This class only ever sets it back to false.
     */
    public boolean isDateFilterActive;
    /**
     * Non-null only between onCreateView and onDestroyView. Every view access in onClick and
     * onViewCreated goes through it.
     */
    public AddLaporanBinding viewHolder;
    public final String tag = IncidentFragment.class.getSimpleName();
    /**
     * Given to the adapter as its items in onViewCreated, and cleared when the date filter is
     * reset.
     */
    public ArrayList incidents = new ArrayList<>();
    /**
     * The 1-based page number for the next request. loadIncidents sends it and then adds one, and
     * every full reload sets it back to 1 first.
     */
    public int page = 1;
    /**
     * Page size sent as the limit query parameter, so each request asks for up to 15 incidents.
     */
    public final int limit = 15;
    /**
     * Starts empty, so the first request sends an empty search_like value.
     */
    public String searchQuery = "";
    /**
     * Captured once, when the fragment object is created. Resetting the filter formats this same
     * instant, not the current time.
     */
    public final Date today = Calendar.getInstance().getTime();
    /**
     * Formats a four-digit year, two-digit month and two-digit day separated by hyphens. It is
     * used for both the initial date and the reset date.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The debounce handler for search. It is bound to the looper of the thread that creates the
     * fragment, and only onQueryTextChange posts to it.
     */
    public final Handler searchHandler = new Handler();

    /**
     * Writes the same error four ways: the object itself, its code, its body, then its detail
     * through LogUtil. All use the fragment's tag. A null error prints "null" in each line instead
     * of throwing.
     */
    public static final void logError(IncidentFragment incidentFragment, ApiError error, String message) {
        Log.e(incidentFragment.tag, "error " + message + " : " + error);
        Log.e(incidentFragment.tag, "error " + message + " : " + (error != null ? Integer.valueOf(error.code) : null));
        Log.e(incidentFragment.tag, "error " + message + " : " + (error != null ? error.body : null));
        LogUtil.logError("error ", message, " : ", error != null ? error.detail : null, incidentFragment.tag);
    }

    /**
     * Builds a confirmation sheet inside the bottomSheetDialog that onViewCreated creates, so
     * calling this earlier throws an uninitialized-property exception. Each call inflates a fresh
     * layout into fragment.binding, replacing the previous one. The message argument is not
     * displayed; it is handed to the confirm button's ActionClickListener (kind 3). The cancel
     * button gets a ClickDispatcher (kind 2).
     */
    public static final void showDraftDialog(IncidentFragment fragment, String message) {
        AppHelper inflated = AppHelper.inflateConfirmDialog(LayoutInflater.from(fragment.requireActivity()));
        fragment.binding = inflated;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflated.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = fragment.bottomSheetDialog;
        if (bottomSheetDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        bottomSheetDialog.setContentView(constraintLayout);
        AppHelper appHelper = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appHelper);
        ((TextView) appHelper.titleText).setText("Draft");
        AppHelper appHelper2 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appHelper2);
        ((TextView) appHelper2.messageText).setText("Masih ada data yang belum dikirim di dalam draft, tetap buka menu?");
        AppHelper appHelper3 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appHelper3);
        ((AppCompatButton) appHelper3.cancelButton).setText("Cancel");
        AppHelper appHelper4 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appHelper4);
        ((AppCompatButton) appHelper4.confirmButton).setText("Buka Menu");
        Dialog dialog = fragment.bottomSheetDialog;
        if (dialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
            throw null;
        }
        dialog.show();
        AppHelper appHelper5 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appHelper5);
        ActionClickListener confirmListener = new ActionClickListener(fragment, 3, message);
        ((AppCompatButton) appHelper5.confirmButton).setOnClickListener(confirmListener);
        AppHelper appHelper6 = fragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appHelper6);
        ClickDispatcher dispatcher = new ClickDispatcher(2, fragment);
        ((AppCompatButton) appHelper6.cancelButton).setOnClickListener(dispatcher);
    }

    /**
     * Inflates the layout and requires every listed child ID to resolve to a non-null view before
     * any binding is built. Some views are only checked, never stored. Before each lookup, `id` is
     * set to the ID being checked. If a lookup returns null, the nested ifs fall through to the
     * exception, which names that exact ID.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131493160, container, false);

        int id = 2131296389;
        ImageButton btnFilter = (ImageButton) com.bumptech.glide.e_2.v(view, 2131296389);
        if (btnFilter != null) {
            id = 2131296550;
            if (com.bumptech.glide.e_2.v(view, 2131296550) != null) {
                id = 2131296551;
                if (com.bumptech.glide.e_2.v(view, 2131296551) != null) {
                    id = 2131296552;
                    if (com.bumptech.glide.e_2.v(view, 2131296552) != null) {
                        id = 2131296553;
                        if (com.bumptech.glide.e_2.v(view, 2131296553) != null) {
                            id = 2131296613;
                            ExtendedFloatingActionButton efabdsd = (ExtendedFloatingActionButton) com.bumptech.glide.e_2.v(view, 2131296613);
                            if (efabdsd != null) {
                                id = 2131296614;
                                ExtendedFloatingActionButton efabsos = (ExtendedFloatingActionButton) com.bumptech.glide.e_2.v(view, 2131296614);
                                if (efabsos != null) {
                                    id = 2131296615;
                                    ExtendedFloatingActionButton efabsosin = (ExtendedFloatingActionButton) com.bumptech.glide.e_2.v(view, 2131296615);
                                    if (efabsosin != null) {
                                        id = 2131296616;
                                        ExtendedFloatingActionButton efabsosout = (ExtendedFloatingActionButton) com.bumptech.glide.e_2.v(view, 2131296616);
                                        if (efabsosout != null) {
                                            id = 2131296620;
                                            ExtendedFloatingActionButton efabtotal = (ExtendedFloatingActionButton) com.bumptech.glide.e_2.v(view, 2131296620);
                                            if (efabtotal != null) {
                                                id = 2131296739;
                                                if (com.bumptech.glide.e_2.v(view, 2131296739) != null) {
                                                    id = 2131296788;
                                                    ImageView ivDraft = (ImageView) com.bumptech.glide.e_2.v(view, 2131296788);
                                                    if (ivDraft != null) {
                                                        id = 2131296801;
                                                        if (com.bumptech.glide.e_2.v(view, 2131296801) != null) {
                                                            id = 2131296828;
                                                            if (com.bumptech.glide.e_2.v(view, 2131296828) != null) {
                                                                id = 2131296862;
                                                                if (com.bumptech.glide.e_2.v(view, 2131296862) != null) {
                                                                    id = 2131296883;
                                                                    LinearLayout llFilter = (LinearLayout) com.bumptech.glide.e_2.v(view, 2131296883);
                                                                    if (llFilter != null) {
                                                                        id = 2131297015;
                                                                        if (com.bumptech.glide.e_2.v(view, 2131297015) != null) {
                                                                            id = 2131297134;
                                                                            if (com.bumptech.glide.e_2.v(view, 2131297134) != null) {
                                                                                id = 2131297138;
                                                                                RelativeLayout tvLabel = (RelativeLayout) com.bumptech.glide.e_2.v(view, 2131297138);
                                                                                if (tvLabel != null) {
                                                                                    id = 2131297140;
                                                                                    RelativeLayout sosLayout = (RelativeLayout) com.bumptech.glide.e_2.v(view, 2131297140);
                                                                                    if (sosLayout != null) {
                                                                                        id = 2131297178;
                                                                                        RecyclerView tvLaporan = (RecyclerView) com.bumptech.glide.e_2.v(view, 2131297178);
                                                                                        if (tvLaporan != null) {
                                                                                            id = 2131297206;
                                                                                            SearchView txSearch = (SearchView) com.bumptech.glide.e_2.v(view, 2131297206);
                                                                                            if (txSearch != null) {
                                                                                                // The layout's root must be a CoordinatorLayout,
                                                                                                // otherwise this cast throws ClassCastException.
                                                                                                CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                                // Each checked view is stored under its own name and
                                                                                                // again under the aliases that other listener
                                                                                                // classes read. Several fields therefore point at
                                                                                                // the same view.
                                                                                                AddLaporanBinding holder = new AddLaporanBinding(0);
                                                                                                holder.btnFilter = btnFilter;
                                                                                                holder.efabdsd = efabdsd;
                                                                                                holder.efabsos = efabsos;
                                                                                                holder.efabsosin = efabsosin;
                                                                                                holder.efabsosout = efabsosout;
                                                                                                holder.efabtotal = efabtotal;
                                                                                                holder.ivDraft = ivDraft;
                                                                                                holder.llFilter = llFilter;
                                                                                                holder.tvLabel = tvLabel;
                                                                                                holder.sosLayout = sosLayout;
                                                                                                holder.tvLaporan = tvLaporan;
                                                                                                holder.txSearch = txSearch;
                                                                                                // The date filter (DatePickerListener) reads the list and empty layout under these names.
                                                                                                holder.incidentList = tvLaporan;
                                                                                                holder.emptyLayout = llFilter;
                                                                                                // The scroll listener (ScrollListener kind 3) reads the floating buttons under these names.
                                                                                                holder.fabMain = efabtotal;
                                                                                                holder.fabOne = efabdsd;
                                                                                                holder.fabTwo = efabsos;
                                                                                                holder.fabThree = efabsosin;
                                                                                                holder.fabFour = efabsosout;
                                                                                                // IncidentSyncLambda reads the list and the draft badge as recyclerView and tableLayout.
                                                                                                holder.recyclerView = tvLaporan;
                                                                                                holder.tableLayout = tvLabel;
                                                                                                viewHolder = holder;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks found a null view. `id` still holds the ID
        // that failed, which turns into a readable resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree is not held. Code that runs after this must
        // not dereference viewHolder.
        viewHolder = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // The stored user decides SOS visibility, the main button's visibility, the role-based
        // button set and the token for every request.
        sessionUser = new AppDataHelper(activity).loadUser();
        sessionUserDSO = sessionUser;
        androidx.fragment.app.FragmentActivity activity1 = requireActivity();
        // Created once per view here. showDraftDialog reuses it and throws if this line has not
        // run.
        bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity1);

        ((ExtendedFloatingActionButton) viewHolder.efabdsd).hide();
        ((ExtendedFloatingActionButton) viewHolder.efabsos).hide();
        ((ExtendedFloatingActionButton) viewHolder.efabsosin).hide();
        ((ExtendedFloatingActionButton) viewHolder.efabsosout).hide();
        ExtendedFloatingActionButton efabtotal = (ExtendedFloatingActionButton) viewHolder.efabtotal;
        efabtotal.shrink();
        ((ExtendedFloatingActionButton) viewHolder.efabtotal).setOnClickListener(this);
        ((ExtendedFloatingActionButton) viewHolder.efabdsd).setOnClickListener(this);
        ((ExtendedFloatingActionButton) viewHolder.efabsos).setOnClickListener(this);
        ((ExtendedFloatingActionButton) viewHolder.efabsosin).setOnClickListener(this);
        ((ExtendedFloatingActionButton) viewHolder.efabsosout).setOnClickListener(this);
        ((ImageButton) viewHolder.btnFilter).setOnClickListener(this);
        ((SearchView) viewHolder.txSearch).setOnQueryTextListener(this);
        ((ImageView) viewHolder.ivDraft).setOnClickListener(this);
        SessionUser sessionUser = this.sessionUser;
        if (sessionUser == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        // A non-zero tourId shows the SOS layout and makes it clickable. Zero removes it from the
        // layout, and no click listener is set.
        if (sessionUser.tourId != 0) {
            ((RelativeLayout) viewHolder.sosLayout).setOnClickListener(this);
            ((RelativeLayout) viewHolder.sosLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) viewHolder.sosLayout).setVisibility(View.GONE);
        }

        // For the "fm" role the main button is hidden entirely, so its menu cannot be opened.
        if (kotlin.jvm.internal.Intrinsics.areEqual(sessionUser.role, "fm")) {
            ((ExtendedFloatingActionButton) viewHolder.efabtotal).hide();
        } else {
            ((ExtendedFloatingActionButton) viewHolder.efabtotal).show();
        }
        // The first request and every reset use today's date in the yyyy-MM-dd pattern.
        date = dateFormat.format(today);
        // Initialize ViewModels
        NewInstanceFactory viewModelFactory = new NewInstanceFactory();
        // The view models are scoped to this fragment, so the same instances come back after a
        // configuration change as long as the fragment is not finally removed.
        incidentViewModel = (IncidentViewModel) new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(IncidentViewModel.class);

        NewInstanceFactory viewModelFactory2 = new NewInstanceFactory();
        CheckpointViewModel checkpointListViewModel = (CheckpointViewModel) new androidx.lifecycle.ViewModelProvider(this, viewModelFactory2).get(CheckpointViewModel.class);
        NewInstanceFactory viewModelFactory3 = new NewInstanceFactory();
        CheckpointViewModel checkpointViewModel = (CheckpointViewModel) new androidx.lifecycle.ViewModelProvider(this, viewModelFactory3).get(CheckpointViewModel.class);

        draftViewModel = (DraftViewModel) new androidx.lifecycle.ViewModelProvider(this).get(DraftViewModel.class);
        viewmodelDraft = draftViewModel;

        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Each IncidentSyncLambda kind handles one stream: 0 for incidents, 2 for incident errors,
        // 3 for draft data, 4 for the second draft stream. Observing with the view lifecycle owner
        // stops delivery at onDestroyView, so the lambdas only see a live viewHolder.
        ObserverForwarder observer = new ObserverForwarder(new IncidentSyncLambda(this, 0), 15);
        incidentViewModel.incidentsLiveData.observe(owner, observer);

        LifecycleOwner owner2 = this.getViewLifecycleOwner();
        ObserverForwarder errorObserver = new ObserverForwarder(new IncidentSyncLambda(this, 2), 15);
        incidentViewModel.incidentsErrorLiveData.observe(owner2, errorObserver);

        LifecycleOwner owner3 = this.getViewLifecycleOwner();
        ObserverForwarder observer2 = new ObserverForwarder(new IncidentSyncLambda(this, 3), 15);
        draftViewModel.draftLiveData.observe(owner3, observer2);

        LifecycleOwner owner4 = this.getViewLifecycleOwner();
        ObserverForwarder observer3 = new ObserverForwarder(new IncidentSyncLambda(this, 4), 15);
        draftViewModel.dataLiveData.observe(owner4, observer3);

        ArrayList incidents = this.incidents;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(incidents, "mData");
        // The adapter must exist before loadIncidents runs, since that method throws if
        // adapterIncident is null.
        ReportAdapter reportAdapter = new ReportAdapter();
        reportAdapter.items = incidents;
        adapterIncident = reportAdapter;

        ((RecyclerView) viewHolder.tvLaporan).setAdapter(adapterIncident);
        // The adapter's empty-state hook is a ClickCallback of kind 23 that holds this fragment.
        adapterIncident.emptyBinding = new ClickCallback(23, this);
        mLayoutManager = new LinearLayoutManager(requireActivity());
        ((RecyclerView) viewHolder.tvLaporan).setHasFixedSize(true);
        ((RecyclerView) viewHolder.tvLaporan).setLayoutManager(mLayoutManager);
        // The first scroll listener (kind 3) drives the floating buttons. The load-more listener
        // added below is separate, and both receive every scroll event.
        ScrollListener listener = new ScrollListener(3, this);
        ((RecyclerView) viewHolder.tvLaporan).addOnScrollListener(listener);

        mLayoutManager = new LinearLayoutManager(requireActivity());
        // When LoadMoreScrollListener decides more data is needed, it calls the LoadMoreCallback
        // (kind 18) that holds this fragment.
        scrollListenerMore = new LoadMoreScrollListener(mLayoutManager);
        scrollListenerMore.loadMoreListener = new LoadMoreCallback(18, this);

        ((RecyclerView) viewHolder.tvLaporan).addOnScrollListener(scrollListenerMore);

        // Runs last, after the adapter, view models and session user that it reads are all in
        // place. It requests page 1 for today's date with an empty search.
        loadIncidents();
    }

    /**
     * Sets the background and tint color of the filter button based on its state.
     *
     * @param active True to set the active state, false for the inactive state.
     */
    public final void setFilterButtonState(boolean active) {
        if (active) {
            ((ImageButton) viewHolder.btnFilter).setBackgroundResource(2131165313);
            ((ImageButton) viewHolder.btnFilter).setColorFilter(androidx.core.content.ContextCompat.getColor(requireActivity(), 2131034942));
        } else {
            ((ImageButton) viewHolder.btnFilter).setBackgroundResource(2131165315);
            ((ImageButton) viewHolder.btnFilter).setColorFilter(androidx.core.content.ContextCompat.getColor(requireActivity(), 2131034708));
        }
    }

    /**
     * Reads tourId and checklistUniform once, up front, and reuses them in every branch. A null
     * view yields a null id, which matches no branch, so the tap does nothing.
     */
    @Override
    public final void onClick(View view) {
        SessionUser sessionUser = this.sessionUser;
        if (sessionUser == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        // `role` holds tourId here. Zero means no active tour, and the four report buttons refuse
        // to start in that case.
        int role = sessionUser.tourId;
        boolean verif = sessionUser.checklistUniform;
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;

        // SOS needs two taps. The first tap arms sosPending, and a main-looper timer clears it 2 s
        // later. A tap while it is still armed starts SOSActivity with request 207 and disarms it.
        // For example, taps at 0 s and 1.5 s open SOS, but taps at 0 s and 2.5 s do not. Every
        // arming tap posts another timer, so an earlier timer can clear the flag first.
        if (id != null && id == 2131297140) {
            if (sosPending) {
                startActivityForResult(new Intent(requireActivity(), SOSActivity.class), 207);
                sosPending = false;
                return;
            }
            sosPending = true;
            ToastHelper.make(0, requireActivity(), "Klik sekali lagi untuk sos").show();
            // a second tap within 2 seconds opens SOS
            final Handler handler = new Handler(Looper.getMainLooper());
            // The runnable is posted to the main looper, so it clears the flag on the UI thread,
            // the same thread that reads it in this method.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sosPending = false;
                }
            }, 2000);

        } else if (id != null && id == 2131296788) {
            // Request code 356 is handled in onActivityResult, where the extras can reload the
            // list or refresh the drafts.
            startActivityForResult(new Intent(requireActivity(), DraftActivity.class), 356);
        } else if (id != null && id == 2131296620) {
            // The main button's extended state doubles as the menu's open/closed state. Extended
            // means the menu is open, so this tap closes it: the icon is swapped, all four buttons
            // are hidden and the main button shrinks.
            boolean burger = ((ExtendedFloatingActionButton) viewHolder.efabtotal).isExtended();
            if (burger) {
                ((ExtendedFloatingActionButton) viewHolder.efabtotal).setIconResource(2131165286);
                ((ExtendedFloatingActionButton) viewHolder.efabdsd).hide();
                ((ExtendedFloatingActionButton) viewHolder.efabsos).hide();
                ((ExtendedFloatingActionButton) viewHolder.efabsosin).hide();
                ((ExtendedFloatingActionButton) viewHolder.efabsosout).hide();
                ExtendedFloatingActionButton efabtotal = (ExtendedFloatingActionButton) viewHolder.efabtotal;
                efabtotal.shrink();
            } else {
                SessionUser currentUser = this.sessionUser;
                if (currentUser == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                    throw null;
                }
                String fitur = currentUser.role;
                if (fitur != null) {
                    // The role picks which sub-buttons open. "fm" shows none, the two indoor roles
                    // show all four, and any other role, or a null role, shows every button except
                    // efabsos. For example, role "security-indoor" opens four buttons, while an
                    // unknown role opens three.
                    switch (fitur) {
                        case "fm":
                            ((ExtendedFloatingActionButton) viewHolder.efabdsd).hide();
                            ((ExtendedFloatingActionButton) viewHolder.efabsos).hide();
                            ((ExtendedFloatingActionButton) viewHolder.efabsosin).hide();
                            ((ExtendedFloatingActionButton) viewHolder.efabsosout).hide();
                            break;
                        case "security-indoor":
                        case "kapok-indoor":
                            ((ExtendedFloatingActionButton) viewHolder.efabdsd).show();
                            ((ExtendedFloatingActionButton) viewHolder.efabsos).show();
                            ((ExtendedFloatingActionButton) viewHolder.efabsosin).show();
                            ((ExtendedFloatingActionButton) viewHolder.efabsosout).show();
                            break;
                        default:
                            ((ExtendedFloatingActionButton) viewHolder.efabdsd).show();
                            ((ExtendedFloatingActionButton) viewHolder.efabsos).hide();
                            ((ExtendedFloatingActionButton) viewHolder.efabsosin).show();
                            ((ExtendedFloatingActionButton) viewHolder.efabsosout).show();
                            break;
                    }
                } else {
                    ((ExtendedFloatingActionButton) viewHolder.efabdsd).show();
                    ((ExtendedFloatingActionButton) viewHolder.efabsos).hide();
                    ((ExtendedFloatingActionButton) viewHolder.efabsosin).show();
                    ((ExtendedFloatingActionButton) viewHolder.efabsosout).show();
                }
                ((ExtendedFloatingActionButton) viewHolder.efabtotal).setIconResource(2131165287);
                ExtendedFloatingActionButton efabtotal = (ExtendedFloatingActionButton) viewHolder.efabtotal;
                efabtotal.extend();
            }
        } else if (id != null && id == 2131296613) {
            // The same two checks guard all four report buttons. First comes an active tour
            // (tourId not zero), then a completed uniform checklist; each failure shows its own
            // toast and starts nothing.
            if (role != 0) {
                if (verif) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    // The entry check runs as a coroutine in the draft view model's scope. It is
                    // cancelled if that view model is cleared and receives this fragment to work
                    // with.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IncidentEntryCheckKt.incidentEntryCheck(this, continuation));
                } else {
                    ToastHelper.make(0, requireActivity(), "Pastikan Anda Checklist seragam terlebih dahulu!").show();
                }
            } else {
                ToastHelper.make(0, requireActivity(), "Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!").show();
            }
        } else if (id != null && id == 2131296614) {
            if (role != 0) {
                if (verif) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    // Same gate and launch as the button above, but this one runs the laporan
                    // entry check.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LaporanEntryCheckKt.laporanEntryCheck(this, continuation));
                } else {
                    ToastHelper.make(0, requireActivity(), "Pastikan Anda Checklist seragam terlebih dahulu!").show();
                }
            } else {
                ToastHelper.make(0, requireActivity(), "Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!").show();
            }
        } else if (id != null && id == 2131296615) {
            if (role != 0) {
                if (verif) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    // Same gate and launch, running the vandalisme entry check.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VandalismeEntryCheckKt.vandalismeEntryCheck(this, continuation));
                } else {
                    ToastHelper.make(0, requireActivity(), "Pastikan Anda Checklist seragam terlebih dahulu!").show();
                }
            } else {
                ToastHelper.make(0, requireActivity(), "Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!").show();
            }
        } else if (id != null && id == 2131296616) {
            if (role != 0) {
                if (verif) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    // Same gate and launch, running the bencana alam entry check.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BencanaAlamEntryCheckKt.bencanaAlamEntryCheck(this, continuation));
                } else {
                    ToastHelper.make(0, requireActivity(), "Pastikan Anda Checklist seragam terlebih dahulu!").show();
                }
            } else {
                ToastHelper.make(0, requireActivity(), "Tidak ada Tour yang aktif, pastikan Anda Check-in terlebih dahulu!").show();
            }
        } else if (id != null && id == 2131296389) {
            // With a filter active, the tap resets it. The list and adapter are emptied, the page
            // goes back to 1, the date goes back to today, the list is shown with the filter
            // layout hidden, and the first page is requested again.
            if (isDateFilterActive) {
                isDateFilterActive = false;
                setFilterButtonState(false);
                incidents.clear();
                ReportAdapter adapterIncident = this.adapterIncident;
                if (adapterIncident == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                    throw null;
                }
                adapterIncident.clearAndReload();
                this.page = 1;            // reset page number
                date = dateFormat.format(today);
                ((RecyclerView) viewHolder.tvLaporan).setVisibility(View.VISIBLE);
                ((LinearLayout) viewHolder.llFilter).setVisibility(View.GONE);
                loadIncidents();
            } else {
                // Without a filter, a picker opens preset to the current date. Calendar.MONTH is
                // 0-based, which is what DatePickerDialog expects. The chosen date is handled by
                // DatePickerListener (kind 4), which gets this calendar and the fragment.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                Context context = ((ImageButton) viewHolder.btnFilter).getContext();
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, 2131886367, new DatePickerListener(c, this, 4), year, month, day);
                datePickerDialog.setTitle("Pilih Tanggal");
                datePickerDialog.show();
            }
        }
    }

    /**
     * Only RESULT_OK results are acted on. A missing Intent counts as false for every extra. The
     * two request codes use their extras the other way round: for SOS (207), "refresh" reloads the
     * list and "refreshDraft" refreshes the drafts. For the draft screen (356), "refreshData"
     * reloads the list and "refresh" refreshes the drafts. Both actions can happen from one
     * result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 207) {
            if (resultCode == Activity.RESULT_OK) {
                boolean refresh = data != null && data.getBooleanExtra("refresh", false);
                if (kotlin.jvm.internal.Intrinsics.areEqual(refresh, true)) {
                    ReportAdapter adapterIncident = this.adapterIncident;
                    if (adapterIncident == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                        throw null;
                    }
                    // This reload keeps the current date and search text; only the page goes back
                    // to 1.
                    adapterIncident.clearAndReload();
                    this.page = 1;            // reset page number
                    loadIncidents();
                }
                boolean refreshDraft = data != null && data.getBooleanExtra("refreshDraft", false);
                if (kotlin.jvm.internal.Intrinsics.areEqual(refreshDraft, true)) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    draftViewModel.refresh();
                }
            }
        } else if (requestCode == 356) {
            if (resultCode == Activity.RESULT_OK) {
                boolean refreshData = data != null && data.getBooleanExtra("refreshData", false);
                if (kotlin.jvm.internal.Intrinsics.areEqual(refreshData, true)) {
                    ReportAdapter adapterIncident = this.adapterIncident;
                    if (adapterIncident == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
                        throw null;
                    }
                    // As in the SOS branch, the reload keeps the active date filter and search
                    // text.
                    adapterIncident.clearAndReload();
                    this.page = 1;            // reset page number
                    loadIncidents();
                }
                boolean refresh = data != null && data.getBooleanExtra("refresh", false);
                if (kotlin.jvm.internal.Intrinsics.areEqual(refresh, true)) {
                    DraftViewModel draftViewModel = this.draftViewModel;
                    if (draftViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelDraft");
                        throw null;
                    }
                    draftViewModel.refresh();
                }
            }
        }
    }

    /**
     * Sends one GET request for the current page and advances page by one as soon as the request
     * is sent, not when it succeeds. So page 1 sent leaves the field at 2, whatever the outcome.
     * The response is parsed by ListResponseCallback into incidentViewModel, which the observers
     * registered in onViewCreated then receive. A null sessionUser throws here, and so does a null
     * role.
     */
    public final void loadIncidents() {
        String sessionToken = String.valueOf(this.sessionUser.token);
        String sessionFitur = this.sessionUser.role;
        Handler handler = new Handler();
        ReportAdapter reportAdapter = this.adapterIncident;
        if (reportAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterIncident");
            throw null;
        }
        // The adapter task (TaskRunner kind 11) is posted, not run inline. It runs on this
        // thread's looper after loadIncidents returns.
        handler.post(new TaskRunner(11, reportAdapter));
        this.incidents = new ArrayList<>();
        //otomatis berdasarkan zona
        String gmt = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / (1000 * 60 * 60));
        Log.d(this.tag, util.StringUtils.concat("waktu zone = ", gmt));
        IncidentViewModel incidentViewModel = this.incidentViewModel;
        if (incidentViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelIncident");
            throw null;
        }
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNull(sessionFitur);
        int page = this.page;
        String date = String.valueOf(this.date);
        String searchQuery = this.searchQuery;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gmt, "gmt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchQuery, "search_like");
        ArrayList list = new ArrayList<>();
        String baseUrl = "https://apisec.example/new/client/api/v1/security/event?gmt=";
        // the search text is user input, so it is encoded before it goes into the query
        String encodedSearch = Uri.encode(searchQuery);
        String apiUrl;
        // The two indoor roles ask for is_indoor=1 and every other role asks for is_indoor=0.
        // Apart from that, the two URLs are identical. For example, page 2 with the search text "a
        // b" ends with page=2&limit=15&date=…&search_like=a%20b.
        if (sessionFitur.equals("security-indoor") || sessionFitur.equals("kapok-indoor")) {
            apiUrl = baseUrl + gmt + "&is_indoor=1&page=" + page + "&limit=" + limit + "&date=" + date
                    + "&search_like=" + encodedSearch;
        } else {
            apiUrl = baseUrl + gmt + "&is_indoor=0&page=" + page + "&limit=" + limit + "&date=" + date
                    + "&search_like=" + encodedSearch;
        }
        Log.d(incidentViewModel.tag, apiUrl);
        GetRequest request = Http.get(apiUrl);
        request.addHeader("Accept", "application/json");
        request.addHeader("Authorization", "Bearer ".concat(sessionToken));
        // The priority and the "dataListIncident" tag are set on the request before build. The tag
        // gives this list request a name of its own.
        request.priority = 2;
        request.tag = "dataListIncident";
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        // The fresh list passed here collects the results of this one page.
        request.build().getAsJsonObject(new ListResponseCallback(incidentViewModel, list, (BaseActivity) activity, 0));
        this.page++;
    }

    /**
     * Submitting does not start a search; searches only come from the debounced text changes.
     * Returning false lets the SearchView run its default submit action.
     */
    @Override
    public final boolean onQueryTextSubmit(String queryText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryText, "queryText");
        return false;
    }

    /**
     * Debounces the search. Each change cancels anything still pending on searchHandler and
     * schedules a SearchRunnable (kind 4) with the new text 2 seconds later. For example, typing
     * "f", "fi", "fir" half a second apart runs the search only once, for "fir", 2 seconds after
     * the last key. Returning false leaves the SearchView's default suggestion behavior in place.
     */
    @Override
    public final boolean onQueryTextChange(String queryText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryText, "queryText");

        searchHandler.removeCallbacksAndMessages(null);
        Runnable searchAction = new SearchRunnable(this, 4, queryText);
        searchHandler.postDelayed(searchAction, 2000L);
        return false;
    }
}
