package app.checkin.flow;

import android.content.DialogInterface;
import android.content.Intent;

import app.data.ListRepository;
import app.session.SessionUser;
import app.security.IncidentViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckinActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for two option dialogs: mode 0 handles the image options, and any other mode
 * handles the sector filter choices. which must be a valid index into items. Labels are matched by
 * exact text, so any other label does nothing.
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
                int requestCode = CheckinActivity.requestCode;
                if ("View".equals(items[which])) {
                    Intent intent = new Intent(activity, ViewImageActivity.class);
                    intent.putExtra("urlImage", activity.imageUrl);
                    activity.startActivity(intent);
                } else if ("Edit".equals(items[which])) {
                    I.d_2 helper = new I.d_2(activity);
                    helper.q = new ListRepository(9);
                    helper.o = U1.a_2.CAMERA;
                    helper.m(106);
                }

                return;
            default:
                requestCode = CheckinActivity.requestCode;
                if ("By Regional and Area".equals(items[which])) {
                    // This handler turns sector loading on but never turns it off.
                    activity.setSectorLoading(true);
                    SessionUser sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }

                    // Each session code goes through String.valueOf, so a null code is sent as the
                    // text null instead of failing.
                    String regionalCode = String.valueOf(sessionUser.regionalCode);
                    IncidentViewModel incidentViewModel = activity.viewmodelIncident;
                    if (activity.viewmodelIncident == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewmodelIncident");
                        throw null;
                    }
                    // The field is re-read and re-checked before each use. Every check throws
                    // UninitializedPropertyAccessException if the session was never set.
                    sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String witelCode = String.valueOf(sessionUser.witelCode);
                    sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String areaCode = String.valueOf(sessionUser.areaCode);
                    sessionUser = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    // The third argument is the only difference between the two choices: 0 for By
                    // Regional and Area, 1 for By Witel.
                    incidentViewModel.loadSectors(activity, regionalCode, 0, witelCode, areaCode, String.valueOf(sessionUser.unitCode));
                } else if ("By Witel".equals(items[which])) {
                    activity.setSectorLoading(true);
                    SessionUser sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String regionalCode = String.valueOf(sessionUser1.regionalCode);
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
                    String witelCode = String.valueOf(sessionUser1.witelCode);
                    sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    String areaCode = String.valueOf(sessionUser1.areaCode);
                    sessionUser1 = activity.sessionUserDSO;
                    if (activity.sessionUserDSO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                    incidentViewModel.loadSectors(activity, regionalCode, 1, witelCode, areaCode, String.valueOf(sessionUser1.unitCode));
                }

        }
    }
}
