// Stand-in for the Firebase Installations internal PersistedInstallation (not served): the file the installation id is kept in.
package BriveVo;

import java.io.File;

public final class InstallationStore {
    private final File file;

    public InstallationStore(File file) {
        this.file = file;
    }

    public File dataFile() {
        return file;
    }
}
