/*
 * Handles the report screen's clicks: kind 0 submits the report, and any other kind only dismisses
 * the bottom sheet. Submitting closes the sheet and locks the form behind the progress overlay. It
 * then packs the text fields plus the photo and voice files into a multipart POST for the
 * session's tour, with progress and result delivered through CheckpointViewModel2 callbacks. After
 * the request is queued, a coroutine in the draft view model's scope saves the draft with the
 * local photo paths. The overlay stays up and submit stays disabled until a result callback
 * restores them.
 */
package app.checkin.flow;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import support.DispatchCallback;
import databinding.AddLaporanBinding;
import app.databinding.ProgressOverlayBinding;
import app.incident.ListFunctionAdapter;
import app.messaging.ApiCall;
import photo.PhotoItem;
import app.messaging.RequestBuilder;
import network.Http;
import app.options.DefaultOptions;
import app.overlay.AppDataHelper;
import app.security.CheckpointViewModel2;
import app.security.ListViewModel;
import session.SessionUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Click handlers of AddLaporanActivity. Kind 0 submits the report as a
 * multipart upload and saves the draft; any other kind closes the bottom
 * sheet if it is showing.
 */
public final class AddLaporanClickListener implements View.OnClickListener {

    /**
     * 0 selects the submit path; every other value only closes the bottom sheet.
     */
    public final int kind;
    public final AddLaporanActivity activity;

    public AddLaporanClickListener(AddLaporanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final AddLaporanActivity addLaporanActivity = activity;
                Dialog dialog = addLaporanActivity.bottomSheetDialog;
                // Dismissed only when showing, so submitting with the sheet already closed leaves
                // it alone.
                if (dialog.isShowing()) {
                    Dialog bottomSheetDialog = addLaporanActivity.bottomSheetDialog;
                    bottomSheetDialog.dismiss();
                }
                // Cleared here and set back to true by the submit result callback; meanwhile the
                // visible overlay and disabled button block a second submit.
                addLaporanActivity.isSubmitFinished = false;
                AddLaporanBinding binding = addLaporanActivity.binding;
                ((FrameLayout) ((ProgressOverlayBinding) binding.loadingLayout).overlay).setVisibility(View.VISIBLE);
                AddLaporanBinding binding2 = addLaporanActivity.binding;
                ((AppCompatButton) binding2.submitButton).setEnabled(false);
                SessionUser sessionUser = addLaporanActivity.sessionUserDSO;
                // String.valueOf turns a null token into the text "null" rather than throwing.
                final String token = String.valueOf(sessionUser.token);
                SessionUser sessionUser2 = addLaporanActivity.sessionUserDSO;
                final int tourId = sessionUser2.tourId;
                CheckpointViewModel2 checkpointViewModel2 = addLaporanActivity.viewmodelLaporan;
                String long_ = String.valueOf(addLaporanActivity.latitude);
                String lat = String.valueOf(addLaporanActivity.longitude);
                Integer buildingId = addLaporanActivity.buildingId;
                final int regularReportId = addLaporanActivity.reportTypeId;
                AddLaporanBinding addLaporanBinding3 = addLaporanActivity.binding;
                final String text = ((EditText) addLaporanBinding3.notesInput).getText().toString();
                final ArrayList photoItems = addLaporanActivity.images;
                final File file = addLaporanActivity.voiceFile;
                HashMap hashMap = new HashMap<>();
                hashMap.put("event_type_id", "4");
                hashMap.put("long", long_);
                hashMap.put("lat", lat);
                // building_id is left out when no building was picked, while regular_report_id is
                // sent on every submit from reportTypeId.
                if (buildingId != null) {
                    hashMap.put("building_id", buildingId.toString());
                }
                hashMap.put("regular_report_id", String.valueOf(regularReportId));
                hashMap.put("notes", text);
                final HashMap params = hashMap;
                final HashMap<String, List<File>> multiPartFileMapWithList = new HashMap<>();
                // Photos without a file are skipped; each remaining file is appended to one shared
                // "image[]" list, e.g. three photos with files give image[] -> [f1, f2, f3].
                Iterator<PhotoItem> it = photoItems.iterator();
                while (it.hasNext()) {
                    PhotoItem next = it.next();
                    File file2 = next.file;
                    if (file2 != null) {
                        String key = "image[]";
                        ListViewModel listFactory = new ListViewModel(1);
                        // computeIfAbsent creates the list only for the first photo and reuses it
                        // for the rest.
                        multiPartFileMapWithList.computeIfAbsent(key, new ListFunctionAdapter(listFactory, 15)).add(file2);
                    }
                }
                // The voice recording becomes a one-element "voice" list only when a file exists.
                if (file != null) {
                    ListViewModel listFactory = new ListViewModel(2);
                    multiPartFileMapWithList.computeIfAbsent("voice", new ListFunctionAdapter(listFactory, 16)).add(file);
                }
                final String tag = checkpointViewModel2.tag;
                Log.d(tag, "multiPartParameterMap " + params);
                Log.d(tag, "multiPartFileMapWithList " + multiPartFileMapWithList);
                RequestBuilder post = Http.upload("https://security-api.example/new/api/v2/security/tour/" + tourId + "/regular");
                post.addHeader("Accept", "application/json");
                post.addHeader("Authorization", "Bearer " + token);
                post.addMultipartFileList(multiPartFileMapWithList);
                post.addMultipartParameter(params);
                post.priority = 2;
                post.tag = "addLaporan";
                // Each submit creates its own single-thread executor for this request.
                post.executor = Executors.newSingleThreadExecutor();
                post.configure();
                ApiCall call = post.build();
                // The progress listener is attached to the built call before getAsString starts
                // the request, so progress updates reach CheckpointViewModel2.
                call.uploadProgressListener = new DispatchCallback(20, checkpointViewModel2);
                call.getAsString(new DefaultOptions(checkpointViewModel2, 14, addLaporanActivity));
                // Collects paths of the same photos that were uploaded, only those with a file, to
                // store with the draft.
                ArrayList arrayList = new ArrayList<>();
                Iterator<PhotoItem> it2 = photoItems.iterator();
                while (it2.hasNext()) {
                    PhotoItem photoItem = it2.next();
                    if (photoItem.file != null) {
                        arrayList.add(photoItem.path);
                    }
                }
                // Launched in the draft view model's scope and not awaited, so the draft save runs
                // alongside the upload and this click returns at once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(addLaporanActivity.viewmodelDraft), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new LaporanDraftSubmitter(addLaporanActivity, arrayList).submit(continuation));
                return;
            }
            default: {
                Dialog bottomSheetDialog = activity.bottomSheetDialog;
                if (bottomSheetDialog.isShowing()) {
                    Dialog bottomSheetDialog2 = activity.bottomSheetDialog;
                    bottomSheetDialog2.dismiss();
                }
                return;
            }
        }
    }
}
