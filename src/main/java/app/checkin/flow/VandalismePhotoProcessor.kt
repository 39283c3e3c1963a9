package app.checkin.flow

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity
import photo.PhotoItem
import java.io.File

/**
 * Compresses a vandalism photo in place at file's path until it is at most 100000 bytes (default
 * settings first, then quality 50, 30, 10), then adds it to the photo list (index 0) or replaces
 * the picked entry, and refreshes the list.
 */
class VandalismePhotoProcessor(
    private val activity: AddVandalismeActivity,
    private val file: File
) {

    suspend fun save() {
        val target = compressInPlace(activity, file, activity.TAG) { AddVandalismeActivity.formatFileSize(activity, it) }
        activity.lastFilePath = target.path
        activity.photoFile = target
        if (activity.photoCount == 0) {
            activity.photoList.add(PhotoItem("${activity.lastFilePath}", activity.photoFile, false))
        } else {
            activity.photoList[activity.photoCount] = PhotoItem("${activity.lastFilePath}", activity.photoFile, false)
        }
        activity.photoAdapter.notifyDataSetChanged()
        activity.binding.recyclerView.scrollToPosition(activity.photoAdapter.imageList.size - 1)
    }
}
