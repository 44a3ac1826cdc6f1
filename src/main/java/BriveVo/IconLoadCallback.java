/*
 * Completes a notification once its large-icon image has loaded: the Bitmap is set on the stored
 * builder, and the notification is posted through EewDataManager under the given id.
 */
package BriveVo;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.engine.GlideException;

public final class IconLoadCallback implements LoadCallback2 {
    public final NotificationCompat.Builder builder;
    public final EewDataManager callback;
    public final int notificationId;

    public IconLoadCallback(String imageUrl, NotificationCompat.Builder builder, EewDataManager callback, int notificationId) {
        this.builder = builder;
        this.callback = callback;
        this.notificationId = notificationId;
    }

    @Override
    public void onResourceReady(int source, Object result) {
        // The result must be a Bitmap; any other type throws ClassCastException here, before the
        // try block.
        Bitmap resource = (Bitmap) result;
        NotificationCompat.Builder b = this.builder;
        try {
            // The Bitmap becomes a bitmap-type IconCompat.
            b.setLargeIcon(resource);
            this.callback.showNotification(b, this.notificationId);
        } catch (Error | Exception e) {
        }
    }

    @Override
    public void onLoadFailed(GlideException e) {
    }
}
