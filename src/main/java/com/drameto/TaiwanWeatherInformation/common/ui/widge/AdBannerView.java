/*
 * Exposes the ads library's banner view in this package's widget namespace and adds no behavior of
 * its own.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.widge;

import android.content.Context;
import android.util.AttributeSet;

import com.drameto.ads.AdBannerView2;

public class AdBannerView extends com.drameto.ads.AdBannerView2 {

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
