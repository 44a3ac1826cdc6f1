/*
 * Holds the views of one town row in the current-weather grid and wires its input. Clicking the
 * row uses TownItemClickListener action 0; clicking the star, when the layout has one, uses action
 * 1; long presses go to a LongPressListener. getTownItem maps the holder's current position back
 * to the adapter's towns list for these listeners.
 */
package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.List;

public final class TownViewHolder2 extends BaseViewHolder {
    public final TextView cityText;
    public final TextView townText;
    public final ImageView iconView;
    public final TextView temperatureText;
    public final ImageView favoriteStar;
    public final TextView weatherText;
    public final TextView rainText;
    public final ProgressBar popBar;
    public final TownNowAdapter adapter;

    public TownViewHolder2(TownNowAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cityText = (TextView) view.findViewById(ResourceIds3.city);
        this.townText = (TextView) view.findViewById(ResourceIds3.town);
        this.iconView = (ImageView) view.findViewById(ResourceIds3.icon);
        this.temperatureText = (TextView) view.findViewById(ResourceIds3.temperture);
        this.favoriteStar = (ImageView) view.findViewById(ResourceIds3.favorite_star);
        this.weatherText = (TextView) view.findViewById(ResourceIds3.wx);
        this.rainText = (TextView) view.findViewById(ResourceIds3.rain);
        this.popBar = (ProgressBar) view.findViewById(ResourceIds3.pop_bar);
        // Row clicks and star clicks share one listener class, told apart only by the action
        // number.
        view.setOnClickListener(new TownItemClickListener(this, 0));
        view.setOnLongClickListener(new LongPressListener(2, this));
        ImageView star = this.favoriteStar;
        // The star listener is attached only when the layout has a favorite_star view.
        if (star != null) {
            star.setOnClickListener(new TownItemClickListener(this, 1));
        }

    }

    public final TownNowItem getTownItem() {
        int position = this.getPosition();
        // Position -1, a null towns list, or any index outside the list gives null, so callers
        // must handle a missing item.
        if (position != -1) {
            TownNowAdapter adapter = this.adapter;
            List towns = adapter.towns;
            if (towns != null && position >= 0 && position < towns.size()) {
                return (TownNowItem) adapter.towns.get(position);
            }
        }
        return null;
    }
}
