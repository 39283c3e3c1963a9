package databinding;

/**
 * Hand-filled view holder (constructed with kind 0, then each view assigned). Used by the login
 * screen and by the regular-report (laporan) screen; callers cast each view to its type.
 */
public final class AddLaporanBinding {
    public final int kind;

    // Login screen (activity_login)
    public Object loginButton;
    public Object rememberMeCheck;
    public Object usernameInput;
    public Object passwordInput;
    public Object logoImage;
    public Object loadingLayout;
    public Object rootLayout;
    public Object usernameLayout;
    public Object passwordLayout;
    public Object appNameText;
    public Object versionText;
    public Object forgotPasswordText;

    // Regular-report screen
    public Object recordButton;
    public Object submitButton;
    public Object descriptionEditText;
    public Object mapButton;
    public Object extraFieldsLayout;
    public Object includeBinding;
    public Object progressBar;
    public Object listProgressBar;
    public Object photoRecyclerView;
    public Object headerTextView;
    public Object saveTextView;
    public Object loadTextView;
    public Object buildingText;
    public Object locationText;
    public Object notesInput;
    public Object typeText;

    // Incident list tab (IncidentFragment uses the same holder)
    public Object incidentList;
    public Object emptyLayout;
    // The same list and draft badge under the names IncidentSyncLambda reads (= tvLaporan, tvLabel).
    public Object recyclerView;
    public Object tableLayout;

    // Incident tab (IncidentFragment, fragment_incident)
    public Object btnFilter;
    public Object efabdsd;
    public Object efabsos;
    public Object efabsosin;
    public Object efabsosout;
    public Object efabtotal;
    public Object ivDraft;
    public Object llFilter;
    public Object tvLabel;
    public Object sosLayout;
    public Object tvLaporan;
    public Object txSearch;
    // The same floating buttons as ScrollListener (kind 3) names them: fabMain = efabtotal,
    // fabOne..fabFour = efabdsd, efabsos, efabsosin, efabsosout (IncidentFragment assigns both).
    public Object fabMain;
    public Object fabOne;
    public Object fabTwo;
    public Object fabThree;
    public Object fabFour;

    public AddLaporanBinding(int kind) {
        this.kind = kind;
    }
}
