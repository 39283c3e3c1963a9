/*
 * Bundles several unrelated callback roles into one class, and the int mode passed to the
 * constructor picks what some of them do. The roles are a dependency-container factory, permission
 * rationale and denial handlers, a database query that lists transport contexts having pending
 * events, and a task continuation. Only create gives different results per mode. The two listener
 * methods run the same body for every mode, and apply and then never read mode at all. The
 * database function expects an open SQLiteDatabase as its argument and returns a list of built
 * context objects.
 */
package app.onboarding;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.bridge.DelegateWrapper;
import app.bridge.LibraryVersion;
import app.bridge.LibraryVersionSet;

import app.components.ComponentCreator;
import app.components.DependencyResolver;
import app.core.AppHandle;
import app.encoding.PriorityMapping;
import app.holders.MultiHolder;
import app.hooks.Hook;
import app.info.InfoController;
import app.info.InfoListener;
import app.storage.DatabaseFunction;
import app.transport.ContextBuilders;

import app.util.ObfuscatedHolder;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

import listeners.BatchListener;
import listeners.EventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComponentFactory implements EventListener, BatchListener, ComponentCreator, DatabaseFunction, Continuation, Hook {

    /**
     * Fixed at construction; selects the branch taken in create.
     */
    public final int mode;

    public ComponentFactory(int i) {
        this.mode = i;
    }

    /**
     * Builds a component from the container according to mode. 11, 15 and 18 delegate to registrar
     * helpers. 13 builds an InfoController from the Context, the AppHandle key, the InfoListener
     * set and a LibraryVersionSet provider. Any other value, 0 included, builds a
     * LibraryVersionSet.
     */
    @Override
    public Object create(DependencyResolver container) {
        int type = this.mode;
        switch (type) {
            case 11:
                return TransportRegistrar.a(container);
            case 13:
                return new InfoController((Context) container.get(Context.class), ((AppHandle) container.get(AppHandle.class)).getKey(), container.getSet(InfoListener.class), container.getProvider(LibraryVersionSet.class));
            case 15:
                return FirebaseInstallationsRegistrar.a(container);
            case 18:
                return FirebaseMessagingRegistrar.a(container);
            default:
                // An unlisted mode lands here, so it yields a LibraryVersionSet rather than
                // throwing.
                Set<LibraryVersion> versions = container.getSet(LibraryVersion.class);
                // lazily created shared instance, double-checked
                DelegateWrapper instance = DelegateWrapper.instance;
                if (instance == null) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each creating and publishing its own DelegateWrapper.
                    synchronized (DelegateWrapper.class) {
                        instance = DelegateWrapper.instance;
                        if (instance == null) {
                            instance = new DelegateWrapper(0);
                            DelegateWrapper.instance = instance;
                        }
                    }
                }
                return new LibraryVersionSet(versions, instance);
        }
    }

    /**
     * Every mode runs the same body: the list is forwarded to showPermissionRationale on the given
     * holder, and the DEFAULT_PAGE_INDEX value read first is discarded.
     */
    @Override
    public void onRationale(ObfuscatedHolder obfuscatedHolder, ArrayList arrayList) {
        int type = this.mode;
        switch (type) {
            case 1: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                obfuscatedHolder.showPermissionRationale(arrayList);
                return;
            }
            case 3: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                obfuscatedHolder.showPermissionRationale(arrayList);
                return;
            }
            case 4: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                obfuscatedHolder.showPermissionRationale(arrayList);
                return;
            }
            case 7: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                obfuscatedHolder.showPermissionRationale(arrayList);
                return;
            }
            default: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                obfuscatedHolder.showPermissionRationale(arrayList);
                return;
            }
        }
    }

    /**
     * Like onRationale, all modes behave alike and hand the list to A on the helper.
     */
    @Override
    public void onDenied(g1_2 firebaseHelper, List list) {
        int type = this.mode;
        switch (type) {
            case 0: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                firebaseHelper.A(list);
                return;
            }
            case 2: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                firebaseHelper.A(list);
                return;
            }
            case 5: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                firebaseHelper.A(list);
                return;
            }
            case 6: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                firebaseHelper.A(list);
                return;
            }
            case 8: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                firebaseHelper.A(list);
                return;
            }
            default: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                firebaseHelper.A(list);
                return;
            }
        }
    }

    /**
     * The argument must be an SQLiteDatabase, or the cast throws ClassCastException. The join on
     * context_id drops contexts with no events, and DISTINCT collapses a context that has many
     * events into one row. The result therefore holds one built object per context with at least
     * one event.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                MultiHolder builder = ContextBuilders.newBuilder();
                // Column indices follow the SELECT order: 1 is backend_name, 2 is priority and 3
                // is extras.
                builder.setName(cursor.getString(1));
                builder.third = PriorityMapping.fromValue(cursor.getInt(2));
                // extras is stored as Base64 text, and flag 0 is Base64.DEFAULT. A NULL column
                // stays null rather than decoding to an empty array.
                String string = cursor.getString(3);
                builder.second = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Ignores the task and its outcome and returns the boxed Integer 403, whatever the mode.
     */
    @Override
    public Object then(Task task) {
        return 403;
    }
}
