/*
 * Runs one of two actions for a home ERMI card, chosen by kind. Kind 0 opens ERMIActivity from the
 * card view's context. Any other kind fetches ERMI data again for the coordinates the card already
 * holds.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeErmiCardView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;

public final class HomeErmiCardTask implements Runnable {
    public final int kind;
    public final HomeErmiCardView view;

    public HomeErmiCardTask(HomeErmiCardView homeErmiCardView, int i) {
        this.kind = i;
        this.view = homeErmiCardView;
    }

    @Override
    public final void run() {
        Double d;
        switch (this.kind) {
            case 0:
                double[] dArr = HomeErmiCardView.levelThresholds;
                CardUtils.startActivityQuietly(this.view.getContext(), ERMIActivity.class);
                break;
            default:
                double[] dArr2 = HomeErmiCardView.levelThresholds;
                HomeErmiCardView homeErmiCardView = this.view;
                d = homeErmiCardView.latitude;
                // The fetch only happens once both latitude and longitude are set. A card with no
                // location yet does nothing on click.
                if (d != null && homeErmiCardView.longitude != null) {
                    homeErmiCardView.fetchErmi(d, homeErmiCardView.longitude, true);
                }
                break;
        }
    }
}
