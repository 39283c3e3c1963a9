/*
 * Handles clicks around the incident-update bottom sheets of DetailIncidentActivity, choosing its
 * behaviour from the action code given at construction. Action 4 fills and shows a confirmation
 * sheet and wires its two buttons to new listeners with actions 0 and 1. Action 0 locks the update
 * sheet and shows loading, then sends a multipart upload of the incident fields and the files in
 * updateImageList. Action 2 posts the typed note as JSON to the SOS respond endpoint. Actions 1, 3
 * and any other code only dismiss a sheet, and server replies go to listener objects built around
 * the activity's view models.
 */
package app.checkin.flow

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.AppHelper
import app.listener.ResponseListener
import network.Http as ApiClient
import app.security.IncidentResponseListener
import support.DispatchCallback as UploadListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity
import java.io.File
import java.util.HashMap
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

class IncidentDialogClickListener(
    val activity: DetailIncidentActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {

                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()
                }
                // Clearing shouldRefresh before the request goes out tells the rest of the
                // activity that an update is in flight.
                activity.shouldRefresh = false
                // The update sheet is made non-cancellable, non-hideable and non-draggable so the
                // user cannot close it while the upload runs.
                activity.bottomSheetDialogUpdate.setCanceledOnTouchOutside(false)
                activity.bottomSheetDialogUpdate.setCancelable(false)
                // This throws NullPointerException if updateBinding has not been set, so the
                // update sheet must already be inflated.
                val b = activity.updateBinding!!
                val parent = b.rootLayout.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.isHideable = false
                behavior.isDraggable = false
                activity.updateBinding!!.loadingView.rootLayout.visibility = View.VISIBLE
                activity.updateBinding!!.btnSubmit.isEnabled = false
                val username = activity.sessionUserDSO.token.toString()
                val viewModel = activity.viewmodelIncident
                val event_type_id = "7"
                // incidentDetail and its id and incidentId must be non-null here, or the `!!`
                // operators throw before any request is built.
                val id = activity.incidentDetail!!.id!!.toString()
                val long = activity.incidentDetail!!.longitude.toString()
                val lat = activity.incidentDetail!!.latitude.toString()
                val incident_id = activity.incidentDetail!!.incidentId!!.toString()
                val notes = activity.updateBinding!!.etConnection.text.toString()
                val imageList = activity.updateImageList

                val multiPartParameterMap: MutableMap<String, String> = HashMap()
                val multiPartFileMapWithList: MutableMap<String, MutableList<File>> = HashMap()

                multiPartParameterMap["id"] = id
                multiPartParameterMap["event_type_id"] = event_type_id
                multiPartParameterMap["long"] = long
                multiPartParameterMap["lat"] = lat
                multiPartParameterMap["incident_id"] = incident_id
                multiPartParameterMap["notes"] = notes

                // Items whose file is null are skipped, and every remaining file goes under the
                // single key "image[]". For example, three photos with one missing file give one
                // list of two files. With no files at all, the file map stays empty.
                for (imageItem in imageList) {
                    val imageFile = imageItem.file
                    if (imageFile != null) {
                        multiPartFileMapWithList
                            .computeIfAbsent("image[]") { mutableListOf() }
                            .add(imageFile)
                    }
                }
                Log.d(
                    viewModel.tag,
                    "multiPartParameterMap $multiPartParameterMap"
                )
                Log.d(
                    viewModel.tag,
                    "multiPartFileMapWithList $multiPartFileMapWithList"
                )
                val m1 = ApiClient.upload("https://api.example/new/api/v2/security/tour/incident/update")
                m1.addHeaders("Accept", "application/json")
                m1.addHeaders("Authorization", "Bearer $username")
                m1.addMultipartFileList(multiPartFileMapWithList)
                m1.addMultipartParameter(multiPartParameterMap)
                m1.priority = 2
                m1.tag = "updateVandalisme"
                // Each upload gets its own new single-thread executor.
                m1.executor = Executors.newSingleThreadExecutor()
                m1.prepare()
                val request = m1.build()
                // Upload progress is reported to UploadListener with code 15, and the final reply
                // goes to IncidentResponseListener with code 1.
                request.uploadListener = UploadListener(15, viewModel)
                request.getAsString(IncidentResponseListener(viewModel, activity, 1))
            }

            1 -> {
                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()
                }
            }

            2 -> {
                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()
                }
                // This hides layoutLoading and then calls setLoadingVisible(true), which shows the
                // activity's loading state for the SOS reply.
                activity.binding.layoutLoading.visibility = View.GONE
                activity.setLoadingVisible(true)
                val username = activity.sessionUserDSO.token.toString()
                val viewModel = activity.viewmodelSOS
                val id = activity.incidentId
                val note = activity.binding.etNote.text.toString()
                val dataPost = JSONObject()
                // If put throws a JSONException, the trace is printed and the request is still
                // sent with whatever dataPost holds.
                try {
                    dataPost.put("note", note)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Log.d(
                    viewModel.tag,
                    "dataPostResponSOS : $dataPost"
                )
                // The incidentId is placed in the URL path rather than in the body.
                val m2 = ApiClient.post("https://api.example/new/api/v2/security/tour/$id/respond_kapok")
                m2.addHeaders("Accept", "application/json")
                m2.addHeaders("Authorization", "Bearer $username")
                m2.addJSONObjectBody(dataPost)
                m2.priority = 2
                m2.tag = "postResponSOS"
                m2.build().getAsString(ResponseListener(15, viewModel))
            }

            3 -> {
                if (activity.bottomSheetDialog.isShowing) {
                    activity.bottomSheetDialog.dismiss()
                }
            }

            4 -> {
                // AppHelper.inflate returns a binding whose fields are cast here, with first as
                // the root View and context, queue, second and store as the title, message and
                // button views.
                activity.bottomSheetBinding = AppHelper.inflate(LayoutInflater.from(activity))
                activity.bottomSheetDialog.setContentView(activity.bottomSheetBinding!!.first as View)
                val binding = activity.bottomSheetBinding!!
                (binding.context as TextView).text = "Konfirmasi"
                (binding.queue as TextView).text = "Apakah Anda yakin ingin submit data?"
                (binding.second as TextView).text = "Batal"
                (binding.store as TextView).text = "Ya"
                // Unlike the update sheet in action 0, this confirmation sheet can be closed by
                // touching outside it, dragging it or hiding it.
                activity.bottomSheetDialog.show()
                activity.bottomSheetDialog.setCanceledOnTouchOutside(true)
                activity.bottomSheetDialog.setCancelable(true)
                val parent = (binding.first as View).parent as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.isHideable = true
                behavior.isDraggable = true
                (binding.store as View).setOnClickListener(
                    IncidentDialogClickListener(activity, 0)
                )
                (binding.second as View).setOnClickListener(
                    IncidentDialogClickListener(activity, 1)
                )
            }

            else -> {
                // Any code not matched above closes the update sheet instead of the confirmation
                // sheet.
                if (activity.bottomSheetDialogUpdate.isShowing) {
                    activity.bottomSheetDialogUpdate.dismiss()
                }
            }
        }
    }
}
