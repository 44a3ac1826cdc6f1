package BriveVo;

import android.content.Context;
import android.content.ServiceConnection;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives one result for the object it was built for; kind selects what the result means and
 * target must be the type that kind casts it to.
 * Kind 3: the air-quality screen's item builder, which keeps its list holder in holder.
 * Kind 7: the install-referrer setup result of an InstallReferrerFetcher (target).
 * Kind 9: the town the GPS detection found for the main screen (target: its ActivityHolder).
 */
public final class DataLoader {
    public final int kind;
    public final Object target;
    /** Kind 3: the holder the built items are published through. */
    public Object holder;

    public DataLoader(int kind) {
        this(kind, null);
    }

    public DataLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7: code is the referrer setup result (0 ready, 1 binding refused, 2 no usable Play
     * Store, 3 not ready or already closed, 4 security error). Each result is logged once; on
     * anything but 0 the half-open connection is dropped, since no referrer will come.
     */
    public final void deliver(int code) {
        InstallReferrerFetcher fetcher = (InstallReferrerFetcher) target;
        Analytics.logEvent("install_referrer_setup", "main", "result", String.valueOf(code));
        if (code != 0) {
            InstallReferrerState state = fetcher.state;
            if (state != null && state.connection != null) {
                try {
                    ((Context) state.context).unbindService((ServiceConnection) state.connection);
                } catch (IllegalArgumentException e) {
                    // Not bound: nothing to release.
                }
                state.connection = null;
            }
        }
    }

    /**
     * Kind 9: townId is the town the GPS detection found; null means nothing was found and the
     * current town stays. A found town becomes the current one (selectTown skips it when it is
     * already current).
     */
    public final void deliver(Object townId) {
        MainActivity activity = (MainActivity) ((ActivityHolder) target).activity;
        if (activity == null || activity.isFinishing() || !(townId instanceof String)) {
            return;
        }
        activity.selectTown((String) townId, false);
    }

    /**
     * Kind 3: one display item per station for the reading at position of the data's time list,
     * showing kind. A station without a value in that reading keeps a null item. A missing site
     * map or reading, or a position outside the list, gives an empty list.
     */
    public static ArrayList buildItems(AirQualityAllData data, ShowDataKind kind, int position) {
        ArrayList<AirQualityDisplayItem> items = new ArrayList<>();
        if (data == null || data.site == null || data.data == null || position < 0 || position >= data.data.size()) {
            return items;
        }
        AirQualityData reading = data.data.get(position);
        HashMap<String, AirQualityItem> values = reading == null ? null : reading.data;
        if (values == null) {
            return items;
        }
        for (AirQualitySiteItem site : data.site.values()) {
            items.add(new AirQualityDisplayItem(site, values.get(site.getId()), kind));
        }
        return items;
    }
}
