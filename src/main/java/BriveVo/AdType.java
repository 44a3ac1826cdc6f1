/*
 * Three ad formats the app tells apart: rewarded, interstitial and app-open.
 */
package BriveVo;

public enum AdType {
    Rewarded,
    Interstitial,
    AppOpen
}
