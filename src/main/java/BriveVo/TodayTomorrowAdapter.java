package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItemShowTitleType;

import java.util.ArrayList;
import java.util.List;

/**
 * The today-and-tomorrow grid of one county (OneCityTodayTomorrowView): one cell per 36-hour
 * slice with its title (per titleType), weather icon, temperature range and chance of rain. In
 * compact mode the weather text is left out.
 */
public final class TodayTomorrowAdapter extends RecyclerView.Adapter<TodayTomorrowAdapter.CellHolder> {
    public ArrayList items = new ArrayList();
    public ForecastCity36HourItemShowTitleType titleType = ForecastCity36HourItemShowTitleType.TIME_SLICE_TEXT;
    public Context context;
    public boolean compactMode;

    /** The views of one cell. */
    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;
        public final TextView temperature;
        public final TextView pop;
        public final TextView wx;

        public CellHolder(View view) {
            super(view);
            title = view.findViewById(ViewIds.one_city_cell_title);
            icon = view.findViewById(ViewIds.one_city_cell_icon);
            temperature = view.findViewById(ViewIds.one_city_cell_temperature);
            pop = view.findViewById(ViewIds.one_city_cell_pop);
            wx = view.findViewById(ViewIds.one_city_cell_wx);
        }
    }

    /** Replaces the shown slices; a null list shows none. */
    public final void setItems(List list) {
        items = list != null ? new ArrayList(list) : new ArrayList();
        notifyDataSetChanged();
    }

    /** Rebinds every cell (new title type or colours) without replacing the items. */
    public final void refreshAll() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = context != null ? context : parent.getContext();
        return new CellHolder(LayoutInflater.from(ctx).inflate(LayoutIds.item_one_city_today_tomorrow, parent, false));
    }

    @Override
    public final void onBindViewHolder(CellHolder holder, int position) {
        ForecastCity36HourItem item = (ForecastCity36HourItem) items.get(position);
        holder.title.setText(item.getTitle(titleType));
        holder.icon.setImageResource(item.getWeatherIconRes());
        holder.temperature.setText(item.getMinT() + " ~ " + item.getMaxT() + "\u00b0C");
        // A missing chance of rain shows as "-" without the percent sign.
        String pop = item.getPoP();
        holder.pop.setText("-".equals(pop) ? pop : pop + "%");
        holder.wx.setText(item.getWx());
        // Both states are set because a recycled cell may hold the other one.
        holder.wx.setVisibility(compactMode ? View.GONE : View.VISIBLE);
    }
}
