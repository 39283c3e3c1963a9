/*
 * Shows the splash layout, animates its two images and title, stamps the app version into the
 * stored session user and then starts a timer. onCreate binds three required child views into a
 * BindingHolder. If a view is not found, it throws with that view's resource name. It then loads
 * the user through AppDataHelper, sets appVersion, saves the user back and logs the login flag
 * read back, before starting SplashTimer with this activity.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.splashscreen;

import bindings.BindingHolder;

import session.SessionUser;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;
import ui.CheckoutClickListener;

import com.bumptech.glide.e_2;

import checks.Checks;

import timers.SplashTimer;

public final class SplashScreen extends BaseActivity {
    /**
     * Null until onCreate has found all three views, which is why each read checks it.
     */
    public BindingHolder binding;

    public AppDataHelper userPreference;

    /**
     * Holds the user loaded in onCreate, the object whose version is overwritten and saved.
     */
    public SessionUser draft;

    @Override
    public final void onCreate(Bundle bundle) {
        final String TAG = "session isLogin DSO ";
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492924, null, false);
        // Each required child view is looked up; the first missing one is reported by its resource name
        int missingId = 2131296762;
        ImageView firstImageView = (ImageView) e_2.v(view, 2131296762);
        if (firstImageView != null) {
            missingId = 2131296913;
            ImageView secondImageView = (ImageView) e_2.v(view, 2131296913);
            if (secondImageView != null) {
                missingId = 2131297680;
                TextView textView = (TextView) e_2.v(view, 2131297680);
                if (textView != null) {
                    // The inflated root is itself the ConstraintLayout, and it becomes the content
                    // view.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new BindingHolder(root, firstImageView, secondImageView, textView, 10);
                    Checks.checkExpressionNotNull("getRoot(...)", root);
                    setContentView((View) root);
                    CheckoutClickListener.init();
                    // The first animation is shared by the first image and the title; the second
                    // goes only to the second image.
                    Animation loadAnimation = AnimationUtils.loadAnimation(this, 2130772048);
                    Animation loadAnimation$default = AnimationUtils.loadAnimation(this, 2130772010);
                    BindingHolder binding3 = this.binding;
                    if (binding3 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) binding3.firstImage).setAnimation(loadAnimation);
                    BindingHolder binding4 = this.binding;
                    if (binding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextView) binding4.titleText).setAnimation(loadAnimation);
                    BindingHolder binding5 = this.binding;
                    if (binding5 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ImageView) binding5.secondImage).setAnimation(loadAnimation$default);
                    AppDataHelper sessionManager = new AppDataHelper(this);
                    this.userPreference = sessionManager;
                    // The loaded user is written to directly, so loadUser is relied on to return
                    // an object.
                    this.draft = sessionManager.loadUser();
                    SessionUser sessionUser = this.draft;
                    sessionUser.appVersion = "2.0.8.30";
                    AppDataHelper userDSOPreference = this.userPreference;
                    if (userDSOPreference != null) {
                        // Saving comes before the log, so the logged flag is read back after the
                        // new version is stored.
                        userDSOPreference.saveUser(sessionUser);
                        AppDataHelper userDSOPreference2 = this.userPreference;
                        if (userDSOPreference2 != null) {
                            Log.d(TAG, String.valueOf(userDSOPreference2.loadUser().isLogin));
                            // onCreate returns right after starting the timer, which gets this
                            // activity to act on when it fires.
                            new SplashTimer(0, this).start();
                            return;
                        }
                        Checks.throwUninitialized("userDSOPreference");
                        throw null;
                    }
                    Checks.throwUninitialized("userDSOPreference");
                    throw null;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id kept in missingId
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
