package BriveVo;

import android.view.View;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageItem;

/** Static view and value helpers shared across the app. */
public final class ColorStateHelper {

    /**
     * Shows the title of the home background image in its caption view; without an image or a
     * title the caption is hidden.
     */
    public static void bindTitle(TextView titleView, BackgroundImageData data) {
        BackgroundImageItem item = data != null && data.hasBackgroundImage() ? data.getBackgroundImageItem() : null;
        String title = item != null ? item.getTitle() : null;
        if (title == null || title.trim().isEmpty()) {
            titleView.setText(null);
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }
}
