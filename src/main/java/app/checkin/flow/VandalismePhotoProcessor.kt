package app.checkin.flow

import android.util.Log
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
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
        var compressed = Compressor.compress(activity, file) { default() }
        var quality = 50
        while (true) {
            Log.d(activity.TAG, "${compressed.path} ${compressed.length()} ${AddVandalismeActivity.formatFileSize(activity, compressed.length())}")
            val target = File(file.path)
            compressed.copyTo(target, overwrite = true)
            activity.lastFilePath = target.path
            activity.photoFile = target
            if (target.length() <= 100000 || quality < 10) {
                break
            }
            compressed = Compressor.compress(activity, File(target.path)) { default(quality = quality) }
            quality -= 20
        }
        if (activity.photoCount == 0) {
            activity.photoList.add(PhotoItem("${activity.lastFilePath}", activity.photoFile, false))
        } else {
            activity.photoList[activity.photoCount] = PhotoItem("${activity.lastFilePath}", activity.photoFile, false)
        }
        activity.photoAdapter.notifyDataSetChanged()
        activity.binding.recyclerView.scrollToPosition(activity.photoAdapter.imageList.size - 1)
    }
}
