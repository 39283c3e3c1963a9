// Stand-in for com.google.firebase.installations.FirebaseInstallationsRegistrar (Firebase component registrar). Firebase's component runtime needs
// FirebaseApp, set up by a content provider from the library manifests, which this build does not
// merge (and Robolectric has no Google Play services host program), so no Firebase component is
// ever built here.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /**
     * The registrar's component factory, under the name the app's R8 build gave it (the app's
     * app.onboarding.ComponentFactory calls it). No Firebase component runtime runs here, so it
     * builds nothing and returns null.
     */
    public static Object a(Object container) {
        return null;
    }
}
