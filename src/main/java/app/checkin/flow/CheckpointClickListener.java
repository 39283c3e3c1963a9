/*
 * Handles the two buttons of the checkpoint bottom sheet. Mode 0 only closes the sheet. Any other
 * mode closes it, shows the loading overlay, disables submit, and sends the checkpoint form plus
 * an optional photo and voice file for the session's tour, with the view model's handlers attached
 * for upload progress and the string response. In the same click it launches a coroutine on the
 * draft view model's scope that saves a draft holding the photo name. The draft save therefore
 * runs alongside the upload rather than after it.
 */
package app.checkin.flow;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;

import app.messaging.ApiCall;
import app.messaging.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.security.CheckpointViewModel;
import app.security.DraftViewModel;
import app.widget.CheckpointErrorHandler;

import network.Http;
import app.databinding.ProgressOverlayBinding;
import databinding.CheckpointBinding;
import session.SessionUser;
import checks.Checks;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public final class CheckpointClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckpointActivity activity;

    public CheckpointClickListener(CheckpointActivity checkpointActivity, int i) {
        this.mode = i;
        this.activity = checkpointActivity;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CheckpointActivity checkpointActivity = this.activity;
                Dialog dialog = checkpointActivity.bottomSheetDialog;
                if (dialog == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    BottomSheetDialog bottomSheetDialog = checkpointActivity.bottomSheetDialog;
                    if (bottomSheetDialog == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog.dismiss();
                    return;
                }
                return;
            default:
                CheckpointActivity checkpointActivity2 = this.activity;
                Dialog dialog2 = checkpointActivity2.bottomSheetDialog;
                if (dialog2 == null) {
                    Checks.throwUninitialized("bottomSheetDialog");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    BottomSheetDialog bottomSheetDialog2 = checkpointActivity2.bottomSheetDialog;
                    if (bottomSheetDialog2 == null) {
                        Checks.throwUninitialized("bottomSheetDialog");
                        throw null;
                    }
                    bottomSheetDialog2.dismiss();
                }
                // firstLaunch stays false while the request is pending. CheckpointResultCallback
                // sets it back to true in its modes 0 and 2.
                checkpointActivity2.firstLaunch = false;
                CheckpointBinding checkpointBinding = checkpointActivity2.binding;
                if (checkpointBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The overlay is shown here and submit is disabled just below. Modes 0 and 2 of
                // CheckpointResultCallback hide the overlay and enable the button again.
                checkpointBinding.includedBinding.loadingOverlay.setVisibility(0);
                CheckpointBinding checkpointBinding2 = checkpointActivity2.binding;
                if (checkpointBinding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((AppCompatButton) checkpointBinding2.submitButton).setEnabled(false);
                SessionUser sessionUser = checkpointActivity2.sessionUser;
                if (sessionUser == null) {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
                String valueOf = String.valueOf(sessionUser.token);
                SessionUser sessionUser2 = checkpointActivity2.sessionUser;
                if (sessionUser2 == null) {
                    Checks.throwUninitialized("sessionUserDSO");
                    throw null;
                }
                int tourId = sessionUser2.tourId;
                // getOffset returns the zone's offset in milliseconds at this moment, daylight
                // saving included. Integer division by 3,600,000 keeps whole hours truncated
                // toward zero, so UTC+7 gives 7, UTC+5:30 gives 5 and UTC-3:30 gives -3.
                String valueOf2 = String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000);
                Log.d(checkpointActivity2.logTag, "waktu zone = " + valueOf2);
                CheckpointViewModel checkpointViewModel = checkpointActivity2.checkpointViewModel;
                if (checkpointViewModel == null) {
                    Checks.throwUninitialized("viewmodelCheckpoint");
                    throw null;
                }
                String valueOf3 = String.valueOf(checkpointActivity2.longitude);
                String valueOf4 = String.valueOf(checkpointActivity2.latitude);
                int i2 = checkpointActivity2.checkpointId;
                CheckpointBinding checkpointBinding3 = checkpointActivity2.binding;
                if (checkpointBinding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The notes are sent as typed, so an empty field sends an empty string rather than
                // omitting the key.
                String obj = ((EditText) checkpointBinding3.notesInput).getText().toString();
                File photoFile = checkpointActivity2.photoFile;
                File notesFile = checkpointActivity2.voiceFile;
                Checks.checkParameter("gmt", valueOf2);
                Checks.checkParameter("notes", obj);
                HashMap hashMap = new HashMap();
                hashMap.put("gmt", valueOf2);
                hashMap.put("long", valueOf3);
                hashMap.put("lat", valueOf4);
                hashMap.put("checkpoint_id", String.valueOf(i2));
                hashMap.put("notes", obj);
                // The file map gets an entry only for a non-null file. Without a photo or a voice
                // recording the request carries no image or voice part.
                HashMap hashMap2 = new HashMap();
                if (photoFile != null) {
                    hashMap2.put("image", photoFile);
                }
                if (notesFile != null) {
                    hashMap2.put("voice", notesFile);
                }
                Log.d(checkpointViewModel.logTag, "multiPartParameterMap " + hashMap);
                Log.d(checkpointViewModel.logTag, "multiPartFileMap " + hashMap2);
                // The tour id from the session goes into the path, not into the form fields.
                RequestBuilder Request = Http.request("https://backend.example/new/api/v2/security/tour/" + tourId + "/checkpoint");
                Request.header("Accept", "application/json");
                Request.header("Authorization", "Bearer ".concat(valueOf));
                Request.files(hashMap2);
                Request.params(hashMap);
                Request.method = 2;
                Request.tag = "addCheckpoint";
                ApiCall build = Request.build();
                // Both handlers are built on the same view model: the one made with 20 becomes the
                // upload progress listener, and the one made with 14 is handed to getAsString to
                // receive the response.
                CheckpointErrorHandler checkpointSuccessHandler = new CheckpointErrorHandler(20, checkpointViewModel);
                build.uploadProgressListener = checkpointSuccessHandler;
                CheckpointErrorHandler checkpointErrorHandler = new CheckpointErrorHandler(14, checkpointViewModel);
                build.getAsString(checkpointErrorHandler);
                // The draft gets the photo name when one is set; otherwise it gets an empty list.
                ArrayList arrayList = new ArrayList();
                String str = checkpointActivity2.photoName;
                if (str != null) {
                    arrayList.add(str);
                }
                DraftViewModel draftViewModel = checkpointActivity2.activityViewModel;
                if (draftViewModel == null) {
                    Checks.throwUninitialized("viewmodelDraft");
                    throw null;
                }
                // The lambda builds a CheckpointDraftSaver from the activity and the name list and
                // suspends in save. The coroutine belongs to the draft view model's scope, not the
                // activity's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(draftViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new CheckpointDraftSaver(checkpointActivity2, arrayList).save(continuation));
                return;
        }
    }
}
