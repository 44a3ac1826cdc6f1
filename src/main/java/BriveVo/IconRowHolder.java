package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * SDUI icon row (layout sdui_block_icon_row): icon, title and HTML subtitle.
 */
public final class IconRowHolder extends BaseViewHolder {
    public final SduiBlockAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public IconRowHolder(SduiBlockAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = itemView.findViewById(R.id.icon);
        this.titleView = itemView.findViewById(R.id.title);
        this.subtitleView = itemView.findViewById(R.id.subtitle);
    }
}
