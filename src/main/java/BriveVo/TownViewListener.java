package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Binds the town grid's adapter actions (row tap, star tap, long press) to the grid view that
 * handles them: opening the town, toggling its favourite star. As the result callback of the
 * county's current weather (a map of town id to TownNowItem, cached or fresh) it puts each town's
 * weather in place of the name-only item the grid showed, keeping the grid's order; towns without
 * weather keep their item. A grid without items shows the loaded towns.
 */
public final class TownViewListener implements ResultCallback11 {
    public final AllTownGridInCityView gridView;

    public TownViewListener(AllTownGridInCityView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onResult(Object obj, boolean isCache) {
        Map towns = (Map) obj;
        if (towns == null) {
            return;
        }
        ArrayList<TownNowItem> items = new ArrayList<>();
        ArrayList<TownNowItem> shown = gridView.townItems;
        if (shown == null || shown.isEmpty()) {
            for (Object town : towns.values()) {
                items.add((TownNowItem) town);
            }
        } else {
            for (TownNowItem item : shown) {
                TownNowItem loaded = (TownNowItem) towns.get(item.getTownId());
                items.add(loaded != null ? loaded : item);
            }
        }
        gridView.townItems = items;
        gridView.refreshAdapter();
    }
}
