/*
 * Mutable record of the signed-in user's data, built by one constructor from the persisted fields
 * plus three in-memory ones and then adjusted through a few setters and public fields. Several
 * getters expose the same field under different names, so callers reading the role or tour id
 * through either name see one stored value.
 */
package session;

/**
 * The signed-in guard's session. The persisted fields are written to and read from the
 * "user_dso_pref" preferences by AppDataHelper.saveUser/loadUser; the others live only while the
 * screens that fill them (start data, whoami) are open.
 */
public class SessionUser {

    // ---- persisted by AppDataHelper ----
    public String appVersion;
    public String deviceId;
    public String firebaseToken;
    public boolean firebaseTokenStatus;
    public String email;
    public boolean rememberLogin;
    public String password;
    public String token;
    public boolean isLogin;
    public String username;
    public String profileImage;
    public int totalUnreadNotif;
    /**
     * Boxed, so it can be null before a user is known; getUserId returns it unchanged, and
     * unboxing a null into an int would throw NullPointerException.
     */
    public Integer userId;
    public int tourId;
    public String displayName;
    /** Role code: "security", "security-indoor", "kapok", "kapok-indoor", "fm", "admin". */
    public String role;
    public String slug;
    public int areaId;
    public int unitId;
    public int witelId;
    public boolean checklistUniform;
    public String phone;
    public String nik;
    public String mySector;
    public String myWitel;
    /** Onboarding has been shown once. */
    public boolean seen;

    // ---- held in memory only ----
    public Integer regionId;
    public Integer sectorId;
    public Integer subzoneId;
    public Integer zoneId;
    public Integer buildingId;
    public Integer locationId;
    public Integer profileId;
    public String description;
    public String labelName;
    public String postDescription;
    public String postLocation;
    public String jobTitle;
    public String companyName;
    public String siteName;
    public int accessCode;
    public int accessId;
    public int roleFlag;
    public int level;
    public int teamId;
    public int status;
    public int sessionState;
    public int groupId;
    public boolean tourActive;
    public boolean isVerified;
    /**
     * sessionStart, sessionEnd and lastSync are longs that nothing in this class sets, so they
     * read 0 until assigned.
     */
    public long sessionStart;
    public long sessionEnd;
    public long lastSync;

    /**
     * Sets every persisted field except seen, plus regionId, sectorId and description; all other
     * in-memory fields keep Java defaults (null for boxed ids and strings, 0, false) until set,
     * and seen starts false.
     */
    public SessionUser(String appVersion, String deviceId, String firebaseToken, boolean firebaseTokenStatus,
                       String email, boolean rememberLogin, String password, String token, boolean isLogin,
                       String username, String profileImage, int totalUnreadNotif, Integer userId, int tourId,
                       String displayName, String role, String slug, int areaId, int unitId, int witelId,
                       boolean checklistUniform, String phone, String nik, String mySector, String myWitel,
                       Integer regionId, Integer sectorId, String description) {
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.firebaseToken = firebaseToken;
        this.firebaseTokenStatus = firebaseTokenStatus;
        this.email = email;
        this.rememberLogin = rememberLogin;
        this.password = password;
        this.token = token;
        this.isLogin = isLogin;
        this.username = username;
        this.profileImage = profileImage;
        this.totalUnreadNotif = totalUnreadNotif;
        this.userId = userId;
        this.tourId = tourId;
        this.displayName = displayName;
        this.role = role;
        this.slug = slug;
        this.areaId = areaId;
        this.unitId = unitId;
        this.witelId = witelId;
        this.checklistUniform = checklistUniform;
        this.phone = phone;
        this.nik = nik;
        this.mySector = mySector;
        this.myWitel = myWitel;
        this.regionId = regionId;
        this.sectorId = sectorId;
        this.description = description;
    }

    public String getRole() {
        return role;
    }

    /** The active tour id under the name LaporanDraftSubmitter reads (idTour). */
    public int getIdTour() {
        return tourId;
    }

    /** The role code under the name StartActivity reads. */
    public String getType() {
        // getType and getRole both read role, so a change to role shows through either name.
        return role;
    }

    public int getStatus() {
        // status is never set by the constructor, so this returns 0 until code assigns the public
        // field.
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * buildingId, locationId, profileId and zoneId start null, and only these setters or direct
     * writes fill them.
     */
    public void setBuildingId(Integer buildingId) {
        this.buildingId = buildingId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public void setUniformChecklist(boolean checklistUniform) {
        // Writes checklistUniform, the persisted flag, under a different setter name.
        this.checklistUniform = checklistUniform;
    }
}
