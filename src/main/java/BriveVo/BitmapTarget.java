/*
 * Receives a loaded bitmap for an earthquake report screen and logs its size and config. It then
 * hides the progress bar and shows the image in the activity's TouchImageView. The image is set
 * only when the bitmap is not recycled, the activity is not destroyed and the view exists.
 */
package BriveVo;

import android.graphics.Bitmap;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportItemActivity;

public final class BitmapTarget extends ImageTarget {
    public final EarthquakeReportItemActivity activity;
    public final String tag;

    public BitmapTarget(EarthquakeReportItemActivity earthquakeReportItemActivity, String str) {
        super(0);
        this.tag = str;
        this.activity = earthquakeReportItemActivity;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Width and height are joined with no separator, so an 800 by 600 ARGB_8888 bitmap logs as
        // "800600,ARGB_8888".
        String size = bitmap.getWidth() + "" + bitmap.getHeight() + "," + bitmap.getConfig();
        EarthquakeReportItemActivity.truncateForLog("", this.tag, "SimpleTarget", size);
        // 8 is View.GONE, and the bar is hidden even when the image is not shown.
        this.activity.findViewById(DetailIds.progressBar).setVisibility(8);
        if (!bitmap.isRecycled() && !this.activity.isDestroyed()) {
            TouchImageView imageView = this.activity.imageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
                EarthquakeReportItemActivity.logMemoryUsage("圖片顯示完成");
                return;
            }
        }
        // The results of these two calls are discarded.
        bitmap.isRecycled();
        this.activity.isDestroyed();
    }
}
