package BriveVo;

/**
 * One banner load request: the ad slot (unit key of the ad host) and the AdMob unit id that stands
 * in when no house ad fills.
 */
public final class AdRequestInfo {
    /** The slot's unit key; ad events are reported under it. */
    public final String id;
    /** AdMob unit id of the AdMob candidate; may be empty. */
    public final String adUnitId;

    public AdRequestInfo(String id, String adUnitId) {
        this.id = id;
        this.adUnitId = adUnitId;
    }
}
