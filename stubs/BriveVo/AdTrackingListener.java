// Stand-in for the Mobile Ads SDK internal listener of an ad's tracked events (not rebuilt: the SDK is not served; only the members its implementer declares; no ad ever fills, so none is ever called).
package BriveVo;

/**
 * The events an ad's tracking URLs are sent for: the reward, opening and closing, start of
 * tracking (start), video start (zze) and completion (zzf), fill (zzg), ping (zzi) and the
 * response type's own event (zzk).
 */
public interface AdTrackingListener {
    void onEvent(RewardItemStub reward, String key, String value);

    void onAdOpened();

    void onAdClosed();

    void start();

    void zze();

    void zzf();

    void zzg();

    void zzi();

    void zzk();
}
