package BriveVo;

import android.location.Location;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.knylibrary.location.DetectHereLocation;

/**
 * One location update of a LocationClient: a fix (a fresh one when the request asks to refresh),
 * then the town containing it, handed to the requester's current result handler.
 */
public final class LocationUpdateTask implements Runnable {
    public final LocationClient client;

    public LocationUpdateTask(LocationClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        TownResultHandler handler = client.requester.resultHandler;
        if (handler == null) {
            return;
        }
        client.requester.locator.updating = true;
        new DetectHereLocation(client.context).getHereLocation(handler.request.refresh, new DetectHereLocation.OnLocationListener() {
            @Override
            public void onFail() {
                client.requester.locator.stopUpdates();
                handler.deliver(null, "無法取得位置資料");
            }

            @Override
            public void onLocation(Location location) {
                // Longitude goes first, as LocationFinder passes it.
                AppUtil.runOnPrimaryExecutor(new TownInfoFetcher(client.context, (float) location.getLongitude(),
                        (float) location.getLatitude(), new TownInfoCallback() {
                    @Override
                    public void onTownInfo(String townCode, boolean isManual) {
                        client.requester.locator.stopUpdates();
                        java.util.Map towns = TownInfoRepository.getInstance(client.context).getTownsById();
                        TownInfo town = towns != null && townCode != null ? (TownInfo) towns.get(townCode) : null;
                        handler.deliver(town, town == null ? "無法取得行政區域資訊" : null);
                    }

                    @Override
                    public void onFail() {
                        client.requester.locator.stopUpdates();
                        handler.deliver(null, "無法取得行政區域資訊");
                    }
                }), "LocationUpdateTask.run");
            }
        });
    }
}
