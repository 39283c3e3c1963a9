/*
 * Reacts to a click on one item of a choice dialog by reading the clicked label from cases and
 * acting on the host activity that variant selects. Variants 0, 1 and 2 treat the host as
 * AddBencanaAlamActivity, AddIncidentActivity or AddVandalismeActivity. On those hosts the label
 * "By Regional and Area" or "By Witel" turns on the host's overlay or loading flag. It then asks
 * the host's IncidentViewModel to loadSectors in mode 0 or 1, using the token and ids of the
 * host's session user. Any other variant treats the host as CheckpointActivity, where "View" opens
 * ViewImageActivity on the activity's photoName and "Edit" opens an image source dialog through a
 * new AppHelper. Unmatched labels do nothing, and the listener keeps no state beyond the three
 * values fixed at construction.
 */
package app.checkin.flow;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.AppHelper;
import app.overlay.BaseActivity;
import app.security.IncidentViewModel;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.CheckpointActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import app.repository.ListRepository;
import session.SessionUser;
import checks.Checks;

/**
 * One instance serves one dialog, and variant must agree with the real type of act. Each branch
 * casts act to a single activity class, so a mismatch throws ClassCastException at the first
 * matching click, not when the listener is built.
 */
public final class FilterChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0, 1 and 2 select the hosts that call loadSectors; any other value, negative ones included,
     * selects the CheckpointActivity branch.
     */
    public final int variant;
    /**
     * Used both as the object whose fields and methods are read and as the Context for the
     * ViewImageActivity intent.
     */
    public final BaseActivity act;
    /**
     * Labels in the order the dialog lists them, so the clicked index picks one. Matching is on
     * the exact text, so a label changed in the dialog but not in the literals below becomes a
     * no-op.
     */
    public final String[] cases;

    /**
     * Only stores references and validates nothing, so a wrong activity type, a null act or a
     * short cases array shows up on the first click.
     */
    public FilterChoiceListener(String[] cases, BaseActivity act, int i) {
        this.variant = i;
        this.cases = cases;
        this.act = act;
    }

    /**
     * The dialog passes the clicked index as i. Item clicks fit; button clicks pass negative
     * indexes such as DialogInterface.BUTTON_POSITIVE (-1), and cases[i] would then throw
     * ArrayIndexOutOfBoundsException. Each equals call has the literal as receiver, so a null
     * label just matches nothing.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity act = this.act;
        String[] cases = this.cases;
        // Every path inside a case ends in return or a throw, so no case falls through into the
        // next case's cast.
        switch (this.variant) {
            case 0:
                int bencanaFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                // Example: variant 0, cases {"By Regional and Area", "By Witel", "Cancel"}. With i
                // = 0 the click lands here and calls loadSectors with mode 0, i = 1 takes the next
                // branch with mode 1, and i = 2 reaches the bare return without touching the
                // activity.
                if ("By Regional and Area".equals(cases[i])) {
                    AddBencanaAlamActivity addBencanaAlamActivity = (AddBencanaAlamActivity) act;
                    // The overlay is turned on before any field is checked, and this class never
                    // turns it off; hiding it again is left to code outside this listener.
                    addBencanaAlamActivity.setOverlayVisible(true);
                    // sessionUserDSO is read again before each id, and each read is null-checked.
                    // A null at any point ends in Checks.throwUninitializedPropertyAccessException
                    // naming the field, after the overlay is already visible.
                    SessionUser regionUser = addBencanaAlamActivity.sessionUserDSO;
                    if (regionUser != null) {
                        String regionId = String.valueOf(regionUser.regionId);
                        // The view model is not created here; viewmodelIncident has to be assigned
                        // on the activity before the dialog can be answered.
                        IncidentViewModel viewModel = addBencanaAlamActivity.viewmodelIncident;
                        if (viewModel != null) {
                            SessionUser witelUser = addBencanaAlamActivity.sessionUserDSO;
                            if (witelUser != null) {
                                String witelId = String.valueOf(witelUser.witelId);
                                SessionUser areaUser = addBencanaAlamActivity.sessionUserDSO;
                                if (areaUser != null) {
                                    String areaId = String.valueOf(areaUser.areaId);
                                    SessionUser unitUser = addBencanaAlamActivity.sessionUserDSO;
                                    // The token comes from the first read of sessionUserDSO and
                                    // the unit id from the last, but every read takes the same
                                    // field during one click, so they describe one user.
                                    if (unitUser != null) {
                                        // The argument order is activity, access token, mode,
                                        // areaId, unitId, witelId. The ids are all strings, so
                                        // swapping two of them still compiles.
                                        viewModel.loadSectors(addBencanaAlamActivity, String.valueOf(regionUser.token), 0, areaId, String.valueOf(unitUser.unitId), witelId);
                                        return;
                                    } else {
                                        // throw null lets Java's flow analysis see the branch as
                                        // ending after the Checks call; if that call ever
                                        // returned, throw null itself would raise
                                        // NullPointerException.
                                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        } else {
                            // This is the one message in the case that names viewmodelIncident, so
                            // a failure here points at the view model rather than the session
                            // user.
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                } else if ("By Witel".equals(cases[i])) {
                    AddBencanaAlamActivity addBencanaAlamActivity2 = (AddBencanaAlamActivity) act;
                    addBencanaAlamActivity2.setOverlayVisible(true);
                    SessionUser regionUser = addBencanaAlamActivity2.sessionUserDSO;
                    if (regionUser != null) {
                        String regionId = String.valueOf(regionUser.regionId);
                        IncidentViewModel viewModel = addBencanaAlamActivity2.viewmodelIncident;
                        if (viewModel != null) {
                            SessionUser witelUser = addBencanaAlamActivity2.sessionUserDSO;
                            if (witelUser != null) {
                                String witelId = String.valueOf(witelUser.witelId);
                                SessionUser areaUser = addBencanaAlamActivity2.sessionUserDSO;
                                if (areaUser != null) {
                                    String areaId = String.valueOf(areaUser.areaId);
                                    SessionUser unitUser = addBencanaAlamActivity2.sessionUserDSO;
                                    if (unitUser != null) {
                                        viewModel.loadSectors(addBencanaAlamActivity2, String.valueOf(regionUser.token), 1, areaId, String.valueOf(unitUser.unitId), witelId);
                                        return;
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                } else {
                    // Labels other than the two filters leave the activity untouched, so no
                    // overlay is shown for them.
                    return;
                }
            // AddIncidentActivity keeps its user in sessionUser and its view model in
            // incidentViewModel, and signals loading through setLocationLoading; otherwise the
            // steps match case 0.
            case 1:
                int incidentFlag = AddIncidentActivity.ZERO;
                if ("By Regional and Area".equals(cases[i])) {
                    AddIncidentActivity addIncidentActivity = (AddIncidentActivity) act;
                    // Called first, before any null check, in the same order as setOverlayVisible
                    // in the other two hosts.
                    addIncidentActivity.setLocationLoading(true);
                    SessionUser regionUser = addIncidentActivity.sessionUser;
                    if (regionUser != null) {
                        String regionId = String.valueOf(regionUser.regionId);
                        IncidentViewModel viewModel = addIncidentActivity.incidentViewModel;
                        if (viewModel != null) {
                            SessionUser witelUser = addIncidentActivity.sessionUser;
                            if (witelUser != null) {
                                String witelId = String.valueOf(witelUser.witelId);
                                SessionUser areaUser = addIncidentActivity.sessionUser;
                                if (areaUser != null) {
                                    String areaId = String.valueOf(areaUser.areaId);
                                    SessionUser unitUser = addIncidentActivity.sessionUser;
                                    if (unitUser != null) {
                                        // Mode 0 for "By Regional and Area", the same mapping the
                                        // other hosts use.
                                        viewModel.loadSectors(addIncidentActivity, String.valueOf(regionUser.token), 0, areaId, String.valueOf(unitUser.unitId), witelId);
                                        return;
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                } else if ("By Witel".equals(cases[i])) {
                    AddIncidentActivity addIncidentActivity2 = (AddIncidentActivity) act;
                    addIncidentActivity2.setLocationLoading(true);
                    SessionUser regionUser = addIncidentActivity2.sessionUser;
                    if (regionUser != null) {
                        String regionId = String.valueOf(regionUser.regionId);
                        IncidentViewModel viewModel = addIncidentActivity2.incidentViewModel;
                        if (viewModel != null) {
                            SessionUser witelUser = addIncidentActivity2.sessionUser;
                            if (witelUser != null) {
                                String witelId = String.valueOf(witelUser.witelId);
                                SessionUser areaUser = addIncidentActivity2.sessionUser;
                                if (areaUser != null) {
                                    String areaId = String.valueOf(areaUser.areaId);
                                    SessionUser unitUser = addIncidentActivity2.sessionUser;
                                    if (unitUser != null) {
                                        viewModel.loadSectors(addIncidentActivity2, String.valueOf(regionUser.token), 1, areaId, String.valueOf(unitUser.unitId), witelId);
                                        return;
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                } else {
                    return;
                }
            // AddVandalismeActivity shares the field names sessionUserDSO and viewmodelIncident
            // and the setOverlayVisible call with AddBencanaAlamActivity, so this case follows
            // case 0 step for step.
            case 2:
                int vandalismeFlag = AddVandalismeActivity.DEFAULT_FLAG;
                if ("By Regional and Area".equals(cases[i])) {
                    AddVandalismeActivity addVandalismeActivity = (AddVandalismeActivity) act;
                    addVandalismeActivity.setOverlayVisible(true);
                    SessionUser regionUser = addVandalismeActivity.sessionUserDSO;
                    if (regionUser != null) {
                        String regionId = String.valueOf(regionUser.regionId);
                        IncidentViewModel viewModel = addVandalismeActivity.viewmodelIncident;
                        if (viewModel != null) {
                            SessionUser witelUser = addVandalismeActivity.sessionUserDSO;
                            if (witelUser != null) {
                                String witelId = String.valueOf(witelUser.witelId);
                                SessionUser areaUser = addVandalismeActivity.sessionUserDSO;
                                if (areaUser != null) {
                                    String areaId = String.valueOf(areaUser.areaId);
                                    SessionUser unitUser = addVandalismeActivity.sessionUserDSO;
                                    if (unitUser != null) {
                                        viewModel.loadSectors(addVandalismeActivity, String.valueOf(regionUser.token), 0, areaId, String.valueOf(unitUser.unitId), witelId);
                                        return;
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                } else if ("By Witel".equals(cases[i])) {
                    AddVandalismeActivity addVandalismeActivity2 = (AddVandalismeActivity) act;
                    addVandalismeActivity2.setOverlayVisible(true);
                    SessionUser regionUser = addVandalismeActivity2.sessionUserDSO;
                    if (regionUser != null) {
                        String regionId = String.valueOf(regionUser.regionId);
                        IncidentViewModel viewModel = addVandalismeActivity2.viewmodelIncident;
                        if (viewModel != null) {
                            SessionUser witelUser = addVandalismeActivity2.sessionUserDSO;
                            if (witelUser != null) {
                                String witelId = String.valueOf(witelUser.witelId);
                                SessionUser areaUser = addVandalismeActivity2.sessionUserDSO;
                                if (areaUser != null) {
                                    String areaId = String.valueOf(areaUser.areaId);
                                    SessionUser unitUser = addVandalismeActivity2.sessionUserDSO;
                                    if (unitUser != null) {
                                        viewModel.loadSectors(addVandalismeActivity2, String.valueOf(regionUser.token), 1, areaId, String.valueOf(unitUser.unitId), witelId);
                                        return;
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitializedPropertyAccessException("viewmodelIncident");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("sessionUserDSO");
                        throw null;
                    }
                } else {
                    // Any other label is ignored for this host.
                    return;
                }
            // Reached for every variant other than 0, 1 and 2, so act must be a CheckpointActivity
            // here. This host answers "View" and "Edit" rather than the filter labels.
            default:
                int checkpointFlag = CheckpointActivity.defaultFlag;
                if ("View".equals(cases[i])) {
                    CheckpointActivity checkpointActivity = (CheckpointActivity) act;
                    // The photo reaches ViewImageActivity through the "urlImage" extra, the same
                    // key ImageActionListener uses for its hosts.
                    Intent intent = new Intent(checkpointActivity, (Class<?>) ViewImageActivity.class);
                    // photoName is read when the item is clicked, so the value on the activity at
                    // that moment is sent, not the one present when the dialog was built.
                    intent.putExtra("urlImage", checkpointActivity.photoName);
                    checkpointActivity.startActivity(intent);
                    return;
                } else if ("Edit".equals(cases[i])) {
                    CheckpointActivity checkpointActivity2 = (CheckpointActivity) act;
                    // getClass() on the cast reference throws NullPointerException if act is null,
                    // so a missing host fails here before any AppHelper is made.
                    checkpointActivity2.getClass();
                    // A fresh AppHelper is made per click. queue and second are set first, and
                    // showImageSourceDialog is called last, after both are in place.
                    AppHelper appHelper = new AppHelper(checkpointActivity2);
                    // 11 for the ListRepository and 223 for the dialog are this host's values.
                    // ImageActionListener passes other pairs for its hosts, and this class does
                    // not interpret either number.
                    appHelper.queue = new ListRepository(11);
                    appHelper.second = ImageProvider.CAMERA;
                    appHelper.showImageSourceDialog(223);
                    return;
                } else {
                    // Other labels, for example a "Cancel" item, are ignored.
                    return;
                }
        }
    }
}
