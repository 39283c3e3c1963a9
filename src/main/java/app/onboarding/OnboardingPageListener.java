/*
 * Watches the onboarding pager. When the page at index 3 is selected, it relabels the activity's
 * button (first in its binding) to LOGIN. Scroll callbacks are ignored.
 */
package app.onboarding;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.onboarding.OnboardingActivity;

import app.util.ObfuscatedHolder;

public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;

    public OnboardingPageListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {

    }

    @Override
    public final void onPageSelected(int i) {
        // The label changes only on reaching index 3 and is not restored when paging back.
        if (i == 3) {
            ObfuscatedHolder ucbinding = this.activity.binding;
            if (ucbinding == null) {
                throw null;
            }
            ((Button) ucbinding.first).setText("LOGIN");
        }

    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
