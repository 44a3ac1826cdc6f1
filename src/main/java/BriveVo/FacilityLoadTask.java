package BriveVo;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loading of the disaster-prevention map's facility layers. Kind 1 runs in the background: it
 * reads every registered loader once and counts its facilities. Kind 2 then runs on the main
 * thread: it stores the counts for the layer toasts, shows the evacuation-shelter layer (its
 * toggle starts on) and redraws.
 */
public final class FacilityLoadTask implements Runnable {
    public final DisasterPreventionMapActivity activity;
    public final int kind;
    public final HashMap<MarkerType, Integer> counts;

    public FacilityLoadTask(DisasterPreventionMapActivity activity, int kind) {
        this(activity, kind, new HashMap<>());
    }

    public FacilityLoadTask(DisasterPreventionMapActivity activity, int kind, HashMap<MarkerType, Integer> counts) {
        this.activity = activity;
        this.kind = kind;
        this.counts = counts;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The air-defense layer loads on first use (prepareAirDefenseDb), so it is not
                // counted here.
                for (Map.Entry<MarkerType, Object> entry : activity.layerRegistry.entrySet()) {
                    Object loader = entry.getValue();
                    ArrayList all = null;
                    if (loader instanceof FacilitySource) {
                        all = ((FacilitySource) loader).getAll();
                    } else if (loader instanceof EewDataManager) {
                        all = ((EewDataManager) loader).getAll();
                    }
                    if (all != null) {
                        counts.put(entry.getKey(), all.size());
                    }
                }
                activity.runOnUiThread(new FacilityLoadTask(activity, 2, counts));
                break;
            }
            default: {
                activity.shelterCount = countOf(MarkerType.EVACUATION_SHELTER);
                activity.policeStationCount = countOf(MarkerType.POLICE_STATION);
                activity.fireStationCount = countOf(MarkerType.FIRE_STATION);
                activity.coolPointCount = countOf(MarkerType.COOL_POINT);
                activity.waterDispenserCount = countOf(MarkerType.WATER_DISPENSER);
                // A screen already gone keeps nothing on the map.
                if (activity.isFinishing() || activity.gridCache == null) {
                    return;
                }
                activity.gridCache.setLayerVisible(MarkerType.EVACUATION_SHELTER, true);
                activity.refreshOverlays();
                break;
            }
        }
    }

    public final int countOf(MarkerType type) {
        Integer count = counts.get(type);
        return count != null ? count : 0;
    }
}
