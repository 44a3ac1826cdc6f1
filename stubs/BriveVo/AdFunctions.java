// Stand-in for the Mobile Ads SDK internal functions its ad URL code maps values with (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public final class AdFunctions {
    private AdFunctions() {
    }

    /** The user id of a ReportTracker (null stays absent). */
    public static final ValueMapper userIdOf = tracker -> ((ReportTracker) tracker).userId;

    /** The custom data of a ReportTracker. */
    public static final ValueMapper customDataOf = tracker -> ((ReportTracker) tracker).customData;

    /** Maps any failure to a null result, so the step after it still runs. */
    public static final ValueMapper fallback = error -> null;
}
