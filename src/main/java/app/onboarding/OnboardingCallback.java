/*
 * Acts on the result of a permission request made from the onboarding screen, and the mode given
 * at construction decides what a granted result does. Mode 0 opens the login screen and closes
 * onboarding. Every other mode advances the activity's view pager to the index returned by
 * getNextPageIndex. A false flag does nothing in any mode.
 */
package app.onboarding;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.login.LoginActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

import listeners.ResultListener;

import java.util.ArrayList;

public final class OnboardingCallback implements ResultListener {

    /**
     * Selects the branch in onResult; it cannot change after construction.
     */
    public final int mode;
    /**
     * The onboarding screen this callback navigates from, held for the callback's whole lifetime.
     */
    public final OnboardingActivity activity;

    public OnboardingCallback(OnboardingActivity onboardingActivity, int i) {
        this.mode = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onResult(boolean z, ArrayList arrayList, ArrayList arrayList2) {
        OnboardingActivity owner = activity;
        switch (mode) {
            case 0: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    // Calling finish after starting LoginActivity removes onboarding from the back
                    // stack, so Back from login does not come back here.
                    owner.startActivity(new Intent(owner, LoginActivity.class));
                    owner.finish();
                }
                return;
            }
            case 1: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    ViewPager viewPager = owner.viewPager;
                    // Throws a NullPointerException if the activity has not assigned its pager yet
                    // when the result arrives.
                    if (viewPager == null) {
                        throw null;
                    }
                    // Moves to the index from getNextPageIndex; ViewPager clamps an index outside
                    // its adapter's range to the first or last page.
                    viewPager.setCurrentItem(owner.getNextPageIndex());
                    return;
                }
                return;
            }
            case 2: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    ViewPager viewPager = owner.viewPager;
                    if (viewPager == null) {
                        throw null;
                    }
                    viewPager.setCurrentItem(owner.getNextPageIndex());
                    return;
                }
                return;
            }
            case 3: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    ViewPager viewPager = owner.viewPager;
                    if (viewPager == null) {
                        throw null;
                    }
                    viewPager.setCurrentItem(owner.getNextPageIndex());
                    return;
                }
                return;
            }
            case 4: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    ViewPager viewPager = owner.viewPager;
                    if (viewPager == null) {
                        throw null;
                    }
                    viewPager.setCurrentItem(owner.getNextPageIndex());
                    return;
                }
                return;
            }
            case 5: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    ViewPager viewPager = owner.viewPager;
                    if (viewPager == null) {
                        throw null;
                    }
                    viewPager.setCurrentItem(owner.getNextPageIndex());
                    return;
                }
                return;
            }
            // Modes 1 to 5 and every value other than 0 end up with this same behavior.
            default: {
                int unused = OnboardingActivity.DEFAULT_PAGE_INDEX;
                if (z) {
                    ViewPager viewPager = owner.viewPager;
                    if (viewPager == null) {
                        throw null;
                    }
                    viewPager.setCurrentItem(owner.getNextPageIndex());
                    return;
                }
                return;
            }
        }
    }
}
