package BriveVo;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.ads.AdSelection;

/**
 * The county screen's callbacks: pull-to-refresh starts only with the content scrolled to the top
 * and reloads every section past the cache; a background ad that loads shows its image behind
 * the screen (a selection without an image hides the background).
 */
public final class ForecastCityCallbacks implements SwipeRefreshLayout.OnChildScrollUpCallback,
        SwipeRefreshLayout.OnRefreshListener, AdLoadListener {
    public final ForecastOneCityActivity activity;

    public ForecastCityCallbacks(ForecastOneCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        return activity.scrollView != null && activity.scrollView.canScrollVertically(-1);
    }

    @Override
    public final void onRefresh() {
        activity.loadWeeklyForecast(true);
        // The loads are under way and report through their own states, so the spinner goes.
        if (activity.swipeRefreshLayout != null) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onAdLoaded(AdSelection ad) {
        MotionParallaxBackgroundView background = activity.parallaxBackground;
        if (background == null) {
            return;
        }
        BackgroundImageData data = AdBackgroundHelper.buildBackgroundData(ad);
        if (data.hasBackgroundImage() && data.getBackgroundImageItem() != null) {
            AppUtils.loadBackgroundImage(activity, background, data.getBackgroundImageItem());
            background.setVisibility(View.VISIBLE);
        } else {
            background.setVisibility(View.GONE);
        }
    }
}
