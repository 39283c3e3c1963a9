package app.checkin.flow

import android.util.Log
import app.photo.PhotoItem
import app.repository.ListRepository
import app.util.FileUtils
import app.util.ImageCompressor
import app.util.LogUtil
import app.util.QualityRef
import app.util.StringUtils
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity
import java.io.File

/**
 * Compresses a report photo and shrinks it at file's path until it is at most 100000 bytes. It
 * then adds or replaces it in the photo list.
 */
class LaporanPhotoSaver(
    private val activity: AddLaporanActivity,
    private val file: File
) {
    
    suspend fun save() {
        var compressedImageFile = ImageCompressor.compress(
            activity, 
            file, 
            ListRepository(6)
        )
        
        // The QualityRef is reused and decremented between rounds, giving 50, then 30, then 10 to
        // successive compressions.
        val quality = QualityRef()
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
            
            // Writing back to the source path makes each round build on the last output. tempPath
            // and photoFile end on that path.
            val newFile = File(file.path)
            FileUtils.copyFile(compressedImageFile, newFile)
            activity.tempPath = newFile.path
            
            LogUtil.logDebug("path : ", newFile.path, activity.TAG)
            activity.photoFile = newFile
            
            if (firstQuest) {
                quality.value = 50
            } else {
                quality.value = quality.value - 20
            }
            firstQuest = false
            
            // Checked after copying, so the file left behind is the one within the limit.
            if (newFile.length() <= 100000) {
                break
            }
            
            compressedImageFile = ImageCompressor.compress(
                activity, 
                File(newFile.path), 
                AddressViewModel(quality, type = 2)
            )
        } while (true)
        
        // Index 0 appends; any other index replaces the photo at that position.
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
