// Stand-in for the Mobile Ads SDK internal callback that sends click URLs after the click delay (not rebuilt: the SDK is not served; no ad ever fills, so it never runs).
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

/** Sends the loader's click URLs: mode 2 in the foreground, 1 otherwise. */
public final class ClickCallback implements FutureListener {
    public final int kind;
    public final RewardedAdLoader loader;

    public ClickCallback(int kind, RewardedAdLoader loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void onResult(Object result) {
        send();
    }

    @Override
    public void onFailure(Throwable error) {
        send();
    }

    private void send() {
        RewardedAdLoader l = loader;
        int mode = zzt.zzh().isInForeground(l.context) ? 2 : 1;
        l.dispatcher.loadUrls(mode, l.listParser.buildUrls(l.adSession, l.adConfig, l.adConfig.clickUrls));
    }
}
