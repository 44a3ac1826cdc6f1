// Stand-in for the Mobile Ads SDK internal receiver of an ad load's outcome (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Hears the result code of an ad load together with its result. */
public interface AdResultHandler {
    void handleResult(int code, AdResult result);
}
