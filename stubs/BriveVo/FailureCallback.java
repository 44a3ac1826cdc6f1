// Stand-in for the Mobile Ads SDK internal callback told when loading its JavaScript engine failed (not rebuilt: play-services-ads is not served; no engine is ever loaded).
package BriveVo;

public interface FailureCallback {
    void onEngineLoadFailed();
}
