/*
 * Shrinks an AddLaporanActivity photo in place and puts it into the form's photo list. After a
 * default compression, each round copies the result over the original file and records it as the
 * activity's tempPath and photoFile. While the file is over 100000 bytes, it recompresses at a
 * lower quality. The list then gains or replaces an entry built from those last values.
 */
package app.checkin.flow

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.util.LogUtil
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlin.jvm.internal.Ref
import photo.PhotoItem
import util.StringUtils
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity
import java.io.File

class LaporanPhotoSaver(
    private val activity: AddLaporanActivity,
    private val file: File
) {
    
    suspend fun save() {
        var compressedImageFile = Compressor.compress(activity, file) { default() }
        
        // The Ref.IntRef is reused and decremented between rounds, giving 50, then 30, then 10 to
        // successive compressions.
        val quality = Ref.IntRef()
        var firstQuest = true
        
        // Recompress with a lower quality each round until the file is at most 100000 bytes
        do {
            val compressFileSize = AddLaporanActivity.formatFileSize(activity, compressedImageFile.length())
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
            
            // Writing back to the file's own path means each round reads the previous output, and
            // the final result ends up where the input was.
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
            
            // A default pass already at or under 100000 bytes stops here before any quality pass
            // runs.
            if (newFile.length() <= 100000) {
                break
            }
            
            compressedImageFile = Compressor.compress(activity, File(newFile.path)) { default(quality = quality.element) }
        } while (true)
        
        // selectedIndex 0 appends; any other index replaces that slot.
        if (activity.selectedIndex == 0) {
            activity.photoList.add(PhotoItem("${activity.tempPath}", activity.photoFile, false))
        } else {
            activity.photoList[activity.selectedIndex] = 
                PhotoItem("${activity.tempPath}", activity.photoFile, false)
        }
        
        // The adapter notified is photoAdapter, while the scroll target is the last index of
        // imageAdapter's imageList, with the binding view cast to RecyclerView.
        activity.photoAdapter.notifyDataSetChanged()
        (activity.binding.photoRecyclerView as RecyclerView).scrollToPosition(activity.imageAdapter.imageList.size - 1)
    }
}
