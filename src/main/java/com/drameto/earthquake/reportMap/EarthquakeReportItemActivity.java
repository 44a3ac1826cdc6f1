/*
 * Shows one earthquake report passed in the launching intent, then loads its report image into a
 * zoomable view with Glide. Leaving the screen through back or the toolbar home button may first
 * show a MoPub interstitial. When that ad is dismissed, or when no ad is shown, exitToUrlOrFinish
 * either finishes or opens the intent's "exit" URL. The interstitial field is shared by the ad
 * setup, the exit paths and onDestroy.
 */
package com.drameto.earthquake.reportMap;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.drameto.common.AdUtil;
import com.drameto.common.app.BaseFragmentActivity;
import com.drameto.earthquake.R;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.app.xApp;
import com.drameto.knylibrary.calendar.DiffTime;
import com.drameto.knylibrary.utils.UriActionIntent;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class EarthquakeReportItemActivity extends BaseFragmentActivity {

    private static final String tag = EarthquakeReportItemActivity.class.getSimpleName();
    /**
     * Stays null when ads are turned off or no ad id is given, and every use checks for that.
     */
    private MoPubInterstitial interstitialAd;

    @Override
    public void onBackPressed() {
        // When an ad is actually shown, leaving is deferred to the ad listener's dismissal
        // callback rather than done here.
        if (AdUtil.isShowAd(this)) {
            if(showInterstitialAd() == true){
                return;
            }
            exitToUrlOrFinish();
        } else {
            exitToUrlOrFinish();
        }
    }

    @Override
    public void onDestroy(){
        // Destroys the ad before the base class teardown so the interstitial does not outlive the
        // activity.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home follows the same ad-then-exit rule as back. The super call below still runs for
        // every menu item, including home.
        if (id == android.R.id.home) {
            if(AdUtil.isShowAd(this)){
                if (showInterstitialAd() == false) {
                    exitToUrlOrFinish();
                }
            }else{
                exitToUrlOrFinish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the screen in one of two ways. If the extras carry an "exit" URL and this activity is
     * not the task root, the URL's intent is started and the activity finishes. Otherwise the
     * activity only finishes. A missing bundle, key or resolvable intent falls back to finish().
     */
    private void exitToUrlOrFinish() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        String exit = bundle.getString("exit");
        if (exit == null) {
            finish();
            return;
        }

        if (isTaskRoot()) {
            finish();
        } else {
            Intent intent = UriActionIntent.getUrlIntent(this, exit);
            if (intent == null) {
                finish();
                return;
            }
            // With these flags, if the target activity already exists in the task, the activities
            // above it are cleared and that instance receives the intent instead of a new copy
            // being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            try {
                // A failure to start the target is ignored, and finish() below still runs.
                startActivity(intent);
            } catch (Exception e) {

            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earthquake_report_item);
        EarthquakeReportItem item = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            // Expects the item serialized under the "EarthquakeReportItem" key; a value of another
            // type would fail the cast.
            item = (EarthquakeReportItem) bundle.getSerializable("EarthquakeReportItem");
            if (item == null) {
                finish();
            } else {
                if (item != null) {

                    TextView earthquakeNo = findViewById(R.id.earthquake_no);
                    TextView time = findViewById(R.id.time);
                    TextView diffTime = (TextView) findViewById(R.id.diff_time);

                    View magnitudeLayout = findViewById(R.id.magnitude_layout);
                    TextView magnitude = findViewById(R.id.magnitude);
                    TextView magnitudeTitle = (TextView) findViewById(R.id.magnitude_title);
                    TextView depth = findViewById(R.id.depth);

                    View maxIntensityLayout = findViewById(R.id.max_intensity_layout);
                    TextView maxIntensity = findViewById(R.id.max_intensity);
                    TextView maxIntensityTitle = findViewById(R.id.max_intensity_title);

                    TextView latLng = findViewById(R.id.latlng);
                    TextView relativePosition = findViewById(R.id.relativePosition);

                    // Earthquake number 0 hides the number label, the same rule as in the list
                    // rows and map info window.
                    if (item.getEarthquakeNo() == 0) {
                        earthquakeNo.setText("小區域");
                        earthquakeNo.setVisibility(View.GONE);
                    } else {
                        earthquakeNo.setText("編號 " + String.valueOf(item.getEarthquakeNo()));
                        earthquakeNo.setVisibility(View.VISIBLE);
                    }
                    String timeString = item.getOriginTime();
                    time.setText(timeString);
                    //timeCal
                    String diffTimeString = DiffTime.getDiffNowByChinese(timeString);
                    diffTime.setText(diffTimeString);

                    String Mag = String.format("%1.1f", item.getMagnitudeValue());
                    magnitude.setText(Mag);
                    // Keeps the magnitude color's RGB and sets alpha to 0x77, so 0xFF00FF00
                    // becomes 0x7700FF00.
                    int magColor = (item.getMagnitudeColor(this) & 0xFFFFFF) | 0x77000000;
                    magnitudeLayout.setBackgroundColor(magColor);


                    String DepthS = String.format("%3.1f", item.getFocalDepth());
                    depth.setText(DepthS);


                    float maxInte = item.getMaxIntensity();
                    // Zero intensity shows a dash on a plain black background.
                    if (maxInte == 0) {
                        maxIntensity.setText("-");
                        maxIntensity.setTextColor(Color.WHITE);
                        maxIntensityTitle.setTextColor(Color.WHITE);
                        maxIntensityLayout.setBackgroundColor(Color.BLACK);
                    } else {
                        // "%1.0f" rounds instead of truncating, so an intensity of 5.5 is shown as
                        // "6級".
                        String MaxInteS = String.format("%1.0f級", maxInte);
                        maxIntensity.setText(MaxInteS);
                        maxIntensity.setTextColor(item.getMaxIntensityTextColor(this));
                        maxIntensityTitle.setTextColor(item.getMaxIntensityTextColor(this));
                        maxIntensityLayout.setBackgroundColor(item.getMaxIntensityColor(this));
                    }


                    relativePosition.setText(item.getEpicenterLocation());

                    String latLngS = String.format(" (%3.2f, %3.2f)", item.getEpicenterLatitude(), item.getEpicenterLongitude());
                    latLng.setText(latLngS);

                }

                // The image is requested only when the item has a file string. The URL itself
                // comes from getReportImageURI, and the progress bar stays visible until one of
                // the callbacks below hides it.
                if (item != null
                        && item.getFileString() != null) {

                    findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

                    String url = item.getReportImageURI();

                    // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of a
                    // large report image, and the disk cache avoids reloading it on later visits.
                    RequestOptions options = new RequestOptions()
                            .downsample(DownsampleStrategy.AT_LEAST)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) //使用快取
                            .format(DecodeFormat.PREFER_RGB_565);//設定照片解析度

                    Glide.with(this)
                            .asBitmap()
                            .load(url)
                            .apply(options)
                            .listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                                    Toast.makeText(EarthquakeReportItemActivity.this, "圖片載入失敗.", Toast.LENGTH_LONG).show();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // Zoom is allowed from 0.1x to 32x so a large report image can
                                    // be viewed whole or examined in detail.
                                    TouchImageView imageView = findViewById(R.id.imageview);
                                    imageView.setMinZoom(0.1f);
                                    imageView.setMaxZoom(32.0f);

                                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                                    if (imageView != null) {
                                        imageView.setImageBitmap(bitmap);
                                    }
                                }
                            });
                }
            }
        }
        initToolbar();
        setTitle("地震報告");
        GA.trackScreenName(getTitle());
        initAd("YOUR_BANNER_AD_UNIT_ID");
        String MpBannerId = "YOUR_INTERSTITIAL_AD_UNIT_ID";


        // Starts loading the interstitial now so it can be ready by the time the user leaves.
        initMoPubInterstitialAd(MpBannerId);

    }

    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar above is what makes getSupportActionBar non-null here; the up arrow
        // arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Returns true only when an ad was loaded and is now being shown. Callers treat false as "exit
     * now".
     */
    public boolean showInterstitialAd() {
        if (AdUtil.isShowAd(this) == false) {
            return false;
        }

        if(interstitialAd!=null){
            if (interstitialAd.isReady() == true) {
                interstitialAd.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false without creating an ad when the id is null or ads are off, and true once
     * loading has been started. Loading is asynchronous, so isReady may still be false when the
     * user leaves, and then the exit happens without an ad.
     */
    public boolean initMoPubInterstitialAd(String adId) {

        if (adId == null) {
            return false;
        }

        if (AdUtil.isShowAd(this) == false) {
            return false;
        }

        interstitialAd =  new MoPubInterstitial(this, adId);
        interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                //广告正常加载完毕
            }
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                //广告加载错误
            }
            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                //广告开始展示
            }
            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                //广告被点击
            }
            // This is the only place leaving continues after a shown ad, completing the back or
            // home action that showed it.
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                exitToUrlOrFinish();
            }
        });
        interstitialAd.load();
        return true;
    }
}
