/*
 * Glide target that finishes a notification once its big picture image loads or fails. On success
 * the bitmap becomes a BigPictureStyle, with title, summary and collapsed display taken from the
 * style config, and that style is set on the builder. On failure the builder goes out unchanged.
 * In both cases the callback receives the builder, so the notification is handed on either way.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.drameto.TaiwanWeatherInformation.fcm.model.NotificationStyleConfig;

public final class BigPictureTarget extends CustomTarget<Bitmap> {

    public final NotificationStyleConfig styleConfig;
    public final NotificationCompat.Builder builder;
    public final NotificationHandler callback;

    public BigPictureTarget(NotificationStyleConfig styleConfig,
            NotificationCompat.Builder builder,
            NotificationHandler callback) {
        super();
        this.styleConfig = styleConfig;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(resource);
        String bigContentTitle = styleConfig.bigContentTitle;
        // Null or empty title and summary are skipped, so the style keeps its defaults for them.
        if (bigContentTitle != null && !bigContentTitle.isEmpty()) {
            style.setBigContentTitle(styleConfig.bigContentTitle);
        }
        String summaryText = styleConfig.summaryText;
        if (summaryText != null && !summaryText.isEmpty()) {
            style.setSummaryText(styleConfig.summaryText);
        }
        // showBigPictureWhenCollapsed needs API 31, so it is applied only when both the SDK check
        // and the config flag pass.
        if (Build.VERSION.SDK_INT >= 31 && styleConfig.showBigPictureWhenCollapsed) {
            style.showBigPictureWhenCollapsed(true);
        }
        builder.setStyle(style);
        callback.handleNotification(builder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        String bigPictureUrl = styleConfig.bigPictureUrl;
        callback.handleNotification(builder);
    }

    /**
     * Nothing is held here to release, since the bitmap went straight into the style.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
