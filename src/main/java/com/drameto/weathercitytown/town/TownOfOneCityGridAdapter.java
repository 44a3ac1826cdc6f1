/*
 * Feeds a grid or list view with cards that show the current weather for towns. getView reuses a
 * recycled card when it is given one, and keeps that card's view lookups in a CityCardHolder
 * stored as the view's tag. It fills city, town, temperature and weather icon from the item at
 * that position. Two flags decide whether the city name and a favorite star are shown, and taps on
 * the star go to an optional OnFavoriteClickListener.
 */
package com.drameto.weathercitytown.town;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.forecast.town.TownNow_Item;
import com.drameto.weathercitytown.R;

import java.util.ArrayList;

public class TownOfOneCityGridAdapter extends BaseAdapter {

    private Context context;
    ArrayList<TownNow_Item> items = new ArrayList<>();
    OnFavoriteClickListener favoriteClickListener;

    private boolean showCity = false;
    private boolean showFavoriteStar = false;

    /**
     * A null list is replaced with an empty one, so the adapter starts with zero cards rather than
     * a null list.
     */
    public TownOfOneCityGridAdapter(Context context, ArrayList<TownNow_Item> list) {
        this.context = context;
        if (list == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = list;
        }
    }

    public void setShowCity(boolean showCity) {
        this.showCity = showCity;
    }

    public boolean isShowFavoriteStar() {
        return showFavoriteStar;
    }

    public void setShowFavoriteStar(boolean showFavoriteStar) {
        this.showFavoriteStar = showFavoriteStar;
    }

    /**
     * Unlike the constructor, this stores a null list as it is; getCount and getItem then report
     * zero cards and null.
     */
    public void setList(ArrayList<TownNow_Item> list) {
        this.items = list;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        favoriteClickListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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

        CityCardHolder holder = null;

        // Without a recycled view, a new card is inflated and its holder attached as the tag; a
        // recycled view therefore must carry a CityCardHolder tag, as every view made here does.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_card_town_now, null);

            holder = new CityCardHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (CityCardHolder) convertView.getTag();
        }


        final TownNow_Item townItem = items.get(position);
        if (townItem == null) {
            return convertView;
        }

        // The click listener is replaced on every bind because the card may be recycled from
        // another position. It reads items at click time, so it reports whatever entry the current
        // list holds at that position.
        if (holder.favoriteStar != null) {

            // init star icon
            holder.favoriteStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no listener registered, a tap on the star does nothing.
                    if (favoriteClickListener != null) {

                        TownNow_Item town = items.get(position);
                        favoriteClickListener.OnFavoriteClickListener(town, position);
                    }
                }
            });
        }

        holder.cityText.setText(townItem.getCityName());
        // GONE rather than INVISIBLE, so a hidden city name takes no space in the card.
        holder.cityText.setVisibility(showCity ? View.VISIBLE : View.GONE);

        holder.townText.setText(townItem.getTownName());
        holder.temperatureText.setText(townItem.getT_String());

        holder.icon.setImageResource(townItem.getWeatherIconRes());

        if (isShowFavoriteStar()) {
            holder.favoriteStar.setVisibility(View.VISIBLE);
            // The item's isFavorite flag picks the filled or the empty star drawable.
            holder.favoriteStar.setImageResource(townItem.isFavorite ? R.drawable.button_star_on : R.drawable.button_star_off);
        } else {
            holder.favoriteStar.setVisibility(View.GONE);
        }

        return convertView;
    }

    final class CityCardHolder {

        TextView cityText;
        TextView townText;
        ImageView icon;
        TextView temperatureText;
        ImageView favoriteStar;

        private CityCardHolder(View convertView) {

            this.cityText = (TextView) convertView.findViewById(R.id.city);
            this.townText = (TextView) convertView.findViewById(R.id.town);
            this.icon = (ImageView) convertView.findViewById(R.id.icon);
            this.temperatureText = (TextView) convertView.findViewById(R.id.temperture);
            this.favoriteStar = (ImageView) convertView.findViewById(R.id.favorite_star);
        }
    }

    /**
     * Callback for star taps; its method has the same name as the interface.
     */
    public interface OnFavoriteClickListener {
        void OnFavoriteClickListener(TownNow_Item item, int position);
    }
}
