/*
 * A ViewPager whose swipe paging can be switched off. While swipePagingEnabled is false, both
 * touch hooks return false without reaching the ViewPager logic, so drags neither turn pages nor
 * get taken from child views. The flag starts false as a Java field, so swiping stays off until
 * setSwipePagingEnabled(true) is called.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.utils;

import errors.RuntimeRemoteFailure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import checks.Checks;

public final class SwipeLockableViewPager extends ViewPager {
    public boolean swipePagingEnabled;

    public SwipeLockableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkParameterNotNull("context", context);
        Checks.checkParameterNotNull("attrs", attributeSet);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Checks.checkParameterNotNull("event", motionEvent);
        // Returning false below leaves the event with the child views instead of intercepting it.
        if (this.swipePagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (this.swipePagingEnabled) {
            throw new RuntimeRemoteFailure(5);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Checks.checkParameterNotNull("event", motionEvent);
        // Returning false below marks the event unhandled, so no page turn starts.
        if (this.swipePagingEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        if (this.swipePagingEnabled) {
            throw new RuntimeRemoteFailure(5);
        }
        return false;
    }

    public final void setSwipePagingEnabled(boolean enabled) {
        this.swipePagingEnabled = enabled;
    }
}
