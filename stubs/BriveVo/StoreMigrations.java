// Stand-in for the client of a Google Play services API whose library is not served: API options (not rebuilt: that library is not served; only the members called; nothing is ever sent to the service).
package BriveVo;

public final class StoreMigrations {
    /** No options. */
    public static final StoreMigration none = new StoreMigration() { };
}
