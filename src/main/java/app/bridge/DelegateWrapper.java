/*
 * Adapts one wrapped object, the delegate, to many callback, listener and factory interfaces, so a
 * single class can stand in wherever any of them is needed. Each method casts delegate to the type
 * it expects and works on that object, so a wrapper only answers for the methods that match what
 * it was built around; any other call fails with a ClassCastException. The groups are QR image
 * geometry over a BitMatrix, analytics logging, realtime-database listen and unlisten, screen
 * callbacks for image picking, checklists and adjustments, window-inset handling, a camera launch,
 * and parcel transactions on a remote proxy. Within the geometry group, measureBlackRun feeds
 * measureBlackRunBothWays, which feeds calculateModuleSize. The constructors either take the
 * delegate or build it, and sneakyThrow lets interface methods pass checked exceptions on
 * unchanged.
 */
package app.bridge;

import accessibility.ViewAction;

import app.adapter.IncidentAdapter;
import app.adapter.ItemActionListener;

import analytics.EventLogger;

import android.app.Dialog;
import android.app.Service;
import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import widget.ActionMenuHost;
import androidx.appcompat.widget.AppCompatButton;
import widget.ToolbarState;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import fragments.FragmentResultHost;
import fragments.LaunchedFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import network.JsonRequestListener;

import com.google.zxing.common.BitMatrix;

import binding.ImagePickerBinding;

import camera.MediaType;

import app.checkin.flow.ImageActionListener;

import androidx.core.content.ContextCompat;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.location.LocationResult;
import com.gun0912.tedonactivityresult.ProxyActivity;

import common.DrawableLoader;
import common.RemoteProxy;

import connection.ListenRecord;
import connection.QuerySpec;
import connection.Repository;

import connectivity.ConnectionCallbacks;

import content.ContentInfoApi25;

import app.core.AppHelper;

import database.DatabaseComponent;
import database.ListenerRegistration;
import database.ResultCallback;
import database.TimestampHolder;
import database.ValueEncoder;
import database.ValueWriter;

import com.google.zxing.NotFoundException;

import detector.AlignmentFinder;
import detector.AlignmentPattern;
import com.google.zxing.ResultPoint;

import androidx.appcompat.app.AlertDialog;
import app.util.LogUtil;

import events.LogEventRunnable;

import errors.RuntimeRemoteFailure;

import com.gun0912.tedimagepicker.TedImagePickerActivity;

import app.messaging.MultiTaskHandler;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ChecklistUniformActivity;

import app.incident.AdjustmentFragment;
import app.incident.BottomSheetDismissListener;

import ipc.RemoteMarkerDelegate;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.ValueEventListener;

import com.google.android.gms.location.LocationCallback;

import measurement.AnalyticsCore;
import measurement.EventDispatcher;
import measurement.EventSink;
import measurement.Logger;
import measurement.LoggerComponent;
import measurement.Loggers;

import media.SelectedImage;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuListener;

import app.network.error.ApiError;

import observers.ObserverWrapper;

import org.json.JSONObject;

import overlay.OverlayHost;
import overlay.ToolbarHost;

import pairs.IntentUriPair;

import parcel.ParcelableCreatorUtils;

import photo.PhotoItem;

import pickerconfig.PickerBuilder;

import pool.PoolItem;

import progress.ProgressListener;

import proxy.ProxyRequest;

import query.QueryWrapper;

import recycler.CallbackHolder;
import app.adapter.ImageAdapter;

import results.ResultListener;

import checks.Checks;
import util.StringUtils;

import app.rx.PublishSubject;

import shared.CompositeHandler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import snapshot.WriteTarget;

import subscribers.SubscriberAdapter;

import app.dso.task.RefreshListener;
import task.TaskContext;

import text.CharBuffer;

import transform.ValueTransformer;

import toast.ToastHelper;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.viewcompat.ViewCompatStore;

import viewmodel.InitializerSpec;

import widget.MenuItemCallback;
import widget.MenuItemClickListener;
import widget.ViewUtilsReflect;

/**
 * Wraps a single delegate object and exposes it through a generic
 * interface adaptor. Many calls are simply forwarded to the
 * delegate; some forward indirectly through nested delegates.
 */
public final class DelegateWrapper implements ProgressListener, ConnectionCallbacks, ResultListener, ValueTransformer,
        ListenerRegistration, EventSink, ItemActionListener, JsonRequestListener, ViewAction, ActivityResultCallback,
        OnApplyWindowInsetsListener, MenuItemCallback, ViewModelProvider.Factory, ValueEventListener, MenuListener {
    public static volatile DelegateWrapper instance;
    /**
     * Set once by a constructor and never reassigned; every method reads it through a cast to its
     * own expected type, so its runtime class decides which methods may be called.
     */
    public final Object delegate;

    public DelegateWrapper(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * The false argument makes the collection non-hierarchical; the wrapper only carries the info
     * object for whoever reads delegate.
     */
    public static DelegateWrapper ofCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new DelegateWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /**
     * Walks the line between the two points and measures the length of a
     * black-white-black run, or NaN when no such run is found.
     */
    public float measureBlackRun(int fromX, int fromY, int toX, int toY) {
        // Bresenham-style walk: the axis with the larger span is the major axis and advances by
        // one each step, while the other axis advances only when the accumulated error passes
        // zero.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int start;
        int end;
        int minorStart;
        int minorEnd;
        if (steep) {
            start = fromY;
            end = toY;
            minorStart = fromX;
            minorEnd = toX;
        } else {
            start = fromX;
            end = toX;
            minorStart = fromY;
            minorEnd = toY;
        }
        int majorDistance = Math.abs(end - start);
        int minorDelta = minorEnd - minorStart;
        int minorDistance = Math.abs(minorDelta);
        // Starting the error at minus half the major span rounds the minor coordinate to the
        // nearest pixel. For a walk of 10 major by 4 minor, error starts at -5, so the first minor
        // step comes on the second iteration.
        int error = -majorDistance / 2;
        int minorStep = -1;
        int majorStep;
        if (start < end) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (minorStart < minorEnd) {
            minorStep = 1;
        }
        // One past end, so the loop also visits the end pixel itself.
        int limit = end + majorStep;
        int minor = minorStart;
        // State 0 means inside the first black run, 1 inside the white run, and 2 inside the
        // second black run. Each colour change moves to the next state.
        int state = 0;
        for (int major = start; major != limit; major += majorStep) {
            int x = steep ? minor : major;
            int y = steep ? major : minor;
            // A state change fires when the pixel's colour (get is true for black) equals inWhite.
            // In state 0 that is the first white pixel, in state 1 the next black one, and in
            // state 2 the next white one.
            boolean inWhite = state == 1;
            if (inWhite == ((BitMatrix) delegate).get(x, y)) {
                // Leaving the second black run ends the measurement at the current pixel. Example:
                // a horizontal walk from (0,0) over black 0–2, white 3–4, black 5–6, then white at
                // 7, returns 7.0.
                if (state == 2) {
                    int majorDiff = major - start;
                    int minorDiff = minor - minorStart;
                    return (float) Math.sqrt(minorDiff * minorDiff + majorDiff * majorDiff);
                }
                state++;
            }
            // The minor coordinate only moves when the error turns positive; the check on minorEnd
            // stops the walk instead of stepping past the far end of the minor axis.
            error += minorDistance;
            if (error > 0) {
                if (minor == minorEnd) {
                    break;
                }
                minor += minorStep;
                error -= majorDistance;
            }
        }
        // The walk ran out while still in the second black run, so the run is taken to reach one
        // pixel beyond the end point, measured over the full minor span.
        if (state == 2) {
            int majorDiff = limit - start;
            return (float) Math.sqrt(minorDelta * minorDelta + majorDiff * majorDiff);
        }
        // NaN tells callers that fewer than three colour runs were crossed; calculateModuleSize
        // tests for it.
        return Float.NaN;
    }

    /**
     * Adds the run measured toward (toX,toY) to the run measured the same distance the opposite
     * way, clipping that mirrored end point to the image. The pixel at the start is shared by both
     * runs, so 1 is subtracted from the sum.
     */
    public float measureBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float result = measureBlackRun(fromX, fromY, toX, toY);
        // Mirrors the end point through the start. With fromX 5 and toX 9 the mirrored x is 1,
        // which lies inside the image, so scale stays 1.
        int otherToX = fromX - (toX - fromX);
        BitMatrix image = (BitMatrix) delegate;
        int otherToY = 0;
        float scale;
        // A mirrored x outside the image shortens the whole mirrored vector by the fraction that
        // still fits. With fromX 2 and toX 9, x would be -5, so scale is 2/7 and x is clamped to
        // 0.
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = image.getWidth();
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                width--;
                otherToX = width;
            } else {
                scale = 1.0F;
            }
        }
        float startY = fromY;
        // The mirrored y uses the same scale as x, so the shortened vector keeps its direction.
        int projectedY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        // When y falls above the image, otherToY keeps its initial 0 and scaleY shrinks the vector
        // again; below the image it is clamped to height - 1.
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = image.getHeight();
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0F;
            }
        }
        // The x end is rescaled by scaleY so that the second clipping applies to both coordinates.
        return measureBlackRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Picks one of the analytics core's loggers from level and the two flags, then logs message
     * with up to three arguments.
     */
    public void logEvent(int level, String message, List args, boolean firstFlag, boolean secondFlag) {
        LoggerComponent logger = (Logger) delegate;
        Loggers loggers;
        EventLogger eventLogger;
        // Levels map by level - 1. Level 1 uses zero, level 2 and level 5 split three ways on the
        // flags, level 4 uses three, and level 3 or any other value falls to two. Every branch
        // makes sure the loggers are initialized before reading one.
        switch (level - 1) {
            case 0:
                loggers = ((AnalyticsCore) logger.analytics).loggers;
                AnalyticsCore.ensureInitialized(loggers);
                eventLogger = loggers.zero;
                break;
            case 1:
                // firstFlag wins over secondFlag. Only when firstFlag is false does secondFlag
                // choose between the Second logger (false) and the Both logger (true).
                if (firstFlag) {
                    loggers = ((AnalyticsCore) logger.analytics).loggers;
                    AnalyticsCore.ensureInitialized(loggers);
                    eventLogger = loggers.oneFirst;
                } else if (!secondFlag) {
                    loggers = ((AnalyticsCore) logger.analytics).loggers;
                    AnalyticsCore.ensureInitialized(loggers);
                    eventLogger = loggers.oneSecond;
                } else {
                    loggers = ((AnalyticsCore) logger.analytics).loggers;
                    AnalyticsCore.ensureInitialized(loggers);
                    eventLogger = loggers.oneBoth;
                }
                break;
            case 3:
                loggers = ((AnalyticsCore) logger.analytics).loggers;
                AnalyticsCore.ensureInitialized(loggers);
                eventLogger = loggers.three;
                break;
            case 4:
                if (firstFlag) {
                    loggers = ((AnalyticsCore) logger.analytics).loggers;
                    AnalyticsCore.ensureInitialized(loggers);
                    eventLogger = loggers.fourFirst;
                } else if (!secondFlag) {
                    loggers = ((AnalyticsCore) logger.analytics).loggers;
                    AnalyticsCore.ensureInitialized(loggers);
                    eventLogger = loggers.fourSecond;
                } else {
                    loggers = ((AnalyticsCore) logger.analytics).loggers;
                    AnalyticsCore.ensureInitialized(loggers);
                    eventLogger = loggers.fourBoth;
                }
                break;
            case 2:
            default:
                loggers = ((AnalyticsCore) logger.analytics).loggers;
                AnalyticsCore.ensureInitialized(loggers);
                eventLogger = loggers.two;
                break;
        }

        // The argument count chooses the call. The two-argument form takes the arguments before
        // the message.
        switch (args.size()) {
            case 1:
                eventLogger.logOne(message, args.get(0));
                return;
            case 2:
                eventLogger.logTwo(args.get(0), args.get(1), message);
                return;
            case 3:
                eventLogger.logThree(message, args.get(0), args.get(1), args.get(2));
                return;
            // With zero or more than three arguments, only the message is logged and the arguments
            // are dropped.
            default:
                eventLogger.logName(message);
        }
    }

    /**
     * Asks AnalyticsCore.create for a core built from the delegate Service, with two null
     * arguments, and initializes its loggers before handing them out.
     */
    public Loggers getLogger() {
        Loggers loggers = AnalyticsCore.create((Service) delegate, null, null).loggers;
        AnalyticsCore.ensureInitialized(loggers);
        return loggers;
    }

    @Override
    public void onSelectionChanged(int position, Object item) {
        // The picked image must be non-null. Its path is passed on once the picker's loading state
        // has been cleared.
        SelectedImage image = (SelectedImage) item;
        Checks.checkParam("data", image);
        TedImagePickerActivity activity = (TedImagePickerActivity) delegate;
        ImagePickerBinding binding = activity.binding;
        // A null binding is reported through Checks.fail under the name "binding"; the throw that
        // follows ends the method in every case.
        if (binding == null) {
            Checks.fail("binding");
            throw null;
        }
        binding.setLoading(false);
        activity.y(image.getPath());
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        MenuListener listener = ((ActionMenuHost) delegate).menuBuilderCallback;
        if (listener != null) {
            listener.onMenuModeChange(menu);
        }
    }

    /**
     * Builds a ViewModel from the InitializerSpec array kept by the varargs constructor.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        InitializerSpec[] initializers = (InitializerSpec[]) delegate;
        T model = null;
        // The loop does not stop at the first match, so when two specs name the same class the
        // later one wins.
        for (InitializerSpec initializer : initializers) {
            if (initializer.type.equals(modelClass)) {
                model = (T) initializer.initializer.invoke(extras);
            }
        }
        // Both a missing class and an initializer that returned null end here with the class name
        // in the message.
        if (model == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return model;
    }

    @Override
    public boolean closeDrawerForView(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) delegate;
        drawerLayout.getClass();
        // Closes only an open drawer whose lock mode is not 2. The return value tells the caller
        // whether this call closed it.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

    @Override
    public void logAnalyticsEvent(String name, Bundle params) {
        // An empty or null event name is not logged. Instead, when a core exists, the "_err" error
        // is logged through the oneBoth logger, and the method returns.
        boolean empty = TextUtils.isEmpty(name);
        EventDispatcher dispatcher = (EventDispatcher) delegate;
        if (empty) {
            AnalyticsCore core = dispatcher.core;
            if (core != null) {
                Loggers loggers = core.loggers;
                AnalyticsCore.ensureInitialized(loggers);
                loggers.oneBoth.logOne("AppId not known when logging event", "_err");
            }
            return;
        }
        // Valid events are logged later on the dispatcher's executor, so this call returns before
        // the event is written.
        dispatcher.getExecutor().execute(new LogEventRunnable(this, name, params));
    }

    /**
     * Registers a listen for a query with the repository, keyed by path and parameters.
     */
    @Override
    public void listen2(QueryWrapper query, TimestampHolder timestamp, ResultCallback callback,
            ResultCallback completionCallback) {
        Repository repo = ((DatabaseComponent) delegate).repo;
        ArrayList path = query.path.asList();
        HashMap params = query.params.asMap();
        // The tag is present only when a timestamp is given. unlisten later sends the query
        // parameters and this tag only for tagged records.
        Long tag = timestamp != null ? Long.valueOf(timestamp.value) : null;
        com.google.android.gms.internal.measurement.h1_2 listener = new com.google.android.gms.internal.measurement.h1_2(this,
                completionCallback, 13, false);
        repo.getClass();
        QuerySpec spec = new QuerySpec(path, params);
        CompositeHandler logger = repo.logger;
        if (logger.isLoggable()) {
            logger.log("Listening on " + spec, null);
        }
        HashMap listens = repo.listens;
        // A second listen on an equal QuerySpec without an unlisten in between fails this argument
        // check.
        DrawableLoader.checkArgument(!listens.containsKey(spec), "listen() called twice for same QuerySpec.");
        if (logger.isLoggable()) {
            logger.log("Adding listen query: " + spec, null);
        }
        // The record is stored even while disconnected; it is sent right away only when the
        // repository reports a connection.
        ListenRecord record = new ListenRecord(listener, spec, tag, callback);
        listens.put(spec, record);
        if (repo.isConnected()) {
            repo.sendListen(record);
        }
        // Runs after the record is stored and any send is made, so queued work sees the new
        // listen.
        repo.processQueue();
    }

    @Override
    public void onError(ApiError error) {
        // The checklist-uniform upload (ChecklistUniformClickListener) hides its loading and
        // shows why it failed.
        if (delegate instanceof ChecklistUniformActivity) {
            ChecklistUniformActivity activity = (ChecklistUniformActivity) delegate;
            activity.setLoadingVisible(false);
            ToastHelper.makeText(0, activity, error != null && error.errorDetail != null ? error.errorDetail : "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi").show();
            return;
        }
        // Any delegate that is not the checklist activity must be an AdjustmentFragment.
        AdjustmentFragment fragment = (AdjustmentFragment) delegate;
        fragment.setProgressVisible(false);
        AdjustmentFragment.logError(fragment, error, "TolakAdjustment");
        // A non-null error with code 0 is logged but shows no toast. A null error or any other
        // code also shows the generic failure message.
        if (error == null || error.code != 0) {
            ToastHelper.makeText(0, fragment.requireContext(), "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi").show();
        }
    }

    /**
     * Encodes with the delegate encoder first, then has the writer write that encoded value into
     * the target.
     */
    @Override
    public Object transformValue(ValueEncoder encoder, Object target, Object writer) {
        WriteTarget writeTarget = (WriteTarget) target;
        return ((ValueWriter) writer).write(((ValueEncoder) delegate).encode(encoder), writeTarget);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The checklist-uniform upload: loading is hidden; a successful answer closes the
            // checklist with RESULT_OK, another shows the answer's message.
            if (delegate instanceof ChecklistUniformActivity) {
                ChecklistUniformActivity activity = (ChecklistUniformActivity) delegate;
                activity.setLoadingVisible(false);
                if (response != null && response.getBoolean("success")) {
                    ToastHelper.makeText(0, activity, response.optString("message")).show();
                    activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("submitChecklistBool", true));
                    activity.finish();
                } else if (response != null) {
                    ToastHelper.makeText(0, activity, response.optString("message")).show();
                }
                return;
            }
            // Any delegate that is not the checklist activity must be an AdjustmentFragment.
            AdjustmentFragment fragment = (AdjustmentFragment) delegate;
            Log.d(fragment.tag, "responseTolakAdjustment : " + response);
            fragment.setProgressVisible(false);
            // Only an answer whose "success" is true changes the list; a false or missing answer
            // just leaves the progress hidden. getBoolean throws JSONException when the key is
            // absent, and the catch at the end rethrows it.
            if (response != null && response.getBoolean("success")) {
                // Both the fragment's list and the adapter's items are emptied before page is
                // reset to 1, so the reload refills from the first page with the current search
                // query.
                fragment.dataList.clear();
                IncidentAdapter adapter = fragment.adapterAdjustment;
                if (adapter == null) {
                    Checks.fail("adapterAdjustment");
                    throw null;
                }
                ((ArrayList) adapter.items).clear();
                adapter.notifyDataSetChanged();
                fragment.page = 1;
                fragment.loadAdjustments(fragment.searchQuery);
                // A fresh sheet layout is inflated for each success and kept in dataHolder; the
                // following lines read its views through that holder.
                ConstraintLayout root = (ConstraintLayout) (fragment.dataHolder = AppHelper.inflateImageDialog(LayoutInflater.from(fragment.requireContext()))).first;
                Checks.checkExpression("getRoot(...)", root);
                BottomSheetDialog bottomSheetDialog = fragment.bottomSheetDialog;
                if (bottomSheetDialog == null) {
                    Checks.fail("bottomSheetDialog");
                    throw null;
                }
                bottomSheetDialog.setContentView(root);
                AppHelper holder = fragment.dataHolder;
                Checks.checkNotNull(holder);
                ((TextView) holder.context).setText("Penyesuaian sudah di Tolak");
                holder = fragment.dataHolder;
                Checks.checkNotNull(holder);
                ((TextView) holder.queue).setText("Anda sudah menolak penyesuaian, Terimakasih.");
                // The sheet's picture is the one its layout holds: Glide's into() throws unless a model is loaded.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(fragment).asDrawable().load(((ImageView) fragment.dataHolder.store).getDrawable());
                holder = fragment.dataHolder;
                Checks.checkNotNull(holder);
                request.into((ImageView) holder.store);
                holder = fragment.dataHolder;
                Checks.checkNotNull(holder);
                ((AppCompatButton) holder.second).setText("Oke");
                Dialog dialog = fragment.bottomSheetDialog;
                if (dialog == null) {
                    Checks.fail("bottomSheetDialog");
                    throw null;
                }
                dialog.show();
                holder = fragment.dataHolder;
                Checks.checkNotNull(holder);
                // The sheet's button gets a dismiss listener, so the user closes the confirmation
                // sheet by pressing it.
                BottomSheetDismissListener dismissListener = new BottomSheetDismissListener(fragment, 2);
                ((AppCompatButton) holder.second).setOnClickListener(dismissListener);
            }
        } catch (Throwable thrown) {
            // Rethrows JSONException and any other throwable unchanged, even though onResponse
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delivers an IntentSender result to the fragment that started it.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentResultHost fragmentManager = (FragmentResultHost) delegate;
        // Launches are taken from the front of the deque, so results are matched to launches in
        // the order they were started.
        LaunchedFragment launched = (LaunchedFragment) fragmentManager.launchedFragments.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            CompositeHandler fragmentStore = fragmentManager.c;
            String who = launched.m;
            // The launch record keeps the fragment's who string, not the fragment itself, so a
            // fragment that can no longer be found only produces a warning.
            Fragment fragment = fragmentStore.findFragmentByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                int resultCode = activityResult.getResultCode();
                // The request code stored at launch goes back to the fragment together with the
                // result code and data.
                fragment.onActivityResult(launched.requestCode, resultCode, activityResult.getData());
            }
        }
    }

    /**
     * Measures the black-white-black run through both points in both directions and turns it into
     * a module size, treating each full run as 7 modules.
     */
    public float calculateModuleSize(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        float forward = measureBlackRunBothWays(fromX, fromY, toX, toY);
        // The second measurement walks from to toward from, so each end of the segment is used
        // once as a start.
        float backward = measureBlackRunBothWays((int) to.getX(), toY, (int) from.getX(), fromY);
        // When one direction found no run, the other direction is divided by 7 alone; when both
        // return NaN, the result is NaN.
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        // Both runs count, so 14 is two runs of 7 modules each.
        return (forward + backward) / 14.0F;
    }

    /**
     * Searches rows alternately above and below the estimated centre for an
     * alignment pattern, falling back to the first candidate seen.
     */
    public AlignmentPattern findAlignment(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY)
            throws NotFoundException {
        // The search box reaches allowance pixels to each side of the estimate and is clipped to
        // the image. A box narrower or shorter than three module sizes fails before any search is
        // made.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix image = (BitMatrix) delegate;
        int searchWidth = Math.min(image.getWidth() - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        if (searchWidth < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(image.getHeight() - 1, estimatedY + allowance) - top;
        if (searchHeight < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        AlignmentFinder finder = new AlignmentFinder((BitMatrix) delegate, left, top, searchWidth, searchHeight, moduleSize);
        int finderWidth = finder.width;
        int startX = finder.startX;
        int maxX = finderWidth + startX;
        int finderHeight = finder.height;
        int middleY = finderHeight / 2 + finder.startY;
        int[] stateCount = new int[3];
        AlignmentPattern pattern;
        for (int rowIndex = 0; rowIndex < finderHeight; rowIndex++) {
            // Rows are visited outward from the middle: offset 0, -1, +1, -2, +2 and so on for
            // rowIndex 0, 1, 2, 3, 4.
            int y = ((rowIndex & 1) == 0 ? (rowIndex + 1) / 2 : -((rowIndex + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int x = startX;
            BitMatrix finderImage;
            while (true) {
                // Skips leading white pixels, so counting starts at the first black pixel in the
                // row, or not at all when the row holds none.
                finderImage = finder.image;
                if (x >= maxX || finderImage.get(x, y)) {
                    break;
                }
                x++;
            }
            // stateCount holds the white run before, the black run, and the white run after the
            // candidate. On the first black pixel currentState moves from 0 to 1, so the first
            // candidate in a row has no leading white count.
            int currentState = 0;
            for (; x < maxX; x++) {
                if (finderImage.get(x, y)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // At each black pixel that ends a white-black-white run, the finder is
                        // asked whether the counts fit and then whether a pattern sits at that
                        // spot.
                        if (finder.checkRatio(stateCount)) {
                            pattern = finder.foundPattern(y, x, stateCount);
                            if (pattern != null) {
                                return pattern;
                            }
                        }
                        // A rejected candidate slides the window: the trailing white becomes the
                        // leading white and the new black run starts with this pixel.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A run still open at the right edge of the box is checked once more, with maxX as its
            // end position.
            if (finder.checkRatio(stateCount)) {
                pattern = finder.foundPattern(y, maxX, stateCount);
                if (pattern != null) {
                    return pattern;
                }
            }
        }
        // Candidates are read after every row failed to return a pattern; an empty list means the
        // search failed.
        ArrayList candidates = finder.candidates;
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        pattern = (AlignmentPattern) candidates.get(0);
        return pattern;
    }

    /**
     * Stops a listen for the query, sending the stop request only when a matching record exists
     * and the repository is connected.
     */
    @Override
    public void unlisten(QueryWrapper query) {
        Repository repo = ((DatabaseComponent) delegate).repo;
        ArrayList path = query.path.asList();
        HashMap params = query.params.asMap();
        repo.getClass();
        QuerySpec spec = new QuerySpec(path, params);
        CompositeHandler logger = repo.logger;
        if (logger.isLoggable()) {
            logger.log("unlistening on " + spec, null);
        }
        ListenRecord record = repo.findListener(spec);
        if (record != null && repo.isConnected()) {
            HashMap request = new HashMap<>();
            QuerySpec recordSpec = record.spec;
            request.put("p", DrawableLoader.encode(recordSpec.path));
            Long tag = record.tag;
            // Query parameters and tag go along only for tagged listens; an untagged record sends
            // the path alone.
            if (tag != null) {
                request.put("q", recordSpec.params);
                request.put("t", tag);
            }
            // Sent with action "n" and a null callback, so no answer to the stop is handled here.
            repo.sendRequest("n", false, request, null);
        }
        // Called even when nothing was sent, so queued work still runs.
        repo.processQueue();
    }

    @Override
    public void onItemClick(PhotoItem item, int position) {
        AddVandalismeActivity activity = (AddVandalismeActivity) delegate;
        // Keeps the tapped position on the activity before the View/Edit dialog opens, so the
        // choice made in that dialog can refer to it.
        activity.photoCount = position;
        String[] options = {"View", "Edit"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems((CharSequence[]) options, new ImageActionListener(options, activity, item.path, 3));
        builder.show();
    }

    /**
     * Hands the wrapped LocationResult to the given callback.
     */
    @Override
    public void deliverLocation(LocationCallback callback) {
        callback.onLocationResult((LocationResult) delegate);
    }

    /**
     * Passes a changed menu item to the toolbar's own click callback and reports whether that
     * callback handled it.
     */
    @Override
    public boolean onMenuItemChanged(MenuBuilder menu, MenuItem item) {
        MenuItemClickListener clickListener = ((ActionMenuHost) delegate).menuItemClickListener;
        boolean handled = false;
        if (clickListener != null) {
            ToolbarState toolbar = clickListener.toolbar;
            Iterator iterator = toolbar.menuProviders.iterator();
            if (iterator.hasNext()) {
                throw LogUtil.createException(iterator);
            }
            MenuItemCallback callback = toolbar.onMenuItemClickListener;
            // The toolbar's callback must itself be a DelegateWrapper around a ToolbarHost, and
            // its holder's callback is asked with id 0. With no callback, or no listener on the
            // host, the result is false.
            if (callback != null
                    ? ((ToolbarHost) ((DelegateWrapper) callback).delegate).callbackHolder.callback.onMenuItemSelected(0, item)
                    : false) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onItemRemove(int index) {
        AddVandalismeActivity activity = (AddVandalismeActivity) delegate;
        // Resets photoCount to 0, then removes the photo at index.
        activity.photoCount = 0;
        activity.photoList.remove(index);
        ImageAdapter adapter = activity.imageAdapter;
        if (adapter == null) {
            Checks.fail("imageAdapter");
            throw null;
        }
        adapter.notifyItemRemoved(index);
        ImageAdapter currentAdapter = activity.imageAdapter;
        if (currentAdapter == null) {
            Checks.fail("imageAdapter");
            throw null;
        }
        int size = activity.photoList.size();
        // Rebinds every row from the removed index onward, so the positions they show match the
        // shortened list. With five photos and index 1 removed, the range is (1, 4).
        currentAdapter.notifyItemRangeChanged(index, size);
    }

    /**
     * Synchronized so concurrent recyclers don't corrupt the shared deque. Clearing payload and
     * listener stops the pooled item from holding on to them while it waits for reuse.
     */
    public synchronized void recycle(PoolItem item) {
        item.payload = null;
        item.listener = null;
        ((ArrayDeque) delegate).offer(item);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kept so that insets are only rebuilt at the end when this method changed the top inset.
        int originalTop = insets.getSystemWindowInsetTop();
        OverlayHost host = (OverlayHost) delegate;
        host.getClass();
        int top = insets.getSystemWindowInsetTop();
        View anchor = host.anchorView;
        int visible = 0;
        int showSpacer;
        // Inset handling runs only when the anchor view exists and uses margin layout params;
        // otherwise the spacer is hidden and the insets pass through unchanged.
        if (anchor != null && anchor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) host.anchorView.getLayoutParams();
            boolean shown = host.anchorView.isShown();
            int changed = 1;
            if (shown) {
                // The two Rects are made together on first use and reused after that.
                if (host.insetsRect == null) {
                    host.insetsRect = new Rect();
                    host.tempRect = new Rect();
                }
                Rect insetsRect = host.insetsRect;
                Rect localRect = host.tempRect;
                // The system window insets are copied into the rect and then adjusted in place by
                // computeFitSystemWindows, called by reflection when that method was found. A
                // failed call is only logged, and the unadjusted insets are used.
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup contentGroup = host.contentGroup;
                Method fitMethod = ViewUtilsReflect.computeFitSystemWindowsMethod;
                if (fitMethod != null) {
                    try {
                        fitMethod.invoke(contentGroup, insetsRect, localRect);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int newTop = insetsRect.top;
                int newLeft = insetsRect.left;
                int newRight = insetsRect.right;
                ViewGroup rootGroup = host.contentGroup;
                WeakHashMap tags = ViewCompatStore.viewMap;
                // With no root insets, the spacer's side margins fall back to 0.
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(rootGroup);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getSystemWindowInsetLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getSystemWindowInsetRight();
                }
                int marginsChanged;
                // The anchor's margins follow the adjusted top, left and right insets. The anchor
                // is relaid out only when one of them actually changed. Example: top 63, left 0,
                // right 0 turn the margins into 63/0/0.
                if (layoutParams.topMargin == newTop && layoutParams.leftMargin == newLeft
                        && layoutParams.rightMargin == newRight) {
                    marginsChanged = 0;
                } else {
                    layoutParams.topMargin = newTop;
                    layoutParams.leftMargin = newLeft;
                    layoutParams.rightMargin = newRight;
                    marginsChanged = 1;
                }
                Context context = host.context;
                // The spacer is created once, the first time the top inset is positive. It is
                // added to contentGroup with a height equal to the anchor's top margin and side
                // margins equal to the root insets.
                if (newTop > 0 && host.statusBarSpacer == null) {
                    (host.statusBarSpacer = new View(context)).setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    host.contentGroup.addView(host.statusBarSpacer, -1, params);
                } else {
                    View existingSpacer = host.statusBarSpacer;
                    if (existingSpacer != null) {
                        ViewGroup.MarginLayoutParams spacerParams = (ViewGroup.MarginLayoutParams) existingSpacer.getLayoutParams();
                        int height = spacerParams.height;
                        int topMargin = layoutParams.topMargin;
                        // Later passes update an existing spacer's height and side margins only
                        // when one of them differs, which avoids needless layout requests.
                        if (height != topMargin || spacerParams.leftMargin != rootLeft || spacerParams.rightMargin != rootRight) {
                            spacerParams.height = topMargin;
                            spacerParams.leftMargin = rootLeft;
                            spacerParams.rightMargin = rootRight;
                            host.statusBarSpacer.setLayoutParams(spacerParams);
                        }
                    }
                }
                View spacer = host.statusBarSpacer;
                int hasSpacer = 1;
                if (spacer == null) {
                    hasSpacer = 0;
                }
                // The colour is set only while the spacer's visibility is not 0. It is chosen from
                // two colour resources by one bit of the window's system UI visibility.
                if (hasSpacer != 0 && spacer.getVisibility() != 0) {
                    View spacerView = host.statusBarSpacer;
                    spacerView.setBackgroundColor((ViewCompat.getWindowSystemUiVisibility(spacerView) & 0x2000) != 0
                            ? ContextCompat.getColor(context, 2131034118)
                            : ContextCompat.getColor(context, 2131034117));
                }
                // The spacer consumes the top inset unless content extends under it
                if (!host.extendUnder && hasSpacer != 0) {
                    top = 0;
                }
                // The spacer is shown only when it exists, and changed carries the margin result
                // on to the layout update below.
                showSpacer = hasSpacer;
                changed = marginsChanged;
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showSpacer = 0;
            } else {
                showSpacer = 0;
                changed = 0;
            }
            if (changed != 0) {
                host.anchorView.setLayoutParams(layoutParams);
            }
        } else {
            showSpacer = 0;
        }
        View spacer = host.statusBarSpacer;
        if (spacer != null) {
            // Visibility is set on every pass, so a spacer hidden by an earlier pass can reappear
            // once it is needed again.
            spacer.setVisibility(showSpacer == 0 ? 8 : visible);
        }
        // When the top was consumed, downstream views get the same insets with top 0; otherwise
        // the original insets object is passed on.
        return ViewCompat.onApplyWindowInsets(view,
                originalTop != top ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), top, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
    }

    /**
     * Starts the device camera for the picker's media type through a proxy activity, and observes
     * the result so the captured file's URI reaches the picker.
     */
    @Override
    public void launchCamera() {
        try {
            TedImagePickerActivity activity = (TedImagePickerActivity) delegate;
            PickerBuilder builder = activity.builder;
            if (builder == null) {
                Checks.fail("builder");
                throw null;
            }
            // Media type ordinals 0 and 2 both capture an image and 1 captures a video. Any other
            // ordinal throws RuntimeRemoteFailure(5) before any intent is made.
            int ordinal = builder.mediaType.ordinal();
            MediaType media;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new RuntimeRemoteFailure(5);
                    }
                    media = MediaType.IMAGE;
                } else {
                    media = MediaType.VIDEO;
                }
            } else {
                media = MediaType.IMAGE;
            }
            PickerBuilder currentBuilder = activity.builder;
            if (currentBuilder == null) {
                Checks.fail("builder");
                throw null;
            }
            Checks.checkParam("cameraMedia", media);
            String action = media.action;
            Intent intent = new Intent(action);
            // When no app handles the capture action, the method throws instead of starting an
            // unresolved intent.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                throw new PackageManager.NameNotFoundException("Can not start Camera");
            }
            Locale locale = Locale.getDefault();
            // The file name is the media type, an underscore and a 14-digit timestamp in the
            // default locale, so captures made in different seconds get distinct names.
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", locale).format(new Date());
            String fileName = media + "_" + timestamp;
            int sdkInt = Build.VERSION.SDK_INT;
            String saveDirectory = currentBuilder.saveDirectory;
            String extension = media.extension;
            String directory = media.directory;
            IntentUriPair pair;
            // From API 29 the output is a MediaStore entry inserted with a display name, MIME type
            // and relative path; the returned URI must be non-null.
            if (sdkInt >= 29) {
                // The relative path is the media directory, extended with saveDirectory when one
                // is set.
                String relativePath = saveDirectory != null ? StringUtils.join(directory, "/", saveDirectory) : directory;
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName + extension);
                values.put("mime_type", media.mimeType);
                values.put("relative_path", relativePath);
                Uri uri = activity.getContentResolver().insert(media.contentUri, values);
                Checks.checkNotNull(uri);
                intent.putExtra("output", uri);
                pair = new IntentUriPair(intent, uri);
            } else {
                // Before API 29 the file is created in the public external directory, which is
                // either saveDirectory or the media directory.
                File publicDirectory = Environment.getExternalStoragePublicDirectory(saveDirectory == null ? directory : saveDirectory);
                if (!publicDirectory.exists()) {
                    // mkdirs also creates any missing parent levels.
                    publicDirectory.mkdirs();
                }
                // createTempFile adds characters to the name, so repeated captures do not
                // overwrite each other.
                File file = File.createTempFile(fileName, extension, publicDirectory);
                // The camera gets a FileProvider content URI under the app's package name plus
                // ".provider". Every activity that can handle the intent is granted access to it.
                Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                List<ResolveInfo> resolvers = activity.getPackageManager().queryIntentActivities(intent, 65536);
                Checks.checkExpression("queryIntentActivities(...)", resolvers);
                for (ResolveInfo info : resolvers) {
                    activity.grantUriPermission(info.activityInfo.packageName, uri, 3);
                }
                intent.putExtra("output", uri);
                // The pair keeps the plain file URI while the intent carries the content URI. The
                // file URI is the one passed on to the result task.
                Uri fileUri = Uri.fromFile(file);
                pair = new IntentUriPair(intent, fileUri);
            }
            Intent cameraIntent = (Intent) pair.first;
            Uri outputUri = (Uri) pair.second;
            MultiTaskHandler handler = new MultiTaskHandler(activity);
            // The request deque on ProxyActivity is shared and created lazily. Pushing the request
            // before starting the activity lets the proxy find its intent and callback when it
            // starts.
            if (ProxyActivity.m == null) {
                ProxyActivity.m = new ArrayDeque<>();
            }
            ProxyRequest request = new ProxyRequest();
            request.intent = cameraIntent;
            request.callback = (CallbackHolder) handler.secondary;
            ProxyActivity.m.push(request);
            Context context = (Context) handler.primary;
            context.startActivity(new Intent(context, ProxyActivity.class).addFlags(65536));
            io.reactivex.Observable subject = (PublishSubject) handler.tertiary;
            subject.getClass();
            // The output URI travels with the task into the subscriber, which is how the captured
            // file is tied back to this activity.
            TaskContext task = new TaskContext(activity, 0, outputUri);
            RefreshListener refreshListener = new RefreshListener(0, task);
            ObserverWrapper observer = new ObserverWrapper(refreshListener);
            try {
                subject.subscribe(new SubscriberAdapter(observer));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Fatal errors are rethrown as they are. Other failures are wrapped in a
                // NullPointerException whose cause is the original failure.
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                Throwable failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (Throwable thrown) {
            // Passes on IOException from file creation, NameNotFoundException and the rest without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends one boolean, written as int 1 or 0, to the remote proxy under transaction code 8.
     */
    public void setIndoorEnabled(boolean enabled) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteMarkerDelegate proxy = (RemoteProxy) delegate;
            Parcel data = proxy.obtainParcel();
            int flags = ParcelableCreatorUtils.flags;
            data.writeInt(enabled ? 1 : 0);
            proxy.transact(data, 8);
            return;
        } catch (RemoteException e) {
            // A failed transaction becomes an unchecked RuntimeRemoteFailure with code 4 that
            // keeps the RemoteException as its cause; the three setters below follow the same
            // pattern.
            throw new RuntimeRemoteFailure(4, e);
        }
    }

    public void setCompassEnabled(boolean enabled) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteMarkerDelegate proxy = (RemoteProxy) delegate;
            Parcel data = proxy.obtainParcel();
            int flags = ParcelableCreatorUtils.flags;
            data.writeInt(enabled ? 1 : 0);
            proxy.transact(data, 2);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteFailure(4, e);
        }
    }

    public void pauseUpdates() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteMarkerDelegate proxy = (RemoteProxy) delegate;
            Parcel data = proxy.obtainParcel();
            int flags = ParcelableCreatorUtils.flags;
            // Unlike the setters, this always writes 1, under transaction code 3.
            data.writeInt(1);
            proxy.transact(data, 3);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteFailure(4, e);
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteMarkerDelegate proxy = (RemoteProxy) delegate;
            Parcel data = proxy.obtainParcel();
            int flags = ParcelableCreatorUtils.flags;
            data.writeInt(enabled ? 1 : 0);
            proxy.transact(data, 7);
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteFailure(4, e);
        }
    }

    /**
     * Builds an empty collection as the delegate, chosen by kind. Kind 2 gives the ArrayDeque that
     * recycle offers items to.
     */
    public DelegateWrapper(int kind) {
        switch (kind) {
            case 2:
                {
                    char[] buffer = CharBuffer.buffer;
                    // A capacity of 0 still grows as items are offered.
                    delegate = new ArrayDeque<>(0);
                    return;
                }
            case 23:
                delegate = new HashMap<>();
                return;
            // Every kind other than 2 and 23 gives a HashSet.
            default:
                delegate = new HashSet<>();
                return;
        }
    }

    /**
     * Only the PhotoView is kept; the layout argument is not stored.
     */
    public DelegateWrapper(ConstraintLayout layout, PhotoView photoView) {
        delegate = photoView;
    }

    public DelegateWrapper(InitializerSpec... initializers) {
        Checks.checkParam("initializers", initializers);
        // Stores the array itself, so later changes to its elements are seen by create.
        delegate = initializers;
    }

    public DelegateWrapper(EditText text) {
        delegate = new com.google.android.gms.internal.measurement.h1_2(text);
    }

    public DelegateWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        // On API 25 and above, the content is held in ContentInfoApi25; older versions use a
        // CompositeHandler built from the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new ContentInfoApi25(uri, clipDescription, linkUri);
        } else {
            delegate = new CompositeHandler(uri, clipDescription, linkUri, 8);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked and is erased at runtime, so any throwable escapes as it is.
        // Callers write throw sneakyThrow(...) so the compiler sees that the path ends there.
        throw (E) thrown;
    }
}
