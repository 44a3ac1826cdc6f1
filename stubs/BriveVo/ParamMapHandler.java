// Stand-in for the Mobile Ads SDK internal handler of an ad's parameter message (not rebuilt: the SDK is not served; no ad ever fills, so no message arrives).
package BriveVo;

import java.util.HashMap;

/** Handles the parameters an ad sends in a message. */
public interface ParamMapHandler {
    void handleGadIdless(HashMap paramMap);
}
