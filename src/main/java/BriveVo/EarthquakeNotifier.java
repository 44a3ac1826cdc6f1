/*
 * Turns an incoming push payload into an earthquake report notification. Once the payload's
 * conditions match, a quake report comes from one of three places: the embedded report, which is
 * also stored through the sync manager; a report id looked up in a blocking sync of up to 50
 * reports; or a legacy report item converted to the same type. Reports under the configured
 * minimum magnitude are dropped. The rest get a detail-activity intent and a notification whose
 * three custom layouts carry magnitude, maximum intensity and epicenter text. After a receipt and
 * a log entry, a Glide image load starts, and its listener holds the expanded layout, the builder
 * and the id.
 */
package BriveVo;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;
import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportItemActivity;
import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.TaiwanWeatherInformation.fcm.model.EarthquakeReportItem;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;
import com.drameto.TaiwanWeatherInformation.model.EarthquakeReport;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class EarthquakeNotifier {
    public static final int DEFAULT_ID = 0;

    /**
     * Returns without showing anything when the conditions fail, no report can be found or no
     * builder is made.
     */
    public static void showEarthquakeNotification(Context context, Payload payload) {
        Objects.toString(payload);
        long version = payload.version;
        if (FCMProtocol.matchConditions(context, payload.condition)) {
            QuakeReports.Report quakeReport = payload.quakeReport;
            if (quakeReport != null) {
                Listener2 source = QuakeSourceConfig.QUAKE_SOURCE;
                String id = quakeReport.id;
                // Storing needs a non-empty id. Without one, this step is skipped, but the
                // notification is still built from the embedded report.
                if (id != null && !id.isEmpty()) {
                    Context applicationContext = context.getApplicationContext();
                    SyncManager syncManager = SyncManager.getInstance(applicationContext, ApiClient.getInstance(applicationContext));
                    Listener2 quakeSource = QuakeSourceConfig.QUAKE_SOURCE;
                    syncManager.getClass();
                    try {
                        // The pushed report is stored as a one-item batch on the sync thread, waiting at most 5 s.
                        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
                        items.add(syncManager.gson.toJsonTree(quakeReport));
                        ((Integer) syncManager.executor.submit(() -> syncManager.storeItems(quakeSource, items)).get(5L, TimeUnit.SECONDS)).getClass();
                    } catch (Exception e) {
                        Object tag = quakeSource.baseUrl;
                        e.toString();
                    }
                }
            } else {
                String quakeReportId = payload.quakeReportId;
                if (quakeReportId != null) {
                    Listener2 source = QuakeSourceConfig.QUAKE_SOURCE;
                    if (!quakeReportId.isEmpty()) {
                        Context applicationContext = context.getApplicationContext();
                        // Blocks on a sync of at most 50 reports and takes the first report whose
                        // id equals the pushed id. An empty id skips the sync.
                        Iterator it = SyncManager.getInstance(applicationContext, ApiClient.getInstance(applicationContext)).syncBlocking(QuakeSourceConfig.QUAKE_SOURCE, 50, null).iterator();
                        while (it.hasNext()) {
                            QuakeReports.Report candidate = (QuakeReports.Report) it.next();
                            if (candidate != null && quakeReportId.equals(candidate.id)) {
                                quakeReport = candidate;
                                break;
                            }
                        }
                    }
                    // No match, or an empty id, ends the call here with no notification.
                    if (quakeReport == null) {
                        return;
                    }
                } else {
                    // With neither an embedded report nor an id, the legacy item is converted
                    // instead. A missing report or item ends the call.
                    EarthquakeReport earthquakeReport = payload.earthquakeReport;
                    if (earthquakeReport == null) {
                        return;
                    }
                    EarthquakeReportItem earthquakeReportItem = earthquakeReport.earthquakeReportItem;
                    if (earthquakeReportItem == null) {
                        return;
                    }
                    quakeReport = earthquakeReportItem.toQuakeReport();
                }
            }
            float magnitude = QuakeReportUtils.getMagnitude(quakeReport);
            float maxIntensity = QuakeReportUtils.getMaxIntensity(quakeReport);
            // getClass() only forces a NullPointerException if the instance is missing; its result
            // is unused.
            EewPreferenceManager.SECONDARY_INSTANCE.getClass();
            float earthquakeReportMagnitude = EewPreferenceManager.getEarthquakeReportMagnitude();
            // A threshold of 0 or below turns the filter off. With a threshold of 4.0, a magnitude
            // of 3.9 is dropped and 4.0 is shown, since only strictly smaller values return.
            if (earthquakeReportMagnitude > 0 && magnitude < earthquakeReportMagnitude) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (quakeReport != null) {
                // The whole report is passed to the detail activity as JSON under
                // quake_report_json.
                bundle.putString("quake_report_json", QuakeReportIntentData.gson.toJson(quakeReport));
            } else {
                Gson gson = QuakeReportIntentData.gson;
            }
            Object payloadIntent = payload.intent;
            if (payloadIntent != null) {
                Object action;
                // A map whose action is noaction, in any letter case, becomes an empty intent
                // string. A plain string is passed as is, and anything else, including other maps,
                // is serialized to JSON. A null intent adds no extra.
                if (payloadIntent instanceof Map && (action = ((Map) payloadIntent).get("action")) != null
                        && action.toString().equalsIgnoreCase("noaction")) {
                    bundle.putString("intent", "");
                } else if (payload.intent instanceof String) {
                    bundle.putString("intent", (String) payload.intent);
                } else {
                    Gson jsonParser = new Gson();
                    bundle.putString("intent", jsonParser.toJson(payload.intent));
                }
            }

            intent.putExtras(bundle);
            intent.setFlags(335544320);
            intent.setClass(context, EarthquakeReportItemActivity.class);
            MessageReceiptRound.attachSpec(intent, payload.report);
            String str = payload.type;
            if (str == null) {
                // Payloads without a type are tagged earthquake_report.
                str = "earthquake_report";
            }
            intent.putExtra("kny_notification_type", str);
            int notificationId = payload.id;
            String reportId = quakeReport.id;
            // A given id is used as is, except 1111, which becomes 1112. An id of -1 asks
            // NotificationIds.generateId for one derived from the report id.
            if (notificationId != -1) {
                AtomicInteger counter = NotificationIds.idGenerator;
                if (notificationId == 1111) {
                    notificationId++;
                }
            } else {
                notificationId = NotificationIds.generateId(reportId);
            }

            // The notification id doubles as the request code, so a new notification with the same
            // id cancels and replaces the earlier PendingIntent. API 31 and later require an
            // explicit mutability flag, which is why FLAG_IMMUTABLE is added there.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, Build.VERSION.SDK_INT < 31 ? PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            EewDataManager dataManager = new EewDataManager(context, 12);
            String str2 = payload.title;
            if (str2 == null) {
                str2 = "地震報告";
            }
            // The default title is chosen before the status prefix is applied, so it gets the
            // prefix too.
            str2 = FCMProtocol.prefixTitleWithStatus(str2, payload.status);
            String str3 = payload.contentText;
            if (str3 == null) {
                // Falls back to the report's own content text.
                str3 = quakeReport.content;
            }
            NotificationCompat.Builder builder = dataManager.buildNotification(FCMProtocol.resolveChannelId(payload), str2, str3, payload.subText, ColorRes.ic_stat_earthquake_report, null, Color.BLACK, payload.showWhen, payload.autoCancel, payload.isOngoing, 1, pendingIntent);
            // Without a builder, neither the notification nor the receipt happens.
            if (builder == null) {
                return;
            }
            builder.setOnlyAlertOnce(true);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            // The heads-up, collapsed and expanded layouts are all filled with the same values
            // below.
            RemoteViews headsUpViews = new RemoteViews(context.getPackageName(), SduiLayoutIds.notification_earthquake_report_headsup);
            RemoteViews customViews = new RemoteViews(context.getPackageName(), SduiLayoutIds.notification_earthquake_report_custom);
            RemoteViews bigViews = new RemoteViews(context.getPackageName(), SduiLayoutIds.notification_earthquake_report_custom_big);
            builder.setCustomHeadsUpContentView(headsUpViews);
            builder.setCustomContentView(customViews);
            builder.setCustomBigContentView(bigViews);
            // Each of the three filling sections catches Exception and Error on its own. A failure
            // in one leaves the values already set in place, and the notification is still shown.
            try {
                // Formatted to one decimal place, so a magnitude of 5.34 shows as 5.3. Text and
                // background colors both come from the magnitude.
                String magnitudeText = String.format("%1.1f", Float.valueOf(magnitude));
                int textColor = IntensityColors.getMagnitudeTextColor(context, magnitude);
                int backgroundColor = IntensityColors.getMagnitudeColor(context, magnitude);
                headsUpViews.setTextViewText(ViewIds.magnitude, magnitudeText);
                headsUpViews.setInt(ViewIds.magnitude, "setBackgroundColor", backgroundColor);
                headsUpViews.setTextColor(ViewIds.magnitude, textColor);
                headsUpViews.setTextColor(ViewIds.magnitude_title, textColor);
                customViews.setTextViewText(ViewIds.magnitude, magnitudeText);
                customViews.setInt(ViewIds.magnitude, "setBackgroundColor", backgroundColor);
                customViews.setTextColor(ViewIds.magnitude, textColor);
                customViews.setTextColor(ViewIds.magnitude_title, textColor);
                bigViews.setTextViewText(ViewIds.magnitude, magnitudeText);
                bigViews.setInt(ViewIds.magnitude, "setBackgroundColor", backgroundColor);
                bigViews.setTextColor(ViewIds.magnitude, textColor);
                bigViews.setTextColor(ViewIds.magnitude_title, textColor);
            } catch (Exception | Error e) {
            }
            try {
                // An intensity of 0 shows a dash and leaves the colors as the layout defines them.
                if (maxIntensity == 0) {
                    headsUpViews.setTextViewText(ViewIds.max_intensity, "-");
                    customViews.setTextViewText(ViewIds.max_intensity, "-");
                    bigViews.setTextViewText(ViewIds.max_intensity, "-");
                } else {
                    int textColor = IntensityColors.getIntensityTextColor(context, maxIntensity);
                    int backgroundColor = IntensityColors.getIntensityColor(context, maxIntensity);
                    // The label pair splits into the main level text and the suffix shown in the
                    // max_intensity_gi view.
                    String[] labels = IntensityLabels.labelsFor(maxIntensity);
                    String level = labels[0];
                    String suffix = labels[1];
                    headsUpViews.setTextViewText(ViewIds.max_intensity, level);
                    headsUpViews.setTextColor(ViewIds.max_intensity, textColor);
                    headsUpViews.setInt(ViewIds.max_intensity, "setBackgroundColor", backgroundColor);
                    headsUpViews.setTextViewText(ViewIds.max_intensity_gi, suffix);
                    headsUpViews.setTextColor(ViewIds.max_intensity_title, textColor);
                    headsUpViews.setTextColor(ViewIds.max_intensity_gi, textColor);
                    customViews.setTextColor(ViewIds.max_intensity_title, textColor);
                    customViews.setTextColor(ViewIds.max_intensity_gi, textColor);
                    customViews.setTextViewText(ViewIds.max_intensity_gi, suffix);
                    customViews.setTextViewText(ViewIds.max_intensity, level);
                    customViews.setTextColor(ViewIds.max_intensity, textColor);
                    customViews.setInt(ViewIds.max_intensity, "setBackgroundColor", backgroundColor);
                    bigViews.setTextColor(ViewIds.max_intensity_title, textColor);
                    bigViews.setTextColor(ViewIds.max_intensity_gi, textColor);
                    bigViews.setTextViewText(ViewIds.max_intensity_gi, suffix);
                    bigViews.setTextViewText(ViewIds.max_intensity, level);
                    bigViews.setTextColor(ViewIds.max_intensity, textColor);
                    bigViews.setInt(ViewIds.max_intensity, "setBackgroundColor", backgroundColor);
                }
            } catch (Exception | Error e) {
            }
            try {
                // Arguments in format order are origin time, depth, epicenter description,
                // latitude and longitude. A missing epicenter or coordinate becomes 0.0, and a
                // missing description prints as null.
                Object[] args = new Object[5];
                args[0] = QuakeReportUtils.formatOriginTime(quakeReport);
                QuakeReports.Epicenter epicenter = quakeReport.epicenter;
                Double depth;
                float depthValue;
                if (epicenter != null && (depth = epicenter.depth) != null) {
                    depthValue = depth.floatValue();
                } else {
                    depthValue = 0.0F;
                }
                args[1] = depthValue;
                QuakeReports.Epicenter epicenter1 = quakeReport.epicenter;
                args[2] = epicenter1 != null ? epicenter1.description : null;
                Double lat;
                float latValue;
                if (epicenter1 != null && (lat = epicenter1.lat) != null) {
                    latValue = lat.floatValue();
                } else {
                    latValue = 0.0F;
                }
                args[3] = latValue;
                QuakeReports.Epicenter epicenter2 = quakeReport.epicenter;
                Double lon;
                float lonValue;
                if (epicenter2 != null && (lon = epicenter2.lon) != null) {
                    lonValue = lon.floatValue();
                } else {
                    lonValue = 0.0F;
                }
                args[4] = lonValue;
                // For a depth of 10 and coordinates 23.85, 121.6, the numbers print as 10.0km and
                // (23.85, 121.60).
                String description = String.format("%s  深度:%3.1fkm  %s (%3.2f, %3.2f)", args);
                headsUpViews.setTextViewText(ViewIds.description, description);
                bigViews.setTextViewText(ViewIds.description, description);
                customViews.setTextViewText(ViewIds.description, description);
            } catch (Exception | Error e) {
            }
            // The image slot starts hidden in the expanded layout. The image listener below is
            // given this layout, the builder and the id.
            bigViews.setViewVisibility(ViewIds.image_report, View.GONE);
            dataManager.showNotification(builder, notificationId);
            // The receipt and the outcome log follow only a notification that was actually shown.
            MessageReceiptRound.reportShown(context, payload.report, "notification", true);
            DrawableResolver.logOutcome(payload, "notification");

            // Load the report image into the expanded view once the notification is shown
            BaseRequestOptions baseOptions = new RequestOptions();
            DownsampleStrategy strategy = DownsampleStrategy.AT_LEAST;
            // Downsamples to at least the target size, skips animation, lets Glide choose disk
            // caching and prefers RGB_565, which uses 2 bytes per pixel instead of 4.
            RequestOptions options = (RequestOptions) ((RequestOptions) ((RequestOptions) ((RequestOptions) baseOptions.set(DownsampleStrategy.OPTION, strategy)).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).format(DecodeFormat.PREFER_RGB_565);
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(quakeReport.imageUrl).apply(options).addListener(new EarthquakeImageListener(bigViews, dataManager, builder, notificationId));
            // Glide runs the listener with the load result before the target receives the bitmap.
            request.into(new ImageTarget(1));
        }
    }
}
