package app.checkin.flow

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity
import java.io.File

/**
 * Compresses a vandalism photo in place at file's path and adds it to the photo list (index 0) or
 * replaces the picked entry (IncidentPhotoSaver), then keeps its path and file.
 */
class VandalismePhotoProcessor(
    private val activity: AddVandalismeActivity,
    private val file: File
) {

    suspend fun save() {
        val form = PhotoForm(activity, activity.TAG, { AddVandalismeActivity.formatFileSize(activity, it) }, activity.photoCount,
            activity.photoList, activity.photoAdapter, activity.binding.recyclerView)
        IncidentPhotoSaver(form, file).save()
        activity.lastFilePath = form.tempPath
        activity.photoFile = form.photoFile
    }
}
