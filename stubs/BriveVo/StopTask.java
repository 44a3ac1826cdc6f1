// Stand-in for the Mobile Ads SDK internal a task of the SDK that can be stopped (not rebuilt: the SDK is not served; nothing implements it, as no ad ever loads).
package BriveVo;

/** The SDK's a task of the SDK that can be stopped. */
public interface StopTask {
    void stop();
}
