package BriveVo;

/**
 * Settings of a loaded ad; targeting holds its {@link AdTargeting}.
 */
public final class AdSettings {
    public Object targeting = new AdTargeting();
}
