package app.worker;

import app.user.Profile;

/** A worker of an adjustment request (submit_worker / approve_worker): id and profile. */
public final class WorkerInfo {
    public final Integer id;
    public final Profile profile;

    public WorkerInfo(Integer id, Profile profile) {
        this.id = id;
        this.profile = profile;
    }
}
