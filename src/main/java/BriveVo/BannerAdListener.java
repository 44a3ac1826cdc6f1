package BriveVo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.drameto.ads.AdBannerView2;

import java.util.Objects;

/**
 * On load this reports the stored adView itself, because the banner's load callback carries no ad
 * object. Built with a banner alone, it listens to a fixed-unit banner (one without an ad slot):
 * a loaded ad is shown while the banner is still allowed, a failed load collapses the banner.
 */
public final class BannerAdListener extends AdListener {

    public final String adUnitId;

    public final BaseAdView adView;

    public final AdLoader3 loader;

    public final AdBannerView2 banner;

    public BannerAdListener(AdLoader3 loader, String adUnitId, BaseAdView adView) {
        this.adUnitId = adUnitId;
        this.adView   = adView;
        // Only the loader is checked; adUnitId and adView may be null.
        this.loader   = Objects.requireNonNull(loader);
        this.banner   = null;
    }

    public BannerAdListener(AdBannerView2 banner) {
        this.adUnitId = null;
        this.adView   = banner.adView;
        this.loader   = null;
        this.banner   = banner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        if (banner != null) {
            // Only the banner's current AdView counts; a replaced one is ignored.
            if (banner.adView == adView) {
                banner.loadingAd = false;
                banner.adViewLoading = false;
                banner.collapse();
            }
            return;
        }
        loader.handleAdLoadFailed(AdLoader3.describeLoadError(adError));
    }

    @Override
    public void onAdLoaded() {
        if (banner != null) {
            if (banner.adView != adView) {
                return;
            }
            banner.adViewLoading = false;
            // Ad-free time or a switched-off banner may have begun while loading.
            if (!banner.isBannerAllowed()) {
                banner.resetOrCollapse();
                return;
            }
            banner.loadingAd = true;
            banner.houseAdShowing = true;
            banner.refreshVisibility();
            return;
        }
        loader.handleAdLoaded(adView, adUnitId);
    }

}
