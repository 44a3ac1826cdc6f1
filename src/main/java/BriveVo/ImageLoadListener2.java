/*
 * Glide load listener for the GIS activity that hides the optional progress bar on either outcome.
 * On failure it also shows a long toast; on success it only hides the bar.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;

public final class ImageLoadListener2 implements LoadCallback2 {
    public final ProgressBar progressBar;
    public final EarthquakeReportGISActivity activity;

    public ImageLoadListener2(EarthquakeReportGISActivity activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(GlideException e) {
        // 圖片加載失敗
        int mode = EarthquakeReportGISActivity.defaultMode;

        // The null check lets the listener be built without a progress bar.
        if(progressBar != null) {
            progressBar.setVisibility(ProgressBar.GONE);
        }
        // The activity serves as the toast's context, so the message is shown whether or not a
        // progress bar was supplied.
        Toast.makeText(activity, "圖片載入失敗", Toast.LENGTH_LONG).show();
    }

    /**
     * resource must be a Bitmap, or the cast below throws ClassCastException.
     */
    @Override
    public void onResourceReady(int width, Object resource) {
        // 圖片加載成功，可以在這裡獲取圖片尺寸
        Bitmap bitmap = (Bitmap) resource;
        bitmap.getWidth();
        bitmap.getHeight();
        int mode = EarthquakeReportGISActivity.defaultMode;
        if(progressBar != null) {
            progressBar.setVisibility(ProgressBar.GONE);
        }
    }
}
