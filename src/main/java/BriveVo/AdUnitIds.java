package BriveVo;

/**
 * AdMob unit ids of the app's ad places (placeholder ids of this build; the ad stand-in never
 * fills them).
 */
public final class AdUnitIds {
    /** Banner under web pages of the app's own sites (MenuWebPolicy first-party hosts). */
    public static final String FIRST_PARTY_BANNER = "ca-app-pub-0000000000000000/0000000010";
    /**
     * Banner under any other web page, and the AdMob unit of the screens' slot banners
     * (AdBannerLoader; a slot's own ads come first).
     */
    public static final String DEFAULT_BANNER = "ca-app-pub-0000000000000000/0000000011";
    /** Interstitial units of the four full-screen ad places (AdManager.loadingId, set at start). */
    public static final String primaryUnitId = "ca-app-pub-0000000000000000/0000000020";
    public static final String secondaryUnitId = "ca-app-pub-0000000000000000/0000000021";
    public static final String tertiaryUnitId = "ca-app-pub-0000000000000000/0000000022";
    public static final String quaternaryUnitId = "ca-app-pub-0000000000000000/0000000023";
    /** Rewarded unit of the ad-free reward (RewardedAdController.defaultUnitId). */
    public static final String rewardedUnitId = "ca-app-pub-0000000000000000/0000000030";
    /** Banner at the bottom of the EEW response-guide popup (EewGuidePopup). */
    public static final String EEW_GUIDE_POPUP = "ca-app-pub-0000000000000000/0000000040";
}
