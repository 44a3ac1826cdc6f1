package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R.id;

/**
 * 村里列表項目版面
 */
public final class TownViewHolder {
    public final TownListAdapter owner;

    public final TextView townView;

    /**
     * 建構子
     *
     * @param owner 所屬的 TownListAdapter
     * @param view  Item 的根 View
     */
    public TownViewHolder(TownListAdapter owner, View view) {
        this.owner = owner;
        // The item layout must contain a TextView with id town.
        this.townView = (TextView) view.findViewById(id.town);
    }
}
