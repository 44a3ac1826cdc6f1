/*
 * Turns push payloads into actions on the device: posted or removed notifications, vibration and
 * sound, earthquake early-warning alerts and screens, and earthquake report notifications.
 * processNotificationMessage is the main entry. It sends EEW and report payloads to their own
 * handlers, and filters other payloads by per-level user preferences and by inSituation before it
 * builds a notification. inSituation splits a targeting string into "&" clauses and runs the
 * build, city/town, distance, polygon and network checks on each one; when a stored location is
 * set, a clause in effect is judged only by the check that matches its key. All methods are static
 * and keep no state of their own. Settings come from DoPreferences, SettingsStore and AppSetting.
 */
package com.drameto.TaiwanWeatherInformation.FCM;

import BriveVo.AlertParser;
import BriveVo.PushRegistration;
import BriveVo.SettingsStore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.common.Config;
import com.drameto.common.preferences.AppSetting;
import com.drameto.common.gis.AppDataDB;
import com.drameto.common.gis.polygon.Point;
import com.drameto.common.gis.polygon.Polygon;
import com.drameto.common.model.EarthquakeReport;
import com.drameto.common.model.Payload;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.common.notification.NotificationHelper;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.earthquake.eew.EEWCalculator;
import com.drameto.earthquake.reportMap.EarthquakeReportItemActivity;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.utils.DoPreferences;
import com.drameto.knylibrary.utils.MapDistance;
import com.drameto.knylibrary.utils.UriActionIntent;
import com.drameto.knylibrary.utils.Utility;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class FCMProtocal {
    private static final String TAG = FCMProtocal.class.getSimpleName();

    public static void processNotificationMessage(Context context, Payload payload) {

        if (payload == null) {
            return;
        }
        // The order of dispatch matters: an EEW payload is handled as EEW even if it also carries
        // a type or a remove flag, and a report payload is never removed or level-filtered here.
        if (payload.cwaeew != null) {
            processEEW(context, payload);
            return;
        }
        if (payload.type != null && "earthquake_report".equalsIgnoreCase(payload.type)) {
            processEarthquakeReport(context, payload);
            return;
        }
        // Removal payloads post nothing; an id of -1 clears every notification, and any other id
        // clears just that one.
        if (payload.isRemove) {
            NotificationHelper notificationHelper = new NotificationHelper(context);
            if (payload.id == -1) {
                notificationHelper.removeAllNotification(context);
            } else {
                notificationHelper.removeNotification(context, payload.id);
            }
            return;
        }

        // Each known level reads its own preference key, default true; a null level uses the same
        // key as "normal".
        boolean isLevelAllow = true;
        String level = payload.level;
        if (level == null) {
            isLevelAllow = DoPreferences.loadPreferences(context, "allow_push_message_normal", true);
        } else if ("normal".equalsIgnoreCase(level)) {
            isLevelAllow = DoPreferences.loadPreferences(context, "allow_push_message_normal", true);
        } else if ("low".equalsIgnoreCase(level)) {
            isLevelAllow = DoPreferences.loadPreferences(context, "allow_push_message_low", true);
        } else if ("warning".equalsIgnoreCase(level)) {
            isLevelAllow = DoPreferences.loadPreferences(context, "allow_push_message_warning", true);
        } else if ("emergency".equalsIgnoreCase(level)) {
            isLevelAllow = DoPreferences.loadPreferences(context, "allow_push_message_emergency", true);
        } else if ("super".equalsIgnoreCase(level)) {
            // super and unknown levels are always allowed
        }

        if (!isLevelAllow) {
            return;
        }
        // The situation filter runs after the level filter, so a message blocked by the user's
        // level setting is never checked against device state or location.
        if (!inSituation(context, payload.situation)) {
            return;
        }

        String title = payload.title;
        String contentText = payload.contentText;
        Intent action = UriActionIntent.getUrlIntent(context, payload.bundle);
        PendingIntent pendingIntent = null;
        if (action != null) {
            pendingIntent = PendingIntent.getActivity(context,
                    0, action, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // Level maps to channel with the same matching as the preference check above; null,
        // "normal" and unknown levels share NC_NORMAL.
        String channelName = levelToChannel(payload.level);

        // An id of -1 is replaced by the current epoch seconds cast to int, so two such messages
        // in different seconds get separate notifications instead of replacing each other.
        int notificationId = payload.id;
        if (payload.id == -1) {
            notificationId = (int) (System.currentTimeMillis() / 1000);
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_stat_cloud_message);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // priority 0: default
        notificationHelper.showNotification(notificationHelper.createNotificationBuilder(channelName, title, contentText, payload.subText, R.drawable.ic_stat_cloud_message,
                largeIcon,
                Color.BLACK,
                payload.sound,
                payload.showWhen,
                payload.autoCancel,
                payload.isOngoing,
                0,
                pendingIntent), notificationId);
    }

    private static String levelToChannel(String level) {
        String channelName = "NC_NORMAL";
        if (level == null) {
            channelName = "NC_NORMAL";
        } else if ("normal".equalsIgnoreCase(level)) {
            channelName = "NC_NORMAL";
        } else if ("low".equalsIgnoreCase(level)) {
            channelName = "NC_LOW";
        } else if ("warning".equalsIgnoreCase(level)) {
            channelName = "NC_WARNING";
        } else if ("emergency".equalsIgnoreCase(level)) {
            channelName = "NC_EMERGENCY";
        } else if ("super".equalsIgnoreCase(level)) {
            channelName = "NC_SUPER";
        } else {
            channelName = "NC_NORMAL";
        }
        return channelName;
    }

    /**
     * Plays device feedback without posting a notification: a one-shot vibration pattern and the
     * default notification sound, each only if the payload asks for it and the situation filter
     * passes.
     */
    public static void processCommandMessage(Context context, Payload payload) {
        if (payload == null) {
            return;
        }

        if (!inSituation(context, payload.situation)) {
            return;
        }

        if (payload.vibrate != null && payload.vibrate.length > 0) {
            Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vb != null && payload.vibrate != null && payload.vibrate.length > 0) {
                // A repeat index of -1 plays the pattern once; for example {0, 300, 200, 300}
                // waits 0 ms, buzzes 300 ms, pauses 200 ms and buzzes 300 ms.
                vb.vibrate(payload.vibrate, -1);
            }
        }

        // Failures while playing the ringtone are swallowed, so a missing sound never stops the
        // method.
        if (payload.sound) {
            try {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(context, soundUri);
                r.play();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true only if every non-blank "&" clause passes all checks; a null context or null
     * string passes everything. For example, "screenOff&Build.MODEL:abc" fails on a lit screen,
     * and on a dark screen it passes only if MODEL contains "ABC" in any case.
     */
    public static boolean inSituation(Context context, String situationStr) {
        if (context == null) {
            return true;
        }
        if (situationStr == null) {
            return true;
        }

        String[] situationArr = situationStr.split("&");
        try {
            double latitude = 0;
            double longitude = 0;
            // The stored coordinates are read once and handed to every location check; zero stands
            // for no stored location in those checks.
            latitude = new AppSetting(context).getHereLatitude();
            longitude = new AppSetting(context).getHereLongitude();
            for (String situation : situationArr) {
                if (situation == null) {
                    continue;
                }
                if (situation.trim().equals("")) {
                    continue;
                }
                String situationUp = situation.toUpperCase();
                // A clause starting with SCREEN must be exactly "screenOn" or "screenOff" and must
                // match the current screen state; any other SCREEN clause fails on either state.
                if (situationUp.startsWith("SCREEN")) {
                    if (Utility.isScreenOn(context)) {
                        // ON
                        if (!situation.equalsIgnoreCase("screenOn")) {
                            return false;
                        }
                    } else {// OFF
                        if (!situation.equalsIgnoreCase("screenOff")) {
                            return false;
                        }
                    }
                }

                // Each check returns true for clauses whose key is not its own, so running all of
                // them in order applies just the relevant test.
                boolean isBuild = isBuild(situation);
                if (!isBuild) {
                    return false;
                }
                boolean isCityOrTown = isCityOrTown(context, situation, latitude, longitude);
                if (!isCityOrTown) {
                    return false;
                }
                boolean isInDistance = isInDistance(context, situation, latitude, longitude);
                if (!isInDistance) {
                    return false;
                }
                boolean isInPolygon = isInPolygon(context, situation, latitude, longitude);
                if (!isInPolygon) {
                    return false;
                }

                boolean isNetworkOperator = isNetworkOperator(context, situation);
                if (!isNetworkOperator) {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        // Also reached when a check throws, because the catch ends the loop, so a clause that
        // raises an exception lets the message through.
        return true;
    }

    /**
     * Matches clauses of the form "Build.FIELD:text" against the android.os.Build field named by
     * FIELD, using a case-insensitive substring test.
     */
    public static boolean isBuild(String situation) {
        if (situation == null) {
            return true;
        }
        // A clause without a colon, such as "screenOn", is not a build clause and passes.
        String[] content = situation.split(":");
        if (content == null || content.length < 2 || content[0] == null || content[1] == null) {
            return true;
        }
        String situationEnd = content[0].trim();
        String situationType = content[1].trim().toUpperCase();
        String situationEndUp = situationEnd.toUpperCase();
        // From here on the clause counts as a build clause: a key that is not one of the six named
        // fields, or a field that is null, falls through to false.
        if (!situationEndUp.startsWith("BUILD")) {
            return true;
        }
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String DISPLAY = Build.DISPLAY;
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;
        // situationType is already uppercased, so "Build.BRAND:sam" matches a BRAND of "Samsung"
        // through "SAMSUNG".indexOf("SAM").
        if (situationEnd.equalsIgnoreCase("Build.BRAND") && BRAND != null) {
            if (BRAND.toUpperCase().indexOf(situationType) >= 0) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("Build.DEVICE") && DEVICE != null) {
            if (DEVICE.toUpperCase().indexOf(situationType) >= 0) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("Build.DISPLAY") && DISPLAY != null) {
            if (DISPLAY.toUpperCase().indexOf(situationType) >= 0) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("Build.MANUFACTURER") && MANUFACTURER != null) {
            if (MANUFACTURER.toUpperCase().indexOf(situationType) >= 0) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("Build.MODEL") && MODEL != null) {
            if (MODEL.toUpperCase().indexOf(situationType) >= 0) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("Build.PRODUCT") && PRODUCT != null) {
            if (PRODUCT.toUpperCase().indexOf(situationType) >= 0) {
                return true;
            } else {

                return false;
            }
        }
        return false;
    }

    /**
     * Matches "NetworkCountryIso", "NetworkOperator" and "NetworkOperatorName" clauses against the
     * values TelephonyManager reports.
     */
    public static boolean isNetworkOperator(Context context, String situation) {
        if (situation == null) {
            return true;
        }
        String[] content = situation.split(":");
        if (content == null || content.length < 2 || content[0] == null || content[1] == null) {
            return true;
        }
        String situationEnd = content[0].trim();
        String situationType = content[1].trim().toUpperCase();
        String situationEndUp = situationEnd.toUpperCase();
        // Keys that start with NETWORKOPERATOR already cover NETWORKOPERATORNAME, so the third
        // test never changes the result; a matching prefix with an unlisted key ends in false.
        if (!situationEndUp.startsWith("NETWORKCOUNTRYISO")
                && !situationEndUp.startsWith("NETWORKOPERATOR")
                && !situationEndUp.startsWith("NETWORKOPERATORNAME")) {
            return true;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkCountryIso = telephonyManager.getNetworkCountryIso();
        String networkOperator = telephonyManager.getNetworkOperator();
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        // Country ISO and operator code need a whole-string match in any case, for example
        // "NetworkCountryIso:tw" matches "tw".
        if (situationEnd.equalsIgnoreCase("NetworkCountryIso") && networkCountryIso != null) {
            if (networkCountryIso.equalsIgnoreCase(situationType)) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("NetworkOperator") && networkOperator != null) {
            if (networkOperator.equalsIgnoreCase(situationType)) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("NetworkOperatorName") && networkOperatorName != null) {
            // Operator name uses a substring test on the uppercased name, so a partial name is
            // enough.
            if (networkOperatorName.toUpperCase().indexOf(situationType) >= 0) {

                return true;
            } else {

                return false;
            }
        }
        return false;
    }

    /**
     * Matches "city:value" or "town:value" clauses against the town that contains the stored
     * coordinates, as found by AppDataDB.
     */
    public static boolean isCityOrTown(Context context, String situation, double latitude, double longitude) {
        if (situation == null) {
            return true;
        }
        if (latitude == 0 || longitude == 0) {
            return false;
        }
        String[] content = situation.split(":");
        if (content == null || content.length < 2 || content[0] == null || content[1] == null) {
            return true;
        }

        String situationEnd = content[0].trim();
        String situationType = content[1].trim();
        String situationEndUp = situationEnd.toUpperCase();
        // Unlike the build check, the value is not uppercased, so names here are compared with
        // their case as written.
        if (!situationEndUp.startsWith("CITY") && !situationEndUp.startsWith("TOWN")) {
            return true;
        }
        float x = (float) longitude;
        float y = (float) latitude;

        AppDataDB db = new AppDataDB(context);
        // The lookup takes longitude as x and latitude as y; with no town at that point, any city
        // or town clause fails.
        TownInfo townInfoItem = db.testXYInTown(x, y);
        db.close();
        if (townInfoItem == null) {
            return false;
        }
        // A clause passes when the name starts with the value or the id equals it exactly, so a
        // short name prefix can match more than one city.
        if (situationEnd.equalsIgnoreCase("city")) {
            if ((townInfoItem.cityName != null && townInfoItem.cityName.startsWith(situationType))
                    || (townInfoItem.cityId != null && townInfoItem.cityId.equals(situationType))) {
                return true;
            } else {

                return false;
            }
        } else if (situationEnd.equalsIgnoreCase("TOWN")) {
            if ((townInfoItem.townName != null && townInfoItem.townName.startsWith(situationType))
                    || (townInfoItem.townId != null && townInfoItem.townId.equals(situationType))) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Passes a "distance:lat,lon,meters" clause when the stored location lies within the given
     * radius of the given point.
     */
    public static boolean isInDistance(Context context, String situation, double latitude, double longitude) {
        if (situation == null) {
            return true;
        }

        if (latitude == 0 || longitude == 0) {
            return false;
        }
        String[] content = situation.split(":");
        if (content == null || content.length < 2 || content[0] == null || content[1] == null) {
            return true;
        }

        String situationEnd = content[0].trim();

        String situationEndUp = situationEnd.toUpperCase();
        if (!situationEndUp.startsWith("DISTANCE")) {
            return true;
        }
        if (situationEnd.equalsIgnoreCase("distance")) {
            // Fewer than three comma values is treated as no limit and passes.
            String[] situationArgs = content[1].split(",");
            if (situationArgs != null && situationArgs.length >= 3) {
                double latitudeDistance = 0;
                double longitudeDistance = 0;
                double menters = 0;
                if (situationArgs[0] == null || situationArgs[1] == null || situationArgs[2] == null) {
                    return true;
                }
                try {
                    latitudeDistance = Double.valueOf(situationArgs[0]);
                    longitudeDistance = Double.valueOf(situationArgs[1]);
                    menters = Double.valueOf(situationArgs[2]);
                } catch (Exception e) {

                }
                // A value that fails to parse stays 0, so a bad number or a zero or negative
                // radius turns the clause into no limit at all.
                if (latitudeDistance == 0 || longitudeDistance == 0 || menters <= 0) {
                    // incomplete arguments: no distance limit
                } else {
                    // Arguments go in longitude-first order for both points; the result is
                    // compared in the same unit as the clause radius, for example
                    // "distance:25.0,121.5,5000" passes within 5000 of that point.
                    double distance = MapDistance.getShortDistance(longitudeDistance, latitudeDistance, longitude, latitude);
                    if (distance <= menters) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
        // Reached for keys that start with DISTANCE but are not exactly "distance", which fail.
        return false;
    }

    /**
     * Passes a "polygon:lon,lat,lon,lat,..." clause when the stored location lies inside the
     * polygon built from those pairs.
     */
    public static boolean isInPolygon(Context context, String situation, double latitude, double longitude) {
        if (situation == null) {
            return true;
        }

        if (latitude == 0 || longitude == 0) {
            return false;
        }
        String[] content = situation.split(":");
        if (content == null || content.length < 2 || content[0] == null || content[1] == null) {
            return true;
        }

        String situationEnd = content[0].trim();

        String situationEndUp = situationEnd.toUpperCase();
        if (!situationEndUp.startsWith("POLYGON")) {
            return true;
        }
        if (situationEnd.equalsIgnoreCase("polygon")) {
            // At least six numbers, three vertices, are needed; with fewer the clause passes as if
            // unrestricted.
            String[] situationArgs = content[1].split(",");
            if (situationArgs != null && situationArgs.length >= 6) {
                Polygon polygon = null;
                Polygon.Builder polygonBuilder = Polygon.Builder();
                // Values are read in longitude, latitude pairs; with an odd count the last index
                // read goes past the end, and that exception skips only the final unpaired value.
                for (int x = 0; x < situationArgs.length; x += 2) {
                    try {
                        String longitudeStr = situationArgs[x + 0];
                        String latitudeStr = situationArgs[x + 1];
                        if (longitudeStr != null && latitudeStr != null) {
                            float polygonX = Float.valueOf(longitudeStr);
                            float polygonY = Float.valueOf(latitudeStr);
                            Point vertex = new Point(polygonX, polygonY);
                            polygonBuilder.addVertex(vertex);
                        }
                    } catch (Exception e) {

                    }
                }
                // The builder is closed before build so the ring of vertices is finished; a null
                // polygon lets the clause pass.
                polygonBuilder.close();
                polygon = polygonBuilder.build();
                if (polygon == null) {
                    return true;
                }
                // The test point uses the same longitude-as-x, latitude-as-y order as the
                // vertices, so the two must stay in step.
                Point seccndVertex = new Point((float) longitude, (float) latitude);
                if (polygon.contains(seccndVertex)) {
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Filters an early-warning payload, posts an alert notification with a countdown to S-wave
     * arrival, and then either forwards the alert to a running EEWActivity or starts one.
     */
    public static void processEEW(Context context, Payload payload) {
        boolean ok = true;
        // On API 23 and above, drawing over other apps needs explicit permission; without it only
        // the notification is shown and no screen is opened. Older versions always count as
        // permitted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ok = Settings.canDrawOverlays(context);
        }

        if (payload == null) {
            return;
        }
        if (payload.cwaeew == null) {
            return;
        }

        CWAEEW eew = payload.cwaeew;
        String dataToken = payload.data;
        // A test message reports its receipt to the EEW host with the payload data and device
        // token, and skips the user's eew_received switch; an empty token counts as no token, so
        // no report is sent.
        if (eew.identifier.equalsIgnoreCase("EEW_TEST_MESSAGE")) {
            // No token yet reads as none, as the stored device token did.
            String deviceToken = PushRegistration.getToken().isEmpty() ? null : PushRegistration.getToken();
            if (deviceToken != null) {
                WeatherApiClient mWeatherApiClient = new WeatherApiClient(context,
                        Config.API_HOST_EEW,
                        "Acme Weather Android release_sdk_platform_21",
                        "2019122914",
                        0, false);
                mWeatherApiClient.receviedEEWTestMessage(dataToken, deviceToken);
                SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("LAST_EEW_TEST_MESSAGE_TIME", 0L);
            }
        } else {
            if (DoPreferences.loadPreferences(context, "eew_received", true) == false) {
                return;
            }
        }
        // Without a stored location the configured default point is used, so distance and
        // intensity can still be computed.
        double latitude = new AppSetting(context).getHereLatitude();
        double longitude = new AppSetting(context).getHereLongitude();
        if (latitude == 0 || longitude == 0) {
            latitude = Config.DEFAULT_LOCATION_LATITUDE;
            longitude = Config.DEFAULT_LOCATION_LONGITUDE;
        }
        String demoKey = null;
        demoKey = DoPreferences.loadPreferences(context, "eew_demo_key", "");
        if (demoKey != null) {
            demoKey = demoKey.trim();
        }
        // A non-blank exercise code must equal the user's stored demo key, in which case it is
        // tracked, or be the test-message code; any other exercise payload is dropped.
        String eewDemoKey = eew.exerciseCode;
        if (eewDemoKey != null) {
            eewDemoKey = eewDemoKey.trim();
            if (!eewDemoKey.equals("")) {
                if (eewDemoKey.equals(demoKey)) {
                    GA.trackEvent("EEW", "DEMO", eewDemoKey, 0);
                } else if (!eewDemoKey.equals("EEW_TEST_MESSAGE")) {
                    return;
                }
            }
        }

        // Expected intensity at the user comes from the epicentre distance and a site factor for
        // the user's location.
        double distance = EEWCalculator.calLatLng2Meter(latitude, longitude, eew.lat, eew.lon);
        float intensityScale = EEWCalculator.calScale(eew, distance, EEWCalculator.getSi(latitude, longitude));


        String intensity = DoPreferences.loadPreferences(context, "eew_intensity", "0");

        // Only non-test messages are held to the user's minimum intensity; the stored threshold is
        // an integer string, default "0".
        if (!eew.identifier.equalsIgnoreCase("EEW_TEST_MESSAGE")) {
            int levelIntensity = Integer.valueOf(intensity).intValue();
            if (intensityScale < levelIntensity) {
                return;
            }


        }

        // S-wave arrival is the origin time eew.t in milliseconds plus the travel time for this
        // distance and depth.
        double SWaveTravelTime = EEWCalculator.calSWaveTravelTime(distance, eew.depth);

        Calendar finalSWaveArriveTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        finalSWaveArriveTime.setTimeInMillis(eew.t);
        finalSWaveArriveTime.getTimeInMillis();
        // The travel time is cut to whole seconds here, for example 12.9 s adds 12 s.
        finalSWaveArriveTime.add(Calendar.SECOND, (int) SWaveTravelTime);

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        now.getTimeInMillis();

        // Seconds left until arrival; negative means it has already passed, for example an origin
        // 20 s ago with 12 s of travel gives -8.
        long second = (finalSWaveArriveTime.getTimeInMillis() - now.getTimeInMillis()) / 1000;

        // Alerts whose waves arrived more than an hour ago are dropped without a notification.
        if (second < -3600) {
            return;
        }

        // The same -1 rule as regular messages: the id becomes the current epoch seconds.
        int notificationId = payload.id;
        if (payload.id == -1) {
            notificationId = (int) (System.currentTimeMillis() / 1000);
        }

        Bundle b = new Bundle();
        b.putString("eew_json", AlertParser.INSTANCE.toJson(payload.cwaeew));

        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(context, EEWActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // With request code 0 and FLAG_CANCEL_CURRENT, a new alert cancels any earlier matching
        // PendingIntent, so only the newest notification opens with current data.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        StringBuilder title = new StringBuilder();
        // The four fixed scales get their own title text; any other value is formatted with no
        // decimals, so 4.4 shows as 4 and 4.6 as 5.
        if (intensityScale == 5f) {
            title.append("5弱");
        } else if (intensityScale == 5.5f) {
            title.append("5強");
        } else if (intensityScale == 6f) {
            title.append("6弱");
        } else if (intensityScale == 6.5f) {
            title.append("6強");
        } else {
            title.append(String.format("Acme地震速報 : %1.0f級地震", intensityScale));
        }
        // A positive value shows a countdown; zero or less switches to the already-arrived text
        // with the absolute seconds, for example -8 shows 8.
        String contentText = String.format("預計震波 %d 秒後抵達，請馬上應變", second);
        if (second <= 0) {
            contentText = String.format("震波已於 %d 秒前抵達。", Math.abs(second));
        }
        String channelName = "NC_EEW";
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // priority 1: high
        notificationHelper.showNotification(notificationHelper.createNotificationBuilder(channelName,
                title.toString(), contentText,
                payload.subText, R.drawable.ic_stat_earthquake_report,
                null,
                Color.BLACK,
                payload.sound,
                payload.showWhen,
                payload.autoCancel,
                payload.isOngoing,
                1,
                pendingIntent), notificationId);

        boolean activityRunning = EEWActivity.isAlive;
        // The notification is already posted, so a missing overlay permission skips only the
        // full-screen step.
        if (!ok) {
            return;
        }

        // A live EEWActivity receives the alert through EventBus instead of being started again;
        // otherwise the activity is launched with the same JSON extra as the notification.
        if (activityRunning) {
            EventBus.getDefault().post(payload.cwaeew);

        } else {
            Bundle replacement2 = new Bundle();
            replacement2.putString("eew_json", AlertParser.INSTANCE.toJson(payload.cwaeew));
            Intent intent2 = new Intent();
            intent2.putExtras(replacement2);
            intent2.setClass(context, EEWActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(intent2);
        }
    }

    /**
     * Posts an earthquake report notification that opens the report detail screen, if the user
     * enabled reports and the magnitude reaches the stored minimum.
     */
    public static void processEarthquakeReport(Context context, Payload payload) {
        if (DoPreferences.loadPreferences(context, "earthquake_report_received", true) == false) {
            return;
        }
        if (payload == null) {
            return;
        }
        if (payload.earthquakeReport == null) {
            return;
        }
        if (payload.earthquakeReport.earthquakeReportItem == null) {
            return;
        }

        EarthquakeReport earthquakeReport = payload.earthquakeReport;
        EarthquakeReportItem earthquakeReportItem = earthquakeReport.earthquakeReportItem;
        String magnitude = "0";
        magnitude = DoPreferences.loadPreferences(context, "earthquake_report_magnitude", "0");
        // The stored minimum is a whole-number string, default "0"; for example a threshold of "4"
        // drops a magnitude 3.8 report and keeps a 4.0 one.
        if (earthquakeReportItem.getMagnitudeValue() < Integer.valueOf(magnitude)) {
            return;
        }
        String title = payload.title;
        String contentText = payload.contentText;

        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("exit", earthquakeReport.exit);
        b.putBoolean("isAd", earthquakeReport.isAd);
        b.putSerializable("EarthquakeReportItem", earthquakeReportItem);
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, EarthquakeReportItemActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Report notifications ignore payload.id and always use the current epoch seconds, so each
        // report gets its own notification.
        int notificationId = (int) (System.currentTimeMillis() / 1000);

        String channelName = levelToChannel(payload.level);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_stat_earthquake_report);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // priority 1: high
        notificationHelper.showNotification(notificationHelper.createNotificationBuilder(channelName, title, contentText, payload.subText, R.drawable.ic_stat_earthquake_report,
                largeIcon,
                Color.BLACK,
                payload.sound,
                payload.showWhen,
                payload.autoCancel,
                payload.isOngoing,
                1,
                pendingIntent), notificationId);
    }

    public static void processHeartBeat(Context context, Payload payload) {
    }
}
