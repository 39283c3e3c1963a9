/*
 * Serves the incident detail screen as both a click listener and a Function1 callback. onClick
 * toggles voice-note playback: a playing player is reset, otherwise any old player is released and
 * a new one is wired to the mode 0 prepared, completion and error listeners, then prepared
 * asynchronously from the item's voice source. invoke switches on mode to handle update responses,
 * upload progress, address lookups, the loaded incident and SOS response results, each returning
 * Unit. The two-argument constructor leaves item null, so the play path of onClick needs an
 * instance built with the three-argument constructor.
 */
package app.checkin.flow;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.model.ItemIncident;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import toast.ToastHelper;
import app.util.LogUtil;
import app.databinding.ProgressOverlayBinding;
import databinding.DetailIncidentBinding;
import sheetbinding.AdjustmentListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import checks.Checks;
import util.StringUtils;
import app.location.AddressResult;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;

public final class DetailIncidentResultCallback implements Function1, View.OnClickListener {
    public final int mode;
    public final DetailIncidentActivity activity;
    public final ItemIncident item;

    public DetailIncidentResultCallback(DetailIncidentActivity detailIncidentActivity, int i) {
        this.mode = i;
        this.activity = detailIncidentActivity;
        this.item = null;
    }

    /**
     * Click on the voice-note button of the shown incident: a tap while it plays stops it, any
     * other tap plays the incident's voice evidence.
     */
    public DetailIncidentResultCallback(DetailIncidentActivity detailIncidentActivity, int i, ItemIncident item) {
        this.mode = i;
        this.activity = detailIncidentActivity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DetailIncidentActivity detailIncidentActivity = this.activity;
        MediaPlayer mediaPlayer = detailIncidentActivity.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            detailIncidentActivity.resetMediaPlayer();
            return;
        }
        // A player that exists but is not playing, for example after completion, is released
        // before it is replaced, so its native resources are freed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        MediaPlayer player = new MediaPlayer();
        // The new player is stored on the activity at once, so the next tap's isPlaying check sees
        // this instance.
        detailIncidentActivity.mediaPlayer = player;
        player.setOnPreparedListener(new AudioPreparedListener(0));
        player.setOnCompletionListener(new AudioCompletionListener(detailIncidentActivity));
        player.setOnErrorListener(new AudioErrorListener(0, detailIncidentActivity));
        try {
            // prepareAsync returns at once. Playback starts later in AudioPreparedListener, and
            // failures during preparation reach AudioErrorListener.
            player.setDataSource(String.valueOf(this.item.evidentVoice));
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(detailIncidentActivity.logTag, "prepare() failed", e);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DetailIncidentActivity detailIncidentActivity = this.activity;
                LogUtil.logWithTag("dataPostUpdateVandalisme : ", (String) obj, detailIncidentActivity.tag);
                // shouldRefresh is set even when the response text is null.
                detailIncidentActivity.shouldRefresh = true;
                DetailIncidentBinding detailIncidentBinding = detailIncidentActivity.binding;
                if (detailIncidentBinding != null) {
                    ((FrameLayout) detailIncidentBinding.loadingOverlay.n).setVisibility(8);
                    DetailIncidentBinding detailIncidentBinding2 = detailIncidentActivity.binding;
                    if (detailIncidentBinding2 != null) {
                        detailIncidentBinding2.btnUpdate.setEnabled(true);
                        Dialog dialog = detailIncidentActivity.bottomSheetDialogUpdate;
                        if (dialog == null) {
                            Checks.throwUninitialized("bottomSheetDialogUpdate");
                            throw null;
                        }
                        if (dialog.isShowing()) {
                            BottomSheetDialog bottomSheetDialog = detailIncidentActivity.bottomSheetDialogUpdate;
                            if (bottomSheetDialog == null) {
                                Checks.throwUninitialized("bottomSheetDialogUpdate");
                                throw null;
                            }
                            bottomSheetDialog.dismiss();
                        }
                        // On a non-null response the activity stays open: it sets RESULT_OK with
                        // refresh true, shows loading and fetches the detail again instead of
                        // finishing.
                        if (((String) obj) != null) {
                            ToastHelper.successToast(0, detailIncidentActivity, "Update data berhasil!").show();
                            Intent intent = new Intent();
                            intent.putExtra("refresh", true);
                            detailIncidentActivity.setResult(-1, intent);
                            detailIncidentActivity.setLoading(true);
                            detailIncidentActivity.fetchIncidentDetail();
                        }
                        return Unit.INSTANCE;
                    }
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 1:
                Float f = (Float) obj;
                DetailIncidentActivity detailIncidentActivity8 = this.activity;
                AdjustmentListBinding progressBinding = detailIncidentActivity8.updateBinding;
                Checks.checkNotNull(progressBinding);
                ((ProgressBar) progressBinding.viewFlipper.progressBar).setProgress((int) f.floatValue());
                AdjustmentListBinding progressBinding2 = detailIncidentActivity8.updateBinding;
                Checks.checkNotNull(progressBinding2);
                ((TextView) progressBinding2.viewFlipper.progressText).setText(f + "%");
                return Unit.INSTANCE;
            case 2:
                DetailIncidentActivity detailIncidentActivity2 = this.activity;
                LogUtil.logWithTag("dataPostUpdateVandalisme : ", (String) obj, detailIncidentActivity2.tag);
                detailIncidentActivity2.shouldRefresh = true;
                AdjustmentListBinding adjustmentListBinding = detailIncidentActivity2.updateBinding;
                Checks.checkNotNull(adjustmentListBinding);
                ((FrameLayout) adjustmentListBinding.viewFlipper.loadingOverlay).setVisibility(8);
                AdjustmentListBinding adjustmentListBinding2 = detailIncidentActivity2.updateBinding;
                Checks.checkNotNull(adjustmentListBinding2);
                ((AppCompatButton) adjustmentListBinding2.submitButton).setEnabled(true);
                // On this path the sheet is dismissed if open, but no toast, result or refetch
                // happens.
                Dialog dialog2 = detailIncidentActivity2.bottomSheetDialogUpdate;
                if (dialog2 == null) {
                    Checks.throwUninitialized("bottomSheetDialogUpdate");
                    throw null;
                }
                if (dialog2.isShowing()) {
                    BottomSheetDialog bottomSheetDialog2 = detailIncidentActivity2.bottomSheetDialogUpdate;
                    if (bottomSheetDialog2 != null) {
                        bottomSheetDialog2.dismiss();
                        return Unit.INSTANCE;
                    }
                    Checks.throwUninitialized("bottomSheetDialogUpdate");
                    throw null;
                }
                return Unit.INSTANCE;
            case 3:
                AddressResult addressResult = (AddressResult) obj;
                DetailIncidentActivity detailIncidentActivity3 = this.activity;
                Log.d(detailIncidentActivity3.tag, "dataGetAddress : " + addressResult);
                DetailIncidentBinding detailIncidentBinding3 = detailIncidentActivity3.binding;
                if (detailIncidentBinding3 != null) {
                    // The address goes to tvAddress, while mode 4 writes its fallback text to
                    // addressView instead.
                    detailIncidentBinding3.tvAddress.setText(StringUtils.concat("Lokasi : ", addressResult.address));
                    return Unit.INSTANCE;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 4:
                DetailIncidentActivity detailIncidentActivity4 = this.activity;
                LogUtil.logWithTag("dataGetAddress : ", (String) obj, detailIncidentActivity4.tag);
                DetailIncidentBinding detailIncidentBinding4 = detailIncidentActivity4.binding;
                if (detailIncidentBinding4 != null) {
                    detailIncidentBinding4.addressView.setText("Tidak ada alamat yang ditemukan untuk lokasi tersebut");
                    return Unit.INSTANCE;
                }
                Checks.throwUninitialized("binding");
                throw null;
            case 5:
                // The parsed incident is handed straight to the activity to bind into the screen.
                this.activity.bindIncidentDetail((ItemIncident) obj);
                return Unit.INSTANCE;
            case 6:
                DetailIncidentActivity detailIncidentActivity5 = this.activity;
                Log.d(detailIncidentActivity5.tag, "dataDetailIncident : " + ((String) obj));
                // Only the loading state is cleared here; nothing is rebound.
                detailIncidentActivity5.setLoading(false);
                return Unit.INSTANCE;
            case 7:
                DetailIncidentActivity detailIncidentActivity6 = this.activity;
                Log.d(detailIncidentActivity6.tag, "dataPostResponSOS : " + ((String) obj));
                // After a successful SOS response the overlay is hidden and the detail is fetched
                // again, so the screen reflects the new state.
                detailIncidentActivity6.setOverlayVisible(false);
                detailIncidentActivity6.fetchIncidentDetail();
                ToastHelper.successToast(0, detailIncidentActivity6, "Submit respon berhasil!").show();
                return Unit.INSTANCE;
            default:
                DetailIncidentActivity detailIncidentActivity7 = this.activity;
                LogUtil.logWithTag("dataPostErrorResponSOS : ", (String) obj, detailIncidentActivity7.tag);
                DetailIncidentBinding detailIncidentBinding5 = detailIncidentActivity7.binding;
                if (detailIncidentBinding5 != null) {
                    // The respond button is shown again (0 is View.VISIBLE) before the overlay is
                    // hidden and the response text is shown as an error toast.
                    detailIncidentBinding5.btnRespond.setVisibility(0);
                    detailIncidentActivity7.setOverlayVisible(false);
                    ToastHelper.errorToast(detailIncidentActivity7, (String) obj, 1).show();
                    return Unit.INSTANCE;
                }
                Checks.throwUninitialized("binding");
                throw null;
        }
    }
}
