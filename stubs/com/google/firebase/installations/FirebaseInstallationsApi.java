// Stand-in for the Firebase Installations interop interface (firebase-installations-interop is not served): the type Crashlytics' IdManager is handed; only the member IdManager calls.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
    com.google.android.gms.tasks.Task<String> getId();
}
