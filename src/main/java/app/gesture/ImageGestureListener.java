/*
 * Turns Android tap, scroll, fling and pinch callbacks into changes of the target view's
 * ImageMatrix: a double tap animates a zoom toggle, while scroll and pinch post a translate or
 * scale onto the matrix's rawMatrix and set the view's changed flag. A fling starts the view's
 * scroller and posts its flingRunnable. Before panning or zooming, onScroll and onScale pass the
 * event to the view's ExitGestureHandler, which can turn a vertical drag or a pinch-in at fit zoom
 * into an exit gesture with an exitState from 0.01 to 1; when that handler takes the event, the
 * normal pan or zoom is skipped. onScaleBegin sets the view's scaling flag, onDoubleTapEvent reads
 * it, and onScaleEnd clears it and resets the handler's per-pinch flags.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import animation.AnimationRunnable;
import geometry.MatrixUtils;
import geometry.PivotUtils;
import gesturecontrol.ExitGestureHandler;
import gesturecontrol.MovementBounds;
import gesturecontrol.ZoomBounds;
import support.FloatUtils;

public final class ImageGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * View whose settings, matrix, bounds and scaleHandler every callback reads and mutates.
     */
    public final GestureImageView target;

    public ImageGestureListener(GestureImageView view) {
        this.target = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Returns false so the double-tap zoom is done in onDoubleTapEvent, on the lift of the
        // second tap.
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        boolean z;
        // The cast requires the target to be an ExtendedGestureImageView; any other
        // GestureImageView throws ClassCastException here, and the same holds in onDown, onFling,
        // onScaleBegin and onScroll.
        GestureImageView gestureImageView = (ExtendedGestureImageView) this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        if (gestureSettings.isEnabled() && gestureSettings.tapEnabled) {
            int actionMasked = e.getActionMasked();
            // Acts only on ACTION_UP of the second tap, and not while a pinch is running, so a
            // second tap that turns into a pinch does not also toggle the zoom.
            if (actionMasked != 1 || gestureImageView.scaling) {
                return false;
            }

            float x = e.getX();
            float y = e.getY();
            ActivityViewModel viewModel = gestureImageView.viewModel;
            ZoomBounds zoomBounds = viewModel.zoomBounds;
            ImageMatrix matrix = gestureImageView.matrix;
            // The zoom bounds are refreshed from the current matrix before minZoom and maxZoom are
            // read.
            zoomBounds.update(matrix);
            float minZoom = zoomBounds.minZoom;

            float f2 = viewModel.config.doubleTapZoom;
            // The configured doubleTapZoom is used when it is positive; zero or a negative value
            // falls back to maxZoom.
            float f3 = f2 > 0.0f ? f2 : zoomBounds.maxZoom;
            // Midpoint between the two zoom levels, for example minZoom 1 and target 3 give 2, so
            // zoom 1.5 goes to 3 and zoom 2.5 goes back to 1.
            float f4 = (minZoom + f3) * 0.5f;
            float f = matrix.zoom;

            // Zoom in below the midpoint, otherwise back to the minimum zoom
            float targetZoom = minZoom;
            if (f < f4) {
                targetZoom = f3;
            }

            // The zoom is applied to a copy, so the live matrix keeps its state until the
            // animation moves it, with the tap position passed to zoomTo as the pivot.
            ImageMatrix zoomMatrix = new ImageMatrix();
            ImageMatrix currentMatrix = gestureImageView.matrix;

            zoomMatrix.set(currentMatrix);
            zoomMatrix.zoomTo(targetZoom, x, y);

            gestureImageView.animateStateTo(zoomMatrix, true);

            z = true;
            return z;
        }
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // A new touch stops any running fling or zoom animation and clears pressed, and returning
        // false leaves the event to the other callbacks.
        GestureImageView gestureImageView = (ExtendedGestureImageView) this.target;
        gestureImageView.pressed = false;
        gestureImageView.stopAnimations();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        GestureImageView gestureImageView = (ExtendedGestureImageView) this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        // A fling needs both scroll and fling enabled and no animation running; it still returns
        // true during an exit gesture, which consumes the fling without moving the image.
        if (gestureSettings.isEnabled() && gestureSettings.scrollEnabled && gestureSettings.isEnabled() && gestureSettings.flingEnabled && !gestureImageView.isAnimationInProgress()) {
            if (!gestureImageView.scaleHandler.isExiting()) {
                gestureImageView.stopAnimations();
                MovementBounds movementBounds = gestureImageView.transform;
                ImageMatrix matrix = gestureImageView.matrix;
                // The current position is rotated back by the bounds' rotation and unioned into
                // the bounds rectangle, so the bounds contain the position the fling starts from.
                movementBounds.update(matrix);
                float f3 = matrix.x;
                float f4 = matrix.y;
                // tmpPoint and tmpMatrix are static scratch objects shared by every caller and are
                // overwritten on each use.
                float[] point = MovementBounds.tmpPoint;
                point[0] = f3;
                point[1] = f4;
                float rotation = movementBounds.rotation;
                if (rotation != 0.0f) {
                    Matrix matrix2 = MovementBounds.tmpMatrix;
                    matrix2.setRotate(-rotation, movementBounds.pivotX, movementBounds.pivotY);
                    matrix2.mapPoints(point);
                }
                movementBounds.bounds.union(point[0], point[1]);
                // Both velocities are scaled by 0.9 before limitFlingVelocity, for example 2000
                // becomes 1800, and the scroller gets integer minimum and maximum limits, so it is
                // not clamped here and starts from the rounded matrix position.
                gestureImageView.scroller.fling(Math.round(matrix.x), Math.round(matrix.y), gestureImageView.limitFlingVelocity(f * 0.9f), gestureImageView.limitFlingVelocity(0.9f * f2), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                AnimationRunnable flingRunnable = gestureImageView.flingRunnable;
                View animatedView = (View) flingRunnable.view;
                // Any pending run of flingRunnable is removed before posting, so only one is
                // queued; it is posted to run after 10 ms on the animation timing.
                animatedView.removeCallbacks(flingRunnable);
                animatedView.postOnAnimationDelayed(flingRunnable, 10L);
                gestureImageView.notifyFlingStarted();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        GestureImageView gestureImageView = this.target;
        // A long press reaches the host view only when long press is enabled in the settings.
        if (gestureImageView.settings.isLongPressEnabled()) {
            gestureImageView.hostView.performLongClick();
        }
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        boolean handled;
        GestureImageView gestureImageView = this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        // While an animation runs, pinches are ignored and false is returned; otherwise true is
        // returned even when the exit handler consumed the scale.
        if (gestureSettings.isEnabled() && gestureSettings.scaleEnabled && !gestureImageView.isAnimationInProgress()) {
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            ExitGestureHandler scaleHandler = gestureImageView.scaleHandler;
            GestureImageView gestureImageView2 = scaleHandler.view;
            GestureSettings gestureSettings2 = gestureImageView2.settings;
            // Mode is 4 when gestures are disabled; a scale exit is possible only in mode 1 or 3
            // with the exit not locked, otherwise scaleExitBlocked is set for the rest of the
            // pinch.
            int mode = !gestureSettings2.isEnabled() ? 4 : gestureSettings2.scaleMode;
            GestureImageView gestureImageView3 = scaleHandler.view;
            if ((mode == 1 || mode == 3) && !scaleHandler.exitLocked) {
                ImageMatrix matrix = gestureImageView3.matrix;
                ZoomBounds zoomBounds = gestureImageView3.viewModel.zoomBounds;
                zoomBounds.update(matrix);
                // Zoom above fitZoom blocks the scale exit until onScaleEnd clears
                // scaleExitBlocked, so a pinch that starts zoomed in cannot begin an exit.
                if (ImageMatrix.compare(matrix.zoom, zoomBounds.fitZoom) > 0) {
                    scaleHandler.scaleExitBlocked = true;
                }
            } else {
                scaleHandler.scaleExitBlocked = true;
            }
            ImageMatrix matrix = gestureImageView2.matrix;
            // totalScale is multiplied only once the earlier conditions hold and the factor is
            // below 1; starting from 1.0, factors 0.9 then 0.8 give 0.72, below 0.75, which starts
            // the exit.
            if (!scaleHandler.scaleExitBlocked && !scaleHandler.isExiting() && scaleHandler.isExitAllowed() && scaleFactor < 1.0f && (scaleHandler.totalScale *= scaleFactor) < 0.75f) {
                scaleHandler.exitByScale = true;
                // Zoom at the start of the exit is the reference for every later exitState value.
                scaleHandler.exitStartZoom = matrix.zoom;
                gestureImageView3.settings.pointerCount++;
                if (gestureImageView3 instanceof ExtendedGestureImageView) {
                    ExtendedGestureImageView extendedView = (ExtendedGestureImageView) gestureImageView3;
                }
            }
            if (scaleHandler.exitByScale) {
                // exitState is the new zoom over the start zoom, then clamped to 0.01..1 two lines
                // down; start 2.0, current zoom 2.0 and factor 0.9 give 0.9.
                float f = scaleHandler.exitState = matrix.zoom * scaleFactor / scaleHandler.exitStartZoom;
                Matrix tmpMatrix = MatrixUtils.tmpMatrix;
                scaleHandler.exitState = Math.max(0.01f, Math.min(f, 1.0f));
                Point pivot = ExitGestureHandler.tmpPivot;
                PivotUtils.computePivot(gestureImageView2.settings, pivot);
                // At exitState 1 the image is set back to the start zoom around the computed
                // pivot, and exit detection stops below, so pinching back out returns to normal
                // zooming.
                if (scaleHandler.exitState == 1.0f) {
                    matrix.zoomTo(scaleHandler.exitStartZoom, pivot.x, pivot.y);
                } else {
                    // Below 1, the raw factor is passed through FloatUtils.dampen with 1.0, 0.75
                    // and 1.0, and the result scales the matrix around the pivot instead of the
                    // detector focus.
                    float c2 = FloatUtils.dampen(scaleFactor, 1.0f, 0.75f, 1.0f);
                    float pivotX = pivot.x;
                    float pivotY = pivot.y;
                    matrix.rawMatrix.postScale(c2, c2, pivotX, pivotY);
                    matrix.updateFromMatrix(true, false);
                }
                // Pushes the new exitState to the view after the matrix change.
                scaleHandler.applyExitState();
                if (scaleHandler.exitState == 1.0f) {
                    scaleHandler.stopExitDetection();
                    handled = true;
                } else {
                    handled = scaleHandler.isExiting();
                }
            } else {
                handled = scaleHandler.isExiting();
            }
            // Normal pinch zoom: scales rawMatrix around the detector focus, rebuilds the matrix
            // fields from it and sets changed.
            if (!handled) {
                gestureImageView.focusX = scaleGestureDetector.getFocusX();
                float focusY = gestureImageView.focusY = scaleGestureDetector.getFocusY();
                float focusX = gestureImageView.focusX;
                ImageMatrix matrix2 = gestureImageView.matrix;
                matrix2.rawMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                matrix2.updateFromMatrix(true, false);
                gestureImageView.changed = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        GestureImageView gestureImageView = (ExtendedGestureImageView) this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        boolean isEnabled = gestureSettings.isEnabled();
        boolean z = false;
        if (isEnabled && gestureSettings.scaleEnabled) {
            z = true;
        }
        // scaling is read by onDoubleTapEvent and onScaleEnd; scaleInProgress stops onScroll from
        // starting a scroll exit during a pinch.
        gestureImageView.scaling = z;
        if (z) {
            gestureImageView.scaleHandler.scaleInProgress = true;
        }
        return z;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        GestureImageView gestureImageView = this.target;
        // Handler flags are reset only when this listener accepted the pinch; a scale exit still
        // running at the end of the pinch is stopped.
        if (gestureImageView.scaling) {
            ExitGestureHandler scaleHandler = gestureImageView.scaleHandler;
            scaleHandler.scaleInProgress = false;
            scaleHandler.scaleExitBlocked = false;
            if (scaleHandler.exitByScale) {
                scaleHandler.stopExitDetection();
            }
        }
        gestureImageView.scaling = false;
        // scaleEnded is set on every scale end, whether or not the pinch was accepted.
        gestureImageView.scaleEnded = true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent e2, float f, float f2) {
        boolean handled;
        GestureImageView gestureImageView = (ExtendedGestureImageView) this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        if (gestureSettings.isEnabled() && gestureSettings.scrollEnabled && !gestureImageView.isAnimationInProgress()) {
            // GestureDetector reports the previous position minus the current one, so both values
            // are negated to get the finger's movement.
            float dx = -f;
            float dy = -f2;
            ExitGestureHandler scaleHandler = gestureImageView.scaleHandler;
            GestureImageView gestureImageView2 = scaleHandler.view;
            // Once a horizontal drag has been detected, exit detection is skipped while that flag
            // stays set.
            if (!scaleHandler.horizontalScrollDetected && !scaleHandler.isExiting() && scaleHandler.isExitAllowed()) {
                GestureSettings gestureSettings2 = gestureImageView2.settings;
                int mode = !gestureSettings2.isEnabled() ? 4 : gestureSettings2.scaleMode;
                // A scroll exit is possible only in mode 1 or 2, with no pinch running and the
                // exit not locked.
                if ((mode == 1 || mode == 2) && !scaleHandler.scaleInProgress && !scaleHandler.exitLocked) {
                    ActivityViewModel viewModel = gestureImageView2.viewModel;
                    ZoomBounds zoomBounds = viewModel.zoomBounds;
                    ImageMatrix matrix = gestureImageView2.matrix;
                    zoomBounds.update(matrix);
                    // The image must be at or below fitZoom and pointerCount must be zero or less.
                    if (ImageMatrix.compare(matrix.zoom, zoomBounds.fitZoom) <= 0) {
                        GestureSettings gestureSettings3 = gestureImageView2.settings;
                        if (gestureSettings3.pointerCount <= 0) {
                            // The movement bounds are rotated into screen coordinates, the
                            // opposite rotation to onFling, before comparing them with the matrix
                            // position.
                            RectF rectF = ExitGestureHandler.tmpRect;
                            MovementBounds movementBounds = viewModel.movementBounds;
                            movementBounds.update(matrix);
                            float rotation = movementBounds.rotation;
                            RectF rectF2 = movementBounds.bounds;
                            if (rotation == 0.0f) {
                                rectF.set(rectF2);
                            } else {
                                Matrix matrix2 = MovementBounds.tmpMatrix;
                                matrix2.setRotate(rotation, movementBounds.pivotX, movementBounds.pivotY);
                                matrix2.mapRect(rectF, rectF2);
                            }
                            // Only start the exit when the image can't be moved further in the scroll direction
                            if ((!(dy > 0.0f) || !(ImageMatrix.compare(matrix.y, rectF.bottom) < 0.0f)) && (!(dy < 0.0f) || !(ImageMatrix.compare(matrix.y, rectF.top) > 0.0f))) {
                                // The vertical total is tested first, so it wins when both totals
                                // pass the threshold; with a threshold of 20, totals of 5 in x and
                                // -25 in y start a scroll exit.
                                scaleHandler.totalScrollX += dx;
                                float abs = Math.abs(scaleHandler.totalScrollY += dy);
                                float threshold = scaleHandler.scrollThreshold;
                                if (abs > threshold) {
                                    scaleHandler.exitByScroll = true;
                                    // Y position at the exit start, the base for the displacement
                                    // that sets exitState.
                                    scaleHandler.exitStartY = matrix.y;
                                    gestureSettings3.pointerCount++;
                                    if (gestureImageView2 instanceof ExtendedGestureImageView) {
                                        ExtendedGestureImageView extendedView = (ExtendedGestureImageView) gestureImageView2;
                                    }
                                } else if (Math.abs(scaleHandler.totalScrollX) > threshold) {
                                    scaleHandler.horizontalScrollDetected = true;
                                }
                            }
                        }
                    }
                }
            }
            if (scaleHandler.exitByScroll) {
                // Zero means no direction yet; the sign of the first delta in the exit fixes the
                // direction for the rest of it.
                if (scaleHandler.scrollDirection == 0.0f) {
                    scaleHandler.scrollDirection = Math.signum(dy);
                }
                float scrollY;
                // Once the state falls below 0.75, movement further in the exit direction is
                // slowed in proportion; exitState 0.5 and dy 30 give 0.5 / 0.75 * 30 = 20.
                if (scaleHandler.exitState < 0.75f && Math.signum(dy) == scaleHandler.scrollDirection) {
                    scrollY = scaleHandler.exitState / 0.75f * dy;
                } else {
                    scrollY = dy;
                }
                float halfDirection = scaleHandler.scrollDirection * 0.5f;
                GestureSettings gestureSettings4 = gestureImageView2.settings;
                boolean rotated = gestureSettings4.rotated;
                // Signed distance is half the larger of the width and height, rotated sizes when
                // rotated; width 1000, height 2000 and direction +1 give 1000.
                float distance = halfDirection * Math.max(rotated ? gestureSettings4.rotatedWidth : gestureSettings4.width, rotated ? gestureSettings4.rotatedHeight : gestureSettings4.height);
                ImageMatrix matrix3 = gestureImageView2.matrix;
                // State falls as the image moves away from exitStartY; a move of 250 with distance
                // 1000 gives 1 - 0.25 = 0.75, clamped to 0.01..1 next.
                float state = scaleHandler.exitState = 1.0f - (matrix3.y + scrollY - scaleHandler.exitStartY) / distance;
                Matrix tmpMatrix = MatrixUtils.tmpMatrix;
                // At 1 the image snaps back to exitStartY and detection stops; otherwise it is
                // translated only vertically.
                if ((scaleHandler.exitState = Math.max(0.01f, Math.min(state, 1.0f))) == 1.0f) {
                    matrix3.translateTo(matrix3.x, scaleHandler.exitStartY);
                } else {
                    matrix3.rawMatrix.postTranslate(0.0f, scrollY);
                    matrix3.updateFromMatrix(false, false);
                }
                scaleHandler.applyExitState();
                if (scaleHandler.exitState == 1.0f) {
                    scaleHandler.stopExitDetection();
                }
                // The exit gesture consumes the scroll, so no normal pan happens for it.
                handled = true;
            } else {
                handled = scaleHandler.isExiting();
            }
            if (!handled) {
                // Panning starts only once the total distance from the down event passes
                // touchSlop; with slop 8, a move of 10 sets scrolling and returns true without
                // moving, so translation starts on the next event.
                if (!gestureImageView.scrolling) {
                    float touchSlop = gestureImageView.touchSlop;
                    boolean z2 = Math.abs(e2.getX() - motionEvent.getX()) > touchSlop || Math.abs(e2.getY() - motionEvent.getY()) > touchSlop;
                    gestureImageView.scrolling = z2;
                    if (z2) {
                        return true;
                    }
                }
                if (gestureImageView.scrolling) {
                    ImageMatrix matrix4 = gestureImageView.matrix;
                    matrix4.rawMatrix.postTranslate(dx, dy);
                    matrix4.updateFromMatrix(false, false);
                    gestureImageView.changed = true;
                }
                // Returns whether panning is active, so moves still within the slop return false.
                return gestureImageView.scrolling;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        GestureImageView gestureImageView = this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        // The click goes to the host view only when tapping is enabled; false is returned in every
        // case.
        if (gestureSettings.isEnabled() && gestureSettings.tapEnabled) {
            gestureImageView.hostView.performClick();
        }
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        GestureImageView gestureImageView = this.target;
        GestureSettings gestureSettings = gestureImageView.settings;
        // When tapping or gestures are disabled, the click is sent at tap up, with no wait for the
        // double-tap timeout; when enabled, it comes from onSingleTapConfirmed instead.
        if (!gestureSettings.isEnabled() || !gestureSettings.tapEnabled) {
            gestureImageView.hostView.performClick();
            return false;
        }
        return false;
    }
}
