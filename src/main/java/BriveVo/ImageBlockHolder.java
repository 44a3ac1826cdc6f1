package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.sdui.RatioImageView;

/**
 * SDUI image block (layout sdui_block_image): one image sized by aspect ratio or height.
 */
public final class ImageBlockHolder extends BaseViewHolder {
    public final SduiBlockAdapter adapter;
    public final RatioImageView imageView;

    public ImageBlockHolder(SduiBlockAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.image);
    }
}
