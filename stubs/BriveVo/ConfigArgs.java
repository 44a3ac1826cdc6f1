// Stand-in for the Mobile Ads SDK internal ad configuration arguments (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

/** The context and request configuration an ad configuration module is built from. */
public class ConfigArgs {
    public final int kind;
    public final boolean flag;
    public Context context;
    public AdRequestConfig requestConfig;
    /** A rewarded load's configuration (kind 9) and the tracker that reports it. */
    public AdRequestConfig2 config;
    public ReportTracker tracker;

    public ConfigArgs(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
