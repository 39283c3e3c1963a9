/*
 * Compresses a photo with Compressor and writes the result back over the source file's path, then
 * records that path and File on the DetailIncidentActivity as the pending photo. It keeps
 * recompressing the stored copy at falling quality until it is at most 100,000 bytes. It then
 * places a PhotoItem in updateImageList, refreshes the adapter and scrolls to the last item. It is
 * a suspend function, so it must run inside a coroutine.
 */
package app.checkin.flow

import android.util.Log
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import photo.PhotoItem
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity
import java.io.File

suspend fun compressImageCoroutine(activity: DetailIncidentActivity, sourceFile: File) {
    var file = Compressor.compress(activity, sourceFile) { default() }
    var sizeText = activity.readableFileSize(file.length())
    Log.d(activity.logTag, "${file.path} ${file.length()} $sizeText")
    var target = File(sourceFile.path)
    file.copyTo(target, overwrite = true)
    activity.pendingPhotoPath = target.path
    Log.d(activity.logTag, "path : ${activity.pendingPhotoPath}")
    activity.photoFile = target
    // Only the loop passes use this value, and each pass lowers it by 20, so the passes run at
    // quality 50, then 30, then 10.
    var quality = 50
    // Keep recompressing the stored copy until it is at most 100 kB
    while (target.length() > 100_000L) {
        file = Compressor.compress(activity, File(target.path)) { default(quality = quality) }
        sizeText = activity.readableFileSize(file.length())
        Log.d(activity.logTag, "looping ${file.path} ${file.length()} $sizeText")
        target = File(sourceFile.path)
        file.copyTo(target, overwrite = true)
        activity.pendingPhotoPath = target.path
        Log.d(activity.logTag, "path : ${activity.pendingPhotoPath}")
        activity.photoFile = target
        quality -= 20
    }
    // A pendingIndex of 0 appends a new item, and any other value replaces the item already at
    // that index.
    if (activity.pendingIndex == 0) {
        activity.updateImageList.add(PhotoItem(activity.pendingPhotoPath.toString(), activity.photoFile, false))
    } else {
        activity.updateImageList[activity.pendingIndex] = PhotoItem(activity.pendingPhotoPath.toString(), activity.photoFile, false)
    }
    activity.imageAdapterUpdate.notifyDataSetChanged()
    // This scrolls to index size - 1, so with three images the list jumps to position 2, where an
    // appended photo lands.
    activity.updateBinding!!.rvImages.scrollToPosition(activity.imageAdapterUpdate.imageList.size - 1)
}
