/*
 * Displays one earthquake report handed over in the launching intent's extras under the key
 * "earthquake_item_last100". onCreate reads that serializable item and fills the time, location,
 * magnitude and depth text views. When the item names a report file, it also fetches that file's
 * PNG with Glide into a zoomable TouchImageView while a progress bar shows. The layout must be set
 * before any findViewById, and the toolbar, title, screen tracking and ad are set up last.
 */
package com.drameto.weatherobserve.earthquake;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragmentActivity;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherobserve.R;

public class EarthquakeReportActivity extends BaseFragmentActivity {

    private static final String TAG = EarthquakeReportActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_earthquake_report2);
        EarthquakeReportItem earthquake_item = null;

        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // With no extras the activity finishes, but the method keeps going, so the toolbar,
            // title, tracking and ad setup at the end still run; a missing item instead returns at
            // once and skips them.
            finish();
        } else {
            earthquake_item = (EarthquakeReportItem) bundle.getSerializable("earthquake_item_last100");
            if (earthquake_item == null) {
                finish();
                return;
            }

            // Joins city, town, sublocality and route with no separator; for example "A"+"B"+""+""
            // gives "AB", and when every part is empty the trimmed result has length zero and the
            // epicenter description is used instead.
            String address = earthquake_item.getCity() + earthquake_item.getTown() + earthquake_item.getSublocality() + earthquake_item.getRoute();
            address = address.trim();

            // A built address gets a suffix marking it as an approximate location, while the
            // epicenter text is shown as it is.
            if (address.length() <= 0)
                address = earthquake_item.getEpicenterLocation();
            else
                address += " - " + "(接近位置)";

            final TextView tvTime = (TextView) findViewById(R.id.time);
            tvTime.setText(earthquake_item.getOriginTime());
            final TextView tvLocation = (TextView) findViewById(R.id.location);
            tvLocation.setText(address);
            final TextView tvMagnitude = (TextView) findViewById(R.id.magnitude);
            // Magnitude and depth are numeric values turned into text with String.valueOf.
            tvMagnitude.setText(String.valueOf(earthquake_item.getMagnitudeValue()));
            final TextView tvDepth = (TextView) findViewById(R.id.depth);
            tvDepth.setText(String.valueOf(earthquake_item.getFocalDepth()));
            if (earthquake_item != null) {
                final String fileString = earthquake_item.getFileString();
                // Without a file name no image request is made, and the progress bar keeps its
                // layout state.
                if (fileString != null) {
                    // The bar is hidden again only in onResourceReady below.
                    findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    // For a file name F the URL is API_HOST + "/json/earthquake/image/F.png".
                    final String imageUrl = Config.API_HOST + "/json/earthquake/image/" + fileString + ".png";
                    Glide.with(this).asBitmap().load(imageUrl)
                            .listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            final Bitmap bitmap = resource;

                            // The view is looked up only when the bitmap arrives, and the null
                            // check skips setting it if the layout has no such view.
                            final TouchImageView imageView = (TouchImageView) findViewById(R.id.imageview);

                            findViewById(R.id.progressBar).setVisibility(View.GONE);
                            if (imageView != null)
                                imageView.setImageBitmap(bitmap);
                        }
                    });
                }

            }
        }
        initToolbar();
        setTitle("地震報告");
        GA.trackScreenName(getTitle());
        initAd("YOUR_AD_UNIT_ID");
    }

    /**
     * Called from onCreate after setContentView, so the toolbar view exists when it becomes the
     * action bar and gets its up arrow.
     */
    public void initToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
