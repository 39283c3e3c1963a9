/*
 * Handles taps in the check-in screen's list dialogs, with mode choosing the dialog and the tapped
 * label read as items[which]. In mode 0, "View" opens ViewImageActivity with the activity's
 * stringValue as urlImage, and "Edit" opens an image-source dialog from an AppHelper set to the
 * camera provider. In any other mode it switches the sector loading state on and asks the
 * activity's IncidentViewModel to load sectors, passing 0 for "By Regional and Area" and 1 for "By
 * Witel". Labels other than these are ignored.
 */
package app.checkin.flow;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.AppHelper;
import app.repository.ListRepository;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import session.SessionUser;
import app.security.IncidentViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * items must be the same array, in the same order, that the dialog displays, because which indexes
 * into it; a which outside it throws ArrayIndexOutOfBoundsException.
 */
public final class CheckinDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String[] items;
    public final CheckinActivity activity;

    public CheckinDialogClickListener(String[] items, CheckinActivity activity, int mode) {
        this.mode = mode;
        this.items = items;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode) {
            case 0:
                // equals is called on the constant, so a null label matches nothing instead of
                // throwing.
                if ("View".equals(items[which])) {
                    Intent intent = new Intent(activity, ViewImageActivity.class);
                    intent.putExtra("urlImage", activity.stringValue);
                    activity.startActivity(intent);
                } else if ("Edit".equals(items[which])) {
                    AppHelper helper = new AppHelper(activity);
                    helper.queue = new ListRepository(9);
                    helper.second = ImageProvider.CAMERA;
                    helper.showImageSourceDialog(106);
                }

                return;
            default:
                if ("By Regional and Area".equals(items[which])) {
                    // Switched on before the request; modes 6 and 7 of CheckinDataHandler (sector
                    // list and sector error) switch it off when a result arrives.
                    activity.setSectorLoading(true);
                    SessionUser sessionUser = activity.sessionUserDSO;
                    // The session is read again before each value, each time with the same null
                    // check, so a missing session fails before any request is made.
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }

                    // String.valueOf turns a null token into the text "null" rather than throwing,
                    // and the same holds for the witel, area and unit ids below.
                    String accessToken = String.valueOf(sessionUser.token);
                    IncidentViewModel incidentViewModel = activity.viewmodelIncident;
                    if (activity.viewmodelIncident == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewmodelIncident");
                        throw null;
                    }
                    sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String witelCode = String.valueOf(sessionUser.witelId);
                    sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String areaCode = String.valueOf(sessionUser.areaId);
                    sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // Arguments go in loadSectors' order: activity, token, the 0/1 scope flag,
                    // area, unit, then witel, which is not the order the values were read in.
                    incidentViewModel.loadSectors(activity, accessToken, 0, areaCode, String.valueOf(sessionUser.unitId), witelCode);
                } else if ("By Witel".equals(items[which])) {
                    activity.setSectorLoading(true);
                    SessionUser sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String accessToken = String.valueOf(sessionUser1.token);
                    IncidentViewModel incidentViewModel = activity.viewmodelIncident;
                    if (activity.viewmodelIncident == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewmodelIncident");
                        throw null;
                    }
                    sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String witelCode = String.valueOf(sessionUser1.witelId);
                    sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String areaCode = String.valueOf(sessionUser1.areaId);
                    sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // Same call as the regional branch except that the scope flag is 1.
                    incidentViewModel.loadSectors(activity, accessToken, 1, areaCode, String.valueOf(sessionUser1.unitId), witelCode);
                }

        }
    }
}
