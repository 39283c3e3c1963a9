package app.checkin.flow

import android.app.Activity
import android.content.ContextWrapper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageAdapter
import photo.PhotoItem
import java.io.File

/**
 * What IncidentPhotoSaver works on, under the names it reads them by: the form (its context and log
 * tag, its size text), the photo it keeps (path and file) and, for the report forms, the photo list
 * that takes it: the picked slot (0 appends), the list's adapter and its view. The check-in and
 * checkpoint forms keep one photo and hand in no list.
 */
class PhotoForm(
    screen: Activity,
    @JvmField val TAG: String,
    private val sizeText: (Long) -> String,
    @JvmField val selectedIndex: Int = 0,
    @JvmField val photoList: ArrayList<PhotoItem> = ArrayList(),
    @JvmField val photoAdapter: ImageAdapter? = null,
    @JvmField val photoRecyclerView: RecyclerView? = null,
) : ContextWrapper(screen) {
    @JvmField
    var tempPath: String? = null

    @JvmField
    var photoFile: File? = null

    /** The list's view is read as binding.photoRecyclerView. */
    @JvmField
    val binding = this

    fun formatFileSize(size: Long) = sizeText(size)
}
