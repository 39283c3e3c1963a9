/*
 * Updates a view on each frame of a ValueAnimator, in a mode set by the constructor: type 0 sets a
 * view's layout height to the animated Int and requests layout, and type 1 only redraws a bar
 * container's parent.
 */
package app.dso.task

import actionbar.BarAnimationCallback
import actionbar.BarController
import android.animation.ValueAnimator
import android.view.View

class SizeAnimationUpdater : ValueAnimator.AnimatorUpdateListener {

		@JvmField
		val type: Int

		@JvmField
		val target: Any

		constructor(target: View) {
			type = 0
			this.target = target
		}

		constructor(target: BarAnimationCallback, view: View) {
			type = 1
			this.target = target
		}

		override fun onAnimationUpdate(animation: ValueAnimator) {
			val target = this.target
			when (type) {
				0 -> {
					val view = target as View
					// The animated value is cast to Int, so an animator that produces another
					// value type throws here.
					view.layoutParams.height = animation.animatedValue as Int
					view.requestLayout()
				}
				// Redraws the parent of the animated container
				else -> (((target as BarAnimationCallback).owner as BarController).container.parent as View).invalidate()
			}
		}

	}
