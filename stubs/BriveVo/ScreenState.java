// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal tracker of the screen in view (not rebuilt: the measurement SDK is not served; no screen is reported to it, so there is none).
package BriveVo;

public final class ScreenState {
    /** The screen in view; null when none was reported. */
    public ScreenInfo currentScreen;

    /** The screen in view (the flag would also accept a screen not yet reported; none is tracked here). */
    public ScreenInfo currentInfo(boolean includeUnreported) {
        return currentScreen;
    }
}
