package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeUviCardView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

/**
 * Runnable whose kind selects the action. 0 opens the UV-index screen. Any other value reloads the
 * card for its stored location.
 */
public final class UviCardAction implements Runnable {
    public final int kind;
    public final HomeUviCardView cardView;

    public UviCardAction(HomeUviCardView view, int kind) {
        this.kind = kind;
        this.cardView = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CardUtils.startActivityQuietly(cardView.getContext(), UVIActivity.class);
                break;
            default:
                HomeUviCardView uviView = this.cardView;
                // Reloads only when both coordinates are set. Otherwise the run does nothing.
                if (uviView.latitude != null && uviView.longitude != null) {
                    uviView.loadUvi(uviView.latitude, uviView.longitude, true);
                }
                break;
        }
    }
}
