package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

/**
 * Moves a forecast screen's background image with its scroll position (parallax and fade): kind 1
 * the county screen, kind 2 the town screen.
 */
public final class ParallaxScrollListener implements View.OnScrollChangeListener {
    public final Object activity;
    public final int kind;

    public ParallaxScrollListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MotionParallaxBackgroundView background = this.kind == 1
                ? ((ForecastOneCityActivity) activity).parallaxBackground
                : ((ForecastOneTownActivity) activity).backgroundParallaxView;
        if (background != null) {
            background.applyScrollOffset(scrollY);
        }
    }
}
