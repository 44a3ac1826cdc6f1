/*
 * Shows one earthquake report that arrives as a Serializable extra. onCreate fills the number,
 * time, magnitude, maximum-intensity and epicenter views, passes the report image to Glide for a
 * zoomable TouchImageView, and loads banner and interstitial ads. The options menu opens the
 * report's web page or shares the bitmap through EewPrefs. onResume logs the report's fields as a
 * screen view, and onDestroy starts MainActivity when it is not alive. The report field is set
 * only in onCreate; the browser, share and onResume code each run without crashing when it is
 * null.
 */
package com.drameto.earthquake.EarthquakeReport;

import BriveVo.AdBaseActivity;
import BriveVo.Analytics;
import BriveVo.AppInfo;
import BriveVo.EewPrefs;
import BriveVo.IdRes;
import BriveVo.ImageLoadFailedListener;
import BriveVo.ImageLoadReadyListener;
import BriveVo.ImageLongClickListener;
import BriveVo.LayoutRes;
import BriveVo.MenuRes;
import BriveVo.RequestOptions;
import BriveVo.TimeUtils;
import BriveVo.Tm;
import BriveVo.om;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.knylibrary.view.TouchImageView;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

public class EarthquakeReportItemActivity extends AdBaseActivity {

    /**
     * Read from the "EarthquakeReportItem" extra in onCreate; it stays null when that extra is
     * missing.
     */
    public EarthquakeReportItem report;
    public TouchImageView imageView;
    /**
     * shareReportImage only shares once this is non-null; this class reads it but never assigns
     * it.
     */
    public Bitmap bitmap = null;

    /**
     * Needs both bitmap and report; otherwise it shows a long toast saying the image is not loaded
     * yet. For earthquake id "E1" the file name is "WXAPP_EQRP_E1.jpg", saved under the
     * "WXAPP_EQRP" name. An exception from saving is printed and swallowed, and the share_image
     * event is then not logged.
     */
    public final void shareReportImage() {
        if (bitmap != null && report != null) {
            try {
                String filename = "WXAPP_EQRP_" + report.getEarthquakeId() + ".jpg";
                EewPrefs.saveAndShareBitmap(this, bitmap, "WXAPP_EQRP", filename);
                // Analytics
                Analytics.logEvent("share_image", null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(this, "圖片尚未載入完成，請稍後再試", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_earthquake_report_item);

        imageView = (TouchImageView) findViewById(IdRes.imageview);
        // Limits pinch zoom to between 1x and 5x.
        imageView.setMinZoom(1.0f);
        imageView.setMaxZoom(5.0f);
        imageView.setOnLongClickListener(new ImageLongClickListener(0, this));
        interstitial = false;
        Bundle extras = getIntent().getExtras();
        // finish() only schedules closing and onCreate keeps running, so the toolbar and ad setup
        // below still run when the extras or the report are missing.
        if (extras == null) {
            finish();
        } else if ((report = (EarthquakeReportItem) extras.getSerializable("EarthquakeReportItem")) == null) {
            finish();
        } else {
            // Defaults to true when the launcher omits "Interstitial", as openReportActivity in
            // the map fragment does.
            showInterstitial = extras.getBoolean("Interstitial", true);

            if (report != null) {
                TextView earthquake_no = (TextView) findViewById(IdRes.earthquake_no);
                TextView time = (TextView) findViewById(IdRes.time);
                TextView diff_time = (TextView) findViewById(IdRes.diff_time);
                View magnitude_layout = findViewById(IdRes.magnitude_layout);
                TextView magnitude = (TextView) findViewById(IdRes.magnitude);
                TextView scale_title = (TextView) findViewById(IdRes.scale_title);
                View max_intensity_layout = findViewById(IdRes.max_intensity_layout);
                TextView max_intensity = (TextView) findViewById(IdRes.max_intensity);
                TextView max_intensity_title = (TextView) findViewById(IdRes.max_intensity_title);
                TextView relativePosition = (TextView) findViewById(IdRes.relativePosition);

                // Number 0 hides the label, so its text is not shown; any other number is
                // displayed, for example "編號 112".
                if (report.getEarthquakeNo() == 0) {
                    earthquake_no.setText("小區域");
                    earthquake_no.setVisibility(View.GONE);
                } else {
                    earthquake_no.setText("編號 " + report.getEarthquakeNo());
                    earthquake_no.setVisibility(View.VISIBLE);
                }

                String timeDesp = report.getOriginTime();
                time.setText(timeDesp);
                // The relative-time text comes from the same origin-time string that is shown in
                // time.
                diff_time.setText(TimeUtils.getTimeDiffText(timeDesp));
                // One decimal place: a magnitude of 6.37 shows as "6.4" and 5 shows as "5.0".
                String magnitudeLabel = String.format("%1.1f", report.getMagnitudeValue());
                magnitude.setText(magnitudeLabel);
                magnitude.setTextColor(report.getMagnitudeTextColor(this));
                scale_title.setTextColor(report.getMagnitudeTextColor(this));
                magnitude_layout.setBackgroundColor(report.getMagnitudeColor(this));

                float epIntensityValue = report.getMaxIntensity();

                // An intensity of exactly 0 shows a dash in white on black instead of the report's
                // colours. Otherwise 4.0 shows as "4級" with the report's intensity colours.
                if (epIntensityValue == 0) {
                    max_intensity.setText("-");
                    int textColor = Color.WHITE;
                    int backgroundColor = Color.BLACK;
                    max_intensity.setTextColor(textColor);
                    max_intensity_title.setTextColor(textColor);
                    max_intensity_layout.setBackgroundColor(backgroundColor);
                } else {
                    max_intensity.setText(String.format("%1.0f級", epIntensityValue));
                    max_intensity.setTextColor(report.getMaxIntensityTextColor(this));
                    max_intensity_title.setTextColor(report.getMaxIntensityTextColor(this));
                    max_intensity_layout.setBackgroundColor(report.getMaxIntensityColor(this));
                }

                // 0:epicenter location, 1:epicenter latitude, 2:epicenter longitude, 3:focal depth
                String format = "%s\n(%3.2f, %3.2f)  深度 : %3.1f km";
                // Coordinates get two decimals and depth gets one: 23.8, 121.6 and a depth of 10
                // give "(23.80, 121.60)  深度 : 10.0 km" on the line below the location.
                String relativePositionstr = String.format(format,
                        report.getEpicenterLocation(),
                        report.getEpicenterLatitude(),
                        report.getEpicenterLongitude(),
                        report.getFocalDepth());
                relativePosition.setText(relativePositionstr);
                // The progress bar is made visible before the image request is built.
                this.findViewById(IdRes.progressBar).setVisibility(View.VISIBLE);

                String image_url = report.getReportImageURI();

                RequestOptions options = new RequestOptions()
                        .s(Tm.h, Tm.b)
                        .e(om.d)
                        .g();

                // The report image URI, the options above and the ready and failed listeners go
                // through the Glide request chain. Each listener is built with 0 and this
                // activity.
                Glide.d(this)
                        .c(this)
                        .l()
                        .J(image_url)
                        .B_2(options)
                        .G(new ImageLoadReadyListener(0, this))
                        .D(new ImageLoadFailedListener(0, this));
            }
        }

        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("地震報告");

        String adunit1 = "ca-app-pub-0000000000000000/0000000001";
        loadBannerAd(adunit1);

        // Recomputes the flag set above: true when extras are missing, otherwise the
        // "Interstitial" value, which defaults to true.
        showInterstitial = extras == null || extras.getBoolean("Interstitial", true);
        String adunit2 = "ca-app-pub-0000000000000000/0000000002";
        loadInterstitialAd(adunit2);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_earthquake_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {

        // Any Exception or Error from the check or the restart is dropped, so super.onDestroy()
        // still runs.
        try {
            Context mContext = this;
            boolean turnOn = AppInfo.isMainActivityAlive(mContext);

            // Starts MainActivity only when AppInfo reports that it is not alive.
            if (turnOn == false) {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
            }
        } catch (Exception ex) {
        } catch (Error e) {
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The browser item opens the report's web URL with ACTION_VIEW, and a null URL does
        // nothing. Failures such as a null report or no app to handle the intent are logged, not
        // thrown.
        if (id == IdRes.main_menu_browser) {

            try {
                // Earthquake Report
                String url = report.getWebURL();
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception e) {
                Log.e("EarthquakeReportItemActivity", "onOptionsItemSelected: ", e);
            }

        } else if (id == IdRes.main_menu_share) {
            shareReportImage();
        }

        // Handled items still fall through to super, so other items such as the up button reach
        // the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the report's fields on every resume. With a null report the first getter throws
        // inside the try and is swallowed, so nothing is logged.
        try {
            // Analytics
            Bundle params = new Bundle();
            params.putString("id", report.getEarthquakeId());
            params.putInt("quake_no", report.getEarthquakeNo());
            params.putString("time", report.getOriginTime());
            params.putString("file_string", report.getFileString());
            params.putFloat("magnitude", report.getMagnitudeValue());
            params.putFloat("depth", report.getFocalDepth());
            params.putFloat("max_intensity", report.getMaxIntensity());
            params.putString("relative_position", report.getEpicenterLocation());
            params.putString("city", report.getCity());
            params.putString("town", report.getTown());
            // The two coordinates joined by ", ", for example "23.8, 121.6".
            params.putString("lat_lng", report.getEpicenterLatitude() + ", " + report.getEpicenterLongitude());
            params.putString("image_url", report.getReportImageURI());

            Analytics.logScreenView(null, getTitle().toString(), params);
        } catch (Error e) {
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
