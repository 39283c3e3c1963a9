/*
 * Bundles several unrelated helpers behind one class, in which the int kind picks the role and
 * five untyped slots (first, second, store, queue, context) hold that role's state. The roles are
 * view bindings for inflated dialogs (kinds 1 and 3), text drawn onto a bitmap, an HTTP request
 * builder (kind 11: setUrl, setMethod, header edits, then build), a string queue restored from
 * SharedPreferences (kind 8), and the checkpoint repository's reminders and geofence removal (kind
 * 10). Other roles are an image-picker launcher (kind 4), a font request description (kind 0), a
 * TransportScheduler provider, and a JSON listener that parses start data into a StartViewModel's
 * LiveData. Each method casts the slots to the types its role's constructor stored, so calling it
 * on a holder built for another role fails at a cast or on a null slot.
 */
package app.core;

import androidx.core.content.res.ResourcesCompat;
import model.style.CoordinatePair;
import model.style.TextStyle;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;


import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import app.overlay.AppDataHelper;

import app.incident.ProfileFragment;

import app.model2.Access;
import app.model2.AccessBuilding;
import app.model2.ActiveTour;
import app.model2.Area;
import app.model2.BuildingRef;
import app.model2.Post;
import app.model2.Building;
import app.model2.DetailRef;
import app.model2.Group;
import app.model2.LabelInfo;
import app.model2.Me;
import app.model2.ProfileDate;
import app.model2.Sector;
import app.model2.DataStartMe;
import app.model2.Teammate;

import app.user.Profile;

import app.security.StartViewModel;


import session.SessionUser;

import toast.ToastHelper;

import app.checkpoint.CheckpointItem;

import app.callbacks.ContentCallback;

import app.dso.task.AlbumLoader;
import app.listeners.ResultCallback;
import app.listeners.SuccessListener;

import androidx.appcompat.app.AppCompatActivity;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.SOSActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;


import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.network.error.ApiError;
import network.JsonRequestListener;

import app.util.LogUtil;

import app.inject.ObjectProvider;
import app.scheduler.TransportScheduler;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

// Multi-purpose holder; what each field stores depends on kind.
public final class AppHelper implements JsonRequestListener, ObjectProvider {
    /**
     * Fixed at construction; toString switches on it, and the six-argument constructor fills the
     * named alias fields only when it is 3.
     */
    public final int kind;
    /**
     * The meaning of the five generic slots follows the constructor used: kind 11 keeps the method
     * in first, the URL in second, a Headers.Builder in store and the body in queue; kind 8 keeps
     * the key in first, the separator in second, the preferences in store and the deque in queue.
     */
    public Object context;
    public Object first;
    public Object store;
    public Object second;
    public Object queue;
    // Kind 3 (the confirm dialog): its views under the names its callers read them by, set once.
    public Object root;
    public Object titleText;
    public Object messageText;
    public Object cancelButton;
    public Object confirmButton;
    // The same views under the names some screens read them by: tvTitle/appName (title),
    // tvMessage/appMessage/tvInfoMessage (message), btnCancel/ctaButton/personalDataBtnNo (cancel),
    // btnConfirm/okButton/personalDataBtnYes (confirm).
    public Object tvTitle;
    public Object appName;
    public Object tvMessage;
    public Object appMessage;
    public Object tvInfoMessage;
    public Object btnCancel;
    public Object ctaButton;
    public Object personalDataBtnNo;
    public Object btnConfirm;
    public Object okButton;
    public Object personalDataBtnYes;
    // The same five slots under the names SOSActivity (kind 9, watermark inputs and output) and
    // DraftActivity (kind 3) use: style = first, bitmap = second, canvas = store,
    // inputImage = context, outputImage = queue.
    public Object style;
    public Object bitmap;
    public Object canvas;
    public Object inputImage;
    public Object outputImage;

    /**
     * Keeps the five views in the generic slots only (title in first, button in second, the two
     * views in store and queue, message in context); the named alias fields stay null on this
     * path.
     */
    public AppHelper(ViewGroup root, TextView titleView, Button button, View firstView, View secondView, TextView messageView, int kind) {
        this.kind = kind;
        this.first = titleView;
        this.second = button;
        this.store = firstView;
        this.queue = secondView;
        this.context = messageView;
    }

    /**
     * Builds a kind-8 holder, then refills its deque from the stored string under
     * "topic_operation_queue", split on ",". For example "a,,b," splits into a, empty, b, empty,
     * and only a and b are queued; a stored value with no comma at all, such as "a", fails the
     * contains check and loads nothing.
     */
    public static AppHelper restoreQueue(SharedPreferences sharedPreferences_init, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor_init) {
        AppHelper result = new AppHelper(sharedPreferences_init, scheduledThreadPoolExecutor_init);
        // Locks on the deque itself, so code that locks the same deque never sees it half cleared
        // or half refilled.
        synchronized ((ArrayDeque) result.queue) {
            ((ArrayDeque) result.queue).clear();
            String str = ((SharedPreferences) result.store).getString((String) result.first, "");
            if (!TextUtils.isEmpty(str) && str.contains((String) result.second)) {
                // The limit of -1 keeps trailing empty strings; the isEmpty check below drops them
                // along with empty items in the middle.
                String[] items = str.split((String) result.second, -1);
                if (items.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                int i = 0;
                while (i < items.length) {
                    String item = items[i];
                    if (!TextUtils.isEmpty(item)) {
                        ((ArrayDeque) result.queue).add(item);
                    }
                    i = i + 1;
                }
            }
        }
        return result;
    }

    /**
     * Builds a kind-1 holder from the inflated layout: root in first, button in second, image in
     * store, first text in queue, second text in context, via the six-argument constructor, so no
     * alias fields are set.
     */
    public static AppHelper inflateImageDialog(LayoutInflater inflater) {
        View view = inflater.inflate(2131492987, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception names exactly that view's id; lookups run in the order button, image, first
        // text, second text.
        int missingId = 2131296362;
        AppCompatButton button = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296362);
        if (button != null) {
            missingId = 2131296735;
            ImageView imageView = (ImageView) com.bumptech.glide.e_2.v(view, 2131296735);
            if (imageView != null) {
                missingId = 2131297393;
                TextView firstText = (TextView) com.bumptech.glide.e_2.v(view, 2131297393);
                if (firstText != null) {
                    missingId = 2131297488;
                    TextView secondText = (TextView) com.bumptech.glide.e_2.v(view, 2131297488);
                    if (secondText != null) {
                        return new AppHelper((ConstraintLayout) view, button, imageView, firstText, secondText, 1);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the last id tried goes
        // into the NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same lookup chain as inflateImageDialog but with five required views; the guideline is only
     * checked for presence and not kept. The kind-3 result maps root to root, the first button to
     * cancelButton, the second to confirmButton, the first text to messageText and the second to
     * titleText.
     */
    public static AppHelper inflateConfirmDialog(LayoutInflater inflater) {
        View view = inflater.inflate(2131493149, null, false);
        int missingId = 2131296368;
        AppCompatButton firstButton = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296368);
        if (firstButton != null) {
            missingId = 2131296377;
            AppCompatButton secondButton = (AppCompatButton) com.bumptech.glide.e_2.v(view, 2131296377);
            if (secondButton != null) {
                missingId = 2131296654;
                if ((Guideline) com.bumptech.glide.e_2.v(view, 2131296654) != null) {
                    missingId = 2131297391;
                    TextView firstText = (TextView) com.bumptech.glide.e_2.v(view, 2131297391);
                    if (firstText != null) {
                        missingId = 2131297492;
                        TextView secondText = (TextView) com.bumptech.glide.e_2.v(view, 2131297492);
                        if (secondText != null) {
                            return new AppHelper((ConstraintLayout) view, firstButton, secondButton, firstText, secondText, 3);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The confirm dialog under the two other names its callers use.
    public static AppHelper inflateSecondLayout(LayoutInflater inflater) {
        return inflateConfirmDialog(inflater);
    }

    public static AppHelper inflate(LayoutInflater inflater) {
        return inflateConfirmDialog(inflater);
    }

    /**
     * Requires setUrl to have run first. The method defaults to GET from the kind-11 constructor,
     * the headers come from the builder in store, and the body in queue stays null unless
     * setMethod supplied one.
     */
    public Request build() {
        if ((HttpUrl) second == null) {
            throw new IllegalStateException("url == null");
        }
        return new Request.Builder().url((HttpUrl) second).headers(((Headers.Builder) store).build())
                .method((String) first, (RequestBody) queue).build();
    }

    /**
     * An empty CacheControl string (no directives) removes every Cache-Control header; otherwise
     * set replaces all existing values with this single one.
     */
    public void setCacheControl(CacheControl s) {
        String str = s.toString();
        if (str.isEmpty()) {
            Headers.Builder bVar = (Headers.Builder) store;
            bVar.removeAll("Cache-Control");
        } else {
            Headers.Builder bVar2 = (Headers.Builder) store;
            bVar2.set("Cache-Control", str);
        }
    }

    /**
     * Kind 9 as SOSActivity drives it: its five named inputs go to the slots show reads, and the
     * drawn bitmap comes back in inputImage and outputImage, so successive calls stack text.
     */
    public void drawWatermark(TextStyle textStyle) {
        // Overwrites all five generic slots, so whatever they held before is replaced by the named
        // watermark inputs for this call.
        this.first = this.style;
        this.second = this.bitmap;
        this.store = this.canvas;
        this.context = this.inputImage;
        this.queue = this.outputImage;
        show(textStyle);
        this.inputImage = this.context;
        this.outputImage = this.queue;
    }

    /**
     * Draws style.text onto a copy of the bitmap in context. The copy is sized and configured like
     * the overlay bitmap in second. The result replaces both context and queue, so successive
     * calls stack text. A null style changes nothing.
     */
    public void show(TextStyle style) {
        if (style != null) {
            Bitmap overlay = (Bitmap) this.second;
            // This paint is used only when compositing the finished text bitmap onto the result at
            // the end, so style.textColor acts as that layer's alpha.
            Paint paint = new Paint();
            paint.setAlpha(style.textColor);
            // The result takes the overlay's size and config, while the base image from context is
            // drawn unscaled at the origin; a larger base is clipped at the result's edges.
            Bitmap resultBitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), overlay.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap((Bitmap) this.context, 0.0f, 0.0f, null);
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(style.textAlign);
            textPaint.setStyle(style.style);
            int alpha = style.textColor;
            // Alpha outside 0..255 is skipped, leaving the alpha that came with the color style.textAlign.
            if (alpha >= 0 && alpha <= 255) {
                textPaint.setAlpha(alpha);
            }
            float textSize = (float) style.textSize;
            // store must hold an SOSActivity at this point: its display metrics convert the text
            // size and it is the context for loading the font resource.
            SOSActivity activity = (SOSActivity) this.store;
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so style.textSize is in dp. For example, 14 at
            // density 2.0 gives 28 px, truncated to int.
            float scaledSize = TypedValue.applyDimension(1, textSize, metrics);
            textPaint.setTextSize((int) scaledSize);
            // The shadow is applied only when radius (padding), dx (shadowRadius) or dy (shadowDx) is
            // non-zero. The color is shadowColor.
            if (style.padding != 0.0f || style.shadowRadius != 0.0f || style.shadowDx != 0.0f) {
                textPaint.setShadowLayer(style.padding, style.shadowRadius, style.shadowDx, style.shadowColor);
            }
            // A strokeWidth of 0 keeps the default typeface; any other value is passed to
            // ResourcesCompat.getFont as a font resource id.
            if (style.strokeWidth != 0) {
                Typeface typeface = ResourcesCompat.getFont(activity, style.strokeWidth);
                textPaint.setTypeface(typeface);
            }
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setStrokeWidth(5.0f);
            // The ascent is negative, so this is its magnitude plus one, truncated: an ascent of
            // -21.3 gives 22.3, stored as 22.
            float textHeight = (int) (-textPaint.ascent() + 1.0f);
            Rect bounds = new Rect();
            String text = style.text;
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // The width becomes the smaller of the glyph bounds plus 20 and the measured advance.
            // With bounds of 100 and an advance of 110, 120 exceeds 110, so the width is 110.
            int width = bounds.width() + 20;
            int textWidth = (int) textPaint.measureText(text);
            if (width > textWidth) {
                width = textWidth;
            }
            // The wrap width is the full measured advance, so text without line breaks normally
            // lays out on one line; embedded newlines add lines.
            StaticLayout layout = new StaticLayout(text, 0, text.length(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            int lineCount = layout.getLineCount();
            // The cast truncates the per-line height before multiplying: a descent of 5.4 with
            // textHeight 22 gives 30.4, then 30, and two lines give 60.
            int totalHeight = (int) (textPaint.descent() + textHeight + 3.0f) * lineCount;
            Bitmap tempBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Bitmap finalBitmap;
            // Empty text measures 0 wide, so the width is 0 and the 1x1 fallback bitmap is used
            // instead of an invalid createBitmap call.
            if (width > 0 && totalHeight > 0) {
                finalBitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
            } else {
                finalBitmap = tempBitmap;
            }
            Canvas textCanvas = new Canvas(finalBitmap);
            // Color 0 is fully transparent, so only the glyphs cover the base image when this
            // bitmap is composited.
            textCanvas.drawColor(0);
            layout.draw(textCanvas);
            CoordinatePair position = style.boundingBox;
            Matrix matrix = new Matrix();
            // The angle is 0, so the matrix leaves the text's pixels where they are; the pivot is
            // the bitmap centre.
            matrix.setRotate((int) 0.0f, finalBitmap.getWidth() / 2.0f, finalBitmap.getHeight() / 2.0f);
            Bitmap rotatedBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), matrix, true);
            // position.latitude and position.longitude are fractions of the overlay size. For example, 0.5 and
            // 0.25 on 1000x800 place the text's top-left corner at (500, 200).
            canvas.drawBitmap(rotatedBitmap, (float) position.latitude * overlay.getWidth(), (float) position.longitude * overlay.getHeight(), paint);
            // Both slots now point to the same new bitmap, which becomes the base image for the
            // next call.
            this.context = resultBitmap;
            this.queue = resultBitmap;
        }
    }

    /**
     * Kind 10: second is the preferences and store the Gson instance. A missing REMINDERS key or a
     * parse that yields null gives an empty list; otherwise the parsed array is returned as a list
     * in stored order.
     */
    public List getReminders() {
        SharedPreferences prefs = (SharedPreferences) this.second;
        if (prefs.contains("REMINDERS")) {
            String jsonString = prefs.getString("REMINDERS", null);
            Gson gson = (Gson) this.store;
            Class<?> clazz = CheckpointItem[].class;
            Object parsed = gson.fromJson(jsonString, clazz);
            // Primitives.wrap leaves an array class as it is, so this cast only checks that Gson
            // produced a CheckpointItem array.
            Class<?> targetType = Primitives.wrap(clazz);
            CheckpointItem[] parsedArray = (CheckpointItem[]) targetType.cast(parsed);
            if (parsedArray != null) {
                return kotlin.collections.ArraysKt.toList(parsedArray);
            }
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public Object get() {
        Executor executor = (Executor) ((ObjectProvider) this.first).get();
        Object backend = ((ObjectProvider) this.second).get();
        Object scheduler = ((ObjectProvider) this.store).get();
        Object eventStore = ((ObjectProvider) this.queue).get();
        Object guard = ((ObjectProvider) this.context).get();
        return new TransportScheduler(executor, backend, scheduler, eventStore, guard);
    }

    @Override
    public void onError(ApiError errorInit) {
        StartViewModel viewModel = (StartViewModel) this.first;
        viewModel.startErrorLiveData.postValue("data kosong");
        kotlin.jvm.internal.Intrinsics.checkNotNull(viewModel.tag);
        StartViewModel.logError(viewModel, errorInit, viewModel.tag);
        Activity baseActivity = (AppCompatActivity) this.context;

        // A 401 clears the stored session (login flags off, ids 0, token and username empty),
        // saves it, and sends the user to login; code 0 returns after the posting above, and any
        // other code or a null error shows a failure toast.
        if (errorInit != null && errorInit.code == 401) {
            // A fresh AppDataHelper on the activity replaces the view model's preference helper
            // each time a 401 arrives.
            viewModel.userDSOPreference = new AppDataHelper(baseActivity);
            SessionUser sessionUser = viewModel.userDSOPreference.loadUser();
            sessionUser.isLogin = false;
            sessionUser.rememberLogin = false;
            sessionUser.displayName = null;
            sessionUser.userId = 0;
            sessionUser.groupId = 0;
            sessionUser.token = "";
            sessionUser.username = "";
            AppDataHelper repository = viewModel.userDSOPreference;
            if (repository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userDSOPreference");
                throw null;
            }
            repository.saveUser(sessionUser);
            AppDataHelper repository2 = viewModel.userDSOPreference;
            if (repository2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userDSOPreference");
                throw null;
            }
            Log.d("session isLogin DSO ", String.valueOf(repository2.loadUser().isLogin));
            ToastHelper.create(baseActivity, "Session telah habis, silahkan login kembali", 1).show();
            Intent loginIntent = new Intent(baseActivity, LoginActivity.class);
            // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK; together
            // they leave the login screen alone in a new task, so Back does not return to the
            // closed screens.
            loginIntent.setFlags(32768);
            loginIntent.addFlags(268435456);
            baseActivity.startActivity(loginIntent);
            baseActivity.finish();
            return;
        } else if (errorInit != null && errorInit.code == 0) {
            return;
        } else {
            ToastHelper.create(baseActivity, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
        }
    }

    /**
     * The checks run in order: null throws NullPointerException, empty throws, a body with a
     * method OkHttp says permits none (such as GET) throws, and no body for POST, PUT, PATCH,
     * PROPPATCH or REPORT throws. So ("DELETE", null) is stored while ("POST", null) is rejected.
     */
    public void setMethod(String s, RequestBody body) {
        if (s != null) {
            if (s.length() != 0) {
                if (body != null && !HttpMethod.permitsRequestBody(s)) {
                    throw new IllegalArgumentException(util.StringUtils.concat("method ", s, " must not have a request body."));
                } else if (body != null || (!s.equals("POST") && !s.equals("PUT") && !s.equals("PATCH") && !s.equals("PROPPATCH") && !s.equals("REPORT"))) {
                    first = s;
                    queue = body;
                } else {
                    throw new IllegalArgumentException(util.StringUtils.concat("method ", s, " must have a request body."));
                }
            } else {
                throw new IllegalArgumentException("method.length() == 0");
            }
        } else {
            throw new NullPointerException("method == null");
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Besides the view model in first, second, store and queue hold the lists that receive the
        // parsed me, teammates and tours. They are only appended to, so entries pile up across
        // responses unless the caller supplies new lists.
        StartViewModel viewModel = (StartViewModel) this.first;
        LogUtil.logResponse("responseStartMe : ", response, viewModel.tag);
        MutableLiveData startErrorLiveData = viewModel.startErrorLiveData;

        try {
            // org.json's get throws for a missing key instead of returning null, so hasData is
            // false only for a null response; a missing data key throws into the catch, and a JSON
            // null data passes here but fails at getJSONObject.
            boolean hasData = (response != null ? response.get("data") : null) != null;
            if (hasData) {
                JSONObject dataObj = response.getJSONObject("data");
                // The teammate array is required, even when me is null; without it the whole parse
                // ends in the catch block.
                JSONArray teamDetails = dataObj.getJSONArray("teammate");
                // isNull is also true for an absent key, so a missing me simply adds nothing to
                // the workers list.
                boolean isMeNull = dataObj.isNull("me");
                ArrayList<Me> workersList = (ArrayList<Me>) this.second;

                if (!isMeNull) {
                    JSONObject meObj = dataObj.getJSONObject("me");
                    int meId = meObj.getInt("id");
                    JSONObject profileObj = meObj.getJSONObject("profile");
                    String profileName = profileObj.getString("nama");
                    String profilePhone = profileObj.getString("phone");
                    String profileRole = profileObj.getString("jabatan");
                    // Only the me profile treats nik as optional; a teammate's profile must carry
                    // it.
                    String profileNik = !profileObj.isNull("nik") ? profileObj.getString("nik") : null;
                    Profile profile = new Profile(profileName, profilePhone, profileRole, profileNik);

                    ArrayList<Group> groups = new ArrayList<>();
                    // groups is optional. In each group, name is required and the sector, witel,
                    // unit, area chain is nested, with each level null when its key is absent or
                    // JSON null.
                    if (meObj.has("groups")) {
                        JSONArray groupArray = meObj.getJSONArray("groups");
                        for (int i = 0; i < groupArray.length(); i++) {
                            JSONObject groupObj = groupArray.getJSONObject(i);
                            String groupName = groupObj.getString("name");
                            Sector sector = null;
                            if (!groupObj.isNull("sector")) {
                                JSONObject sectorObj = groupObj.getJSONObject("sector");
                                int sectorId = sectorObj.getInt("id");
                                String sectorName = sectorObj.getString("name");
                                LabelInfo witel = null;
                                if (!sectorObj.isNull("witel")) {
                                    JSONObject witelObj = sectorObj.getJSONObject("witel");
                                    int witelId = witelObj.getInt("id");
                                    String witelName = witelObj.getString("name");
                                    DetailRef unit = null;
                                    if (!witelObj.isNull("unit")) {
                                        JSONObject unitObj = witelObj.getJSONObject("unit");
                                        int unitId = unitObj.getInt("id");
                                        String unitName = unitObj.getString("name");
                                        Area area = null;
                                        if (!unitObj.isNull("area")) {
                                            JSONObject areaObj = unitObj.getJSONObject("area");
                                            int areaId = areaObj.getInt("id");
                                            String areaName = areaObj.getString("name");
                                            area = new Area(areaId, areaName);
                                        }
                                        unit = new DetailRef(unitId, unitName, area);
                                    }
                                    witel = new LabelInfo(witelId, witelName, unit);
                                }
                                sector = new Sector(sectorId, sectorName, witel);
                            }
                            groups.add(new Group(groupName, sector));
                            // The group's post, optional: its location (with the building and the sector it
                            // lies in) and description; the home tab reads it as post, the checkpoint tab as detail.
                            if (!groupObj.isNull("post")) {
                                // A post needs its location with id and name, the building's id,
                                // and a sector with id, name and an area with id and name. A
                                // missing piece throws, and the catch ends the whole parse.
                                JSONObject postObj = groupObj.getJSONObject("post");
                                JSONObject locationObj = postObj.getJSONObject("location");
                                Post post = new Post();
                                post.description = postObj.getString("description");
                                post.location = optLabel(postObj, "location");
                                post.location.detail = new DetailRef(null, null, null);
                                post.location.detail.building = new BuildingRef();
                                post.location.detail.building.id = locationObj.getJSONObject("building").getInt("id");
                                LabelInfo postSector = optLabel(locationObj, "sector");
                                post.location.sector = new Sector(postSector.id, postSector.name, null);
                                JSONObject postArea = locationObj.getJSONObject("sector").getJSONObject("area");
                                post.location.sector.area = new Area(postArea.getInt("id"), postArea.getString("name"));
                                // The post belongs to the group added just above, so it is
                                // attached to the last element of the list.
                                Group group = groups.get(groups.size() - 1);
                                group.post = post;
                                group.detail = new DetailRef(null, null, null);
                                group.detail.label = post.location;
                                group.detail.description = post.description;
                            }
                        }
                    }

                    Access access = null;
                    // access must be both present and non-null. Its labels carry only a name, with
                    // null ids.
                    if (meObj.has("access") && !meObj.isNull("access")) {
                        JSONObject accessObj = meObj.getJSONObject("access");
                        LabelInfo area = null;
                        if (!accessObj.isNull("area")) {
                            String areaName = accessObj.getJSONObject("area").getString("name");
                            area = new LabelInfo(null, areaName, null);
                        }
                        LabelInfo unit = null;
                        if (!accessObj.isNull("unit")) {
                            String unitName = accessObj.getJSONObject("unit").getString("name");
                            unit = new LabelInfo(null, unitName, null);
                        }
                        LabelInfo witel = null;
                        if (!accessObj.isNull("witel")) {
                            String witelName = accessObj.getJSONObject("witel").getString("name");
                            witel = new LabelInfo(null, witelName, null);
                        }
                        access = new Access(area, unit, witel);
                    }

                    ArrayList<AccessBuilding> accessBuildings = new ArrayList<>();
                    // Unlike access, each access_building label keeps both id and name. Entries
                    // are added in array order, and the optional extras are then set on the
                    // element just added.
                    if (meObj.has("access_building") && !meObj.isNull("access_building")) {
                        JSONArray abArray = meObj.getJSONArray("access_building");
                        for (int i = 0; i < abArray.length(); i++) {
                            JSONObject abObj = abArray.getJSONObject(i);
                            LabelInfo area = null;
                            if (!abObj.isNull("area")) {
                                JSONObject areaObj = abObj.getJSONObject("area");
                                int areaId = areaObj.getInt("id");
                                String areaName = areaObj.getString("name");
                                area = new LabelInfo(areaId, areaName, null);
                            }
                            LabelInfo unit = null;
                            if (!abObj.isNull("unit")) {
                                JSONObject unitObj = abObj.getJSONObject("unit");
                                int unitId = unitObj.getInt("id");
                                String unitName = unitObj.getString("name");
                                unit = new LabelInfo(unitId, unitName, null);
                            }
                            LabelInfo witel = null;
                            if (!abObj.isNull("witel")) {
                                JSONObject witelObj = abObj.getJSONObject("witel");
                                int witelId = witelObj.getInt("id");
                                String witelName = witelObj.getString("name");
                                witel = new LabelInfo(witelId, witelName, null);
                            }
                            LabelInfo tro = null;
                            if (!abObj.isNull("tro")) {
                                JSONObject troObj = abObj.getJSONObject("tro");
                                int troId = troObj.getInt("id");
                                String troName = troObj.getString("name");
                                tro = new LabelInfo(troId, troName, null);
                            }
                            Building building = null;
                            if (!abObj.isNull("building")) {
                                JSONObject buildingObj = abObj.getJSONObject("building");
                                int buildingId = buildingObj.getInt("id");
                                int areaId = buildingObj.getInt("area_id");
                                String buildingName = buildingObj.getString("name");
                                String bLong = buildingObj.getString("long");
                                String bLat = buildingObj.getString("lat");
                                LabelInfo bWitel = null;
                                if (!buildingObj.isNull("witel")) {
                                    JSONObject bwObj = buildingObj.getJSONObject("witel");
                                    int bwId = bwObj.getInt("id");
                                    String bwName = bwObj.getString("name");
                                    bWitel = new LabelInfo(bwId, bwName, null);
                                }
                                LabelInfo bTro = null;
                                if (!buildingObj.isNull("tro")) {
                                    JSONObject bTroObj = buildingObj.getJSONObject("tro");
                                    int btId = bTroObj.getInt("id");
                                    String btName = bTroObj.getString("name");
                                    bTro = new LabelInfo(btId, btName, null);
                                }
                                building = new Building(buildingId, areaId, buildingName, bLong, bLat, bWitel, bTro);
                                // Where the building lies (optional), shown by the indoor roles' header
                                building.location = optLabel(buildingObj, "location");
                                building.zone = optLabel(buildingObj, "zone");
                                building.unit = optLabel(buildingObj, "unit");
                            }
                            accessBuildings.add(new AccessBuilding(area, unit, witel, tro, building));
                            // The entry's location, zone and sector (each optional), shown by the kapok and fm header
                            AccessBuilding entry = accessBuildings.get(accessBuildings.size() - 1);
                            entry.location = optLabel(abObj, "location");
                            entry.zone = optLabel(abObj, "zone");
                            entry.sector = optLabel(abObj, "sector");
                        }
                    }

                    // has() only guards absent keys: a missing key gives null here, while a
                    // present key is read with getString.
                    String messages = meObj.has("messages") ? meObj.getString("messages") : null;
                    String firstCheckpoint = meObj.has("first_checkpoint") ? meObj.getString("first_checkpoint") : null;
                    String prevFirst = meObj.has("previous_checkpoint_first") ? meObj.getString("previous_checkpoint_first") : null;
                    String prevLast = meObj.has("previous_checkpoint_last") ? meObj.getString("previous_checkpoint_last") : null;
                    String nextFirst = meObj.has("next_checkpoint_first") ? meObj.getString("next_checkpoint_first") : null;
                    String nextLast = meObj.has("next_checkpoint_last") ? meObj.getString("next_checkpoint_last") : null;

                    ArrayList<Building> buildingList = new ArrayList<>();
                    // Unlike access_building entries, each building here must have both witel and
                    // tro objects; a missing one throws into the catch.
                    if (meObj.has("building")) {
                        JSONArray bArray = meObj.getJSONArray("building");
                        for (int i = 0; i < bArray.length(); i++) {
                            JSONObject bObj = bArray.getJSONObject(i);
                            int bId = bObj.getInt("id");
                            int bAreaId = bObj.getInt("area_id");
                            String bName = bObj.getString("name");
                            String bLong = bObj.getString("long");
                            String bLat = bObj.getString("lat");
                            JSONObject bWitelObj = bObj.getJSONObject("witel");
                            int bWId = bWitelObj.getInt("id");
                            String bWName = bWitelObj.getString("name");
                            LabelInfo bWitel = new LabelInfo(bWId, bWName, null);
                            JSONObject bTroObj = bObj.getJSONObject("tro");
                            int bTId = bTroObj.getInt("id");
                            String bTName = bTroObj.getString("name");
                            LabelInfo bTro = new LabelInfo(bTId, bTName, null);
                            buildingList.add(new Building(Integer.valueOf(bId), Integer.valueOf(bAreaId), bName, bLong, bLat, bWitel, bTro));
                        }
                    }
                    // The Me is appended first and its schedule fields are set afterwards on the
                    // same object, read back from the end of the shared list.
                    workersList.add(new Me(Integer.valueOf(meId), profile, groups, access, buildingList, accessBuildings, messages, firstCheckpoint, prevFirst, prevLast, nextFirst, nextLast));
                    // Schedule, shift and period: a JSON null (or a missing key) reads as the text "null"
                    Me me = workersList.get(workersList.size() - 1);
                    me.scheduleName = meObj.optString("schedule_name", "null");
                    me.scheduleStart = meObj.optString("schedule_start", "null");
                    me.scheduleEnd = meObj.optString("schedule_end", "null");
                    me.shiftName = meObj.optString("shift_name", "null");
                    me.shiftStart = meObj.optString("shift_start", "null");
                    me.shiftEnd = meObj.optString("shift_end", "null");
                    me.periodStart = meObj.optString("period_start", "null");
                    me.periodEnd = meObj.optString("period_end", "null");
                }

                // Each teammate needs id, worker_id and a profile with nama, phone, jabatan and
                // nik; a single bad entry aborts the parse but leaves earlier teammates in the
                // list.
                int teamCount = teamDetails.length();
                ArrayList<Teammate> teamList = (ArrayList<Teammate>) this.store;
                if (teamCount > 0) {
                    for (int i = 0; i < teamCount; i++) {
                        JSONObject teamObj = teamDetails.getJSONObject(i);
                        int tId = teamObj.getInt("id");
                        int workerId = teamObj.getInt("worker_id");
                        JSONObject profileObj = teamObj.getJSONObject("profile");
                        String pName = profileObj.getString("nama");
                        String pPhone = profileObj.getString("phone");
                        String pRole = profileObj.getString("jabatan");
                        String pNik = profileObj.getString("nik");
                        Profile profile = new Profile(pName, pPhone, pRole, pNik);
                        teamList.add(new Teammate(Integer.valueOf(tId), Integer.valueOf(workerId), profile));
                    }
                }

                // An absent or JSON-null active_tour leaves the tour list untouched; otherwise
                // every tour needs id, worker_id, created_at and updated_at.
                boolean activeTourNull = dataObj.isNull("active_tour");
                ArrayList<ActiveTour> tourList = (ArrayList<ActiveTour>) this.queue;
                if (!activeTourNull) {
                    JSONArray tourArray = dataObj.getJSONArray("active_tour");
                    for (int i = 0; i < tourArray.length(); i++) {
                        JSONObject tourObj = tourArray.getJSONObject(i);
                        int tourId = tourObj.getInt("id");
                        int tourWorkerId = tourObj.getInt("worker_id");
                        String createdAt = tourObj.getString("created_at");
                        String updatedAt = tourObj.getString("updated_at");
                        ProfileDate timestamp = new ProfileDate(createdAt, updatedAt);
                        tourList.add(new ActiveTour(Integer.valueOf(tourId), Integer.valueOf(tourWorkerId), timestamp));
                    }
                }

                // The flag defaults to false when the key is absent; a present key must hold a
                // boolean, or getBoolean throws into the catch.
                boolean hasUniformCheck = dataObj.has("checklist_uniform");
                boolean uniformStatus = false;
                if (hasUniformCheck) {
                    uniformStatus = dataObj.getBoolean("checklist_uniform");
                }
                // The model wraps the slot lists themselves, not copies, so it also sees entries
                // kept from earlier responses.
                DataStartMe startDataModel = new DataStartMe(workersList, teamList, tourList, uniformStatus);
                viewModel.startLiveData.postValue(startDataModel);
            } else {
                if (response != null) {
                    response.getBoolean("success");
                }
                startErrorLiveData.postValue("data kosong");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(viewModel.tag, "kotlin.Unit");
            startErrorLiveData.postValue("data kosong");
            ToastHelper.create((AppCompatActivity) this.context, "Gagal memuat data. \nCek koneksi internet anda atau coba beberapa saat lagi", 0).show();
        }
    }

    /** An optional {id, name} member of a start data object as a label: null when absent or JSON null. */
    private static LabelInfo optLabel(JSONObject object, String key) throws org.json.JSONException {
        if (object.isNull(key)) {
            return null;
        }
        // A present label must hold an int id and a string name, otherwise getInt or getString
        // throws to the caller.
        JSONObject label = object.getJSONObject(key);
        return new LabelInfo(label.getInt("id"), label.getString("name"), null);
    }

    /**
     * Kind 10: the removal task reports back on the main thread. onSuccess goes through a
     * ResultCallback inside a SuccessListener, and onFailure is handed to an AlbumLoader together
     * with this holder.
     */
    public void submitLocationRequest(Function0 onSuccess, Function1 onFailure) {
        PendingIntent pendingIntent = getGeofencePendingIntent();
        GeofencingClient client = getGeofencingClient();
        // The geofences registered on this PendingIntent are removed.
        Task task = client.removeGeofences(pendingIntent);
        ResultCallback resultCallback = new ResultCallback(this, 1, onSuccess);
        SuccessListener successListener = new SuccessListener(22, resultCallback);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(mainExecutor, successListener);
        task.addOnFailureListener(mainExecutor, new AlbumLoader(onFailure, 17, this));
    }

    /** Kind 10: the same removal under the name the checkpoint handler calls. */
    public void removeGeofences(Function0 onSuccess, Function1 onFailure) {
        submitLocationRequest(onSuccess, onFailure);
    }

    /** Kind 10: the PendingIntent geofence transitions are sent to (built once). */
    public final PendingIntent getGeofencePendingIntent() {
        return (PendingIntent) ((Lazy) this.context).getValue();
    }

    /** Kind 10: the geofencing client of the repository. */
    public final GeofencingClient getGeofencingClient() {
        return (GeofencingClient) this.queue;
    }

    /**
     * Removes every value stored under this header name from the kind-11 builder; a name with no
     * values leaves it unchanged.
     */
    public void removeHeader(String s) {
        Headers.Builder bVar = (Headers.Builder) this.store;
        bVar.removeAll(s);
    }

    /**
     * Kind 4: the chooser dialog appears only while second is BOTH. A button click stores the
     * chosen source in second, so later calls skip the dialog and reuse that source.
     */
    public void showImageSourceDialog(int requestCode) {
        if ((ImageProvider) second == ImageProvider.BOTH) {
            AppCompatActivity activity = (AppCompatActivity) this.context;
            View dialogView = LayoutInflater.from(activity).inflate(2131492960, null);
            // Title, the camera / gallery choice view and a cancel button; cancelling picks nothing.
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle(2131820810)
                    .setView(dialogView)
                    .setNegativeButton(2131820584, null)
                    .show();
            View cameraButton = dialogView.findViewById(2131296923);
            // Both buttons close the dialog and start the picker, with the camera or the gallery.
            cameraButton.setOnClickListener(view -> {
                alertDialog.dismiss();
                this.second = ImageProvider.CAMERA;
                startImagePicker(requestCode);
            });
            View galleryButton = dialogView.findViewById(2131296924);
            galleryButton.setOnClickListener(view -> {
                alertDialog.dismiss();
                this.second = ImageProvider.GALLERY;
                startImagePicker(requestCode);
            });
        } else {
            startImagePicker(requestCode);
        }
    }

    /**
     * Launches the picker with the source in second and the MIME types in store, no crop, zero
     * size limits and no save directory. When first holds a ProfileFragment the result goes to
     * that fragment, otherwise to the activity in context.
     */
    public void startImagePicker(int requestCode) {
        Activity baseContext = (AppCompatActivity) this.context;
        Intent intent = new Intent(baseContext, ImagePickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra.image_provider", (ImageProvider) this.second);
        bundle.putStringArray("extra.mime_types", (String[]) this.store);
        bundle.putBoolean("extra.crop", false);
        bundle.putFloat("extra.crop_x", 0.0f);
        bundle.putFloat("extra.crop_y", 0.0f);
        bundle.putInt("extra.max_width", 0);
        bundle.putInt("extra.max_height", 0);
        bundle.putLong("extra.image_max_size", 0L);
        bundle.putString("extra.save_directory", null);
        intent.putExtras(bundle);
        ProfileFragment fragment = (ProfileFragment) this.first;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            baseContext.startActivityForResult(intent, requestCode);
        }
    }

    public void setUrl(String urlStr) {
        if (urlStr == null) {
            throw new NullPointerException("url == null");
        } else {
            String lowerStr;
            // Web socket schemes are mapped to their HTTP equivalents.
            if (urlStr.regionMatches(true, 0, "ws:", 0, 3)) {
                lowerStr = urlStr.substring(3);
                urlStr = "http:" + lowerStr;
            } else if (urlStr.regionMatches(true, 0, "wss:", 0, 4)) {
                lowerStr = urlStr.substring(4);
                urlStr = "https:" + lowerStr;
            }
            second = HttpUrl.get(urlStr);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder result = new StringBuilder();
                result.append("FontRequest {mProviderAuthority: " + (String) this.first + ", mProviderPackage: " + (String) this.second + ", mQuery: " + (String) this.store + ", mCertificates:");
                for (int j = 0; j < ((List) this.context).size(); j = j + 1) {
                    result.append(" [");
                    List<byte[]> cert = (List<byte[]>) ((List) this.context).get(j);
                    for (int c = 0; c < cert.size(); c = c + 1) {
                        result.append(" \"");
                        result.append(Base64.encodeToString(cert.get(c), 0));
                        result.append("\"");
                    }
                    result.append(" ]");
                }
                result.append("}");
                result.append("mCertificatesArray: " + 0);
                return result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Only kind 3 fills the named fields, and all aliases share the same references. Reassigning
     * one alias, such as tvTitle, does not update titleText, appName or the generic slot.
     */
    public AppHelper(Object firstValue, Object secondValue, Object storeValue, Object queueValue, Object contextValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.store = storeValue;
        this.queue = queueValue;
        this.context = contextValue;
        if (kind == 3) {
            this.root = firstValue;
            this.cancelButton = secondValue;
            this.confirmButton = storeValue;
            this.messageText = queueValue;
            this.titleText = contextValue;
            this.tvTitle = this.appName = contextValue;
            this.tvMessage = this.appMessage = this.tvInfoMessage = queueValue;
            this.btnCancel = this.ctaButton = this.personalDataBtnNo = secondValue;
            this.btnConfirm = this.okButton = this.personalDataBtnYes = storeValue;
            this.style = firstValue;
            this.bitmap = secondValue;
            this.canvas = storeValue;
            this.outputImage = queueValue;
            this.inputImage = contextValue;
        }
    }

    /**
     * Kind 11 through this constructor leaves every slot null, unlike AppHelper(11), which also
     * sets the GET method and an empty header builder.
     */
    public AppHelper(boolean arg) {
        this.kind = 11;
    }

    /**
     * Kind 10 setup: the wrapper in first, its private "CheckpointRepository" preferences in
     * second, a Gson in store, the geofencing client in queue, and the lazily created
     * PendingIntent in context.
     */
    public AppHelper(ContextWrapper contextWrapper) {
        this.kind = 10;
        this.first = contextWrapper;
        this.second = contextWrapper.getSharedPreferences("CheckpointRepository", 0);
        this.store = new Gson();
        this.queue = LocationServices.getGeofencingClient(contextWrapper);
        ContentCallback callback = new ContentCallback(8, this);
        this.context = LazyKt.lazy(callback);
    }

    /**
     * Kind 5 keeps the screen class and three suppliers in the first four slots; context stays
     * null.
     */
    public AppHelper(KClass screen, Function0 destination_init, Function0 destination_init_1, Function0 navController_init_1) {
        this.kind = 5;
        this.first = screen;
        this.second = destination_init;
        this.store = destination_init_1;
        this.queue = navController_init_1;
    }

    /**
     * Kind 0: the getClass calls throw NullPointerException for a null str, str2 or list, while
     * str3 may be null. queue gets the joined identifier, so "a", "b", "c" give "a-b-c" and a null
     * str3 gives "a-b-null".
     */
    public AppHelper(String str, String str2, String str3, List<List<byte[]>> list) {
        this.kind = 0;
        str.getClass();
        this.first = str;
        str2.getClass();
        this.second = str2;
        this.store = str3;
        list.getClass();
        this.context = list;
        StringBuilder builder = new StringBuilder(str);
        builder.append("-");
        builder.append(str2);
        builder.append("-");
        builder.append(str3);
        this.queue = builder.toString();
    }

    /**
     * Kind 8 with a fixed preference key and separator; the deque starts empty until restoreQueue
     * refills it.
     */
    public AppHelper(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.kind = 8;
        this.queue = new ArrayDeque<>();
        this.store = preferences;
        this.first = "topic_operation_queue";
        this.second = ",";
        this.context = executor;
    }

    /**
     * Kind 4 starts with source BOTH, so the first request shows the chooser, and with an empty
     * MIME type array; first stays null, so the picker result goes to the activity.
     */
    public AppHelper(AppCompatActivity baseActivity_init) {
        this.kind = 4;
        this.context = baseActivity_init;
        this.second = ImageProvider.BOTH;
        this.store = new String[0];
    }

    /**
     * Only 11 gets defaults here (GET, an empty header builder, and an empty map in context). Any
     * other value just sets kind and leaves every slot null, so AppHelper(3) has no alias fields
     * set.
     */
    public AppHelper(int valueId) {
        this.kind = valueId;
        switch (valueId) {
            case 11:
                this.context = Collections.emptyMap();
                this.first = "GET";
                this.store = new Headers.Builder();
                break;
            default:
                break;
        }
    }
}
