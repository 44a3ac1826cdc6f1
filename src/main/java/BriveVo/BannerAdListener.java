package BriveVo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

/**
 * On load this reports the stored adView itself, because the banner's load callback carries no ad
 * object.
 */
public final class BannerAdListener extends AdListener {

    public final String adUnitId;

    public final BaseAdView adView;

    public final AdLoader3 loader;

    public BannerAdListener(AdLoader3 loader, String adUnitId, BaseAdView adView) {
        this.adUnitId = adUnitId;
        this.adView   = adView;
        // Only the loader is checked; adUnitId and adView may be null.
        this.loader   = Objects.requireNonNull(loader);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        loader.handleAdLoadFailed(AdLoader3.describeLoadError(adError));
    }

    @Override
    public void onAdLoaded() {
        loader.handleAdLoaded(adView, adUnitId);
    }

}
