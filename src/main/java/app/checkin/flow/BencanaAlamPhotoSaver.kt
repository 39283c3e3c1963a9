/*
 * Shrinks a picked photo in place and puts it into AddBencanaAlamActivity's photo list. save()
 * compresses once with Compressor defaults. Each round then copies the result over the original
 * file and records that path and File on the activity. While the file is over 100000 bytes, it
 * recompresses at a lower quality. The list entry is built from the activity's tempPath and
 * photoFile, so it reflects the last round.
 */
package app.checkin.flow

import android.util.Log
import app.util.LogUtil
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlin.jvm.internal.Ref
import photo.PhotoItem
import util.StringUtils
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity
import java.io.File

class BencanaAlamPhotoSaver(
    private val activity: AddBencanaAlamActivity,
    private val file: File
) {
    
    suspend fun save() {
        // The first pass uses the library's default constraint; only later passes set a quality.
        var compressedImageFile = Compressor.compress(activity, file) { default() }
        
        // The same Ref.IntRef is passed to every recompression round. The first recompression gets
        // 50, the second 30, then 10.
        val quality = Ref.IntRef()
        var firstQuest = true
        
        // Recompress with a lower quality each round until the file is at most 100000 bytes
        do {
            val compressFileSize = AddBencanaAlamActivity.formatFileSize(activity, compressedImageFile.length())
            val logMessage = StringUtils.joinWith(
                StringBuilder().append("looping ").append(compressedImageFile.path).append(" ").append(compressedImageFile.length()),
                " ", 
                compressFileSize
            )
            
            if (firstQuest) {
                Log.d(activity.TAG, "${compressedImageFile.path} ${compressedImageFile.length()} $compressFileSize")
            } else {
                Log.d(activity.TAG, logMessage)
            }
            
            // The result always overwrites the input file, so each next round compresses from the
            // previous output and the caller's path keeps pointing at the newest version.
            val newFile = File(file.path)
            compressedImageFile.copyTo(newFile, overwrite = true)
            activity.tempPath = newFile.path
            
            LogUtil.logDebug("path : ", newFile.path, activity.TAG)
            activity.photoFile = newFile
            
            if (firstQuest) {
                quality.element = 50
            } else {
                quality.element = quality.element - 20
            }
            firstQuest = false
            
            // The size is checked after the copy, so a default compression already at or under
            // 100000 bytes ends the loop before any quality pass runs.
            if (newFile.length() <= 100000) {
                break
            }
            
            compressedImageFile = Compressor.compress(activity, File(newFile.path)) { default(quality = quality.element) }
        } while (true)
        
        // Index 0 appends a new entry; any other selectedIndex replaces the photo at that
        // position.
        if (activity.selectedIndex == 0) {
            activity.photoList.add(PhotoItem("${activity.tempPath}", activity.photoFile, false))
        } else {
            activity.photoList[activity.selectedIndex] = 
                PhotoItem("${activity.tempPath}", activity.photoFile, false)
        }
        
        activity.photoAdapter.notifyDataSetChanged()
        activity.binding.photoRecyclerView.scrollToPosition(activity.photoAdapter.imageList.size - 1)
    }
}
