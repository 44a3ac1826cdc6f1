/*
 * Handles clicks on one town row of the current-weather grid, with the action fixed at
 * construction: 0 for the whole row, any other value for the favorite star. Both paths first read
 * the holder's TownNowItem and return quietly when it, or the adapter listener they need, is
 * missing. A row click logs an analytics event and opens ForecastOneTownActivity from the hosting
 * city activity. A star click asks the grid to toggle the favorite at the holder's position.
 */
package BriveVo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

public final class TownItemClickListener implements View.OnClickListener {
    public final int action;
    public final TownViewHolder2 holder;

    public TownItemClickListener(TownViewHolder2 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        TownViewHolder2 holder = this.holder;
        switch (action) {
            // Row click: the grid view comes from the adapter's onFavoriteToggle listener, not
            // from onTownSelect.
            case 0:
                final TownNowItem townItem = holder.getTownItem();
                if (townItem == null) {
                    return;
                }

                TownViewListener gridHolder = holder.adapter.onFavoriteToggle;
                if (gridHolder == null) {
                    return;
                }

                holder.getPosition();
                final AllTownGridInCityView gridView = gridHolder.gridView;
                int layoutMode = AllTownGridInCityView.DEFAULT_LAYOUT_MODE;

                try {
                    if (townItem.getTownId() != null) {
                        String title = "town";
                        // The id is prefixed with the city code when one exists: cityCode "c1" and
                        // townId "t9" give "c1_t9"; a null cityCode gives just "t9".
                        String cid = (gridView.cityCode != null ? gridView.cityCode + "_" : "") + townItem.getTownId();
                        String src = "forecast_city";
                        Analytics.logListItemClick(title, cid, src);
                    }
                } catch (Exception | Error e) {
                    // analytics errors are ignored
                }

                // Without a click listener or a town id there is nothing to open, so the click
                // ends here.
                if (gridView.itemClickListener == null || townItem.getTownId() == null) {
                    return;
                }

                CrashReport2 clickListener = gridView.itemClickListener;
                String selectedId = townItem.getTownId();
                String townName = townItem.getTownName();
                IntentParser itemClicker = (IntentParser) clickListener;
                itemClicker.getClass();
                int flags = ForecastOneCityActivity.DEFAULT_FLAGS;
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The listener must be an IntentParser whose activity is a
                // ForecastOneCityActivity, or these casts throw ClassCastException.
                ForecastOneCityActivity cityActivity = (ForecastOneCityActivity) itemClicker.activity;
                bundle.putString("cityName", cityActivity.cityName);
                bundle.putString("townName", townName);
                // The new activity reads the city name, town name and town id from these extras.
                bundle.putString("townId", selectedId);
                intent.putExtras(bundle);
                intent.setClass(cityActivity, ForecastOneTownActivity.class);
                cityActivity.startActivity(intent);

                return;
            default:
                TownNowItem village = holder.getTownItem();
                if (village == null) {
                    return;
                }

                TownViewListener selectHolder = holder.adapter.onTownSelect;
                if (selectHolder == null) {
                    return;
                }

                int position = holder.getPosition();
                AllTownGridInCityView starGridView = selectHolder.gridView;
                int starLayoutMode = AllTownGridInCityView.DEFAULT_LAYOUT_MODE;
                // Any action other than 0 toggles the favorite at the holder's current position,
                // tagged "star".
                starGridView.toggleFavorite(position, "star");
        }
    }

}
