package BriveVo;

/**
 * Settings of a loaded ad; targeting holds its {@link AdTargeting}.
 */
public final class AdSettings {
    public Object targeting = new AdTargeting();
    /** Test ads were requested (set from a test request when the flag propagates it). */
    public boolean testMode;

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
