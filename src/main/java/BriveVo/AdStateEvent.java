package BriveVo;

/**
 * Bus event of the older main screen: ads may be shown (adEnabled) or not, so the banner and the
 * rewarded-ad banner are shown or hidden.
 */
public final class AdStateEvent {
    public final boolean adEnabled;

    public AdStateEvent(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }
}
