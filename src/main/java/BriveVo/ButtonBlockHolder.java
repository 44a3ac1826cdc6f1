package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * SDUI button block (layout sdui_block_button): one text button styled from the section props.
 */
public final class ButtonBlockHolder extends BaseViewHolder {
    public final SduiBlockAdapter adapter;
    public final TextView buttonView;

    public ButtonBlockHolder(SduiBlockAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.buttonView = itemView.findViewById(R.id.button);
    }
}
