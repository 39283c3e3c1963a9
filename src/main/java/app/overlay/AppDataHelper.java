/*
 * Bundles unrelated callbacks into one class, where the kind number picks a role and the target
 * object is cast to whatever that role needs. Targets include a RecyclerView or its layout manager
 * for item animations and child bounds; a Toolbar, ActionMenuHost, AppDelegate or
 * BottomNavigationView for menu events; checkpoint view models for network results and upload
 * progress; a Glide byte pool for writing streams to files; a LinkedHashMap of Room migrations; a
 * type-keyed Map for Gson constructors; and SharedPreferences for the session user. Every method
 * trusts the caller to have built the instance with the matching target, so a mismatch fails with
 * ClassCastException at the cast.
 */
package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.room.migration.Migration;

import callbacks.MapCallback;
import constructors.ContainerConstructor;
import app.network.error.ApiError;
import app.incident.AdjustmentFragment;
import app.incident.DashboardFragment;
import app.incident.IncidentFragment;
import app.incident.ProfileFragment;
import app.incident.SecurityTourFragment;
import listener.HelperListener;
import app.messaging.MultiTaskHandler;
import app.checkpoint.CheckpointItem;
import network.JsonRequestListener;
import network.ProgressCallback;
import recycler.ChildBoundsCallback;
import app.security.CheckpointViewModel;
import app.security.CheckpointViewModel2;
import session.SessionUser;
import app.settings.SettingsHelper;
import app.util.LogUtil;
import app.widget.ActionMenuHost;
import app.widget.CheckpointErrorHandler;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.home.SECHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppDataHelper implements MenuPresenter.Callback, HelperListener, MenuBuilder.Callback, ChildBoundsCallback,
        Encoder, JsonRequestListener, ProgressCallback {
    /**
     * Role selector, read only by the constructor switch, onMenuModeChange, onOpenSubMenu,
     * onCloseMenu, onMenuItemSelected and toString; the other methods rely on the target type
     * alone.
     */
    public final int kind;
    /**
     * Role object set once at construction; each method casts it to the type its role expects.
     */
    public final Object target;

    public AppDataHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onMenuUnused(MenuBuilder menuModel) {}

    /**
     * Starts an appearing item's animation on the RecyclerView's DefaultItemAnimator, sliding it
     * when it has a known earlier position that differs and otherwise fading it in.
     */
    public void animateAppearance(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean started;
        // Example: preInfo (0,100) and postInfo (0,300) differ in top, so the item slides; a null
        // preInfo or an unchanged position takes the fade-in branch.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            // reset, fade to 0 and queue as a pending addition
            animator.animateAdd(holder);
            holder.itemView.setAlpha(0.0f);
            started = true;
        }
        if (started) {
            // Queued animations run on the next animation frame, and only when one was queued;
            // animateMove returns false when the item did not move.
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * Handles an item that stays in the adapter. It slides the item from its old bounds to its new
     * ones, or queues a removal when it has no adapter position or did not move.
     */
    public void animatePersistence(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // (RecyclerView's own unscrap / animating-view bookkeeping has no public API)
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = holder.itemView;
        // With no postInfo, the view's current layout position is taken as the destination.
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        boolean started;
        // Example: a holder at position 3 moving from (0,0) to (0,120) slides; a holder at
        // NO_POSITION, or with equal coordinates, is queued for removal instead.
        if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION && (fromLeft != left || fromTop != top)) {
            // The view is laid out at its final bounds first, so the move animation starts from a
            // translation back to the old spot and eases to zero.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            started = animator.animateMove(holder, fromLeft, fromTop, left, top);
        } else {
            // reset and queue as a pending removal
            animator.animateRemove(holder);
            started = true;
        }
        if (started) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * Acts only for kind 5, where the target is a Toolbar; every other kind ignores mode changes.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
        if (this.kind != 5) {
            return;
        }
        Toolbar toolbar = (Toolbar) this.target;
        if (!toolbar.isOverflowMenuShowing()) {
            // the toolbar's menu providers prepare the menu
            toolbar.invalidateMenu();
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * Example: a width of 1080 with right padding 16 gives 1064 as the last usable x.
     */
    @Override
    public int getParentEnd() {
        int padding;
        RecyclerView.LayoutManager layoutManagerAdapter = (RecyclerView.LayoutManager) this.target;
        int width = layoutManagerAdapter.getWidth();
        int paddingRight = layoutManagerAdapter.getPaddingRight();
        if (paddingRight == 0) {
            padding = 0;
        } else {
            padding = paddingRight;
        }
        return width - padding;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * For non-zero kinds, it records which submenu item opened and forwards the event to the
     * host's presenter callback, returning false for the host's own menu or when no callback
     * exists. For kind 0, it tells the window callback that the root menu opened and always
     * returns true.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuModel) {
        if (this.kind != 0) {
            ActionMenuHost actionMenuHost = (ActionMenuHost) this.target;
            MenuBuilder ownMenu = actionMenuHost.menu;
            boolean handled = false;
            if (menuModel != ownMenu) {
                // Any menu other than the host's own is treated as a submenu; the cast fails if it
                // is not a SubMenuBuilder.
                actionMenuHost.openSubMenuId = ((SubMenuBuilder) menuModel).getItem().getItemId();
                MenuPresenter.Callback callback = actionMenuHost.presenterCallback;
                if (callback != null) {
                    handled = callback.onOpenSubMenu(menuModel);
                }
            }
            return handled;
        }
        if (menuModel == menuModel.getRootMenu()) {
            AppDelegate appDelegate = (AppDelegate) this.target;
            if (appDelegate.hasActionBar) {
                Window.Callback callback = appDelegate.window.getCallback();
                // The window callback is skipped once the delegate is destroyed and when it has no
                // callback.
                if (callback != null && !appDelegate.destroyed) {
                    callback.onMenuOpened(108, menuModel);
                }
            }
        }
        return true;
    }

    /**
     * Shows the API error's user message through the view model's error value, then reports it
     * under the view model's tag.
     */
    @Override
    public void onError(ApiError apiError) {
        CheckpointViewModel viewModel = (CheckpointViewModel) this.target;
        viewModel.errorMessage.postValue(ApiError.userMessage(apiError));
        String tag = viewModel.tag;
        CheckpointViewModel.reportError(viewModel, apiError, tag);
    }

    /**
     * Example: right edge 500 plus decoration 8 plus margin 12 gives 520.
     */
    @Override
    public int getChildEnd(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return view.getRight() + layoutManager.getRightDecorationWidth(view) + layoutParams.rightMargin;
    }

    /**
     * Reads a checkpoint lookup response and posts one CheckpointItem to the view model, or posts
     * an error text when the response has no data.
     */
    @Override
    public void onResponse(JSONObject object) {
        // JSON errors are rethrown unchecked
        try {
            CheckpointViewModel viewModel = (CheckpointViewModel) this.target;
            LogUtil.logDebug("responseCheckBCCheckpoint : ", object, viewModel.tag);
            CheckpointItem checkpointItem = null;
            if ((object != null ? object.opt("data") : null) != null) {
                JSONArray jsonArray = object.getJSONObject("data").getJSONArray("checkpoint");
                if (jsonArray.length() > 0) {
                    int length = jsonArray.length();
                    // Each pass overwrites checkpointItem, so only the last array entry is posted;
                    // an empty array posts null.
                    for (int index = 0; index < length; index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        int id = jsonObject.getInt("id");
                        String code = jsonObject.getString("code");
                        String name = jsonObject.getString("name");
                        checkpointItem = new CheckpointItem("", id, code, name, null, null, null, null, false, true);
                    }
                }
                viewModel.checkpoint.postValue(checkpointItem);
            } else {
                if (object != null) {
                    // The value is discarded, but a missing success key makes getBoolean throw,
                    // and the error text below is then not posted.
                    object.getBoolean("success");
                }
                viewModel.errorMessage.postValue("data kosong");
            }
        } catch (Throwable throwable) {
            // Checked JSON exceptions leave this method unwrapped, even though the interface
            // method declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Example: left edge 40 minus decoration 8 minus margin 12 gives 20.
     */
    @Override
    public int getChildStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        int start = view.getLeft() - layoutManager.getLeftDecorationWidth(view) - layoutParams.leftMargin;
        return start;
    }

    /**
     * Copies the whole input stream into the file through a 64 KiB pooled buffer and returns true
     * only when every byte was written and the stream closed without error. The input stream is
     * left open here.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // On success the stream is closed here and again in finally, where the repeated close
            // and any close failure are ignored.
            outputStream.close();
            success = true;
        } catch (IOException ioException) {
            // Failures are logged only when debug logging is enabled for the tag, and the method
            // then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ioException);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, so the pool can reuse it.
            byteArrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        // Example: 512 of 2048 bytes gives 25.0; a totalBytes of 0 yields NaN or Infinity through
        // float division.
        float percent = (float) bytesUploaded / totalBytes * 100;
        ((CheckpointViewModel2) this.target).progress.postValue(percent);
        Log.d("UploadProgress", "Progress: " + percent + "%");
    }

    /**
     * For non-zero kinds, it closes the whole parent menu tree of a submenu and forwards the event
     * to the host's presenter callback. For kind 0, it finds the delegate's panel that owns the
     * menu and closes it.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuModel, boolean closeAll) {
        int isSubMenu;
        if (this.kind != 0) {
            // Closing the parent's root menu with false dismisses every open level, not only the
            // submenu.
            if (menuModel instanceof SubMenuBuilder) {
                ((MenuBuilder) ((SubMenuBuilder) menuModel).getParentMenu()).getRootMenu().close(false);
            }
            ActionMenuHost actionMenuHost = (ActionMenuHost) this.target;
            MenuPresenter.Callback callback = actionMenuHost.presenterCallback;
            if (callback != null) {
                callback.onCloseMenu(menuModel, closeAll);
            }
            return;
        }
        MenuBuilder rootMenu = menuModel.getRootMenu();
        int index = 0;
        if (rootMenu != menuModel) {
            isSubMenu = 1;
        } else {
            isSubMenu = 0;
        }
        // A submenu's panel is found through its root menu
        if (isSubMenu != 0) {
            menuModel = rootMenu;
        }
        AppDelegate appDelegate = (AppDelegate) this.target;
        PanelState[] panelStates = appDelegate.panels;
        int length;
        if (panelStates != null) {
            length = panelStates.length;
        } else {
            length = 0;
        }
        PanelState panelState;
        // Linear search for the panel holding the menu; a null panels array counts as length 0, so
        // no panel is found and nothing closes.
        while (true) {
            if (index >= length) {
                panelState = null;
                break;
            }
            panelState = panelStates[index];
            if (panelState != null && panelState.menu == menuModel) {
                break;
            }
            index++;
        }
        if (panelState != null) {
            // A submenu close first reports the root menu as closed and then always closes the
            // panel fully, while a root menu honours closeAll.
            if (isSubMenu != 0) {
                appDelegate.callOnPanelClosed(panelState.featureId, panelState, rootMenu);
                appDelegate.closePanel(panelState, true);
            } else {
                appDelegate.closePanel(panelState, closeAll);
            }
        }
    }

    /**
     * Files Room migrations by start version, then by end version, in the target LinkedHashMap.
     * Example: 1→2, 1→3 and 2→3 give {1: {2, 3}, 2: {3}}, with end versions kept sorted by the
     * TreeMap.
     */
    public void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap map = (LinkedHashMap) this.target;
            Integer key = startVersion;
            Object entry = map.get(key);
            if (entry == null) {
                entry = new TreeMap<>();
                map.put(key, entry);
            }
            TreeMap treeMap = (TreeMap) entry;
            int endVersion = migration.endVersion;
            // A second migration with the same start and end replaces the first, with a warning.
            if (treeMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            treeMap.put(endVersion, migration);
        }
    }

    /**
     * Picks how Gson will create an instance of the token's type. It prefers the type's
     * no-argument constructor, then a built-in container matched by collection or map interface,
     * and finally MultiTaskHandler for everything else.
     */
    public ObjectConstructor constructorFor(TypeToken typeToken) {
        Map map = (Map) this.target;
        Type type = typeToken.getType();
        if (map.get(type) != null) {
            throw new ClassCastException();
        }
        Class rawType = typeToken.getRawType();
        if (map.get(rawType) != null) {
            throw new ClassCastException();
        }
        ObjectConstructor constructor = null;
        ContainerConstructor defaultConstructor = null;
        try {
            // Interfaces have no constructors, so they always reach the container checks below.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor(null);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            defaultConstructor = new ContainerConstructor(14, declaredConstructor);
        } catch (NoSuchMethodException e) {
            // no constructor without arguments
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // Checks run from most to least specific, so SortedSet is tested before Set and
        // ConcurrentNavigableMap before ConcurrentMap; reordering would hand a plain set or map to
        // narrower types.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new ContainerConstructor(19);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructor = new ContainerConstructor(10, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new SettingsHelper(20);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new ContainerConstructor(20);
            } else {
                constructor = new SettingsHelper(21);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new ContainerConstructor(21);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new ContainerConstructor(17);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructor = new SettingsHelper(18);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                constructor = new ContainerConstructor(18);
            } else {
                constructor = new SettingsHelper(19);
            }
        }
        if (constructor != null) {
            return constructor;
        }
        // Reached for non-container types that lack a no-argument constructor.
        return new MultiTaskHandler(rawType, type);
    }

    /**
     * Builds a SessionUser from the preference file, using "", false or 0 for any key that was
     * never saved.
     */
    public SessionUser loadUser() {
        final SessionUser user = new SessionUser(null, null, null, false, null, false, null, null, false, null, null, 0, null, 0, null,
                null, null, 0, 0, 0, false, null, null, null, null, null, null, null);
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        user.appVersion = sharedPreferences.getString("versi_app", "");
        user.deviceId = sharedPreferences.getString("device_id", "");
        user.firebaseToken = sharedPreferences.getString("firebase_token", "");
        user.firebaseTokenStatus = sharedPreferences.getBoolean("firebase_token_status", false);
        user.email = sharedPreferences.getString("email", "");
        user.password = sharedPreferences.getString("password", "");
        user.rememberLogin = sharedPreferences.getBoolean("remember_login", false);
        user.token = sharedPreferences.getString("token", "");
        user.username = sharedPreferences.getString("username", "");
        user.isLogin = sharedPreferences.getBoolean("islogin", false);
        user.profileImage = sharedPreferences.getString("profil_image", "");
        user.userId = sharedPreferences.getInt("id_user", 0);
        user.displayName = sharedPreferences.getString("nama_user", "");
        user.role = sharedPreferences.getString("role_code", "");
        user.totalUnreadNotif = sharedPreferences.getInt("total_unread_notif", 0);
        user.slug = sharedPreferences.getString("slug", "");
        user.phone = sharedPreferences.getString("phone", "");
        user.tourId = sharedPreferences.getInt("tour_id", 0);
        user.nik = sharedPreferences.getString("nik", "");
        user.mySector = sharedPreferences.getString("my_sector", "");
        user.myWitel = sharedPreferences.getString("my_witel", "");
        user.areaId = sharedPreferences.getInt("area_id", 0);
        user.unitId = sharedPreferences.getInt("unit_id", 0);
        user.witelId = sharedPreferences.getInt("witel_id", 0);
        user.checklistUniform = sharedPreferences.getBoolean("checklist_uniform", false);
        user.seen = sharedPreferences.getBoolean("seen", false);
        // The screens that offer SOS read the active tour id as the user's status (the Adjustment tab
        // as sessionState, the checkpoint visit as roleFlag)
        user.status = user.tourId;
        user.sessionState = user.tourId;
        user.roleFlag = user.tourId;
        // The check-in screen reads the area as the user's access code (its shifts) and the unit
        // (a regional) as the region (its building list)
        user.accessCode = user.areaId;
        user.regionId = user.unitId;
        return user;
    }

    /**
     * Kind 5 declines every toolbar item. Otherwise it returns true when the current tab is
     * reselected. For a new tab it returns the negation of replaceFragment when the view's context
     * is SECHomeActivity, and false for any other context.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        boolean notReplaced = false;
        Object owner = this.target;
        if (this.kind == 5) {
            // the toolbar has no menu callback of its own
            return false;
        }
        NavigationBarView navBarView = (BottomNavigationView) owner;
        boolean result = true;
        if (menuItem.getItemId() == navBarView.getSelectedItemId()) {
            // Reselecting the current tab only reads the home screen state
        } else {
            // SECHomeActivity (the navigation's host) is the select listener
            Object selectListener = navBarView.getContext();
            if (selectListener instanceof SECHomeActivity) {
                SECHomeActivity activity = (SECHomeActivity) selectListener;
                int itemId = menuItem.getItemId();
                // Item ids map as 1 to SecurityTourFragment, 2 to IncidentFragment, 3 to
                // DashboardFragment, 4 to AdjustmentFragment and 5 to ProfileFragment; any other
                // id passes null.
                if (!activity.replaceFragment(itemId != 1
                        ? itemId != 2
                        ? itemId != 3
                        ? itemId != 4
                        ? itemId != 5 ? null : new ProfileFragment()
                        : new AdjustmentFragment()
                        : new DashboardFragment()
                        : new IncidentFragment()
                        : new SecurityTourFragment())) {
                    notReplaced = true;
                }
            }
            result = notReplaced;
        }
        return result;
    }

    /**
     * Only kind 15 prints its map contents; other kinds keep the default object text.
     */
    @Override
    public String toString() {
        if (this.kind != 15) {
            return super.toString();
        }
        return ((Map) this.target).toString();
    }

    /**
     * Writes every stored SessionUser field back under the same keys that loadUser reads.
     */
    public void saveUser(SessionUser user) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("versi_app", user.appVersion);
        editor.putString("device_id", user.deviceId);
        editor.putString("firebase_token", user.firebaseToken);
        editor.putBoolean("firebase_token_status", user.firebaseTokenStatus);
        editor.putString("email", user.email);
        editor.putString("password", user.password);
        editor.putBoolean("remember_login", user.rememberLogin);
        editor.putString("token", user.token);
        editor.putString("username", user.username);
        editor.putBoolean("islogin", user.isLogin);
        editor.putString("profil_image", user.profileImage);
        Integer userId = user.userId;
        editor.putInt("id_user", userId);
        editor.putString("nama_user", user.displayName);
        editor.putString("role_code", user.role);
        editor.putInt("total_unread_notif", user.totalUnreadNotif);
        editor.putString("slug", user.slug);
        editor.putString("phone", user.phone);
        editor.putInt("tour_id", user.tourId);
        editor.putString("nik", user.nik);
        editor.putString("my_sector", user.mySector);
        editor.putString("my_witel", user.myWitel);
        editor.putInt("area_id", user.areaId);
        editor.putInt("unit_id", user.unitId);
        editor.putInt("witel_id", user.witelId);
        editor.putBoolean("checklist_uniform", user.checklistUniform);
        editor.putBoolean("seen", user.seen);
        // apply schedules the write in the background, so a read on another thread right after may
        // still see the old values.
        editor.apply();
        // The home tab reads the user's level as the tour it stores: 0 while no tour runs
        user.level = user.tourId;
    }

    /**
     * Binds the helper to the app-private user preference file (mode 0 is MODE_PRIVATE) for
     * loadUser and saveUser.
     */
    public AppDataHelper(Context context) {
        this.kind = 14;
        this.target = context.getSharedPreferences("user_dso_pref", 0);
    }

    /**
     * Creates an empty container target: a HashMap for kind 12, an ArrayDeque for kind 13, and a
     * LinkedHashMap for every other kind, which suits addMigrations.
     */
    public AppDataHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = new HashMap<>();
                new HashMap<>();
                return;
            case 13:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape undeclared; the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
