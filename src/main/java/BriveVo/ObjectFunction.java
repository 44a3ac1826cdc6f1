/*
 * Applies one of four operations chosen by kind, using the three constructor objects as inputs.
 * Kind 0 takes an AdConfig2 argument and fills a zzat from the Context, the config's debug signals
 * and request JSON, the version info's afmaVersion and the ad unit id. Kind 1, kind 2 and the
 * default case ignore the argument. Each of them runs the same AdViewHost sequence and then
 * returns the result of a different builder.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzat;
import java.util.function.Function;

public final class ObjectFunction implements Function {
    /**
     * Each kind expects specific types in first, second and third; AdTaskFactory builds kind 0
     * with a Context, a VersionInfoParcel and an AdRequestConfig2, which matches the casts below.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ObjectFunction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Here the function argument must be an AdConfig2; the other kinds ignore it.
                AdConfig2 adConfig2 = (AdConfig2) obj;
                zzat zzatVar = new zzat((Context) this.first);
                zzatVar.zze(adConfig2.debugSignals);
                zzatVar.zzf(adConfig2.requestJson.toString());
                zzatVar.zzd(((VersionInfoParcel) this.second).afmaVersion);
                zzatVar.zzc(((AdRequestConfig2) this.third).adUnitId);
                return zzatVar;
            }
            case 1: {
                AdViewHost host = (AdViewHost) this.first;
                // prepareForRender runs only when the config asks for it, and always before the
                // view is released and the host is paused.
                if (((AdConfig2) this.second).prepareBeforeRender) {
                    host.prepareForRender();
                }
                AdLoader2 adLoader2 = (AdLoader2) this.third;
                host.releaseView();
                host.onPause();
                // buildAd is called only after releaseView and onPause have both returned.
                return adLoader2.buildAd();
            }
            case 2: {
                AdViewHost host = (AdViewHost) this.first;
                if (((AdConfig2) this.second).prepareBeforeRender) {
                    host.prepareForRender();
                }
                AdRenderer adRenderer = (AdRenderer) this.third;
                host.releaseView();
                host.onPause();
                return adRenderer.renderAd();
            }
            // Any kind other than 0, 1 or 2 ends up here, so an unexpected kind is handled as the
            // post-render case.
            default: {
                AdViewHost host = (AdViewHost) this.first;
                if (((AdConfig2) this.second).prepareBeforeRender) {
                    host.prepareForRender();
                }
                AdPostRenderer adPostRenderer = (AdPostRenderer) this.third;
                host.releaseView();
                host.onPause();
                return adPostRenderer.buildRenderedAd();
            }
        }
    }
}
