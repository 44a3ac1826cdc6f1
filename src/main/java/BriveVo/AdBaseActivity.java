package BriveVo;

import com.drameto.ads.AdBannerView2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Base of the older screens: loads the bottom banner (the ad_banner view of the layout) and an
 * interstitial by ad unit id, and reads string extras of the starting intent. Both loads go
 * through the ad-free check of AdRuntime/the banner view, so a paid ad-free state shows none.
 */
public abstract class AdBaseActivity extends BaseActivity2 {

    /** Screens without ads turn this off in onCreate; no banner or interstitial loads then. */
    public boolean adsEnabled = true;

    /** True once the banner was asked to load; a repeat load only happens when forced. */
    public boolean adInitialized = false;

    /** The interstitial that filled, or null while none did. */
    public InterstitialAd interstitialAd;

    /** The string extra under key, or defaultValue when the intent has none. */
    public final String getIntentString(String key, String defaultValue) {
        String value = getIntent() == null ? null : getIntent().getStringExtra(key);
        return value != null ? value : defaultValue;
    }

    public final void loadBannerAd(String adUnitId) {
        loadBannerAd(adUnitId, false);
    }

    /**
     * Loads the banner of the layout with this ad unit id. A second call loads again only with
     * reload set (e.g. when ads are switched back on).
     */
    public final void loadBannerAd(String adUnitId, boolean reload) {
        if (!adsEnabled || (adInitialized && !reload)) {
            return;
        }
        AdBannerView2 banner = (AdBannerView2) findViewById(StatusViewIds.ad_banner);
        if (banner == null) {
            return;
        }
        adInitialized = true;
        banner.setAdUnitId(adUnitId);
        // The banner view itself hides and skips the load while ads are not allowed.
        banner.loadAd();
    }

    /** Asks for an interstitial; it is kept for the screen when it fills. */
    public final void loadInterstitialAd(String adUnitId) {
        if (!adsEnabled || !AdRuntime.canShowAds()) {
            return;
        }
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /** True when an interstitial filled for this screen. */
    public final boolean isAdLoadSuccess() {
        return interstitialAd != null;
    }
}
