package app.checkin.flow

import android.graphics.BitmapFactory
import android.content.Context
import android.util.Log
import android.view.View
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File

/**
 * Compresses the watermarked check-in photo in place at file's path until it is at most 100000
 * bytes (default settings first, then quality 50, 30, 10), keeps it as the photo to send and
 * shows it on the photo card.
 */
class CheckinPhotoProcessor(
    private val activity: CheckinActivity,
    private val file: File
) {

    suspend fun save() {
        val photo = compressInPlace(activity, file, activity.TAG) { CheckinActivity.formatFileSize(activity, it) }
        activity.imageFile = photo
        activity.stringValue = photo.path
        activity.binding.imgPhoto.visibility = View.VISIBLE
        activity.binding.imgPhoto.setImageBitmap(BitmapFactory.decodeFile(photo.path))
    }
}

/**
 * Compresses the photo at file's path in place until it is at most 100000 bytes: default settings
 * first, then quality 50, 30 and 10. Each pass is logged with its size; returns the file at that path.
 */
internal suspend fun compressInPlace(context: Context, file: File, tag: String, sizeText: (Long) -> String): File {
    var compressed = Compressor.compress(context, file) { default() }
    var quality = 50
    while (true) {
        Log.d(tag, "${compressed.path} ${compressed.length()} ${sizeText(compressed.length())}")
        val target = File(file.path)
        compressed.copyTo(target, overwrite = true)
        if (target.length() <= 100000 || quality < 10) {
            return target
        }
        compressed = Compressor.compress(context, File(target.path)) { default(quality = quality) }
        quality -= 20
    }
}
