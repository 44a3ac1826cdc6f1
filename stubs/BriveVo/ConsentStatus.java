// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal consent setting read from the manifest (not rebuilt: the measurement SDK is not served; only the values returned).
package BriveVo;

public enum ConsentStatus {
    /** Not set (or set to a value that is not understood). */
    UNINITIALIZED,
    /** Left to the EU consent policy. */
    POLICY,
    DENIED,
    GRANTED
}
