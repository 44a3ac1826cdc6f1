package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One county of the county forecast tab, as a grid tile or (row mode) a list row: name, weather
 * icon, weather text (tiles only; null in a row), max/min temperature and the chance of rain with
 * its bar. A tap opens the county (RowClickListener kind 2).
 */
public final class ForecastTileHolder extends BaseViewHolder {
    public final CityForecastAdapter adapter;
    public final boolean rowMode;
    public final View root;
    public final TextView cityName;
    public final ImageView icon;
    public final TextView wxText;
    public final TextView maxTemp;
    public final TextView minTemp;
    public final TextView popText;
    public final ProgressBar popProgress;

    public ForecastTileHolder(CityForecastAdapter adapter, View view, boolean rowMode) {
        super(view);
        this.adapter = adapter;
        this.rowMode = rowMode;
        this.root = view;
        this.cityName = (TextView) view.findViewById(ViewIds.city_tile_name);
        this.icon = (ImageView) view.findViewById(ViewIds.city_tile_icon);
        this.wxText = (TextView) view.findViewById(ViewIds.city_tile_wx);
        this.maxTemp = (TextView) view.findViewById(ViewIds.city_tile_max_t);
        this.minTemp = (TextView) view.findViewById(ViewIds.city_tile_min_t);
        this.popText = (TextView) view.findViewById(ViewIds.city_tile_pop);
        this.popProgress = (ProgressBar) view.findViewById(ViewIds.city_tile_pop_progress);
    }
}
