/*
 * Displays one image passed in by Intent, with an optional earthquake info banner and ad banner
 * above it. onCreate reads every extra into fields and sets up the toolbar and banners. It then
 * starts a Glide load whose result goes to an ImageViewerTarget. The fields set there are read
 * again later by the menu: the share action uses the image view, and the open-in-browser action
 * appears and works only when the "url" extra was given.
 */
package com.drameto.TaiwanWeatherInformation.ui;

import BriveVo.AdBannerLoader;
import BriveVo.AppUtils;
import BriveVo.IntensityColors;
import BriveVo.BaseActivity2;
import BriveVo.EventHandle;
import BriveVo.ImageViewerTarget;
import BriveVo.SduiLayoutIds;
import BriveVo.MenuIds;
import BriveVo.Analytics;
import BriveVo.ShareParams;
import BriveVo.ViewIds;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.ads.AdBannerView2;

import java.util.HashMap;

public class ImageViewerActivity extends BaseActivity2 {

    public String imageUrl;
    public String title;

    public String bannerMagnitude;
    public String bannerTitle;
    public String bannerSub;
    /**
     * NaN means no intensity was supplied; it is also the value kept when the Intent is null or
     * has no such extra, and it hides the pill.
     */
    public float bannerIntensity = Float.NaN;

    /**
     * Read from the "url" extra; it decides both whether the browser menu item is visible and what
     * it opens.
     */
    public String browserUrl;

    public Button actionButton;
    public ProgressBar progressBar;
    public TouchImageView imageView;

    @Override
    public final String getScreenName() {
        return "image_viewer";
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final int getAppBarLayoutId() {
        return ViewIds.image_viewer_toolbar;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SduiLayoutIds.activity_image_viewer);

        this.imageView = findViewById(ViewIds.imageview);
        this.progressBar= findViewById(ViewIds.progressBar);
        this.actionButton = findViewById(ViewIds.button);

        // If any read throws, the fields assigned before it keep their values and the rest stay at
        // their defaults (null or NaN), and the screen continues with those.
        try {
            this.imageUrl = this.getStringExtra("image", null);
            this.title = this.getStringExtra("title", null);
            this.browserUrl = this.getStringExtra("url", null);
            this.bannerMagnitude = this.getStringExtra("banner_magnitude", null);
            this.bannerTitle = this.getStringExtra("banner_title", null);
            this.bannerSub = this.getStringExtra("banner_sub", null);
            this.bannerIntensity = (this.getIntent() != null)
                    ? this.getIntent().getFloatExtra("banner_intensity", Float.NaN) : Float.NaN;
        } catch (Exception | Error ex) {
        }

        // Init Toolbar
        final Toolbar toolbar = findViewById(ViewIds.image_viewer_toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                // The title is parsed as HTML so markup in it is rendered; a null title gives an
                // empty toolbar title.
                getSupportActionBar().setTitle(this.title == null ? "" : Html.fromHtml(this.title));
            }
        }

        if (this.actionButton != null) {
            // The action button is always hidden on this screen.
            this.actionButton.setVisibility(View.GONE);
        }

        // Quake info banner (only shown when banner data is available)
        final View quakeBanner = findViewById(ViewIds.quake_banner);
        // The whole banner depends on a non-empty bannerTitle; the magnitude, subtitle and
        // intensity pill are filled only inside it.
        if (quakeBanner != null && this.bannerTitle != null && !this.bannerTitle.isEmpty()) {
            quakeBanner.setVisibility(View.VISIBLE);

            final TextView magTv = findViewById(ViewIds.banner_magnitude);
            if (magTv != null && this.bannerMagnitude != null) {
                magTv.setText(this.bannerMagnitude);
                try {
                    // The magnitude is parsed only to choose its colour; text that is not a number
                    // is still shown, but in the default colour.
                    final float m = Float.parseFloat(this.bannerMagnitude);
                    magTv.setTextColor(IntensityColors.getMagnitudeColor(this, m));
                } catch (NumberFormatException ignored) {}
            }

            final TextView titleTv = findViewById(ViewIds.banner_title);
            if (titleTv != null) {
                titleTv.setText(this.bannerTitle);
            }

            final TextView subTv = findViewById(ViewIds.banner_sub);
            if (subTv != null) {
                subTv.setText(this.bannerSub != null ? this.bannerSub : "");
                // An empty or missing subtitle hides its view, so no blank line is left in the
                // banner.
                subTv.setVisibility((this.bannerSub != null && !this.bannerSub.isEmpty()) ? View.VISIBLE : View.GONE);
            }

            // Intensity pill
            final View pill = findViewById(ViewIds.banner_pill);
            final TextView intensityTv = findViewById(ViewIds.banner_intensity);
            final TextView intensityUnitTv = findViewById(ViewIds.banner_intensity_unit);
            // The pill is shown only when an intensity is given and all three of its views exist;
            // otherwise it is hidden if it exists.
            if (!Float.isNaN(this.bannerIntensity) && pill != null && intensityTv != null && intensityUnitTv != null) {
                pill.setVisibility(View.VISIBLE);
                IntensityColors.applyMagnitudeTint(pill, this.bannerIntensity);
                final int intensityColor = IntensityColors.getIntensityTextColor(this, this.bannerIntensity);
                // Zero or less shows "-"; otherwise the value is cast to int, so 5.5 shows "5".
                intensityTv.setText(this.bannerIntensity <= 0 ? "-" : String.valueOf((int) this.bannerIntensity));
                intensityTv.setTextColor(intensityColor);
                final float iInt = this.bannerIntensity;
                // The suffix tells halves apart: 5 and 6 get one suffix, 5.5 and 6.5 another, and
                // every other positive value a third. So 5.5 shows "5" from the cast plus the
                // half-step suffix. Zero or less gets no suffix.
                intensityUnitTv.setText(iInt <= 0 ? "" : (iInt == 5f || iInt == 6f) ? "\u207b" : (iInt == 5.5f || iInt == 6.5f) ? "\u207a" : "\u7d1a");
                intensityUnitTv.setTextColor(intensityColor);
            } else if (pill != null) {
                pill.setVisibility(View.GONE);
            }
        } else if (quakeBanner != null) {
            quakeBanner.setVisibility(View.GONE);
        }

        // Ad Banner
        final String imageViewerAdSlot = this.getStringExtra("ad_slot", null);
        // An ad is loaded only for a non-blank ad_slot; the trimmed slot and the banner_unit_id
        // extra, which may be null, are passed to the loader.
        if (imageViewerAdSlot != null && !imageViewerAdSlot.trim().isEmpty()) {
            final String imageViewerBannerUnitId = this.getStringExtra("banner_unit_id", null);
            new AdBannerLoader(this).loadAd(imageViewerAdSlot.trim(), imageViewerBannerUnitId);
        } else {
            // Hide ad banner if no ad_slot stored
            final AdBannerView2 adBanner = findViewById(ViewIds.ad_banner);
            // With no slot, the ad view is marked hidden through updateHiddenFlag(1, true).
            if (adBanner != null) adBanner.updateHiddenFlag(1, true);
        }

        // Override the ad unit for this specific slot
        final String imagePageAdSlot = this.getStringExtra("ad_slot", null);
        final HashMap imageOverrideMap = EventHandle.idMap;
        // Only when the trimmed slot equals this one fixed identifier does the activity register
        // itself with the EventHandle for the other fixed key.
        if (imagePageAdSlot != null
                && "f5abf474-5b28-469c-8609-0ff2d9a235e8".equals(imagePageAdSlot.trim())) {
            EventHandle.of("dce88721-abd9-4a6d-9e8a-103fdbcc4604").register(this);
        }

        // Load image
        try {
            // AT_LEAST decodes the image no smaller than the view needs. skipMemoryCache keeps
            // this large image out of Glide's memory cache. lock makes the options immutable after
            // they are built.
            final RequestOptions options = new RequestOptions()
                    .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_LEAST)
                    .skipMemoryCache(true)
                    .priority(Priority.HIGH)
                    .lock();

            RequestBuilder<Drawable> __ = Glide.with(this).asDrawable()
                    .load(this.imageUrl).apply(options);
            // The load result is delivered to the viewer's target on the main thread (Glide's
            // callback executor), with the request's own options and no extra listener.
            __.into(new ImageViewerTarget(this));
        } catch (Exception | Error ignored) {}

    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_image_viewer, menu);
        // Show the open-in-browser action only when we have a URL.
        final MenuItem browserItem = menu.findItem(ViewIds.menu_image_browser);
        if (browserItem != null) {
            // The browser item is visible only when browserUrl is non-empty.
            browserItem.setVisible(this.browserUrl != null && !this.browserUrl.isEmpty());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The home button logs the back press with the "toolbar" source before navigating back.
        if (item.getItemId() == android.R.id.home){
            logBackPress("toolbar");
            this.navigateBack();
        }else if (item.getItemId() == ViewIds.menu_image_share) {
            // Sharing uses the image currently shown in imageView; any failure is swallowed, so
            // the menu tap simply does nothing.
            if (this.imageView != null) {
                try{
                    final ShareParams params = new ShareParams("ACME_IMG");
                    params.shareName = "ACME_IMG";
                    params.eventType = "image";
                    params.screenName = this.getScreenName();
                    AppUtils.shareImage(this, this.imageView, params, null);
                }catch (Exception | Error ignored) {}
            }
        }else if (item.getItemId() == ViewIds.menu_image_browser) {
            // Logging and launching are wrapped separately, so a logging failure does not stop the
            // browser from opening. A failed launch, such as when no app can handle the URL, is
            // ignored.
            if (this.browserUrl != null && !this.browserUrl.isEmpty()) {
                try {
                    Analytics.logButtonPress("open_in_browser", "image_viewer");
                } catch (Exception | Error ignored) {}
                try {
                    final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(this.browserUrl));
                    startActivity(i);
                } catch (Exception | Error ignored) {}
            }
        }else{
            // Items not handled here go to the superclass; the handled branches fall through to
            // return true.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
