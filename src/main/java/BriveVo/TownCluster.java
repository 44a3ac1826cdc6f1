package BriveVo;

import java.util.ArrayList;

/**
 * Towns of one intensity level merged into one EEW map marker: the marker sits at the mean
 * position of its towns and shows their highest intensity.
 */
public final class TownCluster {
    public final ArrayList towns = new ArrayList();
    /** Every town of a cluster has this level. */
    public final int level;
    public double lat;
    public double lng;
    public float maxIntensity;

    public TownCluster(TownIntensityData first) {
        this.level = first.level;
        this.towns.add(first);
        recompute();
    }

    /** Recomputes the mean position and the highest intensity after a town was added. */
    public final void recompute() {
        double sumLat = 0.0;
        double sumLng = 0.0;
        float max = 0.0f;
        int count = towns.size();
        for (int i = 0; i < count; i++) {
            TownIntensityData data = (TownIntensityData) towns.get(i);
            // TownInfo keeps the latitude in y and the longitude in x.
            sumLat += data.town.y;
            sumLng += data.town.x;
            max = Math.max(max, data.intensity);
        }
        this.lat = sumLat / count;
        this.lng = sumLng / count;
        this.maxIntensity = max;
    }

    /** The town name, or the first town's name and the count, e.g. "花蓮市 等 3 區". */
    public final String displayName() {
        String first = ((TownIntensityData) towns.get(0)).town.townName;
        if (towns.size() == 1) {
            return first;
        }
        return first + " 等 " + towns.size() + " 區";
    }
}
