package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;
import com.drameto.weathercitytown.R;

import java.util.ArrayList;

/**
 * Grid of a county's town cards (the old county screen's town grid): town name, weather icon,
 * temperature and the favorite star, which reports its position to the listener. Nothing shows
 * until loaded is set.
 */
public final class TownGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList items = new ArrayList();
    public boolean loaded;
    public OnFavoriteClickListener listener;

    /** Told which card's favorite star was tapped. */
    public interface OnFavoriteClickListener {
        void onFavoriteClick(int position);
    }

    @Override
    public int getCount() {
        return loaded && items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card_town_now, null);
        }
        TownNowItem town = (TownNowItem) getItem(position);
        if (town == null) {
            return convertView;
        }
        TextView cityText = (TextView) convertView.findViewById(R.id.city);
        TextView townText = (TextView) convertView.findViewById(R.id.town);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView temperatureText = (TextView) convertView.findViewById(R.id.temperture);
        ImageView favoriteStar = (ImageView) convertView.findViewById(R.id.favorite_star);
        // All the towns are of one county, so the county name stays hidden.
        if (cityText != null) cityText.setVisibility(View.GONE);
        if (townText != null) townText.setText(town.getTownName());
        if (icon != null) icon.setImageResource(town.getWeatherIconRes());
        if (temperatureText != null) temperatureText.setText(town.getT1_String());
        if (favoriteStar != null) {
            favoriteStar.setImageResource(town.isFavorite ? R.drawable.button_star_on : R.drawable.button_star_off);
            favoriteStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onFavoriteClick(position);
                }
            });
        }
        return convertView;
    }
}
