// Stand-in for the Mobile Ads SDK internal listener call (not rebuilt: play-services-ads is not served; only the kind constructed here).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** One event to hand to every listener of an AdListenerSet; kind 14 reports a load error. */
public class ListenerCall {
    public final int kind;
    public final Object arg;

    public ListenerCall(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public void invoke(Object listener) {
        if (this.kind == 14) {
            ((AdErrorListener2) listener).onError((zze) this.arg);
        }
    }
}
