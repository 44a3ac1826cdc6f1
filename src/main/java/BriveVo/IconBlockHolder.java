package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * SDUI grid tile (layout sdui_grid_item): icon and title.
 */
public final class IconBlockHolder extends BaseViewHolder {
    public final SduiBlockAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;

    public IconBlockHolder(SduiBlockAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = itemView.findViewById(R.id.icon);
        this.titleView = itemView.findViewById(R.id.title);
    }
}
