// Stand-in for the Mobile Ads SDK internal ad load tracing switch (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/** Whether ad loads are traced (off: no configuration ever arrives). */
public final class TraceSwitches {
    public static final FlagKey traceEnabled = new FlagKey("gads:app_open:trace_enabled", Boolean.FALSE);
}
