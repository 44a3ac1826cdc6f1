/*
 * Binds a list of TownNowItem to now-weather rows or cards. The adapter-wide layoutType decides
 * the view type for every position, onCreateViewHolder turns that type into a layout, and
 * onBindViewHolder fills the holder's views, treating the weather, rain and progress views as
 * optional.
 */
package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.List;

/**
 * 即時天氣 Adapter。
 * <p>
 * 負責將即時天氣資料綁定到 RecyclerView。
 */
public final class TownNowAdapter extends Adapter2 {

    public Context context;
    public List towns;
    public int layoutType;
    public boolean showFavorites;

    public TownViewListener onTownSelect;
    public TownViewListener onStarClick;
    public TownViewListener onFavoriteToggle;

    @Override
    public final int getItemViewType(int position) {
        // The type does not depend on position: layoutType 1 gives type 1, the row layout, and any
        // other value gives type 0, the card.
        return layoutType == 1 ? 1 : 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 依照 viewType 決定卡片樣式。
        int layoutId = viewType == 1 ? LayoutIds.row_town_now : LayoutIds.item_card_town_now;
        View view = LayoutInflater.from(this.context).inflate(layoutId, viewGroup, false);
        return new TownViewHolder2(this, view);
    }

    @Override
    public final int getItemCount() {
        List towns = this.towns;
        // A null list counts as empty.
        return towns != null ? towns.size() : 0;
    }

    /**
     * 綁定城鎮資料。
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        TownViewHolder2 holder = (TownViewHolder2) baseViewHolder;
        TextView cityText = holder.cityText;
        TownNowItem town = (TownNowItem) towns.get(i);
        // Null entries return early without touching the holder's views.
        if (town == null) {
            return;
        }
        ImageView favoriteStar = holder.favoriteStar;
        cityText.setText(town.getCityName());
        cityText.setVisibility(View.GONE);
        holder.townText.setText(town.getTownName());
        holder.temperatureText.setText(town.getT1_String());
        holder.iconView.setImageResource(town.getWeatherIconRes(context));
        TextView weatherText = holder.weatherText;
        if (weatherText != null) {
            weatherText.setText(town.getWx());
        }
        Integer pop = town.getPoP();
        TextView rainText = holder.rainText;
        if (rainText != null) {
            String rainLabel;
            // A missing probability shows "-"; a value of 40 shows "40%".
            if (pop == null) {
                rainLabel = "-";
            } else {
                rainLabel = pop + "%";
            }
            rainText.setText(rainLabel);
        }
        ProgressBar popBar = holder.popBar;
        if (popBar != null) {
            // Progress is clamped to 0..100: 130 shows 100, -5 shows 0, and null shows 0.
            popBar.setProgress(pop == null ? 0 : Math.max(0, Math.min(100, pop.intValue())));
        }
        // The star appears only when showFavorites is set; its drawable follows isFavorite.
        if (showFavorites) {
            favoriteStar.setVisibility(View.VISIBLE);
            favoriteStar.setImageResource(town.isFavorite ? ResourceDrawables.button_star_on : ResourceDrawables.button_star_off);
        } else {
            favoriteStar.setVisibility(View.GONE);
        }
    }
}
