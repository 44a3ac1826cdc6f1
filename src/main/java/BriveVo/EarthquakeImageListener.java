package BriveVo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Puts the downloaded earthquake report image into the expanded view of the report notification
 * and posts that notification again under the same id, so it is updated in place. A failed
 * download leaves the image hidden.
 */
public final class EarthquakeImageListener implements RequestListener<Bitmap> {
    public final RemoteViews bigViews;
    public final EewDataManager dataManager;
    public final NotificationCompat.Builder builder;
    public final int notificationId;

    public EarthquakeImageListener(RemoteViews bigViews, EewDataManager dataManager, NotificationCompat.Builder builder, int notificationId) {
        this.bigViews = bigViews;
        this.dataManager = dataManager;
        this.builder = builder;
        this.notificationId = notificationId;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // false lets the target handle the failure as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // A failure here is reported; the notification already shown stays as it is.
        try {
            this.bigViews.setImageViewBitmap(ViewIds.image_report, resource);
            this.bigViews.setViewVisibility(ViewIds.image_report, View.VISIBLE);
            this.dataManager.showNotification(this.builder, this.notificationId);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EarthquakeNotifier：報告圖片更新通知失敗", e);
        }
        return false;
    }
}
