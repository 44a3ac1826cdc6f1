package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.drameto.TaiwanWeatherInformation.fcm.model.NotificationStyleConfig;

/**
 * Attaches the loaded bitmap as a big-picture style. The builder is always handed to the callback,
 * even when loading fails.
 */
public final class BigPictureTarget extends ImageLoadTarget {

    public final NotificationStyleConfig styleConfig;
    public final NotificationBuilder builder;
    public final NotificationHandler callback;

    public BigPictureTarget(NotificationStyleConfig styleConfig,
            NotificationBuilder builder,
            NotificationHandler callback) {
        super(1);
        this.styleConfig = styleConfig;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        PictureStyle style = new PictureStyle();
        IconCompat icon = new IconCompat(1); // type 1 holds a bitmap
        icon.II = bitmap;
        style.picture = icon;
        String bigContentTitle = styleConfig.bigContentTitle;
        // A null or empty title leaves the style default. Non-empty texts pass through limitText
        // first.
        if (bigContentTitle != null && !bigContentTitle.isEmpty()) {
            style.bigContentTitle = NotificationBuilder.limitText(styleConfig.bigContentTitle);
        }
        String summaryText = styleConfig.summaryText;
        if (summaryText != null && !summaryText.isEmpty()) {
            style.summaryText = NotificationBuilder.limitText(styleConfig.summaryText);
            style.summaryTextSet = true;
        }
        // Showing the picture while collapsed is only requested on API 31 and above.
        if (Build.VERSION.SDK_INT >= 31 && styleConfig.showBigPictureWhenCollapsed) {
            style.showWhenCollapsed = true;
        }
        builder.setStyle(style);
        callback.handleNotification(builder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        String bigPictureUrl = styleConfig.bigPictureUrl;
        // A failed load still posts the notification, just without the picture.
        callback.handleNotification(builder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
