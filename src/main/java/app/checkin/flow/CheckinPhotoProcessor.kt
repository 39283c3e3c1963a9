package app.checkin.flow

import android.graphics.BitmapFactory
import android.view.View
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity
import java.io.File

/**
 * Compresses the watermarked check-in photo in place at file's path (IncidentPhotoSaver), keeps it
 * as the photo to send and shows it on the photo card.
 */
class CheckinPhotoProcessor(
    private val activity: CheckinActivity,
    private val file: File
) {

    suspend fun save() {
        val form = PhotoForm(activity, activity.TAG, { CheckinActivity.formatFileSize(activity, it) })
        IncidentPhotoSaver(form, file).save()
        val photo = form.photoFile!!
        activity.imageFile = photo
        activity.stringValue = photo.path
        activity.binding.imgPhoto.visibility = View.VISIBLE
        activity.binding.imgPhoto.setImageBitmap(BitmapFactory.decodeFile(photo.path))
    }
}
