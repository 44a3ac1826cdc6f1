/*
 * Declares the binder calls that load ads of several formats and then query their state. Each load
 * call pairs a caller-supplied IObjectWrapper with a request and a listener, and later status
 * calls pass that same wrapper back in.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbyi;

// 廣告 SDK 的 IPC 介面。
public interface AdLoaderService extends IInterface {

    /**
     * Each load method takes an ad unit id, a tag, a zzm request, a IObjectWrapper, one typed
     * listener and an AdEventListener. The typed listener differs per method.
     */
    void loadBannerAd(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, RewardCallbackListener rewardCallback, AdEventListener eventListener);

    /**
     * Differs from loadBannerAd only in its typed listener, which is a NativeAdListener.
     */
    void loadNativeAd(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, NativeAdListener nativeCallback, AdEventListener eventListener);

    /**
     * Has exactly the same parameter types as loadBannerAd.
     */
    void loadInterstitialAd(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, RewardCallbackListener rewardCallback, AdEventListener eventListener);

    void loadRewardedAd(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, AdCallbackListener adCallback, AdEventListener eventListener);

    /**
     * Takes a BannerCallbackListener as its typed listener.
     */
    void loadAppOpenAd(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, BannerCallbackListener bannerCallback, AdEventListener eventListener);

    /**
     * This is the only load call with a trailing zzbmk argument, passed after the event listener.
     */
    void loadRewardedInterstitialAd(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, InterstitialCallbackListener interstitialCallback, AdEventListener eventListener, zzbmk extra);

    /**
     * Breaks the shared pattern: the wrapper comes first, there is no tag or zzm request, and it
     * takes two Bundles and a zzr. Results arrive through a single AdCallback rather than a
     * listener pair.
     */
    void loadAdWithExtras(IObjectWrapper sourceCallback, String adUnitId, Bundle primaryExtras, Bundle secondaryExtras, zzr options, AdCallback adCallback);

    /**
     * Its parameter list is identical to loadAdWithOptions, so the two calls differ only by name.
     */
    void loadAdWithCustomData(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, RtbBannerCallbackListener rtbCallback, AdEventListener eventListener, zzr options);

    void loadAdWithOptions(String adUnitId, String adTag, zzm request, IObjectWrapper sourceCallback, RtbBannerCallbackListener rtbCallback, AdEventListener eventListener, zzr options);

    /**
     * isReady, isLoading and canShowAd are keyed on the IObjectWrapper passed to a load call.
     */
    boolean isReady(IObjectWrapper sourceCallback);

    boolean isLoading(IObjectWrapper sourceCallback);

    /**
     * Both adapter getters take no arguments and return zzbyi.
     */
    zzbyi getInterstitialAdapter();

    zzbyi getRewardedAdapter();

    /**
     * Takes no wrapper, so the result does not depend on any single load call.
     */
    zzea getAdInfo();

    boolean canShowAd(IObjectWrapper sourceCallback);

    /**
     * Plain setter with no return value.
     */
    void setAppId(String appId);
}
