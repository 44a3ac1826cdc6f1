package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/**
 * The callback a mediation adapter's load reports to (RtbBannerCallbackStub forwards to it): the
 * request failed with an ad error, the ad loaded, or the adapter gave an error code and message.
 */
public interface AdCallbackTarget {
    void onRequestFailed(zze error);

    void onAdLoaded();

    void onErrorCode(int code, String message);
}
