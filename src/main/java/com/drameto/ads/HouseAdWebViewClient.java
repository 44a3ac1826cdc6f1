/*
 * Watches the WebView that shows a house ad in a banner and reports the result to the
 * AdBannerView2 that created it. The finished flag lets only the first page finish or main-frame
 * error act as the load result, and each handler first checks that the controller still holds this
 * client's layout under the same request id, so a stale WebView cannot change a newer banner. On
 * failure the useHouseAd flag picks between reloading and trying the next ad; on success it picks
 * between a plain house display and settling the pending request.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.CardWebViewClientBase;
import BriveVo.MessageFormatter;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Objects;

/**
 * 橫幅自家廣告的 WebView 結果處理。
 */
public final class HouseAdWebViewClient extends CardWebViewClientBase {
    public boolean finished;
    /**
     * The layout this client was built for; comparing it with controller.houseAdView tells whether
     * a newer view has replaced it.
     */
    public final TouchBlockerLayout slotKey;
    public final int requestId;
    public final boolean useHouseAd;
    public final AdUnitFile.HouseAd houseAd;
    public final AdBannerView2 controller;

    public HouseAdWebViewClient(AdBannerView2 outer,
                                 TouchBlockerLayout linearLayout,
                                 int requestId,
                                 boolean useHouseAd,
                                 AdUnitFile.HouseAd houseAd) {
        super("\u6a6b\u5e45");
        this.slotKey = linearLayout;
        this.requestId = requestId;
        this.useHouseAd = useHouseAd;
        this.houseAd = houseAd;
        this.controller = outer;
    }

    @Override
    public final void onWebViewDetached(WebView webView) {
        // The controller's WebView reference is cleared only when it is this one, so a newer
        // WebView is kept.
        if (this.controller.houseWebView == webView) {
            this.controller.houseWebView = null;
        }
        boolean alreadyFinished = this.finished;
        this.finished = true;
        if (this.controller.houseAdView != this.slotKey
                || this.requestId != this.controller.requestId) {
            return;
        }
        // Gives case 0 when the page never finished, case 1 when it finished and the banner is
        // visible to the user, and the default when it finished but is hidden, where the reload is
        // left for later through resumePending.
        switch ((!alreadyFinished ? 1 : this.controller.visibleToUser ? 2 : 3) - 1) {
            case 0:
                if (this.useHouseAd) {
                    this.controller.loadAd();
                    return;
                } else {
                    this.controller.assetFailReason = "asset_failed";
                    this.controller.tryNextAd(this.requestId);
                    return;
                }
            case 1:
                this.controller.loadAd();
                return;
            default:
                this.controller.resumePending = true;
                return;
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        if (this.controller.houseAdView != this.slotKey
                || this.requestId != this.controller.requestId) {
            return;
        }
        if (this.useHouseAd) {
            AdBannerView2 adBannerView = this.controller;
            // Each success path first rechecks that a banner may show and that the ad's level is
            // allowed now; a disallowed level drops the view, collapses and loads again.
            if (!adBannerView.isBannerAllowed()) {
                this.controller.abandonRequest();
                return;
            }
            if (!AdLevels.allowsLevel(AdLevels.levelOf(this.houseAd), AdRuntime.canShowAds())) {
                String id = this.houseAd.id;
                this.controller.invalidateRequest();
                this.controller.removeExistingAdView();
                this.controller.collapse();
                this.controller.loadAd();
                return;
            }
            this.controller.loadingAd = true;
            this.controller.adViewLoading = false;
            this.controller.houseAd = this.houseAd;
            this.controller.houseAdShowing = false;
            this.controller.refreshVisibility();
            // houseAd was just set to this client's ad, so the delayed visibility check runs
            // whenever that ad is not null.
            if (this.controller.houseAd != null || this.controller.houseAdShowing) {
                this.controller.checkVisibilityLater(false);
            }
            this.controller.scheduleRefresh();
            return;
        }
        // This path also needs the request to be still open; once requestCompleted is set, a late
        // page finish is ignored.
        if (this.requestId != this.controller.requestId
                || this.controller.requestCompleted) {
            return;
        }
        if (!this.controller.isBannerAllowed()) {
            this.controller.abandonRequest();
            return;
        }
        if (!AdLevels.allowsLevel(AdLevels.levelOf(this.houseAd), AdRuntime.canShowAds())) {
            String id = this.houseAd.id;
            this.controller.invalidateRequest();
            this.controller.removeExistingAdView();
            this.controller.collapse();
            this.controller.loadAd();
            return;
        }
        this.controller.loadingAd = true;
        this.controller.adViewLoading = false;
        this.controller.houseAd = this.houseAd;
        this.controller.houseAdShowing = false;
        // Settling the request, cancelling its timeout and reporting a house fill happen only on
        // this path, not in the useHouseAd path above.
        this.controller.settled = true;
        this.controller.cancelTimeout();
        this.controller.reportFill("house", this.houseAd.id, this.controller.adVersion, null);
        this.controller.refreshVisibility();
        this.controller.checkVisibilityLater(true);
        this.controller.restartImpressionTimer(false);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Errors from subresources are ignored; only a main-frame failure counts as the load
        // result.
        if (webResourceRequest.isForMainFrame()) {
            Objects.toString(webResourceError.getDescription());
            Objects.toString(webResourceRequest.getUrl());
            if (this.finished) {
                return;
            }
            this.finished = true;
            String id = this.houseAd.id;
            if (this.controller.houseAdView != this.slotKey
                    || this.requestId != this.controller.requestId) {
                return;
            }
            if (this.useHouseAd) {
                this.controller.loadAd();
            } else {
                this.controller.assetFailReason = "asset_failed";
                this.controller.tryNextAd(this.requestId);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning true keeps the WebView from following any navigation, and nothing else is done
        // with the URL.
        return true;
    }
}
