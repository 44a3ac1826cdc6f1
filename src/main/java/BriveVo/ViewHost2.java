package BriveVo;

/**
 * Told how the ad's web view page load ended: loaded, or the error code, description and
 * failing URL.
 */
public interface ViewHost2 {
    void onPageError(String description, int errorCode, String failingUrl, boolean loaded);
}
