package app.checkin.flow

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Compresses the watermarked checkpoint photo in place at file's path (IncidentPhotoSaver), keeps
 * it as the photo to send and shows it in the photo view.
 */
class CheckpointPhotoProcessor(
    private val activity: CheckpointActivity,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    /** The form the checkpoint screen builds before launching it; the completion is not used. */
    constructor(activity: CheckpointActivity, file: File, completion: Continuation<*>?) : this(activity, file)

    override suspend fun invoke(scope: CoroutineScope) {
        save()
    }

    suspend fun save() {
        val form = PhotoForm(activity, activity.logTag, { CheckpointActivity.formatFileSize(activity, it) })
        IncidentPhotoSaver(form, file).save()
        val photo = form.photoFile!!
        activity.photoFile = photo
        activity.photoName = photo.path
        val imageView = activity.binding.imageView as ImageView
        imageView.visibility = View.VISIBLE
        imageView.setImageBitmap(BitmapFactory.decodeFile(photo.path))
    }
}
