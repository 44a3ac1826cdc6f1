// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal source of per-app flag overrides (not rebuilt: the measurement SDK is not served; only the member called).
package BriveVo;

public interface FlagSource {
    /** The override of the named flag for the package, or null when it has none. */
    String getFlag(String packageName, String name);
}
