// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal description of the screen in view (not rebuilt: the measurement SDK is not served; no member is read, it is only passed along).
package BriveVo;

public final class ScreenInfo {
}
