// Stand-in for the Mobile Ads SDK internal test mode registry (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

/** Remembers whether the last ad request was a test request. */
public final class TestModeRegistry {
    public static volatile boolean lastRequestWasTest;

    public static void update(Context context, boolean isTestRequest) {
        lastRequestWasTest = isTestRequest;
    }
}
