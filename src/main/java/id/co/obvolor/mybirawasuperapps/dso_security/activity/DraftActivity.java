/*
 * Shows a list fed by DraftViewModel and offers a bottom-sheet dialog whose text asks whether to
 * delete all drafts. onCreate checks and binds the layout, sets up the toolbar, back handling, the
 * view model and the RecyclerView adapter, and then asks the view model to load. Results reach the
 * screen through dataLiveData and DraftDataObserver. onActivityResult handles a child screen's
 * result in one of two ways: it passes a refresh request up to this screen's own caller and
 * finishes, or it reloads the list. binding, viewmodelDraft, adapterDraft and bottomSheetDialog
 * are assigned only in onCreate, and the later methods stop with an error if the one they use is
 * still null.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity;

import app.core.AppHelper;

import androidx.appcompat.app.ActionBar;

import app.checkin.flow.DraftDataObserver;
import app.checkin.flow.DraftDialogClickListener;
import app.checkin.flow.ForwardingObserver;
import app.checkin.flow.BackPressedCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import java.util.ArrayList;

import app.binding.ProfileLoadCallback;

import app.bridge.DelegateWrapper;

import app.security.DraftViewModel;

import app.adapter.IncidentAdapter;

import checks.Checks;

import androidx.lifecycle.ViewModelProvider;

/**
 * Registers as its own click listener; onClick below acts only on the view bound as singleButton.
 */
public final class DraftActivity extends BaseActivity implements View.OnClickListener{


    public final String logTag = "DraftActivity";
    public final String TAG = logTag;
    public ProfileLoadCallback binding;
    public DraftViewModel viewmodelDraft;
    public AppHelper dialogBinding;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Starts false. The toolbar up arrow reports it to the caller as the "refresh" extra.
     */
    public boolean needsRefresh = false;
    public IncidentAdapter adapterDraft;
    public final ArrayList items = new ArrayList();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);


        // Only request code 207 is handled here; every other result is left to the superclass call
        // above.
        if (requestCode == 207) {
            // -1 is Activity.RESULT_OK, so a cancelled child screen changes nothing.
            if (resultCode == -1) {
                // The ternary gives null when no intent came back, and null compared with true is
                // false. So a missing intent, or a missing or false "refresh" extra, skips this
                // branch.
                if (Checks.areEqual(data != null ? Boolean.valueOf(data.getBooleanExtra("refresh", false)) : null, true)) {
                    // Sets both "refreshData" and "refresh" to true for this screen's own caller
                    // before closing, so the refresh request travels one level further up.
                    Intent intent1 = new Intent();
                    intent1.putExtra("refreshData", true);
                    intent1.putExtra("refresh", true);
                    setResult(-1, intent1);
                    finish();
                }
                // Checked independently of the branch above. If both extras are true, loadDrafts
                // still runs after finish(), because finish() does not return early.
                if (Checks.areEqual(data != null ? Boolean.valueOf(data.getBooleanExtra("refreshDraft", false)) : null, true)) {
                    DraftViewModel draftViewModel = this.viewmodelDraft;
                    // Whether or not Checks.throwUninitialized throws, the throw null that follows
                    // means the method never continues with a null view model.
                    if (draftViewModel == null) {
                        Checks.throwUninitialized("viewmodelDraft");
                        throw null;
                    }

                    draftViewModel.loadDrafts();
                }
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Inflated with no parent. The returned root becomes the content view only after every
        // required child is confirmed present.
        View view = this.getLayoutInflater().inflate(2131493144, null, false);
        // View binding: each required child view is looked up; the first missing ID is reported
        int missingId = 2131296739;
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception at the end names exactly that ID. Only the views handed to ProfileLoadCallback
        // are kept; the rest are only checked for presence.
        if ((ImageView) e_2.v(view, 2131296739) != null) {
            missingId = 2131296787;
            ImageView singleButton = (ImageView) e_2.v(view, 2131296787);
            if (singleButton != null) {
                missingId = 2131296883;
                LinearLayout emptyView = (LinearLayout) e_2.v(view, 2131296883);
                if (emptyView != null) {
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    // The toolbar's ID is assigned in the else branch rather than before this
                    // check, so a missing toolbar is still reported under its own ID.
                    if ((Toolbar) e_2.v(view, 2131297015) != null) {
                        missingId = 2131297137;
                        RelativeLayout loadingOverlay = (RelativeLayout) e_2.v(view, 2131297137);
                        if (loadingOverlay != null) {
                            missingId = 2131297167;
                            RecyclerView contentView = (RecyclerView) e_2.v(view, 2131297167);
                            if (contentView != null) {
                                missingId = 2131297657;
                                if ((TextView) e_2.v(view, 2131297657) != null) {
                                    // The binding is created only after every lookup succeeds. The
                                    // return at the end of this block is the only path that skips
                                    // the exception below.
                                    this.binding = new ProfileLoadCallback(rootView, singleButton, emptyView, loadingOverlay, contentView);
                                    Checks.checkNotNullExpressionValue("getRoot(...)", rootView);
                                    this.setContentView(rootView);

                                    // The toolbar is looked up again after setContentView. It
                                    // shows an up arrow without a title, and onOptionsItemSelected
                                    // handles taps on that arrow.
                                    this.setSupportActionBar((Toolbar) this.findViewById(2131297015));
                                    ActionBar supportActionBar = this.getSupportActionBar();
                                    if (supportActionBar != null) {
                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                        supportActionBar.setDisplayShowTitleEnabled(false);
                                    }

                                    // Add back handler with callback
                                    OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                                    // The system back gesture goes through this callback, not
                                    // through onOptionsItemSelected.
                                    BackPressedCallback backPressedCallback = new BackPressedCallback(DraftActivity.this, 7);
                                    onBackPressedDispatcher.addCallback(backPressedCallback);

                                    new AppDataHelper(this).loadUser();

                                    // One dialog is made per activity. Each click in onClick
                                    // replaces its content rather than creating a new dialog.
                                    this.bottomSheetDialog = new BottomSheetDialog(this);

                                    ProfileLoadCallback profileLoadCallback = this.binding;
                                    if (profileLoadCallback == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }

                                    ((ImageView) profileLoadCallback.singleButton).setOnClickListener(this);

                                    // ViewModelProvider returns the same DraftViewModel for as
                                    // long as this activity's ViewModelStore lives, so a
                                    // configuration change does not create a new one.
                                    DraftViewModel draftViewModel = this.viewmodelDraft = (DraftViewModel) (new ViewModelProvider((ViewModelStoreOwner) this)).get(DraftViewModel.class);

                                    DraftDataObserver draftDataObserver = new DraftDataObserver(this, 0);
                                    // Observed with this activity as lifecycle owner, so updates
                                    // arrive only while it is started and stop once it is
                                    // destroyed.
                                    draftViewModel.dataLiveData.observe(this, new ForwardingObserver(draftDataObserver, 0));

                                    DraftViewModel loadedViewModel = this.viewmodelDraft;
                                    if (loadedViewModel == null) {
                                        Checks.throwUninitialized("viewmodelDraft");
                                        throw null;
                                    }
                                    // First load. onActivityResult calls it again when a child
                                    // screen returns "refreshDraft" as true.
                                    loadedViewModel.loadDrafts();
                                    this.adapterDraft = new IncidentAdapter(1);

                                    ProfileLoadCallback abinding = this.binding;
                                    if (abinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }

                                    ((RecyclerView) abinding.contentView).setHasFixedSize(true);
                                    abinding = this.binding;
                                    if (abinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }

                                    ((RecyclerView) abinding.contentView).setLayoutManager((new LinearLayoutManager(this, 1, false)));
                                    abinding = this.binding;
                                    if (abinding == null) {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }

                                    IncidentAdapter adapter = this.adapterDraft;
                                    if (adapter == null) {
                                        Checks.throwUninitialized("adapterDraft");
                                        throw null;
                                    }

                                    ((RecyclerView) abinding.contentView).setAdapter(adapter);
                                    IncidentAdapter adt = this.adapterDraft;
                                    if (adt == null) {
                                        Checks.throwUninitialized("adapterDraft");
                                        throw null;
                                    }

                                    adt.listener = new DelegateWrapper(this);
                                    return;
                                }
                            }
                        }
                    } else {
                        missingId = 2131297015;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name; for example, a null toolbar lookup reports the toolbar's name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow returns RESULT_OK with "refresh" copied from needsRefresh, so the caller
        // always gets an explicit answer even when the user simply leaves.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("refresh", needsRefresh);
            setResult(RESULT_OK, intent);

            finish();
            return true;
        }
        return onContextItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which fails the check below, so the method does nothing.
        Integer id = v != null ? v.getId() : null;
        // Only the view with ID 2131296787, bound as singleButton in onCreate, opens the sheet.
        if (id != null && id == 2131296787) {
            // A fresh dialog layout is inflated on every click and replaces the sheet's content.
            // dialogBinding always refers to the newest layout, which is why it is re-read before
            // each use.
            this.dialogBinding = AppHelper.inflateSecondLayout(LayoutInflater.from(this));
            ConstraintLayout rootView = (ConstraintLayout) dialogBinding.style;
            Checks.checkNotNullExpressionValue("getRoot(...)", rootView);
            BottomSheetDialog sheet = this.bottomSheetDialog;
            if (sheet != null) {
                sheet.setContentView(rootView);
                // Sets the title, the message and both button labels before the sheet is shown.
                // canvas gets "Ya" (yes) and bitmap gets "Batal" (cancel).
                AppHelper localAppHelper = this.dialogBinding;
                Checks.checkNotNull(localAppHelper);

                ((TextView) localAppHelper.inputImage).setText("Konfirmasi");

                localAppHelper = this.dialogBinding;
                Checks.checkNotNull(localAppHelper);

                ((TextView) localAppHelper.outputImage).setText("Apakah Anda yakin ingin delete semua draft?");

                localAppHelper = this.dialogBinding;
                Checks.checkNotNull(localAppHelper);

                ((AppCompatButton) localAppHelper.bitmap).setText("Batal");

                localAppHelper = this.dialogBinding;
                Checks.checkNotNull(localAppHelper);


                ((AppCompatButton) localAppHelper.canvas).setText("Ya");               //Showing Bottom Sheet Dialog.
                sheet = this.bottomSheetDialog;
                if (sheet == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                // The listeners are attached after show(). DraftDialogClickListener with 0 goes on
                // "Ya" and with 1 on "Batal".
                sheet.show();
                localAppHelper = this.dialogBinding;
                Checks.checkNotNull(localAppHelper);

                ((AppCompatButton) localAppHelper.canvas).setOnClickListener(new DraftDialogClickListener(this, 0));
                localAppHelper = this.dialogBinding;
                Checks.checkNotNull(localAppHelper);

                ((AppCompatButton) localAppHelper.bitmap).setOnClickListener(new DraftDialogClickListener(this, 1));
            } else {
                // bottomSheetDialog is assigned in onCreate, so this branch means onCreate never
                // completed.
                Checks.throwUninitialized("bottomSheetDialog");
                throw null;
            }

        }
    }


}
