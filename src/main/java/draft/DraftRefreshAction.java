package draft;

import android.os.Bundle;

/**
 * A bundle read from a tagged parcel (app.parcel.ParcelCreator kind 27).
 */
public final class DraftRefreshAction {
    public final Bundle bundle;

    public DraftRefreshAction(Bundle bundle) {
        this.bundle = bundle;
    }
}
