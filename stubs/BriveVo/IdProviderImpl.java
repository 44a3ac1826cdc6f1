// Stand-in for the Firebase Installations internal FirebaseInstallations (the served one keeps its persisted installation file private): that file.
package BriveVo;

import com.google.firebase.installations.FirebaseInstallationsApi;

public abstract class IdProviderImpl implements FirebaseInstallationsApi {
    public InstallationStore persistence;
}
