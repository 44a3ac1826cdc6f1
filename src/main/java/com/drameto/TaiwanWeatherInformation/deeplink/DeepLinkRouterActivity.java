/*
 * Routes a URI from the launching Intent to an Activity Intent, then always finishes this UI-less
 * Activity. onCreate first logs a "deep_link_open" analytics event, but only for external entries
 * that were not referred by this app's own package. It then calls resolveIntent, which joins the
 * URI host and path and switches on that route string to build the target Intent from query
 * parameters. If resolveIntent returns an Intent, onCreate starts it, copying a notification-type
 * extra on a fresh launch. Routes reserved for internal use return null in this base class and set
 * the shared moveToBackground flag, which makes onCreate send the task to the back instead.
 * InternalDeepLinkRouterActivity overrides resolveIntent, and the instanceof checks here unlock
 * those reserved routes for it.
 */
package com.drameto.TaiwanWeatherInformation.deeplink;

import BriveVo.AdUnitIds;
import BriveVo.BundleFactory;
import BriveVo.CommonUtils2;
import BriveVo.AnalyticsEvents;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.action.MenuWebPolicy;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;
import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;
import com.drameto.TaiwanWeatherInformation.ui.ImageViewerActivity;
import com.drameto.TaiwanWeatherInformation.videoplayer.VideoPlayerActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;
import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import java.util.Locale;

/**
 * Deep Link Router.
 * <p>
 * Translates {@code host/path?params} URIs into Android Intents.
 * <p>
 * Supported routes:
 * <ul>
 *   <li>{@code tab} / {@code main} — main tab navigation</li>
 *   <li>{@code observe/weathernow?site=} — 天氣即時</li>
 *   <li>{@code observe/airquality?site=} — 空氣品質</li>
 *   <li>{@code observe/uvi?site=} — 紫外線指數</li>
 *   <li>{@code observe/rainfall?site=} — 雨量</li>
 *   <li>{@code observe/ermi} — 環境輻射</li>
 *   <li>{@code observe/image?category=&type=&area=&title=} — 天氣圖資播放</li>
 *   <li>{@code forecast/city?id=} — 城市預報</li>
 *   <li>{@code forecast/town?id=&cityName=} — 鄉鎮預報</li>
 *   <li>{@code forecast/surface-chart?title=} — 地面天氣圖</li>
 *   <li>{@code earthquake?sub=} — 地震 tab</li>
 *   <li>{@code earthquake/settings} — EEW 設定頁</li>
 *   <li>{@code earthquake/eew/test} — EEW 測試頁</li>
 *   <li>{@code alert/readiness} — 防災整備狀態</li>
 *   <li>{@code disaster/map} — 防災地圖</li>
 *   <li>{@code earthquake/map} — 地震 GIS 地圖</li>
 *   <li>{@code forecast/tide-image?title=} — 潮汐預測圖</li>
 *   <li>{@code forecast/analysis?title=} — 分析及預測圖</li>
 *   <li>{@code settings/notifications} — 通知與推播</li>
 *   <li>{@code web?url=&title=&showAd=&adSlot=&canOpenBrowser=} — 內建瀏覽器</li>
 *   <li>{@code news?url=&title=&id=} — 新聞閱讀器</li>
 *   <li>{@code image?url=&title=} — 圖片檢視器</li>
 *   <li>{@code video?id=&title=&channelTitle=} — 影片播放器</li>
 *   <li>{@code store} — 商店</li>
 * </ul>
 */
public class DeepLinkRouterActivity extends AppCompatActivity {

    /**
     * Set only by resolveIntent when the external router meets a reserved route. onCreate reads it
     * after resolveIntent returns null, so resolution has to run first for the flag to mean
     * anything.
     */
    public boolean moveToBackground;

    /**
     * Parse a boolean query parameter, accepting both 0/1 and true/false formats.
     *
     * @param value         the raw query parameter value (may be null)
     * @param defaultValue  what to return if value is null or unrecognized
     * @return parsed boolean, or defaultValue if unknown/null
     */
    public static boolean parseBooleanParam(String value, boolean defaultValue) {
        // A missing parameter yields the caller's default. For example, "web" uses true for showAd
        // and false for canOpenBrowser.
        if (value == null) return defaultValue;
        // Surrounding whitespace and case are ignored, and Locale.ROOT keeps the lowercasing
        // independent of the device language. For example, " TRUE " becomes "true" and returns
        // true, while "yes" or "2" fall through to the default.
        String lowerValue = value.trim().toLowerCase(Locale.ROOT);
        if ("1".equals(lowerValue) || "true".equals(lowerValue)) return true;
        if ("0".equals(lowerValue) || "false".equals(lowerValue)) return false;
        return defaultValue;
    }

    /**
     * Shared helper: build an Intent for a weather-observation site Activity that accepts
     * an optional {@code moveToSiteName} query parameter and an optional {@code tab} parameter.
     */
    public final Intent buildSiteIntent(Class<?> activityClass, Uri data) {
        // Used by the four multi-site observation routes. The only difference between them is the
        // target class.
        Intent intent = new Intent(this, activityClass);
        Bundle extras = new Bundle();
        String site = data.getQueryParameter("site");
        // Only null is skipped, so "?site=" with an empty value still puts an empty
        // moveToSiteName.
        if (site != null) extras.putString("moveToSiteName", site);
        String tab = data.getQueryParameter("tab");
        if (tab != null) extras.putString("tab", tab);
        // Extras are attached only when at least one of site or tab was present. For example,
        // "observe/uvi" with no query yields a bare Intent, while "observe/uvi?site=X" carries
        // moveToSiteName=X.
        if (extras.size() > 0) intent.putExtras(extras);
        return intent;
    }

    /**
     * Resolve a deep link URI to an Intent. Subclasses may allow additional schemes/paths.
     *
     * @param data parsed deep-link URI
     * @return routed intent, or null for external-only/unsupported routes
     */
    public Intent resolveIntent(Uri data) {
        String host = data.getHost();
        String path = data.getPath(); // e.g. "/news"
        // Without a host there is no route to match, so the URI is rejected before joinPath is
        // called.
        if (host == null) return null;

        String sub = CommonUtils2.joinPath(host, path); // e.g. "news" or "web"
        // This single check decides the gating below, and later also decides whether
        // analyticsSource is forwarded in the "web" route.
        boolean internalRouting = this instanceof InternalDeepLinkRouterActivity;

        // In the external router these four routes never produce an Intent. They return null with
        // moveToBackground set, which leads onCreate to call moveTaskToBack rather than silently
        // finishing.
        if (!internalRouting) {
            // These routes are only opened through internal routing.
            switch (sub) {
                case "web":
                case "news":
                case "image":
                case "video":
                    moveToBackground = true;
                    return null;
                default:
                    break;
            }
        }

        // Each case either returns an Intent, breaks when required parameters are missing (which
        // reaches the final return null), or returns null from default for an unknown route.
        switch (sub) {
            case "main":
                return new Intent(this, MainActivity.class);

            case "tab": {
                // Both "main" and "tab" target MainActivity. "tab" differs only in forwarding a
                // non-empty key query parameter as the tabKey extra.
                Intent i = new Intent(this, MainActivity.class);
                String key = data.getQueryParameter("key");
                if (key != null && !key.isEmpty()) i.putExtra("tabKey", key);
                return i;
            }

            case "settings/notifications":
                return new Intent(this, NotificationAlertsActivity.class);

            case "alert/readiness":
                return new Intent(this, AlertReadinessActivity.class);

            // --- Observation sub-pages (multi-site, accepts moveToSiteName + tab) ---
            case "observe/weathernow":
                return buildSiteIntent(WeatherNowActivity.class, data);

            case "observe/airquality":
                return buildSiteIntent(AirQualityActivity.class, data);

            case "observe/uvi":
                return buildSiteIntent(UVIActivity.class, data);

            case "observe/rainfall":
                return buildSiteIntent(RainfallActivity.class, data);

            case "observe/ermi":
                return new Intent(this, ERMIActivity.class);

            // --- 天氣圖資播放 (WeatherImagePlayerActivity) ---
            case "observe/image": {
                String catStr = data.getQueryParameter("category");
                String typeStr = data.getQueryParameter("type");
                String areaStr = data.getQueryParameter("area");

                // Map string parameters to enum types
                ObserveImageCategory category = null;
                if (catStr != null) {
                    // Matching is case-insensitive, and any name not listed leaves category null,
                    // which rejects the route further down.
                    switch (catStr.toLowerCase(Locale.ROOT)) {
                        case "satellite": category = ObserveImageCategory.Satellite; break;
                        case "radar": category = ObserveImageCategory.Radar; break;
                        case "rainfall": category = ObserveImageCategory.Rainfall; break;
                        case "temperature": category = ObserveImageCategory.Temperature; break;
                        case "lightning": category = ObserveImageCategory.Lightning; break;
                    }
                }

                // Safely parse type parameter
                ObserveImageType type = null;
                if (typeStr != null && !typeStr.trim().isEmpty()) {
                    // The -1 sentinel survives a NumberFormatException, so a non-numeric value
                    // fails the range check the same way an out-of-range one does.
                    int typeIndex = -1;
                    try {
                        typeIndex = Integer.parseInt(typeStr.trim());
                    } catch (NumberFormatException ignored) {}

                    // The valid range is 0 to 5 inclusive, matching the six entries of the array.
                    // For example, "2" selects TYPE_2, while "6", "-1" or "abc" leave type null.
                    if (typeIndex >= 0 && typeIndex < 6) {
                        ObserveImageType[] types = {ObserveImageType.TYPE_0, ObserveImageType.TYPE_1,
                                ObserveImageType.TYPE_2, ObserveImageType.TYPE_3, ObserveImageType.TYPE_4,
                                ObserveImageType.TYPE_5};
                        type = types[typeIndex];
                    }
                }

                // Safely parse area parameter
                ObserveImageArea area = null;
                if (areaStr != null && !areaStr.trim().isEmpty()) {
                    int areaIndex = -1;
                    try {
                        areaIndex = Integer.parseInt(areaStr.trim());
                    } catch (NumberFormatException ignored) {}

                    // The valid range is 0 to 6 inclusive, matching the seven entries of the
                    // array. For example, "0" selects AREA_0 and "7" leaves area null.
                    if (areaIndex >= 0 && areaIndex < 7) {
                        ObserveImageArea[] areas = {ObserveImageArea.AREA_0, ObserveImageArea.AREA_1,
                                ObserveImageArea.AREA_2, ObserveImageArea.AREA_3, ObserveImageArea.AREA_4,
                                ObserveImageArea.AREA_5, ObserveImageArea.AREA_6};
                        area = areas[areaIndex];
                    }
                }

                // If any required parameter is missing or invalid, return null
                if (category == null || type == null || area == null) {
                    // All three are required, so "category=radar&type=1" with no area breaks out
                    // and the method returns null. The title, by contrast, is optional.
                    break;
                }

                Intent intent = new Intent(this, WeatherImagePlayerActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("category", category);
                extras.putSerializable("type", type);
                extras.putSerializable("area", area);
                String title = data.getQueryParameter("title");
                // The title extra is added only when present, unlike the forecast image routes,
                // which fill in a default title.
                if (title != null) extras.putString("title", title);
                intent.putExtras(extras);

                return intent;
            }

            // --- 預報頁面 ---
            case "forecast/city": {
                String cityId = data.getQueryParameter("id");
                // A missing or empty id rejects the route, while any non-empty string is passed
                // through unchecked.
                if (cityId == null || cityId.isEmpty()) break;
                Intent i = new Intent(this, ForecastOneCityActivity.class);
                Bundle extras = new Bundle();
                extras.putString("cityId", cityId);
                i.putExtras(extras);
                return i;
            }

            case "forecast/town": {
                String townId = data.getQueryParameter("id");
                if (townId == null || townId.isEmpty()) break;
                Intent i = new Intent(this, ForecastOneTownActivity.class);
                Bundle extras = BundleFactory.ofPair("townId", townId);
                String cityName = data.getQueryParameter("cityName");
                // The town id is required, but cityName is optional and is forwarded only when
                // present.
                if (cityName != null) extras.putString("cityName", cityName);
                i.putExtras(extras);
                return i;
            }

            case "forecast/surface-chart": {
                Intent intent = new Intent(this, WeatherImagePlayerActivity.class);
                Bundle extras = new Bundle();
                // The category, type and area are fixed here rather than taken from the query, so
                // this route reuses the image player. Only the title can be overridden, and it
                // defaults to "地面天氣圖".
                extras.putSerializable("category", ObserveImageCategory.ForecastUndergroundImage);
                extras.putSerializable("type", ObserveImageType.TYPE_0);
                extras.putSerializable("area", ObserveImageArea.AREA_0);
                String title = data.getQueryParameter("title");
                extras.putString("title", title != null ? title : "地面天氣圖");
                intent.putExtras(extras);
                return intent;
            }

            case "forecast/tide-image": {
                Intent i = new Intent(this, TidePredictImageActivity.class);
                Bundle extras = new Bundle();
                String t = data.getQueryParameter("title");
                // A missing title parameter falls back to "滿乾潮預報圖". An empty "title=" is not null,
                // so an empty title is passed as is.
                extras.putString("title", t != null ? t : "滿乾潮預報圖");
                i.putExtras(extras);
                return i;
            }

            case "forecast/analysis": {
                Intent i = new Intent(this, AnalysisAndPredictImageActivity.class);
                Bundle extras = new Bundle();
                String t = data.getQueryParameter("title");
                // A missing title parameter falls back to "分析及預測圖", following the same null-only
                // rule as the tide route.
                extras.putString("title", t != null ? t : "分析及預測圖");
                i.putExtras(extras);
                return i;
            }

            case "disaster/map":
                return new Intent(this, DisasterPreventionMapActivity.class);

            case "earthquake/map":
                return buildEarthquakeMapIntent(data);

            case "earthquake":
                return buildEarthquakeTabIntent(data);

            case "earthquake/settings":
                return new Intent(this, EarthquakeSettingsActivity.class);

            case "earthquake/eew/test":
                return new Intent(this, EEWTestMessageActivity.class);

            // --- 網頁 / 新聞 WebView ---
            case "web": {
                String url = data.getQueryParameter("url");
                if (url == null || url.isEmpty()) break;
                Intent i = new Intent(this, WebActivity.class);
                Bundle extras = BundleFactory.ofPair("url", url);
                String title = data.getQueryParameter("title");
                if (title != null) extras.putString("title", title);
                // Determine ad unit based on URL: first-party URLs use the dedicated banner,
                // third-party URLs use the default banner.
                boolean isFirstPartyUrl = MenuWebPolicy.isFirstParty(url);
                // showAd parameter: parse both 0/1 and true/false formats.
                String showAdStr = data.getQueryParameter("showAd");
                // Ads are shown unless showAd is explicitly 0 or false. For example, "showAd=0"
                // stores false, while "showAd=maybe" or no parameter stores true.
                boolean showAd = parseBooleanParam(showAdStr, true);

                extras.putBoolean("showAd", showAd);
                // The banner unit depends only on MenuWebPolicy.isFirstParty, so two links that
                // differ only in showAd get the same unit id.
                String adUnitId = isFirstPartyUrl
                        ? AdUnitIds.FIRST_PARTY_BANNER
                        : AdUnitIds.DEFAULT_BANNER;
                extras.putString("banner_unit_id", adUnitId);
                // Ad slot: pass through a non-empty adSlot query parameter.
                String adSlot = data.getQueryParameter("adSlot");
                if (adSlot != null && !adSlot.isEmpty()) {
                    extras.putString("ad_slot", adSlot);
                }
                // Forward analyticsSource from the source Intent
                if (internalRouting) {
                    // The analyticsSource value comes from the Intent that launched this router,
                    // not from the URI. Only internally routed links carry it over.
                    String analyticsSource = getIntent().getStringExtra("analyticsSource");
                    if (analyticsSource != null && !analyticsSource.isEmpty()) {
                        extras.putString("analyticsSource", analyticsSource);
                    }
                }
                // canOpenBrowser parameter: support both 0/1 and true/false formats.
                String canOpenBrowserStr = data.getQueryParameter("canOpenBrowser");
                // The browser option is off by default. Only "1" or "true" enable it, in any case
                // and with surrounding whitespace ignored.
                boolean canOpenBrowser = parseBooleanParam(canOpenBrowserStr, false);

                // The flag is stored as the string "1" rather than a boolean, and it is omitted
                // entirely when false, so the target sees either "1" or no extra.
                if (canOpenBrowser) extras.putString("canOpenBrowser", "1");

                i.putExtras(extras);
                return i;
            }

            case "news": {
                String url = data.getQueryParameter("url");
                if (url == null || url.isEmpty()) break;
                Intent i = new Intent(this, NewsReaderActivity.class);
                Bundle extras = BundleFactory.ofPair("url", url);
                String title = data.getQueryParameter("title");
                if (title != null) extras.putString("title", title);
                String id = data.getQueryParameter("id");
                if (id != null && !id.isEmpty()) extras.putString("id", id);
                i.putExtras(extras);
                return i;
            }

            case "image": {
                String url = data.getQueryParameter("url");
                if (url == null || url.isEmpty()) break;
                Intent i = new Intent(this, ImageViewerActivity.class);
                // The URL is placed under the key "image" rather than "url", unlike the web and
                // news routes.
                Bundle extras = BundleFactory.ofPair("image", url);
                String title = data.getQueryParameter("title");
                if (title != null) extras.putString("title", title);
                i.putExtras(extras);
                return i;
            }

            // --- 影片播放器 ---
            case "video": {
                String videoId = data.getQueryParameter("id");
                if (videoId == null || videoId.isEmpty()) break;
                // The route builds a VideoItem instead of separate extras. The title and
                // channelName fields keep VideoItem's own values when the query leaves them out.
                VideoItem item = new VideoItem();
                item.videoId = videoId;
                String videoTitle = data.getQueryParameter("title");
                if (videoTitle != null) item.title = videoTitle;
                String channelTitle = data.getQueryParameter("channelTitle");
                if (channelTitle != null) item.channelName = channelTitle;
                Intent i = new Intent(this, VideoPlayerActivity.class);
                Bundle extras = new Bundle();
                // The whole item travels as one Serializable under the key "v".
                extras.putSerializable("v", item);
                i.putExtras(extras);
                return i;
            }

            case "store":
                // The target is tagged with "deep_link" as the source, whichever router resolved
                // the link.
                return new Intent(this, KNYStoreActivity.class)
                        .putExtra("kny_store_source", "deep_link");

            default:
                // Unknown path
                return null;
        }

        // Reached when a route's required parameters are missing or invalid
        return null;
    }

    private Intent buildEarthquakeTabIntent(Uri data) {
        // Always opens MainActivity on the "earthquake" tab key. A non-empty sub parameter adds an
        // eqSub extra, and an empty one adds nothing.
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("tabKey", "earthquake");
        String sub = data.getQueryParameter("sub");
        if (sub != null && !sub.isEmpty()) {
            i.putExtra("eqSub", sub);
        }
        return i;
    }

    private Intent buildEarthquakeMapIntent(Uri data) {
        Intent i = new Intent(this, EarthquakeReportGISActivity.class);
        // The full URI, with its query, is handed over as the Intent data, so the map Activity
        // reads its own parameters and this router parses none of them.
        i.setData(data);
        return i;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();
        if (data != null) {
            // Only log external deep-link entry points; links referred by this app's own
            // package (android-app://<our package>) are not counted.
            if (!(this instanceof InternalDeepLinkRouterActivity)) {
                boolean shouldLog;
                try {
                    Uri referrer = getReferrer();
                    // Logging is skipped only when the referrer uses the "android-app" scheme and
                    // its host equals this app's package name. A null referrer or any other scheme
                    // is counted as external.
                    shouldLog = referrer == null
                            || !"android-app".equals(referrer.getScheme())
                            || !getPackageName().equals(referrer.getHost());
                } catch (Exception | Error ignored) {
                    // If the referrer cannot be read, the entry is counted as external rather than
                    // dropped.
                    shouldLog = true;
                }
                if (shouldLog) {
                    // Truncate route for analytics
                    Bundle bundle = new Bundle();
                    // The route is host plus path, with a null path treated as empty. For example,
                    // "observe/uvi?site=X" logs as "observe" + "/uvi", and the query is never
                    // recorded.
                    bundle.putString("route", AnalyticsEvents.truncateValue(
                            data.getHost() + (data.getPath() != null ? data.getPath() : "")));
                    bundle.putString("source", "external");
                    AnalyticsEvents.logEvent("deep_link_open", bundle);
                }
            }

            Intent intent = resolveIntent(data);
            if (intent != null) {
                // The extra is copied only on a first creation, not when the state is being
                // restored.
                if (savedInstanceState == null) {
                    try {
                        Intent rawIntent = getIntent();
                        // When the task is relaunched from recents,
                        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set. In that case the old
                        // kny_notification_type extra is not copied to the target.
                        if (rawIntent != null && (rawIntent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                            String notificationType = rawIntent.getStringExtra("kny_notification_type");
                            if (notificationType != null) {
                                intent.putExtra("kny_notification_type", notificationType);
                            }
                        }
                    } catch (Exception | Error ignored) {
                    }
                }

                try {
                    // A launch failure is swallowed, so execution still reaches finish() below.
                    startActivity(intent);
                } catch (Exception ignored) {
                    // Defensive: target Activity failed to launch. Don't crash.
                }
            } else if (moveToBackground) {
                // Reached only for the reserved routes in the external router. The app's task goes
                // to the back, and this Activity still finishes.
                moveTaskToBack(true);
            } else {
                data.toString();
            }
        }
        finish();
    }
}
