package BriveVo;

/**
 * Receives each automatic screenshot once it has been saved (AutoScreenshotScheduler).
 */
public interface ScreenshotCallback {
    void addScreenshot(ScreenshotResult result);
}
