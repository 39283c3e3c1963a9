/*
 * Carries the views of the feature hub as untyped references handed in by the caller; it inflates
 * nothing and finds nothing itself. Because every field is Object, the compiler checks nothing
 * here: each reader casts to the type it expects, and a mismatch fails only at run time with
 * ClassCastException.
 */
package app.databinding;

/**
 * View binding of the feature hub (activity_choose_fitur); callers cast each view to its type.
 * secBinding is the loading overlay include (h1_2).
 */
public final class ChooseFiturBinding {
    public final Object root;
    public final Object buttonDraft;
    public final Object imgProfile;
    public final Object imgRules;
    public final Object imgSecurity;
    public final Object imgSop;
    public final Object infoLayout;
    public final Object secBinding;
    public final Object menuLayout;
    public final Object swipeRefresh;
    public final Object titleText;
    public final Object subtitleText;

    /**
     * All twelve parameters share the type Object, so swapping two of them still compiles but
     * stores each view under the other's name.
     */
    public ChooseFiturBinding(Object root, Object buttonDraft, Object imgProfile, Object imgRules, Object imgSecurity,
                              Object imgSop, Object infoLayout, Object secBinding, Object menuLayout, Object swipeRefresh,
                              Object titleText, Object subtitleText) {
        this.root = root;
        this.buttonDraft = buttonDraft;
        this.imgProfile = imgProfile;
        this.imgRules = imgRules;
        this.imgSecurity = imgSecurity;
        this.imgSop = imgSop;
        this.infoLayout = infoLayout;
        this.secBinding = secBinding;
        this.menuLayout = menuLayout;
        this.swipeRefresh = swipeRefresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
