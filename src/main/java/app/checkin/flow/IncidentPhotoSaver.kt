package app.checkin.flow

import android.util.Log
import app.util.LogUtil
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlin.jvm.internal.Ref
import photo.PhotoItem
import util.StringUtils
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity
import java.io.File

/**
 * Compresses an incident photo and shrinks it at file's path until it is at most 100000 bytes. It
 * then adds or replaces it in the activity's photo list.
 * The vandalism, check-in and checkpoint forms use it too, through their PhotoForm; those that keep
 * one photo have no list.
 */
class IncidentPhotoSaver(
    private val activity: PhotoForm,
    private val file: File
) {

    /** The incident form hands in its photo list. */
    constructor(activity: AddIncidentActivity, file: File) : this(
        PhotoForm(activity, activity.TAG, { AddIncidentActivity.formatFileSize(activity, it) }, activity.selectedIndex,
            activity.photoList, activity.photoAdapter, activity.binding.photoRecyclerView), file
    )
    
    suspend fun save() {
        var compressedImageFile = Compressor.compress(activity, file) { default() }
        
        // One Ref.IntRef is shared across rounds and lowered in place: 50 for the second
        // compression, then 30, then 10.
        val quality = Ref.IntRef()
        var firstQuest = true
        
        // Recompress with a lower quality each round until the file is at most 100000 bytes
        do {
            val compressFileSize = activity.formatFileSize(compressedImageFile.length())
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
            
            // The result is copied back over the source path. The next round compresses that
            // output, and tempPath and photoFile stay on the same path.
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
            
            // The size test runs after the copy, so the stored file is the one that met the limit.
            if (newFile.length() <= 100000) {
                break
            }
            
            compressedImageFile = Compressor.compress(activity, File(newFile.path)) { default(quality = quality.element) }
        } while (true)
        // A form that keeps one photo (check-in, checkpoint) has no list to add it to.
        if (activity.photoAdapter == null || activity.binding.photoRecyclerView == null) {
            return
        }
        
        // Index 0 means a new photo and is appended; any other index overwrites that slot.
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
