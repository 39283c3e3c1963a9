/*
 * Groups unrelated helpers in one class. The constructor picks a kind, which selects branches in
 * the switch-based methods, and it also decides what the three Object slots hold. Methods cast
 * those slots without checks, so each method works only on an instance built with the layout it
 * expects. The kind-5 layout keeps a Bucket of flags and a hidden-children list in step with a
 * RecyclerView's children for convertPosition. Other layouts handle JSON list responses, post push
 * notifications, detect and decode images, measure ConstraintLayout widgets, read styled
 * attributes and create Gson instances.
 */
package app.messaging;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.rd.PageIndicatorView;

import app.adjustment.AdjustmentItem;
import app.parcel.PageResult;
import app.animation.AnimationListener;
import app.bits.Bucket;
import okio.ByteString;
import checks.Checks;
import app.checkpoint.CheckpointItem;
import androidx.core.content.ContextCompat;
import app.encoders.Encoder;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoder;
import app.encoding.EncodingContext;
import app.encoding.fallback.FallbackEncoder;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.bumptech.glide.load.Options;
import com.rd.animation.data.Value;
import model.InformationModel;
import app.information.InformationType;
import app.inject.ContextHolder;
import app.inject.ObjectProvider;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import app.lazy.LazyState;
import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.load.engine.Engine;
import app.util.LogUtil;
import app.model2.Area;
import app.model2.LabelInfo;
import app.model2.Sector;
import app.model2.DetailRef;
import network.JsonRequestListener;
import app.network.error.ApiError;
import androidx.core.app.NotificationCompat;
import app.overlay.BaseActivity;
import app.push.NotificationParams;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.common.internal.Preconditions;
import app.user.Profile;
import com.google.android.gms.tasks.Tasks;
import notifications.ChannelHelper;
import app.push.ImageDownload;
import app.push.PushUtils;
import app.recycler.ChildCallback;
import app.recycler.ItemHolder;
import app.rx.PublishSubject;
import app.report.ReportType;
import app.rules.RuleDetail;
import app.security.model.RulesSection;
import app.scheduler.SchedulerConfig;
import app.scheduler.UploadJobScheduler;
import app.scheduling.TaskRegistry;
import app.security.AdjustmentViewModel;
import app.security.CheckpointViewModel;
import app.security.ReportViewModel;
import app.security.CheckpointViewModel2;
import app.security.StatusViewModel;
import app.security.IncidentViewModel;
import app.security.StartViewModel;
import app.security.HistoryViewModel;
import app.security.CheckVersionViewModel;
import app.shift.ShiftHour;
import app.shift.ShiftSchedule;
import app.sop.SopDocumentItem;
import app.statelist.StateAnimation;
import persistence.EventStore;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import androidx.core.content.res.ResourcesCompat;
import app.support.TaskRunnable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.bumptech.glide.manager.RequestTracker;
import toast.ToastHelper;
import app.parcel.VersionItem;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatDrawableManager;
import app.worker.WorkerInfo;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.StartActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.RulesActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.internal.ObjectConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

import v4.ConstructorIdAllocator;
import v4.FailingAllocator;
import v4.StreamAllocator;
import v4.UnsafeAllocator;

/**
 * Multi-purpose handler; what each member does depends on {@code kind} and on what the
 * three slots hold.
 */
public final class MultiTaskHandler implements ObjectProvider, OnCompleteListener, ObjectConstructor, JsonRequestListener {

    /**
     * Selects the branch in decodeBitmap, getImageType, onError, onResponse and toString. Most
     * constructors fix it themselves, and the same number tells which slot layout the instance was
     * built with.
     */
    public final int kind;

    /**
     * First untyped slot; its content depends on the constructor. It holds the ChildCallback for
     * kind 5, the Context for kind 4, the view model read by onError and onResponse, or the
     * allocator for kind 17. A cast to the wrong type throws ClassCastException.
     */
    public Object primary;

    /**
     * Second slot: the Bucket of hidden flags for kind 5, the TypedArray for kind 4, the Measure
     * reused by measureAndLayout for kind 15, or the result list that onResponse fills, among
     * others.
     */
    public Object secondary;

    /**
     * Third slot: the hidden-children list for kind 5, the multipart part list for kind 18, the
     * NotificationParams for kind 9, or the TypedValue that getFontAttr creates on demand, among
     * others.
     */
    public Object tertiary;

    /**
     * Sets only kind; all three slots stay null until they are assigned directly.
     */
    public MultiTaskHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    private void clearState() {

    }

    /**
     * Wraps the styled attributes into a kind-4 instance, with the Context in primary and the
     * TypedArray in secondary, passing defStyleRes 0. Once the get...Attr calls are finished,
     * recycleAttributes releases the TypedArray, and it may not be read after that.
     */
    public static MultiTaskHandler obtainAttributes(Context context, AttributeSet attributeSet, int[] iArr, int defStyleAttr) {
        return new MultiTaskHandler(context, context.obtainStyledAttributes(attributeSet, iArr, defStyleAttr, 0));
    }

    /**
     * Reaches through two nested instances: primary must be a MultiTaskHandler whose secondary is
     * another MultiTaskHandler, and value is stored in that inner instance's primary. The
     * PageIndicatorView in tertiary is then invalidated so its next draw sees the new value.
     */
    public void bindPageIndicator(Value value) {
        ((MultiTaskHandler) ((MultiTaskHandler) primary).secondary).primary = value;
        ((PageIndicatorView) tertiary).invalidate();
    }

    public void recycleAttributes() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Sets child's width and height while its minimum sizes are held at 0, then restores the saved
     * minimums. A negative saved minimum is restored as 0, so a saved -5 comes back as 0. Finally
     * the container in tertiary is laid out; it need not be the same object as child.
     */
    public void remeasureWithSpecs(ConstraintWidgetContainer child, int parentWMeasureSpec, int parentHMeasureSpec) {
        int minWidth = child.getMinWidth();
        int minHeight = child.getMinHeight();
        child.setMinWidth(0);
        child.setMinHeight(0);
        child.setWidth(parentWMeasureSpec);
        child.setHeight(parentHMeasureSpec);
        if (minWidth < 0) {
            child.setMinWidth(0);
        } else {
            child.setMinWidth(minWidth);
        }
        if (minHeight < 0) {
            child.setMinHeight(0);
        } else {
            child.setMinHeight(minHeight);
        }
        ((ConstraintWidgetContainer) tertiary).layout();
    }

    /**
     * Undoes hideView for one child and does nothing unless the child was in the hidden list in
     * tertiary. The accessibility importance that hideView saved is put back on the holder's item
     * view. The Bucket in secondary is not changed by this method.
     */
    public void removeDetachedView(View child) {
        if (((ArrayList) tertiary).remove(child)) {
            ChildCallback callback = (ChildCallback) primary;
            ItemHolder holder = ItemHolder.of(child);
            if (holder != null) {
                int savedAccessibility = holder.savedAccessibility;
                RecyclerView recyclerView = (RecyclerView) callback.owner;
                // While the RecyclerView computes its layout the value is queued in
                // pendingAccessibility and applied after that pass (posted) rather than now.
                // hideView follows the same split.
                if (recyclerView.isComputingLayout()) {
                    holder.pendingAccessibility = savedAccessibility;
                    recyclerView.post(() -> {
                        ViewCompat.setImportantForAccessibility(holder.itemView, holder.pendingAccessibility);
                        holder.pendingAccessibility = -1;
                    });
                } else {
                    ViewCompat.setImportantForAccessibility(holder.itemView, savedAccessibility);
                }
                // Clears the saved value once it has been applied or queued; the posted runnable
                // reads pendingAccessibility, not this field.
                holder.savedAccessibility = 0;
            }
        }
    }

    /**
     * Appends one part to the multipart part list in tertiary, which the kind-18 constructor
     * creates. A Content-Type or Content-Length entry in headers is rejected with
     * IllegalArgumentException before the part is built, so the list is left unchanged.
     */
    public void addHeaderPart(Headers headers, RequestBody body) {
        if (headers.get("Content-Type") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Type");
        }
        if (headers.get("Content-Length") != null) {
            throw new IllegalArgumentException("Unexpected header: Content-Length");
        }
        MultipartBody.Part part = MultipartBody.Part.create(headers, body);
        ((ArrayList) tertiary).add(part);
    }

    /**
     * Cleanup once the watched Task finishes, whatever its outcome. The key leaves the registry's
     * pending collection while that collection's monitor is held, which any other code changing
     * pending needs to share. Then the scheduled future in tertiary is cancelled without
     * interrupting it if it is already running.
     */
    @Override
    public void onComplete(Task task) {
        TaskRegistry registry = (TaskRegistry) primary;
        String key = (String) secondary;
        Future future = (ScheduledFuture) tertiary;
        synchronized (registry.pending) {
            registry.pending.remove(key);
        }
        future.cancel(false);
    }

    /**
     * Records a color animation for the given state colors in the list in primary. The
     * AnimationListener in tertiary is attached, so one listener instance hears every animator
     * added through this method.
     */
    public void addColorAnimator(int[] colors, ValueAnimator colorAnimator) {
        StateAnimation animation = new StateAnimation(colors, colorAnimator);
        colorAnimator.addListener((AnimationListener) tertiary);
        ((ArrayList) primary).add(animation);
    }

    /**
     * Inserts child at visible position index, after convertPosition turns that into a raw child
     * index. The Bucket gets a matching entry flagged with suppressLayout, and a flagged child is
     * also hidden before it is added. Later convertPosition calls rely on the Bucket and the
     * RecyclerView's children staying aligned.
     */
    public void addViewAt(View child, int index, boolean suppressLayout) {
        RecyclerView recyclerView = (RecyclerView) ((ChildCallback) primary).owner;
        // A negative index appends, because getChildCount is the raw index one past the last
        // child.
        int convertPosition = index < 0 ? recyclerView.getChildCount() : convertPosition(index);
        ((Bucket) secondary).insert(convertPosition, suppressLayout);
        if (suppressLayout) {
            hideView(child);
        }
        recyclerView.addView(child, convertPosition);
        ItemHolder.of(child);
    }

    /**
     * Like addViewAt, but it re-attaches a child that detachViewAt removed instead of adding a new
     * view. A child whose holder is neither detached nor ignored is rejected with
     * IllegalArgumentException.
     */
    public void attachViewAt(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        RecyclerView recyclerView = (RecyclerView) ((ChildCallback) primary).owner;
        int convertPosition = index < 0 ? recyclerView.getChildCount() : convertPosition(index);
        ((Bucket) secondary).insert(convertPosition, hidden);
        if (hidden) {
            hideView(child);
        }
        ItemHolder holder = ItemHolder.of(child);
        if (holder != null) {
            if (!holder.isDetached() && !holder.isIgnored()) {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + holder + " " + recyclerView);
            }
            // Clears bit 0x100, the same bit (256) that detachViewAt sets, so a detach followed by
            // an attach leaves that bit unset again.
            holder.flags &= ~0x100;
        }
        // ViewGroup's attachViewToParent is protected; the layout manager's attachView reaches it.
        recyclerView.getLayoutManager().attachView(child, convertPosition, (RecyclerView.LayoutParams) layoutParams);
    }

    /**
     * Kind 19 decodes from the InputStreamRewinder in primary. Every other kind uses the
     * ParcelFileDescriptorRewinder in tertiary, which the kind-20 constructor creates. Rewinding
     * first makes decoding start at the beginning of the source even after getImageType has read
     * from it.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options2) throws IOException {
        switch (kind) {
            case 19:
                InputStream recyclingStream = ((InputStreamRewinder) primary).rewindAndGet();
                return BitmapFactory.decodeStream(recyclingStream, null, options2);
            default:
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) tertiary).rewindAndGet().getFileDescriptor(), null, options2);
        }
    }

    /**
     * Detaches the child at visible position index. The index is converted to a raw index, its
     * Bucket entry is removed, and the holder gets bit 256 so attachViewAt will later accept it. A
     * holder that is already detached and not ignored throws IllegalArgumentException. When no
     * view exists at that index, the holder check is skipped.
     */
    public void detachViewAt(int index) {
        int convertPosition = convertPosition(index);
        ((Bucket) secondary).remove(convertPosition);
        RecyclerView recyclerView = (RecyclerView) ((ChildCallback) primary).owner;
        View childAt = recyclerView.getChildAt(convertPosition);
        if (childAt != null) {
            ItemHolder holder = ItemHolder.of(childAt);
            if (holder != null) {
                if (holder.isDetached() && !holder.isIgnored()) {
                    throw new IllegalArgumentException("called detach on an already detached child " + holder + " " + recyclerView);
                }
                holder.addFlags(256);
            }
        }
        // ViewGroup's detachViewFromParent is protected; the layout manager's detachViewAt reaches it.
        recyclerView.getLayoutManager().detachViewAt(convertPosition);
    }

    /**
     * Builds an upload scheduler on each call: the context comes from the ContextHolder in
     * primary, and the two providers in secondary and tertiary supply an EventStore and a
     * SchedulerConfig. Nothing is cached, so each call makes a new UploadJobScheduler and asks
     * both providers again.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) primary).context;
        EventStore eventStore = (EventStore) ((ObjectProvider) secondary).get();
        SchedulerConfig schedulerConfig = (SchedulerConfig) ((ObjectProvider) tertiary).get();
        return new UploadJobScheduler(context, eventStore, schedulerConfig);
    }

    /**
     * Error path for the JSON requests; kind picks which view model in primary gets the error text
     * and which screen in tertiary shows a toast. Every branch posts an error message and logs the
     * error, directly or through the view model's logError. Each branch shows the toast unless
     * apiError is non-null with code 0. The kinds match those in onResponse.
     */
    @Override
    public void onError(ApiError apiError) {
        switch (this.kind) {
            case 21: {
                AdjustmentViewModel viewModel = (AdjustmentViewModel) primary;
                viewModel.statusLiveData.postValue("data error");
                String tag = viewModel.tag;
                Log.e(tag, "error " + tag + " : " + apiError);
                // The ternaries keep a null apiError from throwing; String.valueOf then logs the
                // text null for it.
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? Integer.valueOf(apiError.code) : null));
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? apiError.body : null));
                LogUtil.logJoined("error ", tag, " : ", apiError != null ? apiError.detail : null, tag);
                // A code of 0 only suppresses the toast; the message has already been posted and
                // logged. A null apiError or a code such as 500 shows the toast.
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((BaseActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 22: {
                CheckVersionViewModel viewModel = (CheckVersionViewModel) primary;
                viewModel.errorLiveData.postValue("data kosong");
                String tag = viewModel.tag;
                Log.e(tag, "error " + tag + " : " + apiError);
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? Integer.valueOf(apiError.code) : null));
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? apiError.body : null));
                LogUtil.logJoined("error ", tag, " : ", apiError != null ? apiError.detail : null, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((ChooseFiturActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 23: {
                CheckpointViewModel viewModel = (CheckpointViewModel) primary;
                viewModel.error.postValue("data error");
                String tag = viewModel.tag;
                CheckpointViewModel.logError(viewModel, apiError, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((StartActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 24: {
                IncidentViewModel viewModel = (IncidentViewModel) primary;
                // Both error LiveData get the message, mirroring onResponse, which feeds one
                // sector list to sectorsLiveData and checkpointLiveData.
                viewModel.sectorsErrorLiveData.postValue("data error");
                viewModel.checkpointErrorLiveData.postValue("data error");
                String tag = viewModel.tag;
                IncidentViewModel.logError(viewModel, apiError, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((Activity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 25: {
                ReportViewModel viewModel = (ReportViewModel) primary;
                viewModel.errorLiveData.postValue("data error");
                String tag = viewModel.tag;
                String message = "error " + tag + " : " + apiError;
                String logTag = viewModel.tag;
                Log.e(logTag, message);
                Log.e(logTag, "error " + tag + " : " + String.valueOf(apiError != null ? Integer.valueOf(apiError.code) : null));
                Log.e(logTag, "error " + tag + " : " + String.valueOf(apiError != null ? apiError.body : null));
                LogUtil.logJoined("error ", tag, " : ", apiError != null ? apiError.detail : null, logTag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((Activity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 26: {
                CheckpointViewModel2 viewModel = (CheckpointViewModel2) primary;
                viewModel.resultLiveData.postValue("data error");
                String tag = viewModel.tag;
                CheckpointViewModel2.logError(viewModel, apiError, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((AddLaporanActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 27: {
                StatusViewModel viewModel = (StatusViewModel) primary;
                Boolean loading = Boolean.FALSE;
                viewModel.loadingLiveData.setValue(loading);
                viewModel.messageLiveData.postValue("data error");
                String tag = viewModel.tag;
                Log.e(tag, "error " + tag + " : " + apiError);
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? Integer.valueOf(apiError.code) : null));
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? apiError.body : null));
                LogUtil.logJoined("error ", tag, " : ", apiError != null ? apiError.detail : null, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((RulesActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            case 28: {
                HistoryViewModel viewModel = (HistoryViewModel) primary;
                viewModel.errorLiveData.postValue("data kosong");
                String tag = viewModel.tag;
                Log.e(tag, "error " + tag + " : " + apiError);
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? Integer.valueOf(apiError.code) : null));
                Log.e(tag, "error " + tag + " : " + String.valueOf(apiError != null ? apiError.body : null));
                LogUtil.logJoined("error ", tag, " : ", apiError != null ? apiError.detail : null, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((ChooseFiturActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
            default: {
                StartViewModel viewModel = (StartViewModel) primary;
                viewModel.shiftErrorLiveData.postValue("data kosong");
                String tag = viewModel.tag;
                StartViewModel.logError(viewModel, apiError, tag);
                if (apiError == null || apiError.code != 0) {
                    ToastHelper.make((BaseActivity) tertiary, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
                }
                return;
            }
        }
    }

    /**
     * Writes value to output with the encoder stored for its exact class in the map in primary.
     * Because value.getClass() is the lookup key, an encoder registered for a superclass is not
     * used. A null value throws NullPointerException at getClass, and an unregistered class throws
     * EncodingException. The EncodingContext receives both maps and the fallback encoder.
     */
    public void encodeObject(Object value, ByteArrayOutputStream output) throws IOException {
        HashMap hashMap = (HashMap) secondary;
        HashMap hashMap2 = (HashMap) primary;
        FallbackEncoder fallbackEncoder = (FallbackEncoder) tertiary;
        EncodingContext context = new EncodingContext(output, hashMap2, hashMap, fallbackEncoder);
        Encoder encoder = (ObjectEncoder) hashMap2.get(value.getClass());
        if (encoder != null) {
            encoder.encode(value, context);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
    }

    /**
     * Success path for the JSON requests, branched by kind like onError. Each branch turns the
     * response's data into model objects appended to the list in secondary, then hands the list, a
     * PageResult or a ShiftSchedule to the view model in primary. When data is absent, the text
     * data kosong is posted instead. Any error from getInt, getString and the like ends parsing
     * and is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            switch (kind) {
                case 21: {
                    AdjustmentViewModel viewModel = (AdjustmentViewModel) primary;
                    LogUtil.logResponse("responseListAdjustment : ", response, viewModel.tag);
                    // opt returns JSONObject.NULL rather than null for an explicit JSON null, so
                    // only a null response or an absent data key reaches the else branch.
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONObject page = response.getJSONObject("data");
                        int currentPage = page.getInt("current_page");
                        int lastPage = page.getInt("last_page");
                        int total = page.getInt("total");
                        JSONArray items = page.getJSONArray("data");
                        int length = items.length();
                        // The list in secondary is appended to, not replaced, so a second response
                        // on the same instance adds to the items of the first.
                        ArrayList list = (ArrayList) secondary;
                        // An empty data array still posts a PageResult, with the list as it stands
                        // and the page counters from the response.
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                // Every field read with getInt or getString is required; a missing
                                // key throws JSONException and stops the whole response, leaving
                                // the items parsed so far in the list.
                                int id = item.getInt("id");
                                int isIndoor = item.getInt("isindoor");
                                String startDate = item.getString("startdate");
                                String endDate = item.getString("enddate");
                                String evidence = item.getString("evidence");
                                String reason = item.getString("adjustment_reason");
                                int statusId = item.getInt("adjustment_status_id");
                                String approverNote = item.getString("adjustment_approver_note");
                                String createdAt = item.getString("created_at");
                                String updatedAt = item.getString("updated_at");
                                String status = item.getString("status");
                                DetailRef unit;
                                // isNull is true both for JSON null and for an absent key, so
                                // unit, area, submit_worker and approve_worker become null
                                // references in either case instead of throwing.
                                if (!item.isNull("unit")) {
                                    JSONObject unitJson = item.getJSONObject("unit");
                                    int unitId = unitJson.getInt("id");
                                    String unitName = unitJson.getString("name");
                                    Area area;
                                    if (!unitJson.isNull("area")) {
                                        JSONObject areaJson = unitJson.getJSONObject("area");
                                        int areaId = areaJson.getInt("id");
                                        String areaName = areaJson.getString("name");
                                        area = new Area(areaId, areaName);
                                    } else {
                                        area = null;
                                    }
                                    unit = new DetailRef(unitId, unitName, area);
                                } else {
                                    unit = null;
                                }
                                WorkerInfo submitWorker;
                                if (!item.isNull("submit_worker")) {
                                    JSONObject workerJson = item.getJSONObject("submit_worker");
                                    int workerId = workerJson.getInt("id");
                                    // Once submit_worker is present, its profile object with nama,
                                    // phone and jabatan is required; the fourth Profile value is
                                    // null here.
                                    JSONObject profileJson = workerJson.getJSONObject("profile");
                                    String name = profileJson.getString("nama");
                                    String phone = profileJson.getString("phone");
                                    String position = profileJson.getString("jabatan");
                                    Profile profile = new Profile(name, phone, position, null);
                                    submitWorker = new WorkerInfo(workerId, profile);
                                } else {
                                    submitWorker = null;
                                }
                                WorkerInfo approveWorker;
                                if (!item.isNull("approve_worker")) {
                                    JSONObject workerJson = item.getJSONObject("approve_worker");
                                    int workerId = workerJson.getInt("id");
                                    JSONObject profileJson = workerJson.getJSONObject("profile");
                                    String name = profileJson.getString("nama");
                                    String phone = profileJson.getString("phone");
                                    String position = profileJson.getString("jabatan");
                                    Profile profile = new Profile(name, phone, position, null);
                                    approveWorker = new WorkerInfo(workerId, profile);
                                } else {
                                    approveWorker = null;
                                }
                                // Items reach the list in response order.
                                list.add(new AdjustmentItem(id, isIndoor, startDate, endDate, evidence, reason, statusId,
                                        approverNote, createdAt, updatedAt, status, unit, submitWorker, approveWorker));
                            }
                        }
                        // current_page, last_page and total are read before the items, so a
                        // missing counter throws before any item is added.
                        PageResult adjustmentPage = new PageResult(currentPage, list, lastPage, total);
                        viewModel.adjustmentsLiveData.postValue(adjustmentPage);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.statusLiveData.postValue("data kosong");
                    }
                    return;
                }
                case 22: {
                    CheckVersionViewModel viewModel = (CheckVersionViewModel) primary;
                    LogUtil.logResponse("responseListCheckVersion : ", response, viewModel.tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONObject page = response.getJSONObject("data");
                        int currentPage = page.getInt("current_page");
                        int lastPage = page.getInt("last_page");
                        int total = page.getInt("total");
                        JSONArray items = page.getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String name = item.getString("name");
                                // is_active is only stored on each VersionItem; unlike the
                                // checkpoint and sector branches, this branch keeps inactive
                                // entries.
                                boolean active = item.getBoolean("is_active");
                                String createdAt = item.getString("created_at");
                                String updatedAt = item.getString("updated_at");
                                String build = item.getString("build");
                                String url = item.getString("url");
                                list.add(new VersionItem(id, name, active, createdAt, updatedAt, build, url));
                            }
                        }
                        PageResult versionPage = new PageResult(currentPage, list, lastPage, total);
                        viewModel.dataLiveData.postValue(versionPage);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.errorLiveData.postValue("data kosong");
                    }
                    return;
                }
                case 23: {
                    CheckpointViewModel viewModel = (CheckpointViewModel) primary;
                    LogUtil.logResponse("responseCheckpointMe : ", response, viewModel.tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        // Here data is the array itself rather than a page object, so there are no
                        // page counters and the bare list is posted.
                        JSONArray items = response.getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String code = item.getString("code");
                                String name = item.getString("name");
                                String notes = item.getString("notes");
                                String longitude = item.getString("longitude");
                                String latitude = item.getString("latitude");
                                String geofenceRadius = item.getString("geofence_radius");
                                boolean geofenceEnabled = item.getBoolean("geofence_enabled");
                                boolean active = item.getBoolean("is_active");
                                // A new random UUID is made per item on every response, so the
                                // same checkpoint gets a different uuid each time the list is
                                // loaded.
                                String uuid = UUID.randomUUID().toString();
                                CheckpointItem checkpoint = new CheckpointItem(uuid, id, code, name, notes, longitude, latitude,
                                        geofenceRadius, geofenceEnabled, active);
                                // Only active checkpoints reach the list, but inactive ones are
                                // fully parsed first, so their fields must be present too.
                                if (active) {
                                    list.add(checkpoint);
                                }
                            }
                        }
                        viewModel.data.postValue(list);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.error.postValue("data kosong");
                    }
                    return;
                }
                case 24: {
                    IncidentViewModel viewModel = (IncidentViewModel) primary;
                    LogUtil.logResponse("responseListSector : ", response, viewModel.tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        // data is a page object whose own data array holds the sectors; this
                        // branch does not read the page counters.
                        JSONArray items = response.getJSONObject("data").getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String name = item.getString("name");
                                boolean active = item.getBoolean("is_active");
                                LabelInfo witel;
                                // A null or absent witel leaves the sector without one; the third
                                // LabelInfo value is null here.
                                if (!item.isNull("witel")) {
                                    JSONObject witelJson = item.getJSONObject("witel");
                                    int witelId = witelJson.getInt("id");
                                    String witelName = witelJson.getString("name");
                                    witel = new LabelInfo(witelId, witelName, null);
                                } else {
                                    witel = null;
                                }
                                Sector sector = new Sector(id, name, witel);
                                if (active) {
                                    list.add(sector);
                                }
                            }
                        }
                        // sectorsLiveData and checkpointLiveData are given the very same list
                        // object.
                        viewModel.sectorsLiveData.postValue(list);
                        // The check-in and report screens observe the sector list as checkpointLiveData
                        viewModel.checkpointLiveData.postValue(list);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.sectorsErrorLiveData.postValue("data kosong");
                        viewModel.checkpointErrorLiveData.postValue("data kosong");
                    }
                    return;
                }
                case 25: {
                    ReportViewModel viewModel = (ReportViewModel) primary;
                    LogUtil.logResponse("responseInformation : ", response, viewModel.tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        // Each item is read with throwing getters, including id, dates and the
                        // type object, so all of them must be present. InformationModel receives
                        // the title, the description and the image URLs.
                        JSONArray items = response.getJSONObject("data").getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String title = item.getString("title");
                                String description = item.getString("description");
                                String startDate = item.getString("startdate");
                                String endDate = item.getString("enddate");
                                JSONObject typeJson = item.getJSONObject("type");
                                int typeId = typeJson.getInt("id");
                                String typeName = typeJson.getString("name");
                                InformationType type = new InformationType(typeId, typeName);
                                ArrayList images = new ArrayList<>();
                                // A null or absent evident_image gives an empty image list;
                                // otherwise each element must be an object with a url string.
                                if (!item.isNull("evident_image")) {
                                    JSONArray imageArray = item.getJSONArray("evident_image");
                                    if (imageArray.length() > 0) {
                                        int imageCount = imageArray.length();
                                        for (int imageIndex = 0; imageIndex < imageCount; imageIndex++) {
                                            images.add(imageArray.getJSONObject(imageIndex).getString("url"));
                                        }
                                    }
                                }
                                list.add(new InformationModel(title, description, images));
                            }
                        }
                        viewModel.dataLiveData.postValue(list);
                    } else {
                        viewModel.errorLiveData.postValue("data kosong");
                    }
                    return;
                }
                case 26: {
                    CheckpointViewModel2 viewModel = (CheckpointViewModel2) primary;
                    LogUtil.logResponse("responseTypeLaporan : ", response, viewModel.tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONArray items = response.getJSONObject("data").getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String name = item.getString("name");
                                boolean active = item.getBoolean("is_active");
                                ReportType reportType = new ReportType(id, name);
                                // Inactive report types are parsed but left out of the list.
                                if (active) {
                                    list.add(reportType);
                                }
                            }
                        }
                        viewModel.successLiveData.postValue(list);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.resultLiveData.postValue("data kosong");
                    }
                    return;
                }
                case 27: {
                    StatusViewModel viewModel = (StatusViewModel) primary;
                    Boolean loading = Boolean.FALSE;
                    viewModel.loadingLiveData.setValue(loading);
                    Log.d(viewModel.tag, "responseSecurityGuard : " + response);
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONArray items = response.getJSONObject("data").getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String name = item.getString("name");
                                String description = item.getString("description");
                                // A JSON null description arrives from getString as the text null,
                                // so it is compared with that text and replaced by the placeholder
                                // prompt.
                                if (Checks.isEqual(description, "null")) {
                                    description = "Klik untuk melihat selengkapnya...";
                                }
                                ArrayList details = new ArrayList<>();
                                JSONArray detailArray = item.getJSONArray("detail");
                                if (detailArray.length() > 0) {
                                    int detailCount = detailArray.length();
                                    int detailIndex = 0;
                                    while (detailIndex < detailCount) {
                                        JSONObject detailJson = detailArray.getJSONObject(detailIndex);
                                        int detailId = detailJson.getInt("id");
                                        String detailName = detailJson.getString("name");
                                        // detailIndex is incremented before the label is built, so
                                        // numbering starts at 1. Three details are labelled 1., 2.
                                        // and 3.
                                        detailIndex++;
                                        String number = detailIndex + ".";
                                        RuleDetail detail = new RuleDetail();
                                        detail.number = number;
                                        detail.id = detailId;
                                        detail.name = detailName;
                                        details.add(detail);
                                    }
                                }
                                // Each section is built with the flag true, whatever the response
                                // holds.
                                list.add(new RulesSection(id, name, description, true, details));
                            }
                        }
                        // The list is kept in the view model's state field and also set on
                        // stateLiveData.
                        viewModel.state = list;
                        viewModel.stateLiveData.setValue(list);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.messageLiveData.postValue("data kosong");
                    }
                    return;
                }
                case 28: {
                    HistoryViewModel viewModel = (HistoryViewModel) primary;
                    LogUtil.logResponse("responseSopFile : ", response, viewModel.tag);
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONObject page = response.getJSONObject("data");
                        int currentPage = page.getInt("current_page");
                        int lastPage = page.getInt("last_page");
                        int total = page.getInt("total");
                        JSONArray items = page.getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                int id = item.getInt("id");
                                String name = item.getString("name");
                                // is_active is stored, not used as a filter, so inactive SOP
                                // documents stay in the page.
                                boolean active = item.getBoolean("is_active");
                                String evidentFile = item.getString("evident_file");
                                list.add(new SopDocumentItem(id, name, active, evidentFile));
                            }
                        }
                        PageResult sopPage = new PageResult(currentPage, list, lastPage, total);
                        viewModel.dataLiveData.postValue(sopPage);
                    } else {
                        if (response != null) {
                            response.getBoolean("success");
                        }
                        viewModel.errorLiveData.postValue("data kosong");
                    }
                    return;
                }
                default: {
                    StartViewModel viewModel = (StartViewModel) primary;
                    LogUtil.logResponse("responseShift : ", response, viewModel.tag);
                    // area is declared outside the loop, so the schedule gets the area of the last
                    // item whose area is non-null. For items with area 1, null and area 3, in that
                    // order, it ends as area 3.
                    Area area = null;
                    if ((response != null ? response.opt("data") : null) != null) {
                        JSONArray items = response.getJSONObject("data").getJSONArray("data");
                        int length = items.length();
                        ArrayList list = (ArrayList) secondary;
                        if (length > 0) {
                            int count = items.length();
                            for (int index = 0; index < count; index++) {
                                JSONObject item = items.getJSONObject(index);
                                if (!item.isNull("area")) {
                                    JSONObject areaJson = item.getJSONObject("area");
                                    int areaId = areaJson.getInt("id");
                                    String areaName = areaJson.getString("name");
                                    area = new Area(areaId, areaName);
                                }
                                // Hours are taken only from items whose is_active is present and
                                // true and whose hours is not null. All those hours are flattened
                                // into one list without recording which item they came from.
                                if (!item.isNull("is_active") && item.getBoolean("is_active")
                                        && !item.isNull("hours")) {
                                    JSONArray hours = item.getJSONArray("hours");
                                    if (hours.length() > 0) {
                                        int hourCount = hours.length();
                                        for (int hourIndex = 0; hourIndex < hourCount; hourIndex++) {
                                            JSONObject hour = hours.getJSONObject(hourIndex);
                                            int shiftId = hour.getInt("shift_id");
                                            String name = hour.getString("name");
                                            String begin = hour.getString("begin");
                                            String end = hour.getString("end");
                                            boolean changeOfDay = hour.getBoolean("change_of_day");
                                            list.add(new ShiftHour(shiftId, name, begin, end, changeOfDay));
                                        }
                                    }
                                }
                            }
                        }
                        // With no active items the schedule is still posted, holding an empty list
                        // and possibly a null area.
                        ShiftSchedule schedule = new ShiftSchedule(area, list);
                        viewModel.shiftLiveData.postValue(schedule);
                    } else {
                        viewModel.shiftErrorLiveData.postValue("data kosong");
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the child at visible position index. When convertPosition yields -1 because the
     * position is past the last visible child, getChildAt(-1) gives null.
     */
    public View getViewAtPosition(int index) {
        return ((RecyclerView) ((ChildCallback) primary).owner).getChildAt(convertPosition(index));
    }

    /**
     * Raw child count minus the hidden list size: 5 children with 2 hidden gives 3. The result is
     * right only while every hidden child is still a child of the RecyclerView.
     */
    public int getVisibleCount() {
        return ((RecyclerView) ((ChildCallback) primary).owner).getChildCount() - ((ArrayList) tertiary).size();
    }

    /**
     * A resource reference is loaded through ContextCompat. A literal color, id 0, or a null
     * load falls back to the TypedArray's own value.
     */
    public ColorStateList getColorAttr(int index) {
        TypedArray typedArray = (TypedArray) secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList((Context) primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * A resource reference is loaded through com.bumptech.glide.d_2.p with the Context in primary.
     * A literal value or an absent attribute falls back to the TypedArray's own getDrawable.
     */
    public Drawable getDrawableAttr(int index) {
        TypedArray typedArray = (TypedArray) secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return com.bumptech.glide.d_2.p((Context) primary, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawableAttr, returns null when the attribute is absent or not a resource
     * reference. Loading goes through the shared AppCompatDrawableManager while holding its
     * monitor, so lookups that synchronize on that manager run one at a time.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
                Context context = (Context) primary;
                Drawable drawable;
                synchronized (drawableManager) {
                    drawable = drawableManager.getDrawable(context, resourceId);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Loads the referenced font with the Context in primary, reusing one TypedValue kept in
     * tertiary across calls. Returns null when the attribute holds no resource id or the context
     * is restricted. The callback argument is passed straight to ResourcesCompat.getFont.
     */
    public Typeface getFontAttr(int index, int styleAttr, ResourcesCompat.FontCallback fontFamilyName) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            if (((TypedValue) tertiary) == null) {
                tertiary = new TypedValue();
            }
            TypedValue value = (TypedValue) tertiary;
            Context context = (Context) primary;
            if (!context.isRestricted()) {
                return ResourcesCompat.getFont(context, resourceId, value, styleAttr, fontFamilyName);
            }
        }
        return null;
    }

    /**
     * Kind 19 rewinds the stream in primary and lets ImageHeaderParserUtils try the parsers in
     * tertiary, using the pool in secondary. Other kinds read the kind-20 layout: pool in primary,
     * parsers in secondary and descriptor rewinder in tertiary.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (kind) {
            case 19:
                InputStream recyclingStream = ((InputStreamRewinder) primary).rewindAndGet();
                return ImageHeaderParserUtils.getType((ArrayList) tertiary, recyclingStream, (ArrayPool) secondary);
            default:
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) tertiary;
                ArrayPool pool = (ArrayPool) primary;
                ArrayList parsers = (ArrayList) secondary;
                int size = parsers.size();
                // The first parser that reports anything other than UNKNOWN wins; an empty parser
                // list, or every parser answering UNKNOWN, gives UNKNOWN.
                for (int index = 0; index < size; index++) {
                    ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
                    RecyclableBufferedInputStream stream = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        // Each parser gets its own buffered stream over a freshly rewound
                        // descriptor, so every parser starts reading from the beginning.
                        stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                        type = parser.getType(stream);
                    } catch (Throwable thrown) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // rewinder.rewindAndGet() is called after every parser attempt, on success and
                        // failure alike. Errors from closing the stream are ignored, while a
                        // parser error is rethrown.
                        rewinder.rewindAndGet();
                        throw thrown;
                    }
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                    rewinder.rewindAndGet();
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Maps a visible position to a raw child index by skipping children flagged in the Bucket.
     * Each pass takes index minus countOnesBefore(index) as the visible count before index and
     * jumps forward by the shortfall. Once none remains, flagged entries at index are stepped
     * over. If countOnesBefore(1) returns 0 and get marks entry 1 but not 2, position 1 gives
     * offset 1-(1-0)=0, and the result is 2.
     */
    public int convertPosition(int position) {
        // A negative position, or one that runs past the child count, gives -1.
        if (position < 0) {
            return -1;
        }
        int childCount = ((RecyclerView) ((ChildCallback) primary).owner).getChildCount();
        int index = position;
        while (index < childCount) {
            Bucket bucket = (Bucket) secondary;
            int before = bucket.countOnesBefore(index);
            int offset = position - (index - before);
            if (offset != 0) {
                index += offset;
            } else {
                while (bucket.get(index)) {
                    index++;
                }
                return index;
            }
        }
        return -1;
    }

    /**
     * Creates an instance of the class in secondary with the allocator that the kind-17
     * constructor chose. Any failure is wrapped in a RuntimeException whose message names the Type
     * in tertiary.
     */
    @Override
    public Object construct() {
        try {
            return ((com.google.gson.internal.UnsafeAllocator) primary).newInstance((Class) secondary);
        } catch (Exception e3) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + ((Type) tertiary) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e3);
        }
    }

    /**
     * Uses a raw child index, unlike getViewAtPosition, so hidden children are counted.
     */
    public View getChildView(int position) {
        return ((RecyclerView) ((ChildCallback) primary).owner).getChildAt(position);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                // Kind 5 prints the Bucket plus the number of hidden children; other kinds use
                // Object's default text.
                return ((Bucket) secondary).toString() + ", hidden list:" + ((ArrayList) tertiary).size();
            default:
                return super.toString();
        }
    }

    /**
     * Includes hidden children; getVisibleCount subtracts them.
     */
    public int getRawChildCount() {
        return ((RecyclerView) ((ChildCallback) primary).owner).getChildCount();
    }

    /**
     * Builds and posts a notification from the push parameters in tertiary, using the service in
     * secondary as the Context. Returns false, without showing anything, when this process reports
     * importance 100 while the screen is unlocked. Otherwise it returns true, either for a message
     * marked noui or after posting. The optional image download starts on the executor in primary
     * and is awaited for at most 5 seconds just before posting.
     */
    public boolean showPushNotification() {
        // A message flagged gcm.n.noui counts as handled without showing anything.
        if (((NotificationParams) tertiary).getBoolean("gcm.n.noui")) {
            return true;
        }
        Context service = (FirebaseMessagingService) secondary;
        // Skip when the app is in the foreground and the screen is unlocked.
        if (!((KeyguardManager) service.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            // Looks for this process's pid in the running list and compares its importance with
            // 100. A null list or a missing pid lets the notification go ahead.
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) service.getSystemService("activity"))
                    .getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == myPid) {
                        if (info.importance == 100) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        String imageUrl = ((NotificationParams) tertiary).getString("gcm.n.image");
        ImageDownload imageDownload;
        // A malformed URL only logs and drops the image; the notification is still shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownload = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException e3) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageDownload = null;
            }
        } else {
            imageDownload = null;
        }
        // The download starts before the rest of the notification is built so the two overlap; its
        // task is awaited near the end.
        if (imageDownload != null) {
            ExecutorService executor = (ExecutorService) primary;
            TaskCompletionSource completionSource = new TaskCompletionSource();
            imageDownload.future = executor.submit(new TaskRunnable(imageDownload, 10, completionSource));
            imageDownload.task = completionSource.getTask();
        }
        Context context = (FirebaseMessagingService) secondary;
        NotificationParams params = (NotificationParams) tertiary;
        AtomicInteger requestCodes = PushUtils.requestCodes;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        BaseBundle metaData;
        // Holds the app's manifest meta-data, or Bundle.EMPTY when the lookup throws or finds
        // none, so later lookups need no null check on the bundle.
        metaLookup: {
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                if (applicationInfo != null) {
                    metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        break metaLookup;
                    }
                }
            } catch (PackageManager.NameNotFoundException e3) {
                Log.w("FirebaseMessaging", "Couldn't get own application info: " + e3);
            }
            metaData = Bundle.EMPTY;
        }
        String channelId = params.getString("gcm.n.android_channel_id");
        // Channels apply only on API 26 and up with a target SDK of at least 26; otherwise, or
        // when that lookup fails, channelId ends as null. The order is the message's channel if
        // the app created it, then the manifest default if created, then the fallback channel.
        // When missing, the fallback is created with the fcm_fallback_notification_channel_label
        // string, or Misc.
        channelLookup: {
            targetCheck: {
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        // A target below 26 skips channel selection even on a newer device.
                        if (context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion < 26) {
                            break targetCheck;
                        }
                    } catch (PackageManager.NameNotFoundException e3) {
                        break targetCheck;
                    }
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            break channelLookup;
                        }
                        Log.w("FirebaseMessaging",
                                "Notification Channel requested (" + channelId
                                + ") has not been created by the app. Manifest configuration, or default, value will be used.");
                    }
                    // The manifest default is tried only when the message named no channel or
                    // named one the app never created.
                    channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            break channelLookup;
                        }
                        Log.w("FirebaseMessaging",
                                "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.");
                    } else {
                        Log.w("FirebaseMessaging",
                                "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.");
                    }
                    // The fallback channel is created only when findFallbackChannel returns null;
                    // its fixed id is used either way.
                    if (ChannelHelper.findFallbackChannel(notificationManager) == null) {
                        int identifier = context.getResources()
                                .getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());
                        String label;
                        if (identifier == 0) {
                            Log.e("FirebaseMessaging",
                                    "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                            label = "Misc";
                        } else {
                            label = context.getString(identifier);
                        }
                        notificationManager.createNotificationChannel(ChannelHelper.newFallbackChannel(label));
                    }
                    channelId = "fcm_fallback_notification_channel";
                    break channelLookup;
                }
            }
            channelId = null;
        }
        String packageName2 = context.getPackageName();
        Resources resources = context.getResources();
        PackageManager packageManager2 = context.getPackageManager();
        // On older devices or targets the builder receives a null channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Title and body come from getLocalizedString with this app's resources, and each is set
        // only when non-empty. A body also gets BigTextStyle, which a successful image download
        // later replaces with BigPictureStyle.
        String title = params.getLocalizedString(resources, packageName2, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        String body = params.getLocalizedString(resources, packageName2, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.setContentText(body);
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(body);
            builder.setStyle(textStyle);
        }
        String iconName = params.getString("gcm.n.icon");
        int iconId;
        // Icon order: the message's drawable, then its mipmap, then the manifest default, then the
        // app icon, then the platform's default app icon. Each candidate must be non-zero and pass
        // PushUtils.isValidIcon.
        iconLookup: {
            if (!TextUtils.isEmpty(iconName)) {
                iconId = resources.getIdentifier(iconName, "drawable", packageName2);
                if (iconId != 0 && PushUtils.isValidIcon(resources, iconId)) {
                    break iconLookup;
                }
                iconId = resources.getIdentifier(iconName, "mipmap", packageName2);
                if (iconId != 0 && PushUtils.isValidIcon(resources, iconId)) {
                    break iconLookup;
                }
                Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
            }
            iconId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            // If the application-info lookup throws, iconId keeps the rejected manifest value, and
            // the next check falls through to the platform icon.
            if (iconId == 0 || !PushUtils.isValidIcon(resources, iconId)) {
                try {
                    iconId = packageManager2.getApplicationInfo(packageName2, 0).icon;
                } catch (PackageManager.NameNotFoundException e3) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: " + e3);
                }
            }
            if (iconId == 0 || !PushUtils.isValidIcon(resources, iconId)) {
                iconId = android.R.drawable.sym_def_app_icon;
            }
        }
        builder.setSmallIcon(iconId);
        // gcm.n.sound2 takes precedence over gcm.n.sound. The name default, or a name with no raw
        // resource, selects RingtoneManager's default URI. A raw resource name gives an
        // android.resource URI for raw/<name> in this package.
        String soundName = params.getString("gcm.n.sound2");
        if (TextUtils.isEmpty(soundName)) {
            soundName = params.getString("gcm.n.sound");
        }
        Uri uri;
        if (TextUtils.isEmpty(soundName)) {
            uri = null;
        } else if (!"default".equals(soundName) && resources.getIdentifier(soundName, "raw", packageName2) != 0) {
            uri = Uri.parse("android.resource://" + packageName2 + "/raw/" + soundName);
        } else {
            uri = RingtoneManager.getDefaultUri(2);
        }
        if (uri != null) {
            // setSound uses stream -1 (Notification.STREAM_DEFAULT) and the attributes content
            // type 4 (SONIFICATION) and usage 5 (NOTIFICATION).
            builder.setSound(uri);
        }
        // Tap target order: gcm.n.click_action as an action limited to this package, then
        // gcm.n.link_android or gcm.n.link as a VIEW intent, then the app's launch intent. If none
        // applies, the notification gets no content intent.
        String clickAction = params.getString("gcm.n.click_action");
        Intent intent;
        if (!TextUtils.isEmpty(clickAction)) {
            // Only the click_action intent gets flag 268435456; every non-null intent also gets
            // 67108864 below.
            intent = new Intent(clickAction);
            intent.setPackage(packageName2);
            intent.setFlags(268435456);
        } else {
            String link = params.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link");
            }
            Uri linkUri;
            if (!TextUtils.isEmpty(link)) {
                linkUri = Uri.parse(link);
            } else {
                linkUri = null;
            }
            if (linkUri != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(packageName2);
                intent.setData(linkUri);
            } else {
                intent = packageManager2.getLaunchIntentForPackage(packageName2);
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app");
                }
            }
        }
        PendingIntent contentIntent;
        if (intent == null) {
            contentIntent = null;
        } else {
            intent.addFlags(67108864);
            // The push data is copied into the extras without keys starting with google.c., gcm.n.
            // or gcm.notification., so those notification keys do not reach the opened activity.
            Bundle data = (Bundle) params.data;
            Bundle bundle = new Bundle(data);
            for (String key : data.keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    bundle.remove(key);
                }
            }
            intent.putExtras(bundle);
            if (params.getBoolean("google.c.a.e")) {
                // With google.c.a.e set, the analytics data travels both on the tap intent and
                // inside the dismiss broadcast.
                intent.putExtra("gcm.n.analytics_data", params.getAnalyticsData());
            }
            // Each PendingIntent takes a new request code from the shared counter, so intents of
            // different notifications do not collapse into one.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688);
        }
        builder.setContentIntent(contentIntent);
        PendingIntent deleteIntent;
        // The dismiss broadcast exists only when google.c.a.e is set. It wraps the dismiss intent,
        // with the analytics data, inside a MESSAGING_EVENT intent aimed at
        // FirebaseInstanceIdReceiver.
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null;
        } else {
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.getAnalyticsData());
            deleteIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(),
                    new Intent("com.google.firebase.MESSAGING_EVENT")
                    .setComponent(new ComponentName(context, "com.google.firebase.iid.FirebaseInstanceIdReceiver"))
                    .putExtra("wrapped_intent", dismissIntent), 1140850688);
        }
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }
        // Color order: a parsable gcm.n.color, then the manifest color resource. An unparsable
        // string falls back to the manifest resource, and a missing resource leaves the builder's
        // default color.
        String colorString = params.getString("gcm.n.color");
        Integer color;
        colorLookup: {
            if (!TextUtils.isEmpty(colorString)) {
                try {
                    color = Color.parseColor(colorString);
                    break colorLookup;
                } catch (IllegalArgumentException e3) {
                    Log.w("FirebaseMessaging", "Color is invalid: " + colorString + ". Notification will use default color.");
                }
            }
            int colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
            if (colorRes != 0) {
                try {
                    color = ContextCompat.getColor(context, colorRes);
                } catch (Resources.NotFoundException e3) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
                    color = null;
                }
            } else {
                color = null;
            }
        }
        if (color != null) {
            builder.setColor(color);
        }
        // gcm.n.sticky turns auto-cancel off; without it a tap dismisses the notification.
        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"));
        builder.setLocalOnly(params.getBoolean("gcm.n.local_only"));
        String ticker = params.getString("gcm.n.ticker");
        if (ticker != null) {
            builder.setTicker(ticker);
        }
        // Out-of-range values are logged and dropped: priority must be within -2..2, visibility
        // within -1..1, and the count at least 0. A priority of 3, for example, leaves the
        // builder's default priority in place.
        Integer priority = params.getInteger("gcm.n.notification_priority");
        if (priority != null) {
            if (priority.intValue() < -2 || priority.intValue() > 2) {
                Log.w("FirebaseMessaging",
                        "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
                priority = null;
            }
        } else {
            priority = null;
        }
        if (priority != null) {
            builder.setPriority(priority);
        }
        Integer visibility = params.getInteger("gcm.n.visibility");
        if (visibility != null) {
            if (visibility.intValue() < -1 || visibility.intValue() > 1) {
                Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
                visibility = null;
            }
        } else {
            visibility = null;
        }
        if (visibility != null) {
            builder.setVisibility(visibility);
        }
        Integer notificationCount = params.getInteger("gcm.n.notification_count");
        if (notificationCount != null) {
            if (notificationCount.intValue() < 0) {
                Log.w("FirebaseMessaging",
                        "notificationCount is invalid: " + notificationCount + ". Skipping setting notificationCount.");
                notificationCount = null;
            }
        } else {
            notificationCount = null;
        }
        if (notificationCount != null) {
            builder.setNumber(notificationCount);
        }
        // An event time turns on the timestamp and sets it; otherwise the builder keeps its
        // default time.
        Long eventTime = params.getEventTime();
        if (eventTime != null) {
            builder.setShowWhen(true);
            long when = eventTime;
            builder.setWhen(when);
        }
        long[] vibrateTimings = params.getVibrateTimings();
        if (vibrateTimings != null) {
            builder.setVibrate(vibrateTimings);
        }
        // The light settings are read as argb, on duration and off duration from the first three
        // entries.
        int[] lightSettings = params.getLightSettings();
        if (lightSettings != null) {
            int argb = lightSettings[0];
            int onMs = lightSettings[1];
            int offMs = lightSettings[2];
            builder.setLights(argb, onMs, offMs);
        }
        // Default flags combine as bits: sound 1, vibration 2, lights 4. Sound plus lights gives
        // 1|4=5.
        int defaults = params.getBoolean("gcm.n.default_sound") ? 1 : 0;
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults |= 2;
        }
        builder.setDefaults(params.getBoolean("gcm.n.default_light_settings") ? defaults | 4 : defaults);
        // Without a tag, each notification gets a unique FCM-Notification: tag from uptimeMillis
        // and so never replaces another. A given tag, with id 0, replaces the earlier notification
        // that has the same tag.
        String tag = params.getString("gcm.n.tag");
        String notificationTag = TextUtils.isEmpty(tag) ? "FCM-Notification:" + SystemClock.uptimeMillis() : tag;
        // Waits at most 5 seconds for the image. On success it becomes the large icon, and
        // BigPictureStyle replaces the text style. On failure, timeout or interruption the
        // notification is posted without the image. A timeout or interruption also closes the
        // download, and an interruption restores the thread's interrupt flag.
        if (imageDownload != null) {
            try {
                Task imageTask = imageDownload.task;
                Preconditions.checkNotNull(imageTask);
                Bitmap bitmap = (Bitmap) Tasks.await(imageTask, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                // bigPicture wraps a non-null bitmap in an IconCompat; the big large icon is set
                // to none.
                bigPicture.bigPicture(bitmap);
                bigPicture.bigLargeIcon((Bitmap) null);
                builder.setStyle(bigPicture);
            } catch (ExecutionException e4) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e4.getCause());
            } catch (InterruptedException e4) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                imageDownload.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e4) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                imageDownload.close();
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((FirebaseMessagingService) secondary).getSystemService("notification")).notify(notificationTag, 0, builder.build());
        // Also true after posting, so only the foreground case returns false.
        return true;
    }

    /**
     * Adds child to the hidden list and saves its accessibility importance in savedAccessibility.
     * A still-queued pendingAccessibility value wins over the view's current one; -1 there means
     * nothing is queued. The method then applies value 4, which removeDetachedView later replaces
     * with the saved value.
     */
    public void hideView(View child) {
        ((ArrayList) tertiary).add(child);
        ChildCallback callback = (ChildCallback) primary;
        ItemHolder holder = ItemHolder.of(child);
        if (holder != null) {
            int pendingAccessibility = holder.pendingAccessibility;
            View view = holder.itemView;
            if (pendingAccessibility != -1) {
                holder.savedAccessibility = pendingAccessibility;
            } else {
                holder.savedAccessibility = ViewCompat.getImportantForAccessibility(view);
            }
            RecyclerView recyclerView = (RecyclerView) callback.owner;
            // Same split as removeDetachedView: during layout, 4 waits in pendingAccessibility
            // until the posted runnable applies it and resets the field to -1.
            if (recyclerView.isComputingLayout()) {
                holder.pendingAccessibility = 4;
                recyclerView.post(() -> {
                    ViewCompat.setImportantForAccessibility(holder.itemView, holder.pendingAccessibility);
                    holder.pendingAccessibility = -1;
                });
            } else {
                ViewCompat.setImportantForAccessibility(view, 4);
            }
        }
    }

    /**
     * Creates the LazyState in primary on the first call and returns that same instance on later
     * calls.
     */
    public LazyState getLazyInstance() {
        if (((LazyState) primary) == null) {
            primary = new LazyState();
        }
        return (LazyState) primary;
    }

    /**
     * Measures widget through the given measurer with the Measure kept in secondary. The measured
     * size, baseline flag and baseline distance are then copied back onto the widget. The return
     * value tells the caller whether the measurer asked for a solver pass.
     */
    public boolean measureAndLayout(BasicMeasure.Measurer constraintLayout, ConstraintWidget widget, boolean isRtl) {
        ConstraintWidget.DimensionBehaviour[] behaviors = widget.mListDimensionBehaviors;
        BasicMeasure.Measure measurement = (BasicMeasure.Measure) secondary;
        measurement.horizontalBehavior = behaviors[0];
        measurement.verticalBehavior = behaviors[1];
        measurement.horizontalDimension = widget.getWidth();
        measurement.verticalDimension = widget.getHeight();
        // Reset before measuring, so a flag left over from an earlier widget is not returned for
        // this one.
        measurement.measuredNeedsSolverPass = false;
        // isRtl asks to try the widget's current dimensions first.
        measurement.measureStrategy = isRtl ? BasicMeasure.Measure.TRY_GIVEN_DIMENSIONS : BasicMeasure.Measure.SELF_DIMENSIONS;
        // A dimension ratio counts only when it is positive and that axis is MATCH_CONSTRAINT.
        boolean horizontalMatch = measurement.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measurement.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        int[] matchDefaults = widget.mResolvedMatchConstraintDefault;
        // MATCH_CONSTRAINT with a positive dimension ratio and match default 4 (ratio resolved)
        // is measured as FIXED.
        if (horizontalRatio && matchDefaults[0] == 4) {
            measurement.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measurement.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        constraintLayout.measure(widget, measurement);
        // The widget takes the measured size even when measuredNeedsSolverPass comes back true.
        widget.setWidth(measurement.measuredWidth);
        widget.setHeight(measurement.measuredHeight);
        widget.setHasBaseline(measurement.measuredHasBaseline);
        widget.setBaselineDistance(measurement.measuredBaseline);
        // The strategy is reset so the shared Measurement carries none into the next call.
        measurement.measureStrategy = BasicMeasure.Measure.SELF_DIMENSIONS;
        return measurement.measuredNeedsSolverPass;
    }

    /**
     * General constructor: the caller chooses the objects for each slot, and they must be the
     * types that the kind's methods cast to.
     */
    public MultiTaskHandler(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 12 holds the Glide encoder in secondary, the model in primary and the Options in
     * tertiary.
     */
    public MultiTaskHandler(com.bumptech.glide.load.Encoder source, Object model, Options options) {
        this.kind = 12;
        this.secondary = source;
        this.primary = model;
        this.tertiary = options;
    }

    /**
     * Kind 11: the ChildCallback in secondary receives this instance, and tertiary holds a new
     * PublishSubject.
     */
    public MultiTaskHandler(Context context) {
        this.kind = 11;
        this.tertiary = new PublishSubject();
        this.primary = context;
        this.secondary = new ChildCallback(6, this);
    }

    /**
     * Kind 18 prepares a multipart builder: a random UUID's UTF-8 bytes as the boundary in
     * primary, MIXED as the type in secondary, and an empty part list for addHeaderPart in
     * tertiary. Every other kind prepares the layout used by addColorAnimator: a list in primary
     * and an AnimationListener bound to this instance in tertiary.
     */
    public MultiTaskHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18: {
                String boundary = UUID.randomUUID().toString();
                this.secondary = MultipartBody.MIXED;
                this.tertiary = new ArrayList<>();
                this.primary = ByteString.encodeUtf8(boundary);
                return;
            }
            default:
                this.primary = new ArrayList<>();
                this.secondary = null;
                this.tertiary = new AnimationListener(4, this);
                return;
        }
    }

    /**
     * Kind 19: pool and parsers are checked for null before the stream is wrapped in an
     * InputStreamRewinder that shares the pool.
     */
    public MultiTaskHandler(ArrayPool pool, InputStream stream, ArrayList parsers) {
        this.kind = 19;
        com.bumptech.glide.util.Preconditions.checkNotNull(pool, "Argument must not be null");
        this.secondary = pool;
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.tertiary = parsers;
        this.primary = new InputStreamRewinder(stream, pool);
    }

    /**
     * Kind 0 holding a value in primary and no error; the ApiError constructor below is the
     * counterpart, with primary null and the error in secondary.
     */
    public MultiTaskHandler(Object primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = null;
    }

    public MultiTaskHandler(ApiError apiError) {
        this.kind = 0;
        this.primary = null;
        this.secondary = apiError;
    }

    /**
     * Kind 5, the layout for the RecyclerView child methods, starting with an empty Bucket and an
     * empty hidden list.
     */
    public MultiTaskHandler(ChildCallback callback) {
        this.kind = 5;
        this.primary = callback;
        this.secondary = new Bucket();
        this.tertiary = new ArrayList<>();
    }

    /**
     * Kind 9 for showPushNotification: executor in primary, service in secondary and push
     * parameters in tertiary.
     */
    public MultiTaskHandler(FirebaseMessagingService firebaseMessagingService, NotificationParams checkpointSuccessHandler, ExecutorService executor) {
        this.kind = 9;
        this.primary = executor;
        this.secondary = firebaseMessagingService;
        this.tertiary = checkpointSuccessHandler;
    }

    /**
     * Kind 4 for the attribute getters; tertiary stays null until getFontAttr needs a TypedValue.
     */
    public MultiTaskHandler(Context context, TypedArray typedArray) {
        this.kind = 4;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Kind 15: measureAndLayout reuses the single Measure in secondary, and remeasureWithSpecs
     * lays out the container in tertiary.
     */
    public MultiTaskHandler(ConstraintWidgetContainer container) {
        this.kind = 15;
        this.primary = new ArrayList<>();
        this.secondary = new BasicMeasure.Measure();
        this.tertiary = container;
    }

    /**
     * Kind 20, the layout read by the non-19 branches of decodeBitmap and getImageType.
     */
    public MultiTaskHandler(ParcelFileDescriptor parcelFileDescriptor, ArrayList parsers, ArrayPool pool) {
        this.kind = 20;
        com.bumptech.glide.util.Preconditions.checkNotNull(pool, "Argument must not be null");
        this.primary = pool;
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.secondary = parsers;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Kind 17 chooses one allocator, trying in order sun.misc.Unsafe.allocateInstance,
     * ObjectStreamClass's constructor-id route, ObjectInputStream.newInstance, and finally a
     * FailingAllocator. Each step runs only when the previous reflective lookup threw; construct()
     * then uses whichever allocator was chosen.
     */
    public MultiTaskHandler(Class cls, Type type) {
        this.kind = 17;
        this.secondary = cls;
        this.tertiary = type;
        com.google.gson.internal.UnsafeAllocator allocator;
        try {
            // Each attempt uses reflection and setAccessible; a runtime that refuses any of these
            // steps throws, and the next attempt runs.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object unsafe = declaredField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeAllocator(unsafe, allocateInstance);
        } catch (Exception e3) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The id is fetched for Object.class and stored together with the newInstance
                // method.
                int constructorId = (Integer) declaredMethod.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new ConstructorIdAllocator(constructorId, newInstance);
            } catch (Exception e5) {
                try {
                    Method declaredMethod2 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod2.setAccessible(true);
                    allocator = new StreamAllocator(declaredMethod2);
                } catch (Exception e6) {
                    allocator = new FailingAllocator();
                }
            }
        }
        this.primary = allocator;
    }

    /**
     * Kind 14: engine in tertiary, request tracker in secondary and resource callback in primary.
     */
    public MultiTaskHandler(Engine engine, RequestTracker tracker, ResourceCallback callback) {
        this.kind = 14;
        this.tertiary = engine;
        this.secondary = tracker;
        this.primary = callback;
    }

    // Rethrows checked exceptions (such as JSON parse errors) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets a caller write throw sneakyThrow(...) as a
        // statement the compiler accepts.
        throw (T) thrown;
    }
}
