package BriveVo;

/**
 * AdMob unit ids of the app's ad places (placeholder ids of this build; the ad stand-in never
 * fills them).
 */
public final class AdUnitIds {
    /** Banner under web pages of the app's own sites (MenuWebPolicy first-party hosts). */
    public static final String FIRST_PARTY_BANNER = "ca-app-pub-0000000000000000/0000000010";
    /** Banner under any other web page. */
    public static final String DEFAULT_BANNER = "ca-app-pub-0000000000000000/0000000011";
}
