package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * SDUI text block (layout sdui_block_text): HTML title and body.
 */
public final class TextBlockHolder extends BaseViewHolder {
    public final TextView titleView;
    public final TextView bodyView;

    public TextBlockHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
        this.bodyView = itemView.findViewById(R.id.body);
    }
}
