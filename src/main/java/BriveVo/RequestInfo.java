package BriveVo;

/**
 * What an ad request asked for (its ad unit), copied into the loaded ad's targeting.
 */
public final class RequestInfo {
    public final String adUnit;

    public RequestInfo(String adUnit) {
        this.adUnit = adUnit;
    }
}
