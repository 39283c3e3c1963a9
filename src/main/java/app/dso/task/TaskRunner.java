/*
 * Packs many small deferred jobs into one Runnable: run() switches on the type code chosen at
 * construction and casts target to the class that job needs. The jobs include resizing the image
 * picker's bottom bar, starting a two-token fetch for a connection, clearing pending flags on
 * screens, and appending placeholder rows to adapters. Others load emoji font metadata, advance a
 * process lifecycle registry, persist a string queue to SharedPreferences, and recreate an
 * Activity with a reflective relaunch on older SDKs. Each instance performs one job and holds no
 * state besides type and target; the job mutates the target. Any type without its own case,
 * including negative values, is treated as an Activity to recreate.
 */
package app.dso.task;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import descriptor.BitmapDescriptor;
import connection.ConnectionState;
import connection.Reconnector;
import connection.TokenCompletion;
import connection.TokenFailure;
import connection.TokenFetcher;
import scheduler.StartMeViewModel;

import tasks.DeferredTask;

import app.adapter.IncidentAdapter;
import app.adapter.ReportAdapter;
import common.PreferenceQueue;
import app.model.ItemIncident;
import app.overlay.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.util.ObfuscatedHolder;
import app.watermark.DebouncedClickListener;

import media.MediaAdapter;
import binding.ImagePickerBinding;
import app.incident.DashboardFragment;
import app.incident.ProfileFragment;
import app.incident.SecurityTourFragment;
import api.ApiCallback;
import app.adjustment.AdjustmentItem;
import kotlin.jvm.functions.Function0;
import checks.Checks;
import kotlin.jvm.internal.Lambda;
import messaging.IntentTask;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import dispatch.Dispatcher;
import androidx.core.os.TraceCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import recreate.RecreateHelper;
import recreate.RecreationCallbacks;

import com.gun0912.tedimagepicker.TedImagePickerActivity;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 21 have cases, and every other value goes to the
     * Activity recreation default.
     */
    public final int type;
    /**
     * Cast on each run() to the class required by the type, so a mismatch surfaces as
     * ClassCastException when the runnable executes, not when it is built.
     */
    public final Object target;

    public TaskRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type 1, the token-fetch job, with the fetcher as target.
     */
    public TaskRunner(TokenFetcher tokenFetcher, boolean flag, boolean otherFlag) {
        this.type = 1;
        this.target = tokenFetcher;
    }

    /**
     * Fixes type 17, so run() simply invokes the function.
     */
    public TaskRunner(Function0 function0) {
        this.type = 17;
        this.target = (Lambda) function0;
    }

    /**
     * Joins the queue into one string with the separator after every entry, then writes it under
     * key with commit(), which writes synchronously. For example, entries "a" and "b" with
     * separator "," are stored as "a,b,". Holding the deque's monitor stops other code that
     * synchronizes on the same deque from changing it mid-iteration.
     */
    private void persistQueue() {
        PreferenceQueue preferenceQueue = (PreferenceQueue) this.target;
        synchronized ((ArrayDeque) preferenceQueue.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
            String key = (String) preferenceQueue.key;
            StringBuilder sb = new StringBuilder();
            for (String entry : (ArrayDeque<String>) preferenceQueue.queue) {
                sb.append(entry);
                sb.append((String) preferenceQueue.separator);
            }
            editor.putString(key, sb.toString()).commit();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TedImagePickerActivity tedImagePickerActivity = (TedImagePickerActivity) this.target;
                ImagePickerBinding imagePickerBinding = tedImagePickerActivity.binding;
                // Binding and mediaAdapter must both be set; either one being null throws the
                // uninitialized-property exception.
                if (imagePickerBinding != null) {
                    View view = imagePickerBinding.bottomBar.root;
                    MediaAdapter mediaAdapter = tedImagePickerActivity.mediaAdapter;
                    if (mediaAdapter != null) {
                        // A non-empty selection grows the bar from its current layout height to a
                        // dimension resource. An empty one collapses it to height 0.
                        if (mediaAdapter.items.size() > 0) {
                            Checks.checkNotNull(view);
                            TedImagePickerActivity.animateHeight(view, view.getLayoutParams().height, view.getResources().getDimensionPixelSize(2131100294));
                        } else {
                            MediaAdapter mediaAdapter2 = tedImagePickerActivity.mediaAdapter;
                            if (mediaAdapter2 != null) {
                                if (mediaAdapter2.items.size() == 0) {
                                    Checks.checkNotNull(view);
                                    TedImagePickerActivity.animateHeight(view, view.getLayoutParams().height, 0);
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("mediaAdapter");
                                throw null;
                            }
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("mediaAdapter");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                final TokenFetcher tokenFetcher = (TokenFetcher) this.target;
                ConnectionState connectionState = tokenFetcher.state;
                // Only a Disconnected fetcher may start. Calling run() in any other state throws
                // IllegalStateException with the current state in the message, so two fetches
                // cannot overlap through this path.
                Preconditions.checkState(connectionState == ConnectionState.Disconnected, "Not in disconnected state: %s", connectionState);
                tokenFetcher.state = ConnectionState.GettingToken;
                // The attempt number is the stored count plus one. The same value goes to both
                // completion listeners below, tying their results to this attempt.
                long attempt = tokenFetcher.attempts + 1;
                tokenFetcher.attempts = attempt;
                final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                tokenFetcher.logger.log("Trying to fetch auth token", null, new Object[0]);
                // Auth and app-check tokens are requested in parallel. Each loader enqueues a
                // callback, wrapped with the loader's own executor, that settles its own
                // TaskCompletionSource.
                BitmapDescriptor authCallback = new BitmapDescriptor(8, taskCompletionSource);
                Executor callbackExecutor = (Executor) tokenFetcher.authLoader.source;
                ((StartMeViewModel) tokenFetcher.authLoader.target).enqueue(new ObfuscatedHolder(callbackExecutor, 12, authCallback));
                final TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource();
                tokenFetcher.logger.log("Trying to fetch app check token", null);
                ApiCallback apiCallback = new ApiCallback(9, (Object) taskCompletionSource2);
                Executor callbackExecutor2 = (Executor) tokenFetcher.appCheckLoader.source;
                ((StartMeViewModel) tokenFetcher.appCheckLoader.target).enqueue(new ObfuscatedHolder(callbackExecutor2, 12, apiCallback));
                Task[] taskArr = {taskCompletionSource.getTask(), taskCompletionSource2.getTask()};
                Collection<Task> asList = Arrays.asList(taskArr);
                Task task = null;
                if (!(asList == null || asList.isEmpty())) {
                    // A null task aborts with NullPointerException before any listener is
                    // attached.
                    for (Task task2 : asList) {
                        if (task2 != null) {
                        } else {
                            throw new NullPointerException("null tasks are not accepted");
                        }
                    }
                    // One task that completes when both have completed; Tasks.whenAll counts them
                    // down on the main-thread executor.
                    task = Tasks.whenAll((Collection) asList);
                } else {
                    task = Tasks.forResult(null);
                }
                // Success receives both individual tasks, so their results can be read after the
                // combined task completes. Failure of either token fails the combined task and
                // routes to TokenFailure instead.
                TokenCompletion tokenCompletion = new TokenCompletion(tokenFetcher, attempt, taskArr[0], taskArr[1]);
                Executor resultExecutor = tokenFetcher.callbackExecutor;
                // Both listeners run on the fetcher's callbackExecutor, not on the threads that
                // completed the tokens.
                task.addOnSuccessListener(resultExecutor, tokenCompletion);
                task.addOnFailureListener(resultExecutor, new TokenFailure(tokenFetcher, attempt));
                return;
            case 2:
                ((Reconnector) this.target).reconnect();
                return;
            case 3:
                // Cases 3 to 9 each clear one boolean on a screen and nothing else, so running
                // them again changes nothing further.
                CheckpointActivity checkpointActivity = (CheckpointActivity) this.target;
                checkpointActivity.sosPressed = false;
                return;
            case 4:
                ChooseFiturActivity chooseFiturActivity = (ChooseFiturActivity) this.target;
                chooseFiturActivity.sosPending = false;
                return;
            case 5:
                SECHomeActivity secHomeActivity = (SECHomeActivity) this.target;
                secHomeActivity.flag = false;
                return;
            case 6:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.sosArmed = false;
                return;
            case 7:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                dashboardFragment.sosPending = false;
                return;
            case 8:
                SecurityTourFragment securityTourFragment = (SecurityTourFragment) this.target;
                securityTourFragment.sosPending = false;
                return;
            case 9:
                ((OnboardingActivity) this.target).isPermissionPending = false;
                return;
            case 10:
                final IncidentAdapter incidentAdapter = (IncidentAdapter) this.target;
                ((ArrayList) incidentAdapter.items).add(new AdjustmentItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                incidentAdapter.notifyItemRangeInserted(((ArrayList) incidentAdapter.items).size() - 1, 1);
                return;
            case 11:
                final ReportAdapter reportAdapter = (ReportAdapter) this.target;
                // Same pattern for ReportAdapter, using an ItemIncident whose only non-null
                // argument is the false flag.
                reportAdapter.items.add(new ItemIncident(null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                reportAdapter.notifyItemRangeInserted(reportAdapter.items.size() - 1, 1);
                return;
            case 12:
                ((BaseActivity) this.target).invalidateOptionsMenu();
                return;
            case 13:
                // Runs whatever runnable is stored at the time of get, then clears the slot. An
                // empty slot makes this a no-op.
                AtomicReference<Runnable> pendingRunner = (AtomicReference<Runnable>) this.target;
                Runnable runnable = pendingRunner.get();
                if (runnable != null) {
                    runnable.run();
                    pendingRunner.set(null);
                    return;
                }
                return;
            case 14:
                ((BottomSheetDialog) this.target).dismiss();
                return;
            case 15:
                FontMetadataLoader metadataLoader = (FontMetadataLoader) this.target;
                // If h is null when checked while holding d's monitor, nothing is fetched and b()
                // is not called.
                synchronized (metadataLoader.d) {
                    if (metadataLoader.h == null) {
                        return;
                    }
                }
                try {
                    // Any exception from here on, including the RuntimeExceptions thrown below, is
                    // caught at the end and passed to onFailed.
                    final FontsContractCompat.FontInfo fontResult = metadataLoader.fetchFonts();
                    int resultCode = fontResult.getResultCode();
                    if (resultCode == 2) {
                        synchronized (metadataLoader.d) {
                        }
                    }
                    // Only result code 0 builds metadata. Every other code, 2 included, reaches
                    // the RuntimeException carrying that code.
                    if (resultCode == 0) {
                        MetadataRepo profileLoadCallback;
                        try {
                            // Trace sections stay balanced on every path. Success ends both nested
                            // sections; a failure inside the inner section ends both through the
                            // two catch blocks; a failure before the inner section ends only the
                            // outer one.
                            TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            FontRequestEmojiCompatConfig.FontProviderHelper fontRequestHelper = metadataLoader.helper;
                            Context context = metadataLoader.a;
                            fontRequestHelper.getClass();
                            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, new FontsContractCompat.FontInfo[]{fontResult}, 0);
                            final ByteBuffer mapFile = TypefaceCompatUtil.mmap(metadataLoader.a, null, fontResult.getUri());
                            // Building the metadata repository needs both the typeface and the
                            // memory-mapped font file; a null from either becomes a failure.
                            if (mapFile == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                                profileLoadCallback = MetadataRepo.create(typeface, mapFile);
                            } catch (Throwable th) {
                                TraceCompat.endSection();
                                throw th;
                            }
                            TraceCompat.endSection();
                        } catch (Throwable th1) {
                            TraceCompat.endSection();
                            throw th1;
                        }
                        TraceCompat.endSection();
                        // The callback is read again under the monitor, so if it became null
                        // during the fetch the loaded repository is not delivered, but b() still
                        // runs.
                        synchronized (metadataLoader.d) {
                            EmojiCompat.MetadataRepoLoaderCallback drawableLoader = metadataLoader.h;
                            if (drawableLoader != null) {
                                drawableLoader.onLoaded(profileLoadCallback);
                            }
                        }
                        metadataLoader.b();
                        return;
                    } else {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                } catch (Throwable th2) {
                    // A failure is reported to the same callback if it is still present, and then
                    // b() runs just as on success.
                    synchronized (metadataLoader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback drawableLoader2 = metadataLoader.h;
                        if (drawableLoader2 != null) {
                            drawableLoader2.onFailed(th2);
                        }
                    }
                    metadataLoader.b();
                    return;
                }
            case 16:
                ProcessLifecycleState processOwner = (ProcessLifecycleState) this.target;
                Checks.checkParameterIsNotNull("this$0", processOwner);
                // ON_PAUSE is dispatched only when n is zero, and that also sets o. ON_STOP then
                // needs both m at zero and o set, so within one run the registry receives pause
                // before stop, and receives stop alone only if o was already true from an earlier
                // run.
                int resumedCount = processOwner.n;
                LifecycleRegistry lifecycleRegistry = processOwner.registry;
                if (resumedCount == 0) {
                    processOwner.o = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.m == 0 && processOwner.o) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processOwner.p = true;
                }
                return;
            case 17:
                ((Function0) (Lambda) this.target).invoke();
                return;
            case 18:
                Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.getClass();
                // Defers work to the dispatcher's executor by posting a RefreshListener of type
                // 16, rather than running it on this thread.
                RefreshListener refreshListener = new RefreshListener(16, dispatcher);
                dispatcher.executor.post(refreshListener);
                return;
            case 19:
                // Runs the persistence helper above.
                persistQueue();
                return;
            case 20:
                IntentTask intentTask = (IntentTask) this.target;
                // Builds a warning around the intent's action, then completes the completer with
                // null via trySetResult.
                StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                sb.append(intentTask.intent.getAction());
                sb.append(" Releasing WakeLock.");
                Log.w("FirebaseMessaging", sb.toString());
                intentTask.completer.trySetResult(null);
                return;
            case 21:
                ((DebouncedClickListener) this.target).clickAllowed.set(true);
                return;
            default:
                Activity activity = (Activity) this.target;
                // A finishing Activity is left alone.
                if (!activity.isFinishing()) {
                    // API 28 and higher use the platform recreate() directly.
                    if (Build.VERSION.SDK_INT >= 28) {
                        Class cls = RecreateHelper.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class cls2 = RecreateHelper.activityThreadClass;
                        boolean relaunchSdk = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                        Method method = RecreateHelper.relaunchMethod;
                        // On API 26 and 27 the reflective relaunch method must exist; on other
                        // older APIs either stop method suffices. Without the required members the
                        // code drops to a plain recreate().
                        if (!relaunchSdk || method != null) {
                            if (!(RecreateHelper.stopMethodCompat == null && RecreateHelper.stopMethod == null)) {
                                try {
                                    // The Activity's token and main-thread object are read
                                    // reflectively; a null for either skips to the plain
                                    // recreate().
                                    Object obj = RecreateHelper.tokenField.get(activity);
                                    if (obj != null) {
                                        Object obj2 = RecreateHelper.mainThreadField.get(activity);
                                        if (obj2 != null) {
                                            Application application = activity.getApplication();
                                            // Callbacks are registered before relaunching, with
                                            // one task posted before the relaunch and another
                                            // posted in finally, so the second is queued even if
                                            // the relaunch throws.
                                            RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = RecreateHelper.mainHandler;
                                            handler.post(new DeferredTask(callbacks, obj, 18, false));
                                            try {
                                                if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                                    // On API 26 and 27 the relaunch is invoked on the
                                                    // main-thread object with the token and fixed null,
                                                    // zero and false arguments. Other older APIs call
                                                    // recreate() while the callbacks are registered.
                                                    method.invoke(obj2, new Object[]{obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new DeferredTask(application, callbacks, 19, false));
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // fall back to a plain recreate below
                                }
                            }
                        }
                        // Fallback for every path that could not relaunch: missing reflective
                        // members, null fields, or any Throwable from the reflective steps.
                        activity.recreate();
                    }
                }
                return;
        }
    }
}
