// Stand-in for the Mobile Ads SDK internal reporter of JavaScript engine failures (not rebuilt: play-services-ads is not served; reports go nowhere).
package BriveVo;

public class EngineReporter {
    /** This build sends no SDK reports. */
    public void report(EngineEvent event) {
    }
}
