package id.co.obvolor.mybirawasuperapps.dso_security.activity.home;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import app.checkin.flow.BackPressedCallback;
import app.security.choosefitur.ClickDispatcher;
import app.incident.AdjustmentFragment;
import app.incident.DashboardFragment;
import app.incident.IncidentFragment;
import app.incident.ProfileFragment;
import app.incident.SecurityTourFragment;

import bindings.ScreenBinding;

import session.SessionUser;

import callback.MapCallback;

import events.TimeChangeEvent;

import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import id.co.obvolor.mybirawasuperapps.dso_security.utils.timechangehandle.TimeChangedReceiver;

import checks.Checks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen for the security user. It builds a role-dependent bottom navigation, hosts fragments
 * in a frame container, and warns through a modal dialog when the device time is changed.
 */
public final class SECHomeActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {
    public static final int DEFAULT_VALUE;
    public Dialog dialog;
    public SessionUser sessionUser;
    public boolean flag;
    public ScreenBinding binding;
    public final TimeChangedReceiver timeChangedReceiver = new TimeChangedReceiver();

    /**
     * Set-up order matters. The views, dialog and menu are all ready before the event-bus
     * registration at the end, so no event can reach onEventReceivedTimeChanged before getDialog
     * has a value.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = this.getLayoutInflater().inflate(2131493147, (ViewGroup) null, false);

        // Same pattern as other screens: missingId tracks the lookup in progress so the final
        // exception names the first absent view.
        int missingId = 2131296349;
        BottomNavigationView navigationView = (BottomNavigationView) e_2.v(inflate, missingId);
        if (navigationView != null) {
            missingId = 2131296637;
            FrameLayout container = (FrameLayout) e_2.v(inflate, missingId);
            if (container != null) {
                missingId = 2131296839;
                View includedView = e_2.v(inflate, missingId);
                if (includedView != null) {
                    this.binding = new ScreenBinding((CoordinatorLayout) inflate, navigationView, h1_2.e(includedView), 12);
                    CoordinatorLayout root = (CoordinatorLayout) this.getBinding().first;
                    Checks.checkExpressionNotNull("getRoot(...)", root);
                    this.setContentView(root);
                    OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
                    BackPressedCallback backCallback = new BackPressedCallback(this, 11);
                    dispatcher.addCallback(backCallback);
                    this.sessionUser = (new AppDataHelper(this)).loadUser();
                    this.dialog = new Dialog(this);
                    // requestFeature must run on the dialog's window before its setContentView, or
                    // the platform throws. So this call stays ahead of the layout call below.
                    Window window = this.getDialog().getWindow();
                    Checks.checkNotNull(window);
                    window.requestFeature(1);
                    // The time-change dialog cannot be dismissed with back or an outside tap. It
                    // closes only through its button or a later event with a different message.
                    this.getDialog().setCancelable(false);
                    this.getDialog().setContentView(2131493154);
                    window = this.getDialog().getWindow();
                    Checks.checkNotNull(window);
                    // Colour 0 is fully transparent ARGB, so only the dialog layout's own
                    // background is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // The first fragment goes into the same container id that was checked above.
                    this.replaceFragment(new SecurityTourFragment());
                    Menu menu = ((BottomNavigationView) this.getBinding().second).getMenu();
                    Checks.checkExpressionNotNull("getMenu(...)", menu);
                    SessionUser user = this.sessionUser;
                    if (user == null) {
                        Checks.throwUninitialized("sessionUserDSO");
                        throw null;
                    }

                    // The bottom navigation items depend on the user's role.
                    String role = user.role;
                    // A matching role leaves the block through the labelled break. A null role, an
                    // unknown role, or a hash match whose equals fails all fall through to the
                    // default menu.
                    menuSetup:
                    {
                        if (role != null) {
                            // Item ids: "superadmin" gets 1 and 5, "area" and "admin" get 1, 4 and
                            // 5, and every other role gets 1, 2, 3 and 5.
                            switch (role.hashCode()) {
                                case -1716778828:
                                    if (role.equals("superadmin")) {
                                        menu.add(0, 1, 0, "Beranda").setIcon(2131165542);
                                        menu.add(0, 5, 0, "Akun").setIcon(2131165516);
                                        break menuSetup;
                                    }
                                    break;
                                case 3002509:
                                    if (role.equals("area")) {
                                        menu.add(0, 1, 0, "Beranda").setIcon(2131165542);
                                        menu.add(0, 4, 0, "Adjustment").setIcon(2131165378);
                                        menu.add(0, 5, 0, "Akun").setIcon(2131165516);
                                        break menuSetup;
                                    }
                                    break;
                                case 92668751:
                                    if (role.equals("admin")) {
                                        menu.add(0, 1, 0, "Beranda").setIcon(2131165542);
                                        menu.add(0, 4, 0, "Adjustment").setIcon(2131165378);
                                        menu.add(0, 5, 0, "Akun").setIcon(2131165516);
                                        break menuSetup;
                                    }
                                    break;
                            }
                        }

                        menu.add(0, 1, 0, "Beranda").setIcon(2131165542);
                        menu.add(0, 2, 0, "Kejadian").setIcon(2131165518);
                        menu.add(0, 3, 0, "Checkpoint").setIcon(2131165517);
                        menu.add(0, 5, 0, "Akun").setIcon(2131165516);
                    }
                    ((BottomNavigationView) this.getBinding().second).setOnItemSelectedListener(this);
                    ((BottomNavigationView) this.getBinding().second).setOnItemReselectedListener(new MapCallback(17));

                    // Register this activity's @Subscribe methods with the event bus.
                    EventBus.getDefault().register(this);

                    return;
                }

                missingId = 2131296839;
            } else {
                missingId = 2131296637;
            }
        } else {
            missingId = 2131296349;
        }

        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Removes this activity from every subscription list it joined. Unregistering something that
     * was never registered only logs a warning.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister this activity from the event bus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs only for the exact message "waktu berubah": the dialog is filled and shown unless it is
     * already visible. Any other message hides a visible dialog.
     */
    @Subscribe
    public final void onEventReceivedTimeChanged(TimeChangeEvent event) {
        Checks.checkParameterNotNull("event", event);
        if (event.message.equals("waktu berubah")) {
            if (!this.getDialog().isShowing()) {
                Dialog timeDialog = this.getDialog();
                TextView titleView = (TextView) this.getDialog().findViewById(2131297492);
                TextView messageView = (TextView) this.getDialog().findViewById(2131297391);
                View button = (Button) this.getDialog().findViewById(2131296377);
                titleView.setText((CharSequence) "Waktu telah berubah");
                messageView.setText((CharSequence) "Pastikan waktu diganti menjadi otomatis di dalam Setting hp anda");
                button.setOnClickListener(new ClickDispatcher(1, this));
                timeDialog.show();
            }
        } else if (this.getDialog().isShowing()) {
            this.getDialog().dismiss();
        }

    }

    /**
     * Listens for manual time and time-zone changes only while registered. Registration happens on
     * each resume, and removal happens in onStop.
     */
    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_SET");
        filter.addAction("android.intent.action.TIMEZONE_CHANGED");
        this.registerReceiver(timeChangedReceiver, filter);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.unregisterReceiver(timeChangedReceiver);
    }

    /**
     * Throws rather than returning null if called before onCreate assigns the binding.
     */
    public final ScreenBinding getBinding() {
        ScreenBinding current = this.binding;
        if (current == null) {
            Checks.throwUninitialized("binding");
            throw null;
        } else {
            return current;
        }
    }

    /**
     * Throws rather than returning null if called before onCreate creates the dialog.
     */
    public final Dialog getDialog() {
        Dialog current = this.dialog;
        if (current == null) {
            Checks.throwUninitialized("dialog");
            throw null;
        } else {
            return current;
        }
    }

    /**
     * A null fragment is ignored and returns false. Otherwise the fragment replaces the
     * container's contents, and the method returns true.
     */
    public final boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            this.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(2130771984, 2130771985, 0, 0)
                    .replace(2131296637, fragment, (String) null)
                    .commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bottom navigation: item ids 1-5 open home, incidents, checkpoint, adjustment and account.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        return replaceFragment(itemId == 1 ? new SecurityTourFragment() : itemId == 2 ? new IncidentFragment()
                : itemId == 3 ? new DashboardFragment() : itemId == 4 ? new AdjustmentFragment()
                : itemId == 5 ? new ProfileFragment() : null);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
