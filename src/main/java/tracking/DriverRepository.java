package tracking;

import com.google.firebase.database.FirebaseDatabase;

import id.co.obvolor.mybirawasuperapps.dso_security.utils.model.Driver;

/**
 * Live position of the guard on tour, kept in the realtime database under the guard's user id.
 */
public final class DriverRepository {
    public final String userId;

    public DriverRepository(String userId) {
        this.userId = userId;
    }

    public final void save(Driver driver) {
        FirebaseDatabase.getInstance().getReference().child(this.userId).setValue(driver);
    }
}
