package BriveVo;

/**
 * Opens a link that the user tapped in an in-app page (the EEW guide's web view).
 */
public interface LinkOpener {
    void openEewGuideLink(String url);
}
