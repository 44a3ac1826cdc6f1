package BriveVo;

import android.content.Context;
import android.media.Ringtone;
import android.graphics.Bitmap;
import androidx.core.app.NotificationCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;

public final class NotificationHandler {

    public final EewDataManager callback;
    public final int id;
    public final Context context;
    public final Payload payload;

    public NotificationHandler(EewDataManager callback, int id, Context context, Payload payload) {
        this.callback = callback;
        this.id = id;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Posts the notification and optionally schedules an image download.
     *
     * @param builder The constructed NotificationCompat.Builder.
     */
    public void handleNotification(final NotificationCompat.Builder builder) {
        Ringtone ringtone = FCMProtocol.alarmRingtone;
        // Posted first, so a slow or failed icon download below never delays the notification. The
        // listener gets the same builder, callback and id.
        callback.showNotification(builder, id);
        ReportSpec report = payload.report;
        MessageReceiptRound.reportShown(context, report, "notification", true);

        String iconUrl = payload.largeIcon;
        // Only a URL accepted by isHttpUrl starts a download. Any other value ends here with the
        // notification already posted.
        if (!NotificationIcons.isHttpUrl(iconUrl)) return;
        if (context == null || builder == null) return;

        try {
            Context appContext = context.getApplicationContext();

            // The loaded URL is trimmed, but the listener receives the untrimmed string.
            RequestBuilder<Bitmap> request = Glide.with(appContext)
                    .asBitmap()
                    .load(iconUrl.trim())
                    .addListener(new IconLoadCallback(iconUrl, builder, callback, id));
            // The result goes only to the listener; the future target keeps nothing on screen.
            request.submit();
        } catch (Error | Exception error) {
            // the notification has already been shown without the large icon
        }
    }
}
