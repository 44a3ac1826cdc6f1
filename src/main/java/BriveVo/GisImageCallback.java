/*
 * Success callback for the earthquake GIS screen's image load. It hides the progress bar, then
 * shows the loaded bitmap in the TouchImageView only when the bitmap is not recycled and the
 * activity is not destroyed.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;

import java.util.Objects;

public final class GisImageCallback extends ResourceTarget {
    public final ProgressBar progressBar;
    public final TouchImageView imageView;
    public final EarthquakeReportGISActivity activity;

    public GisImageCallback(EarthquakeReportGISActivity activity, ProgressBar progressBar, TouchImageView imageView) {
        super(0);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.activity = activity;
    }

    /**
     * resource is cast to Bitmap without a check, so any other resource type throws
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object resource) {
        // 每次圖片加載完成都會執行這個回調
        Bitmap bitmap = (Bitmap) resource;
        bitmap.getWidth();
        bitmap.getHeight();
        Objects.toString(bitmap.getConfig());
        int mode = EarthquakeReportGISActivity.defaultMode;

        // progressBar may be null; the bar is hidden before the bitmap check, so it goes away even
        // when the image is not shown.
        if(progressBar != null) {
            progressBar.setVisibility(ProgressBar.GONE);
        }

        // A recycled bitmap cannot be drawn, and a destroyed activity's view should not be
        // updated, so both conditions guard setImageBitmap.
        if (!bitmap.isRecycled() && !activity.isDestroyed()) {
            imageView.setImageBitmap(bitmap);
        } else {
            bitmap.isRecycled();
            activity.isDestroyed();
        }
    }
}
