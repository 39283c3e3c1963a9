/*
 * Runs one of several unrelated computations behind a zero-argument function, with kind choosing
 * the branch and receiver cast to that branch's type. Kinds 0 to 4 return a resolved dialog color,
 * a dimension, a view-model factory, a compiled SQL statement or a configured SQLite open helper.
 * Any other kind animates a SequenceLayout's progress line and returns Unit.
 */
package app.ui.sequence

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TableLayout
import androidx.activity.ComponentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.transferwise.sequencelayout.R
import com.transferwise.sequencelayout.SequenceLayout
import com.transferwise.sequencelayout.SequenceStep
import androidx.room.RoomDatabase
import database.SharedStatement
import sequence.StepAnimationListener
import sqlite.DatabaseHolder
import sqlite.FrameworkOpenHelper
import sqlite.OpenHelper
import java.io.File

class ProgressStepSupplier(@JvmField val kind: Int, @JvmField val receiver: Any) : () -> Any? {

	override fun invoke(): Any? {
		return when (kind) {
			0 -> MDUtil.resolveColor((receiver as MaterialDialog).windowContext, null, 2130903283, null)
			1 -> (receiver as DialogContentLayout).resources.getDimensionPixelSize(2131100047)
			2 -> (receiver as ComponentActivity).defaultViewModelProviderFactory
			3 -> {
				val statement = receiver as SharedStatement
				val query = statement.createQuery()
				val database = statement.database as RoomDatabase
				// Both asserts run before the writable database is opened, so a call on the main
				// thread fails before any statement is compiled.
				database.assertNotMainThread()
				database.assertNotSuspendingTransaction()
				database.openHelper.writableDatabase.compileStatement(query)
			}
			4 -> {
				val frameworkHelper = receiver as FrameworkOpenHelper
				val name = frameworkHelper.name
				val callback = frameworkHelper.callback
				val context = frameworkHelper.context
				val openHelper: SQLiteOpenHelper
				// Only a non-null name can be turned into a file path, so a null name always takes
				// the plain branch.
				if (name != null && frameworkHelper.useNoBackupDirectory) {
					val noBackupFilesDir = context.noBackupFilesDir
					val absolutePath = File(noBackupFilesDir, name).absolutePath
					openHelper = OpenHelper(context, absolutePath, DatabaseHolder(), callback)
				} else {
					openHelper = OpenHelper(context, name, DatabaseHolder(), callback)
				}
				openHelper.setWriteAheadLoggingEnabled(frameworkHelper.writeAheadLoggingEnabled)
				openHelper
			}
			else -> {
				animateSequenceLayoutProgress(receiver as SequenceLayout)
				Unit
			}
		}
	}

	private fun animateSequenceLayoutProgress(sequenceLayout: SequenceLayout) {
		sequenceLayout.findViewById<View>(R.id.progressBarForeground)!!.visibility = View.VISIBLE
		// Pivot at the top with zero scale makes the bar start empty and grow downward as scaleY
		// rises.
		sequenceLayout.findViewById<View>(R.id.progressBarForeground)!!.pivotY = 0f
		sequenceLayout.findViewById<View>(R.id.progressBarForeground)!!.scaleY = 0f

		val steps = com.bumptech.glide.e_2.p(sequenceLayout.findViewById<View>(R.id.stepsWrapper)!! as TableLayout)
		val activeStepIndex = steps.indexOfFirst { it is SequenceStep && it.isActive }
		// With no active step, nothing is animated and the bar stays visible at zero scale.
		if (activeStepIndex != -1) {
			// Animate line to the current step
			val desiredStep = (sequenceLayout.findViewById<View>(R.id.sequence)!! as FrameLayout).getChildAt(activeStepIndex)
			// For example, a 40 px step with topMargin 100 has its center at 120.
			val desiredStepImageCenterLocation = desiredStep.measuredHeight / 2 + (desiredStep.layoutParams as FrameLayout.LayoutParams).topMargin

			val rootContainer = sequenceLayout.findViewById<View>(R.id.progressBarForeground)!!.layoutParams
			val rootMargin = (rootContainer as FrameLayout.LayoutParams).topMargin

			// Need to apply a scale to the progress indicator, applying this difference onto that scale:
			val desiredScale = desiredStepImageCenterLocation - rootMargin
			// For example, a center of 120, rootMargin 20 and a background 400 px tall give (120 -
			// 20) / 400 = 0.25.
			val scale = desiredScale.toFloat() / sequenceLayout.findViewById<View>(R.id.progressBarBackground)!!.measuredHeight
			// The same integer resource sets both the start delay and the time per step, so an
			// active index of 3 runs three times as long as the delay.
			sequenceLayout.findViewById<View>(R.id.progressBarForeground)!!.animate()
					.setStartDelay(sequenceLayout.resources.getInteger(2131361847).toLong())
					.scaleY(scale)
					.setInterpolator(LinearInterpolator())
					.setDuration(activeStepIndex.toLong() * sequenceLayout.resources.getInteger(2131361847))
					.setUpdateListener(StepAnimationListener(this, activeStepIndex, rootMargin))
					.start()
		}
	}
}
