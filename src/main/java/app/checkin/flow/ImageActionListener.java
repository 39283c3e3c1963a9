/*
 * Answers a "View"/"Edit" dialog about one image on one of five host activities, chosen by
 * variant: 0 AddBencanaAlamActivity, 1 AddIncidentActivity, 2 AddLaporanActivity, 3
 * AddVandalismeActivity, any other value DetailIncidentActivity. "View" starts ViewImageActivity
 * with the image string captured at construction in the "urlImage" extra. "Edit" builds a new
 * AppHelper for the host, sets its queue to a host-specific ListRepository and its provider to
 * ImageProvider.CAMERA, then calls showImageSourceDialog with a host-specific value. Any other
 * label does nothing. The clicked index must be a valid position in cases, so the listener suits
 * item clicks rather than buttons.
 */
package app.checkin.flow;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.AppHelper;
import app.overlay.BaseActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddBencanaAlamActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddLaporanActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.AddVandalismeActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.DetailIncidentActivity;
import id.co.obvolor.mybirawasuperapps.dso_security.activity.ViewImageActivity;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import app.repository.ListRepository;

/**
 * variant and act must match, because each branch casts act to its own activity class.
 */
public final class ImageActionListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final BaseActivity act;
    /**
     * Dialog labels in display order; the clicked index selects one, and only the exact texts
     * "View" and "Edit" act.
     */
    public final String[] cases;
    /**
     * Only the "View" branches read it; "Edit" ignores it.
     */
    public final String image;

    public ImageActionListener(String[] cases, BaseActivity act, String image, int i) {
        this.variant = i;
        this.cases = cases;
        this.act = act;
        this.image = image;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The same provider goes to every "Edit" branch, so changing it here changes all five
        // hosts.
        ImageProvider imageSourceType = ImageProvider.CAMERA;
        String image = this.image;
        BaseActivity act = this.act;
        String[] cases = this.cases;
        // A "View" branch exits with break and the method then ends, which has the same effect as
        // the return used by the other branches.
        switch (this.variant) {
            case 0:
                int bencanaFlag = AddBencanaAlamActivity.DEFAULT_FLAG;
                if ("View".equals(cases[i])) {
                    AddBencanaAlamActivity addBencanaAlamActivity = (AddBencanaAlamActivity) act;
                    Intent intent = new Intent(addBencanaAlamActivity, (Class<?>) ViewImageActivity.class);
                    // image was fixed when the listener was built; unlike photoName in
                    // FilterChoiceListener, it is not re-read from the activity at click time.
                    intent.putExtra("urlImage", image);
                    addBencanaAlamActivity.startActivity(intent);
                    break;
                } else if ("Edit".equals(cases[i])) {
                    AddBencanaAlamActivity addBencanaAlamActivity2 = (AddBencanaAlamActivity) act;
                    // getClass() throws NullPointerException for a null act, so each Edit branch
                    // fails before any AppHelper is created.
                    addBencanaAlamActivity2.getClass();
                    AppHelper appHelper = new AppHelper(addBencanaAlamActivity2);
                    // The ListRepository number and the dialog value come in per-host pairs: 1 and
                    // 222 here, then 3/222, 5/232, 7/222 and 13/871 below. This class only passes
                    // them on.
                    appHelper.queue = new ListRepository(1);
                    appHelper.second = imageSourceType;
                    appHelper.showImageSourceDialog(222);
                    return;
                } else {
                    return;
                }
            case 1:
                int incidentFlag = AddIncidentActivity.ZERO;
                if ("View".equals(cases[i])) {
                    AddIncidentActivity addIncidentActivity = (AddIncidentActivity) act;
                    Intent intent2 = new Intent(addIncidentActivity, (Class<?>) ViewImageActivity.class);
                    intent2.putExtra("urlImage", image);
                    addIncidentActivity.startActivity(intent2);
                    break;
                } else if ("Edit".equals(cases[i])) {
                    AddIncidentActivity addIncidentActivity2 = (AddIncidentActivity) act;
                    addIncidentActivity2.getClass();
                    AppHelper appHelper2 = new AppHelper(addIncidentActivity2);
                    appHelper2.queue = new ListRepository(3);
                    appHelper2.second = imageSourceType;
                    appHelper2.showImageSourceDialog(222);
                    return;
                } else {
                    return;
                }
            case 2:
                int laporanFlag = AddLaporanActivity.DEFAULT_FLAG;
                if ("View".equals(cases[i])) {
                    AddLaporanActivity addLaporanActivity = (AddLaporanActivity) act;
                    Intent intent3 = new Intent(addLaporanActivity, (Class<?>) ViewImageActivity.class);
                    intent3.putExtra("urlImage", image);
                    addLaporanActivity.startActivity(intent3);
                    break;
                } else if ("Edit".equals(cases[i])) {
                    AddLaporanActivity addLaporanActivity2 = (AddLaporanActivity) act;
                    addLaporanActivity2.getClass();
                    AppHelper appHelper3 = new AppHelper(addLaporanActivity2);
                    appHelper3.queue = new ListRepository(5);
                    appHelper3.second = imageSourceType;
                    // AddLaporanActivity is the only host here that passes 232;
                    // AddBencanaAlamActivity, AddIncidentActivity and AddVandalismeActivity all
                    // pass 222.
                    appHelper3.showImageSourceDialog(232);
                    return;
                } else {
                    return;
                }
            case 3:
                int vandalismeFlag = AddVandalismeActivity.DEFAULT_FLAG;
                if ("View".equals(cases[i])) {
                    AddVandalismeActivity addVandalismeActivity = (AddVandalismeActivity) act;
                    Intent intent4 = new Intent(addVandalismeActivity, (Class<?>) ViewImageActivity.class);
                    intent4.putExtra("urlImage", image);
                    addVandalismeActivity.startActivity(intent4);
                    break;
                } else if ("Edit".equals(cases[i])) {
                    AddVandalismeActivity addVandalismeActivity2 = (AddVandalismeActivity) act;
                    addVandalismeActivity2.getClass();
                    AppHelper appHelper4 = new AppHelper(addVandalismeActivity2);
                    appHelper4.queue = new ListRepository(7);
                    appHelper4.second = imageSourceType;
                    appHelper4.showImageSourceDialog(222);
                    return;
                } else {
                    return;
                }
            // Any variant above 3, or a negative one, treats act as DetailIncidentActivity; a
            // different type throws ClassCastException on click.
            default:
                int detailFlag = DetailIncidentActivity.DEFAULT_VALUE;
                if ("View".equals(cases[i])) {
                    DetailIncidentActivity detailIncidentActivity = (DetailIncidentActivity) act;
                    Intent intent5 = new Intent(detailIncidentActivity, (Class<?>) ViewImageActivity.class);
                    intent5.putExtra("urlImage", image);
                    detailIncidentActivity.startActivity(intent5);
                    break;
                } else if ("Edit".equals(cases[i])) {
                    DetailIncidentActivity detailIncidentActivity2 = (DetailIncidentActivity) act;
                    detailIncidentActivity2.getClass();
                    AppHelper appHelper5 = new AppHelper(detailIncidentActivity2);
                    // 13 and 871 are this host's pair, shared with no other branch.
                    appHelper5.queue = new ListRepository(13);
                    appHelper5.second = imageSourceType;
                    appHelper5.showImageSourceDialog(871);
                    return;
                } else {
                    return;
                }
        }
    }
}
