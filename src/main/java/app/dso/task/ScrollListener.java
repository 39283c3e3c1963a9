/*
 * Routes RecyclerView scroll callbacks to one of several UI reactions, chosen by the integer type
 * fixed at construction and applied to the object held in target. Type 0 reacts to scroll-state
 * changes by locking an image picker's drawer. Types 1 to 4 react to scroll deltas: a fast
 * scroller's indicator and handle, a dialog list's measured height, an incident screen's floating
 * action buttons, and scrollbar thumbs computed into a PanelState. The target must be an instance
 * of the class its type casts to, otherwise the first callback for that type throws
 * ClassCastException. Any other type value makes both callbacks return without effect.
 */
package app.dso.task;

import binding.ImagePickerBinding;
import binding.ScrollerBinding;

import app.incident.IncidentFragment;

import databinding.AddLaporanBinding;
import session.SessionUser;

import checks.Checks;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import com.gun0912.tedimagepicker.TedImagePickerActivity;
import com.gun0912.tedimagepicker.base.FastScroller;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import recycler.PanelState;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the branch in both callbacks. A value handled by one callback is ignored by the
     * other, so one listener instance serves only one behaviour.
     */
    public final int type;
    /**
     * Receiver of the behaviour. Its runtime class must match what the type's branch casts to, and
     * the cast happens on every callback rather than in the constructor.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a mismatched pair fails only once the RecyclerView
     * delivers a callback.
     */
    public ScrollListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only type 0 reacts to state changes; types 1 to 4 rely on onScrolled alone and return
        // here.
        switch (this.type) {
            case 0:
                Checks.checkParameterIsNotNull("recyclerView", recyclerView);
                ImagePickerBinding imagePickerBinding = ((TedImagePickerActivity) this.target).binding;
                // The picker's binding must already be set; a null binding raises the
                // uninitialized-property exception instead of silently leaving the drawer lock
                // unchanged.
                if (imagePickerBinding != null) {
                    DrawerLayout drawerLayout = imagePickerBinding.drawerLayout;
                    Checks.checkExpressionValueIsNotNull("drawerLayout", drawerLayout);
                    // While the user drags (SCROLL_STATE_DRAGGING, 1), the drawer is held with
                    // lock mode 1 (LOCK_MODE_LOCKED_CLOSED). Idle and settling states restore mode 0
                    // (LOCK_MODE_UNLOCKED).
                    if (newState == 1) {
                        drawerLayout.setDrawerLockMode(1);
                        return;
                    } else {
                        drawerLayout.setDrawerLockMode(0);
                        return;
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    // throw null makes this branch end abruptly even if the helper returned, so
                    // control never falls through with a null binding.
                    throw null;
                }
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 1:
                Checks.checkParameterIsNotNull("rv", recyclerView);
                FastScroller fastScroller = (FastScroller) this.target;
                // Only vertical movement counts: a purely horizontal scroll (dy == 0) leaves the
                // indicator, the handle and scrollEvents untouched.
                if (dy != 0) {
                    LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // A manager that is not a LinearLayoutManager or a subclass of it becomes
                    // null, so the scroller is left alone for such lists.
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        layoutManager = null;
                    }
                    if (((LinearLayoutManager) layoutManager) != null) {
                        ScrollerBinding scrollerBinding = fastScroller.binding;
                        if (scrollerBinding != null) {
                            // Visibility 4 is View.INVISIBLE. Only that state triggers the
                            // slide-in, so an indicator that is GONE (8) or already VISIBLE (0) is
                            // not animated here.
                            if (scrollerBinding.indicator.getVisibility() == 4) {
                                ScrollerBinding scrollerBinding2 = fastScroller.binding;
                                if (scrollerBinding2 != null) {
                                    if (scrollerBinding2.indicator.getVisibility() != 0) {
                                        ScrollerBinding scrollerBinding3 = fastScroller.binding;
                                        if (scrollerBinding3 != null) {
                                            scrollerBinding3.indicator.setVisibility(0);
                                            ScrollerBinding scrollerBinding4 = fastScroller.binding;
                                            if (scrollerBinding4 != null) {
                                                View view = scrollerBinding4.indicator;
                                                // Slides the indicator in from one full width to the
                                                // right back to its resting position over 400 ms;
                                                // for example, a 120 px wide indicator animates
                                                // translationX from 120 to 0.
                                                ObjectAnimator duration = ObjectAnimator.ofFloat(view, "translationX", new float[]{(float) view.getWidth(), 0.0f}).setDuration(400);
                                                duration.start();
                                            } else {
                                                Checks.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Runs on every vertical scroll with a bound scroller, whether or not
                            // the indicator was just shown, so the handle follows the list and
                            // observers of scrollEvents receive TRUE each time.
                            fastScroller.updateHandlePosition();
                            fastScroller.scrollEvents.setValue(Boolean.TRUE);
                            return;
                        }
                        // Reached only when the first binding read was null.
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                return;
            case 2:
                Checks.checkNotNullValue("recyclerView", recyclerView);
                DialogRecyclerView dialogRecyclerView = (DialogRecyclerView) this.target;
                if (dialogRecyclerView.getChildCount() != 0) {
                    dialogRecyclerView.getMeasuredHeight();
                    return;
                }
                return;
            case 3:
                Checks.checkParameterIsNotNull("recyclerView", recyclerView);
                IncidentFragment incidentFragment = (IncidentFragment) this.target;
                // Upward scroll restores the buttons, but only while fabMain is hidden. If fabMain
                // is already shown, control falls through to the dy > 0 test, which fails, and
                // nothing changes.
                if (dy < 0) {
                    AddLaporanBinding addLaporanBinding = incidentFragment.viewHolder;
                    Checks.checkNotNull(addLaporanBinding);
                    if (!((ExtendedFloatingActionButton) addLaporanBinding.fabMain).isShown()) {
                        AddLaporanBinding addLaporanBinding2 = incidentFragment.viewHolder;
                        Checks.checkNotNull(addLaporanBinding2);
                        // An extended fabMain restores the whole button set according to the
                        // user's role; a collapsed one only toggles fabMain itself in the branch
                        // after this block.
                        if (((ExtendedFloatingActionButton) addLaporanBinding2.fabMain).isExtended()) {
                            SessionUser sessionUser = incidentFragment.sessionUser;
                            if (sessionUser != null) {
                                String str = sessionUser.role;
                                if (str != null) {
                                    // The hash comparison narrows the role before equals confirms
                                    // it. A role whose hash matches but whose text differs, or a
                                    // null role, drops through to the default button set below.
                                    int hashCode = str.hashCode();
                                    if (hashCode != 3271) {
                                        if (hashCode != 154624384) {
                                            // kapok-indoor shows all five buttons.
                                            if (hashCode == 1018542794 && str.equals("kapok-indoor")) {
                                                AddLaporanBinding addLaporanBinding3 = incidentFragment.viewHolder;
                                                Checks.checkNotNull(addLaporanBinding3);
                                                ((ExtendedFloatingActionButton) addLaporanBinding3.fabMain).show();
                                                AddLaporanBinding addLaporanBinding4 = incidentFragment.viewHolder;
                                                Checks.checkNotNull(addLaporanBinding4);
                                                ((ExtendedFloatingActionButton) addLaporanBinding4.fabOne).show();
                                                AddLaporanBinding addLaporanBinding5 = incidentFragment.viewHolder;
                                                Checks.checkNotNull(addLaporanBinding5);
                                                ((ExtendedFloatingActionButton) addLaporanBinding5.fabTwo).show();
                                                AddLaporanBinding addLaporanBinding6 = incidentFragment.viewHolder;
                                                Checks.checkNotNull(addLaporanBinding6);
                                                ((ExtendedFloatingActionButton) addLaporanBinding6.fabThree).show();
                                                AddLaporanBinding addLaporanBinding7 = incidentFragment.viewHolder;
                                                Checks.checkNotNull(addLaporanBinding7);
                                                ((ExtendedFloatingActionButton) addLaporanBinding7.fabFour).show();
                                                return;
                                            }
                                        } else if (str.equals("security-indoor")) {
                                            AddLaporanBinding addLaporanBinding8 = incidentFragment.viewHolder;
                                            Checks.checkNotNull(addLaporanBinding8);
                                            ((ExtendedFloatingActionButton) addLaporanBinding8.fabMain).show();
                                            AddLaporanBinding addLaporanBinding9 = incidentFragment.viewHolder;
                                            Checks.checkNotNull(addLaporanBinding9);
                                            ((ExtendedFloatingActionButton) addLaporanBinding9.fabOne).show();
                                            AddLaporanBinding addLaporanBinding10 = incidentFragment.viewHolder;
                                            Checks.checkNotNull(addLaporanBinding10);
                                            ((ExtendedFloatingActionButton) addLaporanBinding10.fabTwo).show();
                                            AddLaporanBinding addLaporanBinding11 = incidentFragment.viewHolder;
                                            Checks.checkNotNull(addLaporanBinding11);
                                            ((ExtendedFloatingActionButton) addLaporanBinding11.fabThree).show();
                                            AddLaporanBinding addLaporanBinding12 = incidentFragment.viewHolder;
                                            Checks.checkNotNull(addLaporanBinding12);
                                            ((ExtendedFloatingActionButton) addLaporanBinding12.fabFour).show();
                                            return;
                                        }
                                    } else if (str.equals("fm")) {
                                        AddLaporanBinding addLaporanBinding13 = incidentFragment.viewHolder;
                                        Checks.checkNotNull(addLaporanBinding13);
                                        ((ExtendedFloatingActionButton) addLaporanBinding13.fabMain).hide();
                                        AddLaporanBinding addLaporanBinding14 = incidentFragment.viewHolder;
                                        Checks.checkNotNull(addLaporanBinding14);
                                        ((ExtendedFloatingActionButton) addLaporanBinding14.fabOne).hide();
                                        AddLaporanBinding addLaporanBinding15 = incidentFragment.viewHolder;
                                        Checks.checkNotNull(addLaporanBinding15);
                                        ((ExtendedFloatingActionButton) addLaporanBinding15.fabTwo).hide();
                                        AddLaporanBinding addLaporanBinding16 = incidentFragment.viewHolder;
                                        Checks.checkNotNull(addLaporanBinding16);
                                        ((ExtendedFloatingActionButton) addLaporanBinding16.fabThree).hide();
                                        AddLaporanBinding addLaporanBinding17 = incidentFragment.viewHolder;
                                        Checks.checkNotNull(addLaporanBinding17);
                                        ((ExtendedFloatingActionButton) addLaporanBinding17.fabFour).hide();
                                        return;
                                    }
                                }
                                // Default for any other role: fabMain, fabOne, fabThree and
                                // fabFour are shown and fabTwo is hidden. For example, a role of
                                // "admin" takes this path.
                                AddLaporanBinding addLaporanBinding18 = incidentFragment.viewHolder;
                                Checks.checkNotNull(addLaporanBinding18);
                                ((ExtendedFloatingActionButton) addLaporanBinding18.fabMain).show();
                                AddLaporanBinding addLaporanBinding19 = incidentFragment.viewHolder;
                                Checks.checkNotNull(addLaporanBinding19);
                                ((ExtendedFloatingActionButton) addLaporanBinding19.fabOne).show();
                                AddLaporanBinding addLaporanBinding20 = incidentFragment.viewHolder;
                                Checks.checkNotNull(addLaporanBinding20);
                                ((ExtendedFloatingActionButton) addLaporanBinding20.fabTwo).hide();
                                AddLaporanBinding addLaporanBinding21 = incidentFragment.viewHolder;
                                Checks.checkNotNull(addLaporanBinding21);
                                ((ExtendedFloatingActionButton) addLaporanBinding21.fabThree).show();
                                AddLaporanBinding addLaporanBinding22 = incidentFragment.viewHolder;
                                Checks.checkNotNull(addLaporanBinding22);
                                ((ExtendedFloatingActionButton) addLaporanBinding22.fabFour).show();
                                return;
                            }
                            // A null sessionUser throws as an uninitialized property, so the
                            // buttons are never updated without a known role.
                            Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                            throw null;
                        }
                        // Collapsed fabMain: only fabMain is touched. It is hidden for fm and
                        // shown for every other role.
                        SessionUser sessionUser2 = incidentFragment.sessionUser;
                        if (sessionUser2 != null) {
                            if (Checks.areEqual(sessionUser2.role, "fm")) {
                                AddLaporanBinding addLaporanBinding23 = incidentFragment.viewHolder;
                                Checks.checkNotNull(addLaporanBinding23);
                                ((ExtendedFloatingActionButton) addLaporanBinding23.fabMain).hide();
                                return;
                            }
                            AddLaporanBinding addLaporanBinding24 = incidentFragment.viewHolder;
                            Checks.checkNotNull(addLaporanBinding24);
                            ((ExtendedFloatingActionButton) addLaporanBinding24.fabMain).show();
                            return;
                        }
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                }
                // A downward scroll while fabMain is showing hides the four secondary buttons
                // first and fabMain last. Once fabMain is hidden, further downward scrolling does
                // nothing.
                if (dy > 0) {
                    AddLaporanBinding addLaporanBinding25 = incidentFragment.viewHolder;
                    Checks.checkNotNull(addLaporanBinding25);
                    if (((ExtendedFloatingActionButton) addLaporanBinding25.fabMain).isShown()) {
                        AddLaporanBinding addLaporanBinding26 = incidentFragment.viewHolder;
                        Checks.checkNotNull(addLaporanBinding26);
                        ((ExtendedFloatingActionButton) addLaporanBinding26.fabOne).hide();
                        AddLaporanBinding addLaporanBinding27 = incidentFragment.viewHolder;
                        Checks.checkNotNull(addLaporanBinding27);
                        ((ExtendedFloatingActionButton) addLaporanBinding27.fabTwo).hide();
                        AddLaporanBinding addLaporanBinding28 = incidentFragment.viewHolder;
                        Checks.checkNotNull(addLaporanBinding28);
                        ((ExtendedFloatingActionButton) addLaporanBinding28.fabThree).hide();
                        AddLaporanBinding addLaporanBinding29 = incidentFragment.viewHolder;
                        Checks.checkNotNull(addLaporanBinding29);
                        ((ExtendedFloatingActionButton) addLaporanBinding29.fabFour).hide();
                        AddLaporanBinding addLaporanBinding30 = incidentFragment.viewHolder;
                        Checks.checkNotNull(addLaporanBinding30);
                        ((ExtendedFloatingActionButton) addLaporanBinding30.fabMain).hide();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Offsets come from the RecyclerView that delivered the event, while the ranges
                // below are read from panelState.recyclerView.
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                PanelState panelState = (PanelState) this.target;
                int computeVerticalScrollRange = panelState.recyclerView.computeVerticalScrollRange();
                // A bar is needed only when content overflows the view and the view is at least
                // minRange in size. For example, range 4000, viewHeight 1000 and minRange 200 give
                // 3000 > 0 and 1000 >= 200, so the result is true.
                boolean verticalNeeded = computeVerticalScrollRange - panelState.viewHeight > 0 && panelState.viewHeight >= panelState.minRange;
                panelState.isVerticalVisible = verticalNeeded;
                int computeHorizontalScrollRange = panelState.recyclerView.computeHorizontalScrollRange();
                boolean horizontalNeeded = computeHorizontalScrollRange - panelState.viewWidth > 0 && panelState.viewWidth >= panelState.minRange;
                panelState.isHorizontalVisible = horizontalNeeded;
                if (verticalNeeded || horizontalNeeded) {
                    if (verticalNeeded) {
                        int height = panelState.viewHeight;
                        // Float math, truncated to int. With viewHeight 1000, range 4000 and
                        // offset 1000: thumbY = (1000 + 500) × 1000 / 4000 = 375.
                        panelState.thumbY = (int) ((((((float) computeVerticalScrollOffset) + (((float) height) / 2.0f)) * ((float) height)) / ((float) computeVerticalScrollRange)));
                        // Thumb length is proportional to the visible fraction, integer-divided
                        // and capped at the view size: 1000 × 1000 / 4000 = 250.
                        panelState.thumbHeight = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    // Reads the flag just assigned from horizontalNeeded, so it mirrors the
                    // vertical test above.
                    if (panelState.isHorizontalVisible) {
                        int width = panelState.viewWidth;
                        panelState.thumbX = (int) ((((((float) computeHorizontalScrollOffset) + (((float) width) / 2.0f)) * ((float) width)) / ((float) computeHorizontalScrollRange)));
                        // Same formula on the horizontal axis. Width 500, range 2000 and offset 0
                        // give thumbX = 250 × 500 / 2000 = 62 after truncation, and thumbWidth =
                        // 500 × 500 / 2000 = 125.
                        panelState.thumbWidth = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int currentState = panelState.state;
                    // Moves to state 1 only from state 0 or 1. Any other state value is kept while
                    // a bar is needed.
                    if (currentState == 0 || currentState == 1) {
                        panelState.setState(1);
                        return;
                    }
                    return;
                }
                // With no bar needed the panel returns to state 0, and setState is skipped when it
                // is already there.
                if (panelState.state != 0) {
                    panelState.setState(0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
