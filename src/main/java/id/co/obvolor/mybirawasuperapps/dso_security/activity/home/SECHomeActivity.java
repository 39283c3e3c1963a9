/*
 * Hosts the security home screen: a container for fragments, starting with SecurityTourFragment,
 * and a bottom navigation bar whose items depend on the logged-in user's role. onCreate builds the
 * view binding, a non-cancelable dialog and the menu. It then registers the activity on the BusHub
 * event bus, finding its @Subscribe methods by reflection with a per-class cache and a small pool
 * of reusable FindState objects. onDestroy removes those subscriptions again. A
 * TimeChangedReceiver is registered in onResume and unregistered in onStop. A TimeChangedEvent
 * whose message is "waktu berubah" shows the warning dialog, and any other message hides it.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.home;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import app.checkin.flow.BackPressedCallback;
import app.security.choosefitur.ClickDispatcher;
import app.incident.SecurityTourFragment;

import platform.BitmapDescriptorProvider;

import bindings.ScreenBinding;

import bus.SubscriberMethod;

import session.SessionUser;

import callback.MapCallback;

import finder.FindState;

import errors.RuntimeRemoteFailure;

import bus.BusHub;
import bus.SubscriberCache;
import bus.Subscription;
import org.greenrobot.eventbus.Subscribe;

import events.TimeChangedEvent;

import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.obvolor.mybirawasuperapps.dso_security.utils.timechangehandle.TimeChangedReceiver;

import util.StringUtils;
import checks.Checks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidLogger;

public final class SECHomeActivity extends BaseActivity implements OnItemSelectedListener {
    public static final int DEFAULT_VALUE;
    /**
     * Created once in onCreate and used for the time-change warning; getDialog throws if it is
     * read before that.
     */
    public Dialog dialog;
    /**
     * Loaded from AppDataHelper in onCreate; its role field selects the bottom navigation items.
     */
    public SessionUser sessionUser;
    public boolean flag;
    public ScreenBinding binding;
    /**
     * One instance per activity, so the same object is passed to registerReceiver in onResume and
     * to unregisterReceiver in onStop.
     */
    public final TimeChangedReceiver timeChangedReceiver = new TimeChangedReceiver();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the root CoordinatorLayout becomes the content view
        // itself.
        View inflate = this.getLayoutInflater().inflate(2131493147, (ViewGroup) null, false);

        // missingId names the view being looked up, so the failure path at the end reports the
        // exact missing view.
        int missingId = 2131296349;
        BottomNavigationView navigationView = (BottomNavigationView) e_2.v(inflate, missingId);
        if (navigationView != null) {
            missingId = 2131296637;
            FrameLayout container = (FrameLayout) e_2.v(inflate, missingId);
            if (container != null) {
                missingId = 2131296839;
                View includedView = e_2.v(inflate, missingId);
                if (includedView != null) {
                    // The binding keeps the root, the navigation view and a wrapper built from the
                    // included view; the fragment container is only checked to exist and is
                    // addressed later by its id.
                    this.binding = new ScreenBinding((CoordinatorLayout) inflate, navigationView, h1_2.e(includedView), 12);
                    CoordinatorLayout root = (CoordinatorLayout) this.getBinding().first;
                    Checks.checkExpressionNotNull("getRoot(...)", root);
                    this.setContentView(root);
                    OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
                    BackPressedCallback backCallback = new BackPressedCallback(this, 11);
                    dispatcher.addCallback(backCallback);
                    this.sessionUser = (new AppDataHelper(this)).loadUser();
                    this.dialog = new Dialog(this);
                    Window window = this.getDialog().getWindow();
                    Checks.checkNotNull(window);
                    // Window features must be requested before the dialog's content is set at the
                    // setContentView call below; Android rejects the request once content has been
                    // added.
                    window.requestFeature(1);
                    // Being non-cancelable, the dialog cannot be dismissed with back or an outside
                    // tap, only through code such as its button listener or the dismiss calls.
                    this.getDialog().setCancelable(false);
                    this.getDialog().setContentView(2131493154);
                    window = this.getDialog().getWindow();
                    Checks.checkNotNull(window);
                    // A ColorDrawable of color 0 is fully transparent, so only the dialog layout
                    // itself is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // The first fragment is shown right away, before any navigation item is
                    // selected.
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
                    menuSetup:
                    {
                        if (role != null) {
                            // Each case compares hashCode first and then confirms with equals, so
                            // a different string with the same hash is not mistaken for a known
                            // role.
                            switch (role.hashCode()) {
                                case -1716778828:
                                    if (role.equals("superadmin")) {
                                        menu.add(0, 1, 0, "Beranda").setIcon(2131165542);
                                        menu.add(0, 5, 0, "Akun").setIcon(2131165516);
                                        break menuSetup;
                                    }
                                    // This plain break only leaves the switch, so a hash match
                                    // whose equals check fails still falls through to the default
                                    // menu below.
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

                        // A null role or any role other than the three named ones gets four items
                        // with ids 1, 2, 3 and 5; for example "area" would instead get only ids 1,
                        // 4 and 5.
                        menu.add(0, 1, 0, "Beranda").setIcon(2131165542);
                        menu.add(0, 2, 0, "Kejadian").setIcon(2131165518);
                        menu.add(0, 3, 0, "Checkpoint").setIcon(2131165517);
                        menu.add(0, 5, 0, "Akun").setIcon(2131165516);
                    }
                    ((BottomNavigationView) this.getBinding().second).setOnItemSelectedListener(this);
                    ((BottomNavigationView) this.getBinding().second).setOnItemReselectedListener(new MapCallback(17));

                    // Register this activity's @Subscribe methods with the event bus, caching the lookup per class.
                    BusHub eventBus = BusHub.getInstance();
                    // On Android, a missing EventBus Android library is turned into a
                    // RuntimeException with a hint instead of a later class-loading failure.
                    if (BitmapDescriptorProvider.isAndroidSdkAvailable()) {
                        try {
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            // Touching this class verifies that the EventBus Android library is present.
                            Class<?> components = AndroidLogger.class;
                        } catch (ClassNotFoundException missingLibrary) {
                            throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
                        }
                    }

                    eventBus.methodFinder.getClass();
                    // The cache is keyed by subscriber class, so only the first creation of this
                    // activity pays for the reflection scan; later ones reuse the stored list.
                    ConcurrentHashMap methodCache = SubscriberCache.methodCache;
                    List subscriberMethods = (List) methodCache.get(SECHomeActivity.class);
                    if (subscriberMethods == null) {
                        // The pool holds up to 4 FindState objects; the first non-null slot is
                        // taken and set to null under the pool lock, so two threads never share
                        // one state.
                        FindState[] pool = SubscriberCache.pool;
                        FindState findState = null;
                        synchronized (pool) {
                            FindState[] pooled = SubscriberCache.pool;
                            int i = 0;

                            while (i < 4) {
                                if (pooled[i] != null) {
                                    findState = pooled[i];
                                    pooled[i] = null;
                                    break;
                                }

                                ++i;
                            }
                        }

                        // When every slot is empty, a fresh FindState is created with empty
                        // collections and a 128-character key builder.
                        if (findState == null) {
                            findState = new FindState();
                            findState.subscriberMethods = new ArrayList<>();
                            findState.methodByType = new HashMap<>();
                            findState.subscriberClassByMethod = new HashMap<>();
                            findState.methodKeyBuilder = new StringBuilder(128);
                        }

                        findState.subscriberClass = SECHomeActivity.class;
                        findState.skipSuperClasses = false;

                        // The scan starts at this class and moves up one superclass per pass until
                        // subscriberClass is set to null.
                        while ((Class) findState.subscriberClass != null) {
                            Method[] methods;
                            try {
                                // getDeclaredMethods sees only this class's own methods; if it
                                // fails, getMethods is used instead, which already includes
                                // inherited public methods, so skipSuperClasses stops the climb.
                                methods = ((Class) findState.subscriberClass).getDeclaredMethods();
                            } catch (Throwable declaredError) {
                                try {
                                    methods = ((Class) findState.subscriberClass).getMethods();
                                } catch (LinkageError linkageError) {
                                    String msg = StringUtils.concat(
                                            "Could not inspect methods of ".concat(((Class) findState.subscriberClass).getName()),
                                            ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                                    // When even getMethods fails with a LinkageError, registration
                                    // aborts with a RuntimeRemoteFailure that names the class.
                                    throw new RuntimeRemoteFailure(3, msg, linkageError);
                                }

                                findState.skipSuperClasses = true;
                            }

                            int methodCount = methods.length;

                            for (int m = 0; m < methodCount; ++m) {
                                Method method = methods[m];
                                int modifiers = method.getModifiers();
                                // Only methods with modifier bit 1 set and none of the bits in
                                // 5192 set are examined further.
                                if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                                    Class[] parameterTypes = method.getParameterTypes();
                                    // A subscriber method must take exactly one parameter, whose
                                    // type is the event type it receives.
                                    if (parameterTypes.length == 1) {
                                        Subscribe annotation = (Subscribe) method.getAnnotation(Subscribe.class);
                                        if (annotation != null) {
                                            Class eventType = parameterTypes[0];
                                            HashMap methodByType = (HashMap) findState.methodByType;
                                            // put returns the previous entry for the same event
                                            // type; a null result means this is the first method
                                            // for that type and it is accepted at once.
                                            Object existing = methodByType.put(eventType, method);
                                            boolean added;
                                            if (existing == null) {
                                                added = true;
                                            } else {
                                                if (existing instanceof Method) {
                                                    // On the second method for a type, the earlier
                                                    // method is first re-validated by checkAdd, and a
                                                    // rejection here is treated as an illegal state.
                                                    if (!findState.checkAdd((Method) existing, eventType)) {
                                                        throw new IllegalStateException();
                                                    }

                                                    // The FindState itself is stored as a marker, so a
                                                    // third method for the same type fails the
                                                    // instanceof check and goes straight to checkAdd.
                                                    methodByType.put(eventType, findState);
                                                }

                                                added = findState.checkAdd(method, eventType);
                                            }

                                            if (added) {
                                                // Each accepted method keeps its annotation's thread
                                                // mode, priority and sticky flag for registration.
                                                ThreadMode threadMode = annotation.threadMode();
                                                ((ArrayList) findState.subscriberMethods).add(new SubscriberMethod(method, eventType, threadMode, annotation.priority(), annotation.sticky()));
                                            }
                                        }
                                    }
                                }
                            }

                            if (findState.skipSuperClasses) {
                                findState.subscriberClass = null;
                            } else {
                                Class superclass = ((Class) findState.subscriberClass).getSuperclass();
                                findState.subscriberClass = superclass;
                                String name = superclass.getName();
                                // Classes from java., javax., android. and androidx. packages end
                                // the climb, so framework base classes are never scanned.
                                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                                    findState.subscriberClass = null;
                                }
                            }
                        }

                        // The result is copied before the state is cleared, because the cleared
                        // FindState goes back to the pool and will be reused.
                        ArrayList foundMethods = new ArrayList<>((ArrayList) findState.subscriberMethods);
                        subscriberMethods = foundMethods;
                        ((ArrayList) findState.subscriberMethods).clear();
                        ((HashMap) findState.methodByType).clear();
                        ((HashMap) findState.subscriberClassByMethod).clear();
                        StringBuilder keyBuilder = (StringBuilder) findState.methodKeyBuilder;
                        keyBuilder.setLength(0);
                        findState.subscriberClass = null;
                        findState.skipSuperClasses = false;
                        // On release the state goes into the first empty slot; if all 4 slots are
                        // full it is not stored.
                        FindState[] releasePool = SubscriberCache.pool;
                        synchronized (releasePool) {
                            FindState[] pooled = SubscriberCache.pool;
                            int j = 0;

                            while (j < 4) {
                                if (pooled[j] == null) {
                                    pooled[j] = findState;
                                    break;
                                }

                                ++j;
                            }

                        }

                        // An empty result throws before anything is cached, so a later creation
                        // will scan again.
                        if (foundMethods.isEmpty()) {
                            String message = "Subscriber " + String.valueOf(SECHomeActivity.class) + " and its super classes have no public methods with the @Subscribe annotation";
                            throw new RuntimeRemoteFailure(message, 3);
                        }

                        methodCache.put(SECHomeActivity.class, subscriberMethods);
                    }

                    // All subscriptions are added while holding the bus lock, so another thread
                    // never sees a partial registration.
                    synchronized (eventBus) {
                        Iterator methodIterator = subscriberMethods.iterator();

                        while (methodIterator.hasNext()) {
                            SubscriberMethod subscriberMethod = (SubscriberMethod) methodIterator.next();
                            eventBus.register(this, subscriberMethod);
                        }
                    }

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

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before destruction if it is still showing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        super.onDestroy();
        // Unregister this activity from the event bus.
        BusHub eventBus = BusHub.getInstance();
        synchronized (eventBus) {
            // typesBySubscriber lists every event type this activity subscribed to; a null result
            // means it was never registered and only a warning is logged.
            List subscribedTypes = (List) eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                Iterator typeIterator = subscribedTypes.iterator();

                while (typeIterator.hasNext()) {
                    Class eventType = (Class) typeIterator.next();
                    List subscriptions = (List) eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int index = 0;

                        for (int size = subscriptions.size(); index < size; ++index) {
                            Subscription subscription = (Subscription) subscriptions.get(index);
                            if (subscription.subscriber == this) {
                                // Marking the subscription inactive lets code still holding a
                                // reference to it see that it was removed.
                                subscription.active = false;
                                // Removing shifts later entries down, so index is stepped back and
                                // size reduced; for [this, this, other], index 0 is removed twice
                                // and "other" is then checked at index 0.
                                subscriptions.remove(index--);
                                --size;
                            }
                        }
                    }
                }

                // The activity is dropped from the subscriber map once each of its event types has
                // been cleaned up.
                eventBus.typesBySubscriber.remove(this);
            } else {
                eventBus.logger.log(Level.WARNING, "Subscriber to unregister was not registered before: " + SECHomeActivity.class);
            }
        }
    }

    @Subscribe
    public final void onEventReceivedTimeChanged(TimeChangedEvent event) {
        Checks.checkParameterNotNull("event", event);
        // Only this exact message text shows the warning; every other message is treated as time
        // being back in order and hides the dialog.
        if (event.message.equals("waktu berubah")) {
            // The isShowing check keeps repeated events from re-showing or rebuilding an open
            // dialog.
            if (!this.getDialog().isShowing()) {
                Dialog timeDialog = this.getDialog();
                TextView titleView = (TextView) this.getDialog().findViewById(2131297492);
                TextView messageView = (TextView) this.getDialog().findViewById(2131297391);
                View button = (Button) this.getDialog().findViewById(2131296377);
                titleView.setText((CharSequence) "Waktu telah berubah");
                messageView.setText((CharSequence) "Pastikan waktu diganti menjadi otomatis di dalam Setting hp anda");
                // The button gets ClickDispatcher variant 1 with this activity; the dialog cannot
                // be cancelled, so this listener handles the button press.
                button.setOnClickListener(new ClickDispatcher(1, this));
                timeDialog.show();
            }
        } else if (this.getDialog().isShowing()) {
            this.getDialog().dismiss();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The receiver fires on a manual time change and on a timezone change.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_SET");
        filter.addAction("android.intent.action.TIMEZONE_CHANGED");
        this.registerReceiver(timeChangedReceiver, filter);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This unregisters in onStop, while registration happens in onResume.
        this.unregisterReceiver(timeChangedReceiver);
    }

    /**
     * Throws through Checks.throwUninitialized if called before onCreate has built the binding.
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
     * Same guard as getBinding: any use before onCreate creates the dialog fails immediately.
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
     * A null fragment returns false and changes nothing; otherwise the container's current
     * fragment is replaced and true is returned.
     */
    public final boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Enter and exit get custom animations; the pop animations are 0, meaning none.
            transaction.setCustomAnimations(2130771984, 2130771985, 0, 0);
            transaction.replace(2131296637, fragment, (String) null);
            // commit only schedules the transaction, so true means it was queued, not that the
            // fragment is already on screen.
            transaction.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bottom navigation: the tab switch lives in the navigation menu's callback (AppDataHelper), which
     * answers true when no fragment was shown, the inverse of this listener's answer.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return !new AppDataHelper(6, this.getBinding().second).onMenuItemSelected(null, item);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
