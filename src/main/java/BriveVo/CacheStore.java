package BriveVo;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * A helper chosen by kind. Kind 7: the main screen's town refresher (target the ActivityHolder),
 * which the drawer and pager navigation tells which town to show.
 */
public final class CacheStore implements TownListRefresher {
    public final int kind;
    public final Object target;

    public CacheStore(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The home page shows the town's weather; nothing happens before the home page exists. */
    @Override
    public final void loadTown(String townId) {
        if (kind == 7) {
            HomeView home = ((MainActivity) ((ActivityHolder) target).activity).homeView;
            if (home != null) {
                home.loadTown(townId);
            }
        }
    }

    @Override
    public final void updateTown(String townId) {
        setCurrentTown(townId);
    }

    /** Selects the town: saved, titled and broadcast to every started main screen. */
    @Override
    public final void setCurrentTown(String townId) {
        if (kind == 7) {
            ((MainActivity) ((ActivityHolder) target).activity).selectTown(townId, false);
        }
    }
}
