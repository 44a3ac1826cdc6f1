/*
 * Feeds a grid of town cards, one per current-weather item, through the BaseAdapter contract.
 * getCount and getItem read the shared list, and getView inflates a card or reuses one, caching
 * its child views in a holder stored as the view's tag. Two flags decide whether the city name and
 * the favourite star appear on each card. Tapping a star passes the tapped item and its position
 * to a registered listener, which decides what a favourite change means.
 */
package com.drameto.weathercitytown.town.Adapater;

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

public class TownOfOneCityGridAdapter extends BaseAdapter {

    /**
     * Kept by reference; setList swaps in a new list, and cards show it only as getView runs
     * again.
     */
    ArrayList<TownNowItem> townList = new ArrayList<>();

    private Context context;
    /**
     * Read in getView, so a change only reaches cards as they are bound again.
     */
    private boolean showCity = false;
    private boolean showFavoriteStar = false;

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
     * A null list becomes an empty one, so getCount returns 0 instead of failing.
     */
    public TownOfOneCityGridAdapter(Context context, ArrayList<TownNowItem> townList) {
        this.context = context;
        if (townList == null) {
            this.townList = new ArrayList<>();
        } else {
            this.townList = townList;
        }
    }

    public void setList(ArrayList<TownNowItem> townList) {
        this.townList = townList;
    }

    /**
     * Optional; while it is unset, tapping a star does nothing.
     */
    OnFavoriteClickListener favoriteClickListener;

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    @Override
    public int getCount() {
        if (this.townList == null) return 0;

        return this.townList.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.townList == null) return null;

        return this.townList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters from the XML are not
            // resolved against the grid.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_card_town_now, null);
            holder = new CityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled card already carries its holder in the tag, so no view lookup is
            // repeated.
            holder = (CityViewHolder) convertView.getTag();
        }
        TownNowItem item = this.townList.get(position);
        if (item != null) {

            if (holder.favoriteStar != null) {
                // A fresh listener is attached on every call, because a recycled star must report
                // the position it now shows, not the one it was created for.
                holder.favoriteStar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (favoriteClickListener != null) {
                            // The item is fetched when the star is tapped, so it is whatever sits
                            // at that position in the current list.
                            TownNowItem item = townList.get(position);
                            favoriteClickListener.OnFavoriteClickListener(item
                                    , position);
                        }

                    }
                });
            }

            holder.cityText.setText(item.getCityName());
            // GONE rather than INVISIBLE, so a hidden city line takes no space on the card.
            holder.cityText.setVisibility(this.showCity ? View.VISIBLE : View.GONE);
            holder.townText.setText(item.getTownName());
            holder.temperatureText.setText(item.getT1_String());
            holder.weatherIcon.setImageResource(item.getWeatherIconRes());
            if (this.isShowFavoriteStar()) {
                holder.favoriteStar.setVisibility(View.VISIBLE);
                // The star image only mirrors item.isFavorite; the tap itself does not toggle it,
                // so the listener's owner must update the item and have the grid redraw.
                holder.favoriteStar.setImageResource(item.isFavorite ? R.drawable.button_star_on : R.drawable.button_star_off);
            } else {
                holder.favoriteStar.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    final class CityViewHolder {
        TextView cityText;
        TextView townText;
        ImageView weatherIcon;
        TextView temperatureText;
        ImageView favoriteStar;

        private CityViewHolder(View v) {
            cityText = (TextView) v.findViewById(R.id.city);
            townText = (TextView) v.findViewById(R.id.town);
            weatherIcon = (ImageView) v.findViewById(R.id.icon);
            temperatureText = (TextView) v.findViewById(R.id.temperture);
            favoriteStar = (ImageView) v.findViewById(R.id.favorite_star);
        }
    }

    /**
     * Callback for star taps; its single method shares the interface's name.
     */
    public interface OnFavoriteClickListener {
        void OnFavoriteClickListener(TownNowItem item, int position);
    }
}
