// Stand-in for the Mobile Ads SDK internal thread that sends one ping URL (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzu;

public final class UrlPingThread extends Thread {
    public final zzf util;
    public final Context context;
    public final String url;

    public UrlPingThread(zzf util, Context context, String url) {
        this.util = util;
        this.context = context;
        this.url = url;
    }

    /** Sends the ping with the SDK's pinger; the outcome is not reported. */
    @Override
    public void run() {
        new zzu().zzc(this.url, null);
    }
}
