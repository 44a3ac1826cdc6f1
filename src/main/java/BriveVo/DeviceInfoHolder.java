package BriveVo;

/**
 * The device's Build properties, read once by NetworkInfoUtil.getDeviceInfo; unset fields stay null.
 */
public final class DeviceInfoHolder {
    public String manufacturer;
    public String model;
    public String brand;
    public String device;
    public String product;
    public String hardware;
    public String board;
    public String versionRelease;
    public String display;
    public String fingerprint;
}
