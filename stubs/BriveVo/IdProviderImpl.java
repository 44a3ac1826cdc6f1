// Stand-in for the Firebase Installations internal FirebaseInstallations (firebase-installations is not served): its persisted installation file.
package BriveVo;

import com.google.firebase.installations.FirebaseInstallationsApi;

public abstract class IdProviderImpl implements FirebaseInstallationsApi {
    public InstallationStore persistence;
}
