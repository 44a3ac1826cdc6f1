package BriveVo;

/**
 * Reload of the home observation cards (wind, visibility, humidity, pressure, rainfall). Kind 0
 * is the action of the spinning reload icons: the nearest station's readings are requested again
 * for the last coordinates, past the cache. Kind 1 is the cards' own reload: it spins the icons,
 * which then run kind 0.
 */
public final class ReloadHandler implements Runnable {
    public final WeatherCardUpdater updater;
    public final int kind;

    public ReloadHandler(WeatherCardUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WeatherCardUpdater updater = this.updater;
        if (this.kind == 0) {
            // Nothing has been requested yet, so there is no position to reload.
            if (updater.latitude != null && updater.longitude != null) {
                updater.requestNearest(updater.latitude, updater.longitude, true);
            }
            return;
        }
        if (updater.configHolder != null) {
            updater.configHolder.fireReload();
        }
    }
}
