package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.concurrent.CountDownLatch;

/**
 * Receives the result of a town lookup (JsonParser.resolveLocation, Refreshable.requestLocation).
 * One class serves several roles, chosen by kind; owner and extra hold what that role needs:
 * kind 8 fills the epicentre town of an EarthquakeAlertData, kind 9 the user's town, and both
 * count the CountDownLatch in extra down once, on success or failure. Kind 7 names the epicentre
 * on the EEW screen's panel through its EewDataManager (owner; kind 13 redraws the panel).
 * Kinds 10, 13, 20 and 22 are built by RainfallFragment, SakuraWorker, UVIFragment and
 * WeatherNotificationWorker with the screen or worker as owner.
 */
public class TownCallback {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public TownCallback(int kind, Object owner) {
        this(kind, owner, null);
    }

    public TownCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    public void onSuccess(TownSelection selection) {
        switch (this.kind) {
            case 7:
                // isManual marks a town that is only the nearest one: the epicentre lies in no
                // town, so the name is told as off that coast.
                ((EewDataManager) this.owner).dispatchEvent(new PlaceResult(selection.cityName, selection.townName, selection.isManual));
                return;
            case 8: {
                EarthquakeAlertData alert = (EarthquakeAlertData) this.owner;
                // The epicentre names go to the fields stored as epicenterCityName/TownName; a town
                // that is only the nearest one (isManual) leaves the epicentre offshore.
                alert.reportUrl = selection.cityName;
                alert.shakemapUrl = selection.townName;
                alert.isDrill = selection.isManual;
                ((CountDownLatch) this.extra).countDown();
                return;
            }
            case 9: {
                EarthquakeAlertData alert = (EarthquakeAlertData) this.owner;
                // Stored as userCityName/userTownName.
                alert.areaDescription = selection.cityName;
                alert.reportType = selection.townName;
                ((CountDownLatch) this.extra).countDown();
                return;
            }
            default:
                throw new IllegalStateException("TownCallback kind " + this.kind + " takes no town result");
        }
    }

    public void onFailure() {
        switch (this.kind) {
            case 7:
                // No town near the epicentre: the panel shows no place name.
                return;
            case 8:
                // No town at the epicentre: it lies offshore (stored as epicenterIsOffshore).
                ((EarthquakeAlertData) this.owner).isDrill = true;
                ((CountDownLatch) this.extra).countDown();
                return;
            case 9:
                // The user's names stay as they were.
                ((CountDownLatch) this.extra).countDown();
                return;
            default:
                throw new IllegalStateException("TownCallback kind " + this.kind + " takes no town result");
        }
    }

    /**
     * A location request ends with a town, or with no town and a message saying why. A town is
     * passed on as a located (not manual) selection; no town is a failure.
     */
    public void onResult(TownInfo town, String message) {
        if (town == null) {
            onFailure();
            return;
        }
        TownSelection selection = new TownSelection(4);
        selection.cityName = town.cityName;
        selection.townName = town.townName;
        selection.townId = town.townId;
        selection.isManual = false;
        onSuccess(selection);
    }
}
