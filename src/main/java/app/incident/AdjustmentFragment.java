/*
 * Shows a paged, searchable list of adjustment items, with a date filter and an SOS shortcut. It
 * also holds the dialog, session and note sheet bindings that AdjustmentClickListener reads when
 * an item's note is sent. onCreateView inflates and binds the layout. onViewCreated then loads the
 * session, wires the click and search listeners, the view model observers, the adapter and a
 * load-more scroll listener, and fetches the first page through loadAdjustments. Each
 * loadAdjustments call requests the current page and then advances page, so the filter resets here
 * and in ClickState clear the lists and set page back to 1 before calling it. Other classes in the
 * package read and write the public fields directly.
 */
package app.incident;

import androidx.fragment.app.Fragment;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.h1_2;

import paging.LoadMoreCallback;
import app.adapter.IncidentAdapter;
import app.binding.AdjustmentListBinding;
import app.checkin.flow.DatePickerListener;
import app.checkin.flow.ObserverForwarder;
import app.core.AppHelper;
import app.dso.task.TaskRunner;
import app.network.error.ApiError;
import C6.GetRequest;
import app.listener.ClickCallback;
import app.util.LogUtil;
import app.messaging.MultiTaskHandler;
import network.Http;
import databinding.NoteSheetBinding;
import app.overlay.AppDataHelper;
import app.runnable.SearchRunnable;
import app.security.AdjustmentViewModel;
import session.SessionUser;
import toast.ToastHelper;
import app.watermark.LoadMoreScrollListener;

import androidx.appcompat.widget.SearchView;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AdjustmentFragment extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener {
    public AdjustmentListBinding binding;
    /**
     * Created in onViewCreated. AdjustmentClickListener dismisses it before sending a note and
     * throws if it is still null.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog loadingDialog;
    // The same dialog under the name the note sheet code reads (set with it).
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    /**
     * Read by AdjustmentClickListener's branch 0 and must be non-null by then, or checkNotNull
     * throws.
     */
    public NoteSheetBinding rejectNoteBinding;
    /**
     * Loaded in onViewCreated; supplies the token, role and areaId for requests and the
     * sessionState that decides whether the SOS layout shows.
     */
    public SessionUser sessionUser;
    /**
     * Set by a first tap on the SOS layout; a tap while it is true opens the SOS screen and clears
     * it.
     */
    public boolean sosPressed;
    public AdjustmentViewModel viewModel;
    public LinearLayoutManager layoutManager;
    public IncidentAdapter adapter;
    // The same adapter under the name the reject handler reads (set with it).
    public IncidentAdapter adapterAdjustment;
    public LoadMoreScrollListener scrollListener;
    public boolean isRefreshing;
    /**
     * Chooses what the filter button does: when true a tap clears the filter, and when false it
     * opens the date picker. ClickState sets it to true.
     */
    public boolean dateFilterActive;
    public AppHelper dataHolder;
    /**
     * Read by AdjustmentClickListener's branch 1 under the same non-null rule as
     * rejectNoteBinding.
     */
    public NoteSheetBinding approveNoteBinding;
    public final String tag;

    /**
     * Every loadAdjustments call assigns a new list here. After the first load this is no longer
     * the list the adapter holds as items, so resets clear both lists.
     */
    public ArrayList dataList;
    /**
     * Next page to request, starting at 1; loadAdjustments reads it and then increments it.
     */
    public int page;
    /**
     * Number of items asked for per page, sent as the limit parameter.
     */
    public final int pageLimit;
    /**
     * Search text passed to each reload; it starts empty, so the first load sends an empty
     * search_like.
     */
    public String searchQuery;
    public final Date currentDate;
    public final SimpleDateFormat dateFormat;
    /**
     * The no-argument Handler constructor binds this to the looper of the thread that constructs
     * the fragment; onQueryTextChange uses it to delay searches.
     */
    public final Handler searchHandler;

    public AdjustmentFragment() {
        this.tag = AdjustmentFragment.class.getSimpleName();
        this.dataList = new ArrayList();
        this.page = 1;
        this.pageLimit = 15;
        this.searchQuery = "";
        this.currentDate = Calendar.getInstance().getTime();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        this.searchHandler = new Handler();
    }

    /** The same logging under the name the reject handler calls. */
    public static final void logError(AdjustmentFragment fragment, ApiError error, String label) {
        logApiError(fragment, error, label);
    }

    // Logs the details of a failed API request under the fragment's tag.
    public static final void logApiError(AdjustmentFragment fragment, ApiError error, String label) {
        // Never throws on a null error: the first line shows "null", and the body and detail are
        // logged as null.
        String message = "error " + label + " : " + error;
        String tag = fragment.tag;
        Log.e(tag, message);
        Log.e(tag, "error " + label + " : " + String.valueOf(error != null ? error.errorBody : null));
        LogUtil.logError("error ", label, " : ", error != null ? error.errorDetail : null, tag);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each lookup first stores its ID in i, so when any required view is missing, control
        // falls out of the nested checks with i holding that view's ID.
        View viewInflate = layoutInflater.inflate(2131493157, viewGroup, false);
        int i = 2131296389;
        ImageButton imageButton = (ImageButton) com.bumptech.glide.e_2.v(viewInflate, 2131296389);
        if (imageButton != null) {
            i = 2131296739;
            if (((ImageView) com.bumptech.glide.e_2.v(viewInflate, 2131296739)) != null) {
                i = 2131296801;
                if (((ImageView) com.bumptech.glide.e_2.v(viewInflate, 2131296801)) != null) {
                    i = 2131296828;
                    if (com.bumptech.glide.e_2.v(viewInflate, 2131296828) != null) {
                        i = 2131296860;
                        if (((LinearLayout) com.bumptech.glide.e_2.v(viewInflate, 2131296860)) != null) {
                            i = 2131296883;
                            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.v(viewInflate, 2131296883);
                            if (linearLayout != null) {
                                i = 2131297015;
                                if (((Toolbar) com.bumptech.glide.e_2.v(viewInflate, 2131297015)) != null) {
                                    i = 2131297081;
                                    View loadingView = com.bumptech.glide.e_2.v(viewInflate, 2131297081);
                                    if (loadingView != null) {
                                        // The loading view gets its own binding, which
                                        // setProgressVisible later reaches through loadingInclude.
                                        h1_2 loadingBinding = h1_2.e(loadingView);
                                        i = 2131297140;
                                        RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.e_2.v(viewInflate, 2131297140);
                                        if (relativeLayout != null) {
                                            i = 2131297159;
                                            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.v(viewInflate, 2131297159);
                                            if (recyclerView != null) {
                                                i = 2131297206;
                                                SearchView searchView = (SearchView) com.bumptech.glide.e_2.v(viewInflate, 2131297206);
                                                if (searchView != null) {
                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                                                    this.binding = new AdjustmentListBinding(coordinatorLayout, imageButton, linearLayout, loadingBinding, relativeLayout, recyclerView, searchView);
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                                    return coordinatorLayout;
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
        // Reached only when a lookup returned null; the message names the resource of the first
        // missing view.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view. After this, any method that reads binding
        // (setProgressVisible, updateFilterButton, the filter branch of onClick) throws
        // NullPointerException through checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        this.loadingDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        this.bottomSheetDialog = this.loadingDialog;
        requireActivity().getWindow().setSoftInputMode(3);
        androidx.fragment.app.FragmentActivity activity2 = requireActivity();
        AppDataHelper appDataHelper = new AppDataHelper(activity2);
        // The user is read only here, so a later change to the stored session is not seen until
        // the view is created again.
        SessionUser user = appDataHelper.loadUser();
        this.sessionUser = user;
        int i = user.sessionState;
        // Any non-zero sessionState shows the SOS layout (visibility 0). Zero hides it with
        // visibility 8, which also removes it from the layout.
        if (i != 0) {
            AdjustmentListBinding adjustmentListBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding);
            ((RelativeLayout) adjustmentListBinding.sosLayout).setVisibility(0);
        } else {
            AdjustmentListBinding adjustmentListBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding2);
            ((RelativeLayout) adjustmentListBinding2.sosLayout).setVisibility(8);
        }
        AdjustmentListBinding adjustmentListBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding3);
        ((RelativeLayout) adjustmentListBinding3.sosLayout).setOnClickListener(this);
        AdjustmentListBinding adjustmentListBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding4);
        ((ImageButton) adjustmentListBinding4.filterButton).setOnClickListener(this);
        AdjustmentListBinding adjustmentListBinding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding5);
        ((SearchView) adjustmentListBinding5.searchView).setOnQueryTextListener(this);
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        simpleDateFormat.format(this.currentDate);
        NewInstanceFactory factory = new NewInstanceFactory();
        // The provider is scoped to the fragment, and both observers use the view lifecycle owner,
        // so delivery stops once the view is destroyed.
        AdjustmentViewModel adjustmentViewModel = this.viewModel = (AdjustmentViewModel) new androidx.lifecycle.ViewModelProvider(this, factory).get(AdjustmentViewModel.class);
        // Both LiveData streams are forwarded to AdjustmentDataHandler, with argument 0 for
        // adjustmentsLiveData and 1 for statusLiveData.
        adjustmentViewModel.adjustmentsLiveData.observe(getViewLifecycleOwner(), new ObserverForwarder(new AdjustmentDataHandler(this, 0), 12));
        AdjustmentViewModel adjustmentViewModel2 = this.viewModel;
        if (adjustmentViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelAdjustment");
            throw null;
        }
        adjustmentViewModel2.statusLiveData.observe(getViewLifecycleOwner(), new ObserverForwarder(new AdjustmentDataHandler(this, 1), 12));
        ArrayList arrayList = this.dataList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "mData");
        // The adapter starts with dataList itself as items, so the two are the same list only
        // until the first loadAdjustments call.
        IncidentAdapter incidentAdapter = new IncidentAdapter(0);
        incidentAdapter.items = arrayList;
        this.adapter = incidentAdapter;
        this.adapterAdjustment = incidentAdapter;
        AdjustmentListBinding adjustmentListBinding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding6);
        IncidentAdapter incidentAdapter2 = this.adapter;
        if (incidentAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
            throw null;
        }
        ((RecyclerView) adjustmentListBinding6.recyclerView).setAdapter(incidentAdapter2);
        IncidentAdapter incidentAdapter3 = this.adapter;
        if (incidentAdapter3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
            throw null;
        }
        // AdjustmentClickListener's image branch acts only on an adapter whose listener is set, as
        // it is here.
        incidentAdapter3.listener = new ClickCallback(22, this);
        requireActivity();
        this.layoutManager = new LinearLayoutManager(requireActivity());
        AdjustmentListBinding adjustmentListBinding7 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding7);
        ((RecyclerView) adjustmentListBinding7.recyclerView).setHasFixedSize(true);
        AdjustmentListBinding adjustmentListBinding8 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding8);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            throw null;
        }
        ((RecyclerView) adjustmentListBinding8.recyclerView).setLayoutManager(linearLayoutManager);
        requireActivity();
        LinearLayoutManager linearLayoutManager2 = this.layoutManager = new LinearLayoutManager(requireActivity());
        LoadMoreScrollListener newScrollListener = this.scrollListener = new LoadMoreScrollListener(linearLayoutManager2);
        // When the scroll listener asks for more items, LoadMoreCallback runs with this fragment.
        newScrollListener.loadMoreListener = new LoadMoreCallback(17, this);
        AdjustmentListBinding adjustmentListBinding9 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding9);
        LoadMoreScrollListener loadMoreScrollListener = this.scrollListener;
        if (loadMoreScrollListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollListenerMore");
            throw null;
        }
        ((RecyclerView) adjustmentListBinding9.recyclerView).addOnScrollListener(loadMoreScrollListener);
        // The first load requests page 1 with the empty search text and leaves page at 2.
        loadAdjustments(this.searchQuery);
    }

    /**
     * Switches the filter button between two background and tint pairs. onClick and ClickState
     * call it whenever they change dateFilterActive, so the look and the flag stay in step.
     */
    public final void updateFilterButton(boolean active) {
        if (active) {
            AdjustmentListBinding adjustmentListBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding);
            ((ImageButton) adjustmentListBinding.filterButton).setBackgroundResource(2131165313);
            AdjustmentListBinding adjustmentListBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding2);
            int color = androidx.core.content.ContextCompat.getColor(requireActivity(), 2131034942);
            ((ImageButton) adjustmentListBinding2.filterButton).setColorFilter(color);
            return;
        }
        AdjustmentListBinding adjustmentListBinding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding3);
        ((ImageButton) adjustmentListBinding3.filterButton).setBackgroundResource(2131165315);
        AdjustmentListBinding adjustmentListBinding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding4);
        int color2 = androidx.core.content.ContextCompat.getColor(requireActivity(), 2131034708);
        ((ImageButton) adjustmentListBinding4.filterButton).setColorFilter(color2);
    }

    /**
     * Requests one page for the current page number and the given search text, then advances page.
     * Calling it twice without a reset therefore fetches pages n and n+1.
     */
    public final void loadAdjustments(String str) {
        SessionUser sessionUser = this.sessionUser;
        if (sessionUser == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        String token = String.valueOf(sessionUser.token);
        SessionUser sessionUser2 = this.sessionUser;
        if (sessionUser2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        String role = sessionUser2.role;
        IncidentAdapter incidentAdapter = this.adapter;
        if (incidentAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
            throw null;
        }
        // Posted rather than run at once, so the adapter task runs after this call returns, on the
        // looper of the calling thread.
        new Handler().post(new TaskRunner(10, incidentAdapter));
        this.dataList = new ArrayList();
        AdjustmentViewModel adjustmentViewModel = this.viewModel;
        if (adjustmentViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewmodelAdjustment");
            throw null;
        }
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // role must be non-null here; a session without a role throws before any request is built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(role);
        int i = this.page;
        SessionUser sessionUser3 = this.sessionUser;
        if (sessionUser3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
            throw null;
        }
        int areaId = sessionUser3.areaId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "search_like");
        // The response handler is given this fresh empty list, not dataList.
        ArrayList arrayList = new ArrayList();
        // The search text is user input, so it is encoded before it goes into the query string.
        String encodedSearch;
        try {
            encodedSearch = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            // The Java platform always supports UTF-8, so this fallback of sending the raw text is
            // not expected to run.
            encodedSearch = str;
        }
        String url;
        // Only the exact role "admin" requests without an area filter, and any other role adds
        // area_id. Example: page 3, area 7 and search "a b" give
        // page=3&limit=15&area_id=7&search_like=a+b.
        if (role.equals("admin")) {
            url = "https://apisec.gsd.co.id/new/api/v1/security/adjustment-checklist?page=" + i + "&limit=" + this.pageLimit + "&search_like=" + encodedSearch;
        } else {
            url = "https://apisec.gsd.co.id/new/api/v1/security/adjustment-checklist?page=" + i + "&limit=" + this.pageLimit + "&area_id=" + areaId + "&search_like=" + encodedSearch;
        }
        Log.d(adjustmentViewModel.logTag, url);
        GetRequest getRequest = Http.get(url);
        getRequest.addHeader("Accept", "application/json");
        getRequest.addHeader("Authorization", "Bearer ".concat(token));
        getRequest.method = 2;
        // The request is asynchronous, and page is incremented right after enqueueing. The next
        // call therefore asks for the following page whether or not this one succeeded.
        getRequest.send().enqueue(new MultiTaskHandler(adjustmentViewModel, arrayList, activity, 21));
        this.page++;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "queryText");
        // Cancels any pending search, so only the text present 2 seconds after the last change is
        // searched. Typing "a", "ab", "abc" quickly posts three runnables, but only the last one
        // survives. This also removes any other pending callback on searchHandler.
        this.searchHandler.removeCallbacksAndMessages(null);
        this.searchHandler.postDelayed(new SearchRunnable(this, 3, str), 2000L);
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    /**
     * AdjustmentClickListener shows the loading overlay through this before sending a note. The
     * method reads binding, so it must not run after onDestroyView.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            AdjustmentListBinding adjustmentListBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding);
            ((FrameLayout) ((h1_2) adjustmentListBinding.loadingInclude).n).setVisibility(0);
        } else {
            AdjustmentListBinding adjustmentListBinding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding2);
            ((FrameLayout) ((h1_2) adjustmentListBinding2.loadingInclude).n).setVisibility(8);
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "queryText");
        // Submitting adds nothing to the SearchView default; searches run only through the delayed
        // text-change path.
        return false;
    }

    @Override
    public final void onClick(View view) {
        // A null view maps to ID 0, which matches neither branch.
        int id = view != null ? view.getId() : 0;
        // These two IDs are the ones onCreateView looks up for the RelativeLayout and the
        // ImageButton, whose clicks reach this method through the listeners set in onViewCreated.
        if (id == 2131297140) {
            // A second tap while the hint is pending opens the SOS screen.
            if (this.sosPressed) {
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                startActivity(new Intent(activity, SOSActivity.class));
                this.sosPressed = false;
                return;
            }
            // Every other tap sets the flag, shows the hint and posts its own AdjustmentTask for
            // 2 seconds later.
            this.sosPressed = true;
            ToastHelper.makeText(0, requireActivity(), "Klik sekali lagi untuk sos").show();
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).postDelayed(new AdjustmentTask(this, 0), 2000L);
            return;
        }
        if (id == 2131296389) {
            // Tapping while a date filter is on clears it instead of opening the picker, then
            // reloads from page 1 with the current search text.
            if (this.dateFilterActive) {
                this.dateFilterActive = false;
                updateFilterButton(false);
                ArrayList arrayList = this.dataList;
                arrayList.clear();
                IncidentAdapter incidentAdapter = this.adapter;
                if (incidentAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterAdjustment");
                    throw null;
                }
                ((ArrayList) incidentAdapter.items).clear();
                incidentAdapter.notifyDataSetChanged();
                this.page = 1;
                this.dateFormat.format(this.currentDate);
                loadAdjustments(this.searchQuery);
                return;
            }
            // The picker opens on today's date: Calendar field 1 is YEAR, 2 is the zero-based
            // MONTH that DatePickerDialog also expects, and 5 is DAY_OF_MONTH.
            Calendar calendar = Calendar.getInstance();
            int i = calendar.get(1);
            int i2 = calendar.get(2);
            int i7 = calendar.get(5);
            AdjustmentListBinding adjustmentListBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(adjustmentListBinding);
            // The picked date goes to DatePickerListener along with this fragment and the same
            // Calendar; dateFilterActive is not changed here.
            DatePickerDialog datePickerDialog = new DatePickerDialog(((ImageButton) adjustmentListBinding.filterButton).getContext(), 2131886367, new DatePickerListener(this, calendar), i, i2, i7);
            datePickerDialog.setTitle("Pilih Tanggal");
            datePickerDialog.show();
        }
    }
}
