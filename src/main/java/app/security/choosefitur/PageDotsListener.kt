/*
 * Keeps the page dots of DetailInformationActivity in step with its ViewPager. On each page
 * selection, it walks every child of dotsLayout, giving the child at the selected index the active
 * drawable and every other child the inactive one. All three tag branches run identical code, so
 * the tag value does not change the result. The scroll callbacks are required by the interface and
 * do nothing.
 */
package app.security.choosefitur

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import id.co.obvolor.mybirawasuperapps.R
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.DetailInformationActivity

/**
 * The tag decides the cast of target; every tag needs DetailInformationActivity (the only screen
 * with page dots). A mismatch throws ClassCastException on the first page change.
 */
class PageDotsListener(val tag: Int, val target: Any) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        when (tag) {
            0 -> {
                val activity = target as DetailInformationActivity
                // For example, with four dots and position 2, dots 0, 1 and 3 turn inactive and
                // dot 2 active. With no children nothing happens, and a position past the last
                // child leaves every dot inactive.
                for (i in 0..<activity.dotsLayout.childCount) {
                    // Every child of dotsLayout must be an ImageView, or this cast throws.
                    val dot = activity.dotsLayout.getChildAt(i) as ImageView
                    dot.setImageResource(
                        if (i == position) R.drawable.ski_dot_active else R.drawable.ski_dot_inactive
                    )
                }
            }
            1 -> {
                val activity = target as DetailInformationActivity
                for (i in 0..<activity.dotsLayout.childCount) {
                    val dot = activity.dotsLayout.getChildAt(i) as ImageView
                    dot.setImageResource(
                        if (i == position) R.drawable.ski_dot_active else R.drawable.ski_dot_inactive
                    )
                }
            }
            else -> {
                val activity = target as DetailInformationActivity
                for (i in 0..<activity.dotsLayout.childCount) {
                    val dot = activity.dotsLayout.getChildAt(i) as ImageView
                    dot.setImageResource(
                        if (i == position) R.drawable.ski_dot_active else R.drawable.ski_dot_inactive
                    )
                }
            }
        }
    }

    /**
     * Dots change only when a page is selected, not while it is being dragged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
