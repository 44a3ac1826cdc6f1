/*
 * Opens one town's forecast screen from a town id passed in the launching intent. onCreate looks
 * the town up in the local town table, titles the screen with the county and town names, and
 * requests a banner and an interstitial ad. It then loads the background image chosen for that
 * county and town, and styles the caption shown over it. onResume hands the stored town to the
 * home fragment in the layout.
 */
package com.drameto.weathercitytown.town;

import BriveVo.AdBaseActivity;
import BriveVo.AdConsent;
import BriveVo.AppPrefs;
import BriveVo.BackgroundClickListener;
import BriveVo.BackgroundImageManager;
import BriveVo.StringUtils;
import BriveVo.TownRepository;
import com.drameto.weathercitytown.R;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.weatherhome.HomeFragment;

import java.util.Objects;

public class ForecastOneTownActivity
        extends AdBaseActivity {
    /**
     * Set in onCreate from the town id extra; onResume passes it to the home fragment.
     */
    public TownInfo townInfo;

    /**
     * A missing title hides the caption and leaves it without a click listener. Color and size
     * steps share one catch, so a text color that cannot be parsed skips the background color and
     * text size. The click listener is still attached in that case. Any other exception or error
     * is swallowed.
     */
    public final void applyBackgroundImageItem(BackgroundImageItem backgroundImageItem) {
        Objects.toString(backgroundImageItem);
        if (backgroundImageItem == null) {
            return;
        }
        try {
            TextView view = (TextView) findViewById(R.id.backgroundImageTitle);
            if (view == null) {
                return;
            }

            if (backgroundImageItem.getTitle() != null) {
                view.setText(Html.fromHtml(backgroundImageItem.getTitle()));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            try {
                if (backgroundImageItem.getTextColor() != null) {
                    view.setTextColor(Color.parseColor(backgroundImageItem.getTextColor()));
                }
                if (backgroundImageItem.getBackgroundColor() != null) {
                    view.setBackgroundColor(Color.parseColor(backgroundImageItem.getBackgroundColor()));
                }
                // A size of zero or less keeps the layout's own size.
                if (backgroundImageItem.getTextSize() > 0) {
                    view.setTextSize(backgroundImageItem.getTextSize());
                }
            } catch (Exception | Error ignored) {
            }

            if (backgroundImageItem.getTitle() != null) {
                view.setOnClickListener(
                        new BackgroundClickListener(
                                this,
                                backgroundImageItem,
                                0
                        )
                );
            }

        } catch (Exception | Error e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forecast_one_town);
        // The key matches the "townId" extra that the town grid puts on its intent.
        String townId = this.getStringExtra("townId", null);
        if (townId == null) {
            this.finish();
        }

        // The repository is closed right after its single lookup.
        TownRepository db = new TownRepository(this);
        this.townInfo = db.findTown(townId);
        db.close();

        if (this.townInfo == null) {
            this.finish();
        }

        try {
            this.setTitle(this.townInfo.cityName + " " + this.townInfo.townName);
        } catch (Exception ignored) {

        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shrinks the header spacer to one pixel each way when the layout has one.
        View padding = (View) findViewById(R.id.header_padding);
        if (padding != null) {
            padding.setLayoutParams(
                    new LinearLayout.LayoutParams(1, 1));
        }

        loadBannerAd("ca-app-pub-0000000000000000/0000000000");
        loadInterstitialAd("ca-app-pub-0000000000000000/1111111111");

        try {
            AppPrefs.load();
            TownInfo info = this.townInfo;
            String cityId = info.cityId;
            String infoTownId = info.townId;
            AdConsent.canShowAds();
            // The image item is chosen by county and town id. An empty URL skips the image load. A
            // failed load is caught in its own block, so the caption is still styled.
            BackgroundImageItem town = BackgroundImageManager.getBackgroundImage(cityId, infoTownId);
            try {
                String streamUrl = town.getImageUrl();
                if (!StringUtils.isEmpty(streamUrl)) {
                    BackgroundImageManager.loadImage(this, streamUrl, (ImageView) findViewById(R.id.backgroundImage), null);
                }
            } catch (Exception | Error t) {
                t.printStackTrace();
            }
            applyBackgroundImageItem(town);
        } catch (Exception | Error ignored) {

        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The null check skips the update when this layout holds no such fragment.
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_home);
        if (fragment != null) {
            fragment.updateTownInfo(this.townInfo);
        }
    }
}
