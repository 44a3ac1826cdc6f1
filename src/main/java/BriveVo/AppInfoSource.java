package BriveVo;

/**
 * Says which fact about the app or device a version entry reports: 12 target SDK, 13 minimum SDK,
 * 14 device type, any other kind the installer.
 */
public final class AppInfoSource {
    public final int kind;

    public AppInfoSource(int kind) {
        this.kind = kind;
    }
}
