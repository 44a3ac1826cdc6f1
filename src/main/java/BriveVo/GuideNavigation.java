package BriveVo;

/**
 * A guide page the popup is loading: its load state, the web client, the fallback HTML shown if
 * the page fails, and the popup that shows it.
 */
public final class GuideNavigation {
    public GuideState state;
    public EEWGuideWebClient client;
    public String fallbackHtml;
    public EewGuidePopup popup;
}
