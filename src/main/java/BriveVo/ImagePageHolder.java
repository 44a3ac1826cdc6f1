package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;

/**
 * One page of the analysis and tide chart pagers: the zoomable chart, the progress indicator
 * shown while it loads and the reload button shown when loading failed.
 */
public final class ImagePageHolder extends BaseViewHolder {
    public final TouchImageView imageView;
    public final View progressView;
    public final View loadButton;

    public ImagePageHolder(View view) {
        super(view);
        this.imageView = (TouchImageView) view.findViewById(ViewIds.touch_image_view);
        this.progressView = view.findViewById(ViewIds.touch_image_progress);
        this.loadButton = view.findViewById(ViewIds.touch_image_reload);
    }
}
