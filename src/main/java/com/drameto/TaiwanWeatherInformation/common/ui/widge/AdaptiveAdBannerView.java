/*
 * Gives the parent banner an anchored adaptive ad size matched to this view's usable width, and
 * reports that size's pixel height as the default height. Both overrides go through getBannerSize,
 * so they share one cached size.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.drameto.ads.AdBannerView2;

/**
 * 自適應錨定廣告條。依「實際可用寬度」（寬 − 自身 padding）動態算出 adSize；
 * 寬度未變就沿用上次算出的 adSize。
 */
public class AdaptiveAdBannerView extends AdBannerView2 {

    /**
     * This is recreated only when the computed dp width differs from cachedWidth. Until the first
     * getBannerSize call it is null.
     */
    public AdSize adSize;
    public int cachedWidth = -1;

    public AdaptiveAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int getDefaultHeight() {
        // 錨定廣告的實際高度
        return getBannerSize().getHeightInPixels(getContext());
    }

    @Override
    public final AdSize getBannerSize() {
        // 寬度：有版面就用實際寬（扣 padding）；量測期 getWidth()==0 fallback 螢幕寬。
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int base = getWidth() > 0 ? getWidth() : dm.widthPixels;
        int availPx = base - (getPaddingLeft() + getPaddingRight());
        // For example, a 1080px view with 24px padding on each side at density 3.0 gives 1032px,
        // which is 344dp. Math.max keeps the width at 1 or more when the padding swallows the
        // whole width.
        int widthDp = Math.max(1, (int) (availPx / dm.density));
        if (adSize == null || widthDp != cachedWidth) {
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), widthDp);
            cachedWidth = widthDp;
        }
        return adSize;
    }
}
