/*
 * Stand-in for internal.overlay.AdOverlayInfoParcel of the Google Mobile Ads SDK
 * (play-services-ads), which the registry does not serve (not rebuilt: the SDK is not served;
 * only the members the app's code uses). It carries what an ad overlay activity shows. No ad ever
 * fills, so no overlay is ever launched.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzl;

public final class AdOverlayInfoParcel implements Parcelable {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new Parcelable.Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };

    public final Object adClickListener;
    public final Object overlayHandler;
    public final Object appEventListener;
    public final Object webView;
    public final int orientation;
    public final VersionInfoParcel versionInfo;
    public final String contentUrl;
    public final zzl options;
    public final String baseUrl;
    public final String html;
    public final String adUnitId;
    public final Object showListener;
    public final Object eventListener;
    public final String hostInfo;

    public AdOverlayInfoParcel(Object adClickListener, Object overlayHandler, Object appEventListener, Object webView, int orientation, VersionInfoParcel versionInfo, String contentUrl, zzl options, String baseUrl, String html, String adUnitId, Object showListener, Object eventListener, String hostInfo) {
        this.adClickListener = adClickListener;
        this.overlayHandler = overlayHandler;
        this.appEventListener = appEventListener;
        this.webView = webView;
        this.orientation = orientation;
        this.versionInfo = versionInfo;
        this.contentUrl = contentUrl;
        this.options = options;
        this.baseUrl = baseUrl;
        this.html = html;
        this.adUnitId = adUnitId;
        this.showListener = showListener;
        this.eventListener = eventListener;
        this.hostInfo = hostInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stand-in is never sent to an overlay activity, so nothing is written.
    }
}
