// Stand-in for com.romandanylyk:pageindicatorview (com.rd.PageIndicatorView), which is not served:
// a row of dots, one per page of the ViewPager beside it, the current page drawn filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws one dot per page, in a row centered across the width, with the selected page's dot dark
 * gray and the rest light gray. It links to the ViewPager passed to setViewPager, or else to the
 * first ViewPager among its siblings once attached. It redraws only when the selected page
 * changes. Unlike the library, it reads none of its own XML attributes and does not animate while
 * pages are swiped.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private ViewPager pager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            setCount(viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0);
            setSelection(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pager == null) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof ViewPager) {
                        setViewPager((ViewPager) group.getChildAt(i));
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager != null && pager.getAdapter() != null) {
            count = pager.getAdapter().getCount();
        }
        if (count <= 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, 6f * getResources().getDisplayMetrics().density);
        float gap = radius * 3f;
        float start = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * gap, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
