package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;

/** A tap on the home page's date rows opens the almanac, as the almanac card does. */
public final class HomeCalendarDateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AlmanacActivity.start(view.getContext());
    }
}
