/*
 * Runnable bound to one home air-quality card, whose kind picks the action. Kind 0 opens the
 * air-quality screen from the card's context, and any other value reloads the card's data for its
 * stored coordinates.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeAirQualityCardView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;

public final class HomeAirQualityCardTask implements Runnable {
    public final int kind;
    public final HomeAirQualityCardView cardView;

    public HomeAirQualityCardTask(HomeAirQualityCardView view, int i) {
        this.kind = i;
        this.cardView = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                double[] dArr = HomeAirQualityCardView.aqiBreakpoints;
                CardUtils.startActivityQuietly(cardView.getContext(), AirQualityActivity.class);
                break;
            default:
                double[] dArr2 = HomeAirQualityCardView.aqiBreakpoints;
                HomeAirQualityCardView airView = this.cardView;
                Double d = airView.latitude;
                // The reload happens only when both coordinates are set; otherwise the task does
                // nothing. The true flag is passed straight to loadAirQuality.
                if (d != null && airView.longitude != null) {
                    airView.loadAirQuality(d, airView.longitude, true);
                    return;
                }
                break;
        }
    }
}
