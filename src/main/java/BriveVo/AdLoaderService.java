package BriveVo;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbyi;

// 廣告 SDK 的 IPC 介面。
public interface AdLoaderService extends IInterface {

    /**
     * Each load method takes an ad unit id, a tag, a zzm request, a DrawableSource, one typed
     * listener and an OnAdEventListener. The typed listener differs per method.
     */
    void loadBannerAd(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, RewardCallbackListener rewardCallback, OnAdEventListener eventListener);

    void loadNativeAd(String adUnitId, String adTag, zzm request, NativeAdListener nativeListener, NativeCallbackListener nativeCallback, OnAdEventListener eventListener);

    void loadInterstitialAd(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, RewardCallbackListener rewardCallback, OnAdEventListener eventListener);

    void loadRewardedAd(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, AdCallbackListener adCallback, OnAdEventListener eventListener);

    void loadAppOpenAd(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, BannerCallbackListener bannerCallback, OnAdEventListener eventListener);

    void loadRewardedInterstitialAd(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, InterstitialCallbackListener interstitialCallback, OnAdEventListener eventListener, zzbmk extra);

    /**
     * The parameter order differs here: the source callback comes first, and two Bundles plus zzr
     * options replace the request and tag.
     */
    void loadAdWithExtras(DrawableSource sourceCallback, String adUnitId, Bundle primaryExtras, Bundle secondaryExtras, zzr options, AdCallback adCallback);

    /**
     * This has the same signature as loadAdWithOptions, so callers tell them apart only by name.
     */
    void loadAdWithCustomData(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, RtbBannerCallbackListener rtbCallback, OnAdEventListener eventListener, zzr options);

    void loadAdWithOptions(String adUnitId, String adTag, zzm request, DrawableSource sourceCallback, RtbBannerCallbackListener rtbCallback, OnAdEventListener eventListener, zzr options);

    /**
     * isReady, isLoading and canShowAd are keyed on the DrawableSource passed to a load call.
     */
    boolean isReady(DrawableSource sourceCallback);

    boolean isLoading(DrawableSource sourceCallback);

    zzbyi getInterstitialAdapter();

    zzbyi getRewardedAdapter();

    zzea getAdInfo();

    boolean canShowAd(DrawableSource sourceCallback);

    void setAppId(String appId);
}
