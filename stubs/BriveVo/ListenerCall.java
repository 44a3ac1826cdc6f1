// Stand-in for the Mobile Ads SDK internal listener call (not rebuilt: play-services-ads is not served; only the kinds constructed here).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/**
 * One event to hand to every listener of an AdListenerSet. Kind 14 reports a load error to an
 * AdErrorListener2; 15, 16, 17 a load failure, a dismissal and a show failure to an
 * AdLifecycleCallback; 18, 19, 20 a load result, a start and a stop to an AdLoadCallback2; 21 a
 * click to a client.zza; 22, 23 reconnecting and reconnected to a ConnectionStateListener; 24 a
 * disconnect to a DisconnectListener; 25 a view's active view event to an AdTimerListener.
 */
public class ListenerCall {
    public final int kind;
    public final Object arg;

    public ListenerCall(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public void invoke(Object listener) {
        switch (this.kind) {
            case 14:
                ((AdErrorListener2) listener).onError((zze) this.arg);
                break;
            case 15:
                ((AdLifecycleCallback) listener).onAdFailedToLoad((zze) this.arg);
                break;
            case 16:
                ((AdLifecycleCallback) listener).onAdDismissed();
                break;
            case 17:
                ((AdLifecycleCallback) listener).onAdMetadata((com.google.android.gms.internal.ads.zzdol) this.arg);
                break;
            case 18:
                ((AdLoadCallback2) listener).onResult((com.google.android.gms.internal.ads.zzcct) this.arg);
                break;
            case 19:
                ((AdLoadCallback2) listener).onStart();
                break;
            case 20:
                ((AdLoadCallback2) listener).onStop();
                break;
            case 21:
                ((com.google.android.gms.ads.internal.client.zza) listener).onAdClicked();
                break;
            case 22:
                ((ConnectionStateListener) listener).onReconnecting();
                break;
            case 23:
                ((ConnectionStateListener) listener).onReconnected();
                break;
            case 24:
                ((DisconnectListener) listener).onDisconnect();
                break;
            case 25:
                ((AdTimerListener) listener).onLayoutChanged((AdEvent2) this.arg);
                break;
        }
    }
}
