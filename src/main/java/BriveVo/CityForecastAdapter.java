/*
 * Backs a list of city forecast rows in which items holds section headers and forecast entries.
 * getItemViewType maps each row to 0 for a header, or to 1 or 2 for a forecast, depending on
 * viewMode. onCreateViewHolder inflates a header, a tile card (1) or a list row (2) to match.
 * onBindViewHolder fills the holder from the row at that position and attaches a click listener
 * that carries the row's forecast item.
 */
package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;

import java.util.ArrayList;

public final class CityForecastAdapter extends Adapter2 {
    public CityPullListener listener;
    public final ArrayList<CityListRow> items = new ArrayList<>();
    /**
     * 1 selects the list-row layout for forecast rows; any other value gives tile cards. The value
     * is read each time a view type is requested.
     */
    public int viewMode = 0;
    public final Context context;

    public CityForecastAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(this.context);
        if (viewType == 0) {
            return new SectionHeaderHolder(from.inflate(LayoutIds.item_city_section_header, parent, false));
        }
        if (viewType == 2) {
            return new ForecastTileHolder(this, from.inflate(LayoutIds.row_city_forecast, parent, false), true);
        }
        return new ForecastTileHolder(this, from.inflate(LayoutIds.card_city_forecast_tile, parent, false), false);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        CityListRow row = this.items.get(position);
        if (holder instanceof SectionHeaderHolder) {
            SectionHeaderHolder header = (SectionHeaderHolder) holder;
            String title = row.title;
            TextView textView = header.titleText;
            if (title == null) {
                // A null title is shown as empty text, so the header never displays the literal
                // null.
                title = "";
            }
            textView.setText(title);
            return;
        }
        if (holder instanceof ForecastTileHolder) {
            ForecastTileHolder tile = (ForecastTileHolder) holder;
            ForecastCity36HourItem item = row.item;
            if (item == null) {
                // A forecast row without an item is left unbound.
                return;
            }
            tile.cityName.setText(item.getCityName());
            tile.icon.setImageResource(item.getWeatherIconRes());
            tile.maxTemp.setText(item.getMaxT());
            tile.minTemp.setText(item.getMinT());
            // wxText can be null, so the weather description is set only when the inflated layout
            // provides that view.
            if (tile.wxText != null) {
                tile.wxText.setText(item.getWx());
            }
            String pop = item.getPoP();
            Integer popPercent = null;
            if (pop != null && !pop.isEmpty()) {
                try {
                    // The value is trimmed and clamped to 0..100: " 130 " becomes 100, "-5"
                    // becomes 0, and "abc" leaves the value null.
                    popPercent = Math.max(0, Math.min(100, Integer.parseInt(pop.trim())));
                } catch (NumberFormatException unused) {
                    // Unparsable values are shown as missing
                }
            }
            // A null value means the field was absent or unparsable; the text then shows "-" and
            // the progress bar shows 0.
            tile.popText.setText(popPercent == null ? "-" : popPercent + "%");
            tile.popProgress.setProgress(popPercent != null ? popPercent.intValue() : 0);
            // A fresh listener is set on every bind, so a reused holder reports the item it
            // currently shows.
            tile.root.setOnClickListener(new RowClickListener(tile, 2, item));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only type 0 rows are headers; every other row type counts as a forecast.
        if (this.items.get(position).type == 0) {
            return 0;
        }
        return this.viewMode == 1 ? 2 : 1;
    }
}
