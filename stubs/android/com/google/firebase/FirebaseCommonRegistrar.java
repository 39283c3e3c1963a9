// Stand-in for com.google.firebase.FirebaseCommonRegistrar (firebase-common). Firebase's component
// runtime needs FirebaseApp, set up by a content provider from the library manifests, which this
// build does not merge (and Robolectric has no Google Play services host program).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /**
     * Makes a value safe for the Firebase user-agent string (spaces and slashes become
     * underscores), under the name the app's R8 build gave it (app.dso.task.AlbumLoader calls it).
     */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
