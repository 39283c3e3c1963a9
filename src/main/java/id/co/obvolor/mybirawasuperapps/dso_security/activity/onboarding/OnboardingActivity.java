/*
 * Runs a paged onboarding screen that asks for one group of runtime permissions per page and then
 * opens LoginActivity. onCreate inflates and checks the layout, sets up the pager, and registers
 * this activity as the click listener for both buttons. Each click on btn_next reads the pager's
 * current item and builds a PermissionLauncher request for that page, with its own granted, denied
 * and result callbacks. Past the last permission page, the click opens LoginActivity instead.
 * onRequestPermissionsResult moves the pager forward through getNextPageIndex when a key
 * permission comes back granted. mViewPager is set in onCreate, and onClick and
 * onRequestPermissionsResult both read it, so it must be set before any click or result arrives.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding;

import app.launcher.PermissionLauncher;

import callback.MapCallback;

import app.checkin.flow.BackPressedCallback;

import app.onboarding.ComponentFactory;
import app.onboarding.OnboardingCallback;
import app.onboarding.OnboardingPageListener;

import app.adapter.PanelState;

import app.overlay.AppDataHelper;
import app.overlay.BaseActivity;

import app.util.ObfuscatedHolder;

import request.PermissionRequest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.rd.PageIndicatorView;

import id.co.obvolor.mybirawasuperapps.dso_security.R;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.ChooseFiturActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.utils.SwipeLockableViewPager;

import java.util.Objects;

public final class OnboardingActivity extends BaseActivity implements View.OnClickListener {

  public static final int DEFAULT_PAGE_INDEX = 0;
  public boolean isPermissionPending;
  /**
   * Holds the inflated root layout and the two buttons, created in onCreate. Its first and second
   * members get this activity as their click listener at the end of setup.
   */
  public ObfuscatedHolder mBinding;
  // The same holder under the name the page listener reads (set with it).
  public ObfuscatedHolder binding;
  /**
   * Assigned in onCreate from R.id.intro_viewpager and null until then. onClick,
   * onRequestPermissionsResult and getNextPageIndex all dereference it without a null check.
   */
  public SwipeLockableViewPager mViewPager;
  // The same pager under the name the page callbacks read it by (set once with it).
  public SwipeLockableViewPager viewPager;

  @Override
  public void onClick(View view) {
    // Only btn_next is handled. The second button is registered with this same listener, but a
    // null view or any other view id falls through with no action.
    if (view != null && view.getId() == R.id.btn_next) {
      // Pages 0 to 3 each request one permission group. Any other index, for example 4, ends
      // onboarding in the final else branch.
      if (mViewPager.getCurrentItem() == 0) {

        // Every branch builds the request the same way. It binds a launcher to this activity,
        // lists the permissions, sets separate granted and denied callbacks, and attaches a result
        // callback tagged with a distinct number.
        PermissionLauncher descriptor = new PermissionLauncher(20, false);
        descriptor.activity = this;
        PermissionRequest request = descriptor.permissions("android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION");
        request.onGranted = new MapCallback(27);
        request.onDenied = new MapCallback(29);
        request.setResultCallback(new OnboardingCallback(this, 1));

      } else if (mViewPager.getCurrentItem() == 1) {

        // The media and storage group depends on the API level, tested from newest down. 34 and up
        // adds the partial visual-media permission, 33 asks for the media and notification
        // permissions, 29 to 32 asks for read storage only, and older versions also ask for write
        // storage. For example, a device on API 33 fails the first test and takes the second
        // branch.
        if (Build.VERSION.SDK_INT >= 34) {

          PermissionLauncher descriptor = new PermissionLauncher(20, false);
          descriptor.activity = this;
          PermissionRequest request = descriptor.permissions("android.permission.READ_MEDIA_IMAGES",
              "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
              "android.permission.POST_NOTIFICATIONS");
          request.onGranted = new ComponentFactory(0);
          request.onDenied = new ComponentFactory(1);
          request.setResultCallback(new OnboardingCallback(this, 2));

        } else if (Build.VERSION.SDK_INT >= 33) {

          PermissionLauncher descriptor = new PermissionLauncher(20, false);
          descriptor.activity = this;
          PermissionRequest request = descriptor.permissions("android.permission.READ_MEDIA_IMAGES",
              "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS");
          request.onGranted = new ComponentFactory(2);
          request.onDenied = new ComponentFactory(3);
          request.setResultCallback(new OnboardingCallback(this, 3));

        } else if (Build.VERSION.SDK_INT >= 29) {

          PermissionLauncher descriptor = new PermissionLauncher(20, false);
          descriptor.activity = this;
          PermissionRequest request = descriptor.permissions("android.permission.READ_EXTERNAL_STORAGE");
          request.onGranted = new ComponentFactory(5);
          request.onDenied = new ComponentFactory(4);
          request.setResultCallback(new OnboardingCallback(this, 4));

        } else {

          PermissionLauncher descriptor = new PermissionLauncher(20, false);
          descriptor.activity = this;
          PermissionRequest request = descriptor.permissions("android.permission.WRITE_EXTERNAL_STORAGE",
              "android.permission.READ_EXTERNAL_STORAGE");
          request.onGranted = new ComponentFactory(6);
          request.onDenied = new ComponentFactory(7);
          request.setResultCallback(new OnboardingCallback(this, 5));
        }
      } else if (mViewPager.getCurrentItem() == 2) {

        PermissionLauncher descriptor = new PermissionLauncher(20, false);
        descriptor.activity = this;
        PermissionRequest request = descriptor.permissions("android.permission.CAMERA",
            "android.permission.READ_PHONE_STATE");
        request.onGranted = new ComponentFactory(8);
        request.onDenied = new ComponentFactory(9);
        request.setResultCallback(new OnboardingCallback(this, 6));

      } else if (mViewPager.getCurrentItem() == 3) {

        PermissionLauncher descriptor = new PermissionLauncher(20, false);
        descriptor.activity = this;
        PermissionRequest request = descriptor.permissions("android.permission.RECORD_AUDIO");
        request.onGranted = new ComponentFactory(10);
        request.onDenied = new MapCallback(28);
        request.setResultCallback(new OnboardingCallback(this, 0));
      } else {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131492915, null, false);
    // The required children are checked one after another, and each must be non-null before the
    // next is tried. missingId is updated just before each lookup, so on the first null the
    // exception below names exactly that view.
    int missingId = R.id.btn_next;
    Button firstButton = (Button) e_2.v(view, R.id.btn_next);
    if (firstButton != null) {
      missingId = 2131296407;
      Button secondButton = (Button) e_2.v(view, 2131296407);
      if (secondButton != null) {
        missingId = 2131297051;
        if ((PageIndicatorView) e_2.v(view, 2131297051) != null) {
          missingId = 2131297319;
          if ((TextView) e_2.v(view, 2131297319) != null) {
            missingId = R.id.intro_viewpager;
            if ((SwipeLockableViewPager) e_2.v(view, R.id.intro_viewpager) != null) {
              ConstraintLayout layout = (ConstraintLayout) view;
              mBinding = new ObfuscatedHolder(layout, firstButton, secondButton, 15);
              binding = mBinding;
              setContentView(layout);
              getOnBackPressedDispatcher().addCallback(new BackPressedCallback(this, 13));

              AppDataHelper sessionManager = new AppDataHelper(this);
              // When the stored user's seen flag is set, ChooseFiturActivity is started. This
              // activity is not finished, though, and the pager setup below still runs.
              if (sessionManager.loadUser().seen) {
                Intent intent = new Intent(this, ChooseFiturActivity.class);
                startActivity(intent);
              }

              mViewPager = (SwipeLockableViewPager) findViewById(R.id.intro_viewpager);
              viewPager = mViewPager;
              mViewPager.setAdapter(new PanelState(getSupportFragmentManager(), this));
              // A limit of 1 keeps one page on each side of the current page created.
              mViewPager.setOffscreenPageLimit(1);
              // Swiping is switched off here. In this file, page changes happen only through
              // setCurrentItem in onRequestPermissionsResult.
              mViewPager.setSwipePagingEnabled(false);
              mViewPager.addOnPageChangeListener(new OnboardingPageListener(this));

              ((Button) mBinding.first).setOnClickListener(this);
              ((Button) mBinding.second).setOnClickListener(this);
              return;
            }
          }
        }
      }
    }
    // A required view is missing from the inflated layout
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    String permissionName;
    int grantResult;
    // Codes 1 to 4 each watch one permission, and a grant result of 0 equals
    // PackageManager.PERMISSION_GRANTED. Other codes do nothing. An empty result array, as
    // returned for a cancelled request, also does nothing.
    switch (requestCode) {
      case 1:
        if (grantResults.length != 0) {
          int index = 0;
          // permissions and grantResults are walked in parallel by index. The loop relies on
          // permissions being at least as long as grantResults.
          for (int length = grantResults.length; index < length; ++index) {
            permissionName = permissions[index];
            grantResult = grantResults[index];
            if (Objects.equals(permissionName, "android.permission.ACCESS_FINE_LOCATION")
                && grantResult == 0) {

              // Example: on page 0, getNextPageIndex returns 1, so a granted fine-location entry
              // moves the pager to page 1.
              mViewPager.setCurrentItem(getNextPageIndex());
            }
          }
        }
        break;
      case 2:
        if (grantResults.length != 0) {
          int index = 0;
          for (int length = grantResults.length; index < length; ++index) {
            permissionName = permissions[index];
            grantResult = grantResults[index];
            if (Objects.equals(permissionName, "android.permission.WRITE_EXTERNAL_STORAGE")
                && grantResult == 0) {

              mViewPager.setCurrentItem(getNextPageIndex());
            }
          }
        }
        break;
      case 3:
        if (grantResults.length != 0) {
          int index = 0;
          for (int length = grantResults.length; index < length; ++index) {
            permissionName = permissions[index];
            grantResult = grantResults[index];
            if (Objects.equals(permissionName, "android.permission.CAMERA") && grantResult == 0) {
              mViewPager.setCurrentItem(getNextPageIndex());
            }
          }
        }
        break;
      case 4:
        if (grantResults.length != 0) {
          int index = 0;
          for (int length = grantResults.length; index < length; ++index) {
            permissionName = permissions[index];
            grantResult = grantResults[index];
            if (Objects.equals(permissionName, "android.permission.RECORD_AUDIO")
                && grantResult == 0) {

              // For code 4, a granted RECORD_AUDIO goes straight to LoginActivity instead of
              // advancing the pager.
              Intent intent = new Intent(this, LoginActivity.class);
              startActivity(intent);
              finish();
            }
          }
        }
        break;
    }
  }

  /**
   * Returns the current item plus one, for example 2 on page 1. No upper bound is applied here.
   */
  public final int getNextPageIndex() {
    return mViewPager.getCurrentItem() + 1;
  }
}
