package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.List;
import java.util.Locale;

/**
 * Firebase Analytics events of the app ("app" origin of the measurement SDK). UI events share
 * a few shapes: button_press {target, screen, ...}, refresh, screen_view, select_content.
 * Values are cut to 100 characters (the Analytics limit). Logging never throws: a failure, or
 * no app context yet, drops the event.
 */
public class Analytics {

    /** Longest parameter value Analytics keeps. */
    public static final int MAX_VALUE_LENGTH = 100;

    /** The application context; set by init when the app starts. */
    public static volatile Context appContext;

    /** Name and time of the last event sent; read by traces that note what came last. */
    public static volatile String lastEventName;
    public static volatile long lastEventTime;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** True while there is no app context to log with. */
    public static boolean isAnalyticsDisabled() {
        return appContext == null;
    }

    //------------------------------Bundles------------------------------//

    /** Bundle of key/value pairs; null keys are skipped, values are cut to 100 characters. */
    public static Bundle bundleOf(Object... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object key = keyValues[i];
            Object value = keyValues[i + 1];
            if (key == null) continue;
            if (value == null) {
                bundle.putString(key.toString(), null);
            } else if (value instanceof Boolean) {
                bundle.putString(key.toString(), ((Boolean) value) ? "on" : "off");
            } else if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(key.toString(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key.toString(), ((Number) value).doubleValue());
            } else {
                bundle.putString(key.toString(), truncateValue(value.toString()));
            }
        }
        return bundle;
    }

    public static Bundle buildBundle(String k1, String v1, String k2, String v2) {
        return bundleOf(k1, v1, k2, v2);
    }

    public static Bundle buildTargetScreenBundle(String k1, String v1, String k2, String v2) {
        return bundleOf(k1, v1, k2, v2);
    }

    /** The begin_checkout/purchase parameters: item, price and currency, and the order id when bought. */
    public static Bundle buildPurchaseBundle(ProductDetails details, Purchase purchase) {
        Bundle bundle = new Bundle();
        if (details != null) {
            bundle.putString("item_id", truncateValue(details.getProductId()));
            bundle.putString("item_category", details.getProductType());
            long micros = -1L;
            String currency = null;
            ProductDetails.OneTimePurchaseOfferDetails once = details.getOneTimePurchaseOfferDetails();
            if (once != null) {
                micros = once.getPriceAmountMicros();
                currency = once.getPriceCurrencyCode();
            } else {
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers != null && !offers.isEmpty()) {
                    List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                    // The last phase is the regular price (earlier ones are trials or intro prices).
                    if (!phases.isEmpty()) {
                        ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                        micros = phase.getPriceAmountMicros();
                        currency = phase.getPriceCurrencyCode();
                    }
                }
            }
            if (micros >= 0L && currency != null) {
                bundle.putDouble("value", micros / 1000000.0d);
                bundle.putString("currency", currency);
            }
        }
        if (purchase != null && purchase.getOrderId() != null) {
            bundle.putString("transaction_id", truncateValue(purchase.getOrderId()));
        }
        return bundle;
    }

    /** Bundle of an opened news article: kind, source, id and the link's host. */
    public static Bundle buildArticleBundle(String kind, String sourceName, String newsId, String url) {
        String host = null;
        try { if (url != null) host = Uri.parse(url).getHost(); } catch (Exception ignored) { }
        return bundleOf("kind", kind, "news_source", sourceName, "item_id", newsId, "link_host", host);
    }

    //------------------------------Values------------------------------//

    public static String truncateValue(String value) {
        if (value == null) return null;
        return value.length() <= MAX_VALUE_LENGTH ? value : value.substring(0, MAX_VALUE_LENGTH);
    }

    /** A URL without its query and fragment (they may carry personal data), cut to 100 characters. */
    public static String sanitizeUrl(String url) {
        if (url == null) return null;
        int cut = url.length();
        int q = url.indexOf('?');
        int h = url.indexOf('#');
        if (q >= 0) cut = Math.min(cut, q);
        if (h >= 0) cut = Math.min(cut, h);
        return truncateValue(url.substring(0, cut));
    }

    /** EEW intensity as a parameter value: "0".."7", with 5 and 6 split into "5-"/"5+" and "6-"/"6+". */
    public static String intensityBucket(float intensity) {
        int level = (int) intensity;
        if (level < 0) level = 0;
        if (level > 7) level = 7;
        if (level == 5 || level == 6) {
            return level + (intensity - level >= 0.5f ? "+" : "-");
        }
        return String.valueOf(level);
    }

    /** County name without its 市/縣 suffix, e.g. 臺北市 gives 臺北. */
    public static String stripAdminSuffix(String cityName) {
        if (cityName == null) return null;
        String s = cityName.trim();
        if (s.length() > 2 && (s.endsWith("市") || s.endsWith("縣"))) {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** The location value of the "town" property: county without suffix and town, e.g. 臺北_大安區. */
    public static String joinLocationKey(String cityName, String townName) {
        return truncateValue(stripAdminSuffix(cityName) + "_" + townName);
    }

    //------------------------------Sending------------------------------//

    /** Sends one event; failures (no SDK, no context) drop it. */
    public static void logEvent(String name, Bundle params) {
        Context context = appContext;
        lastEventName = name;
        lastEventTime = System.currentTimeMillis();
        if (context == null || name == null) return;
        try {
            AppMeasurementSdk.getInstance(context).logEvent("app", name, params == null ? new Bundle() : params);
        } catch (Exception | Error ignored) {
            // Analytics must never affect the app.
        }
    }

    /**
     * args[0] is the screen; a single further value is the item id, more are key/value pairs,
     * e.g. ("x", "store", sku) or ("x", "home", "state", s, "method", m).
     */
    public static void logEvent(String name, String... args) {
        Bundle bundle = new Bundle();
        if (args != null && args.length > 0) {
            bundle.putString("screen", truncateValue(args[0]));
            if (args.length == 2) {
                bundle.putString("item_id", truncateValue(args[1]));
            } else {
                putPairs(bundle, args, 1);
            }
        }
        logEvent(name, bundle);
    }

    /** An on/off flag event, e.g. the EULA answer. */
    public static void logFlag(String name, boolean value) {
        logEvent(name, bundleOf("state", value));
    }

    public static void logBundle(String name, Bundle params) {
        logEvent(name, params);
    }

    public static void logEventBundle(String name, Bundle params) {
        logEvent(name, params);
    }

    public static void trackEvent(String name, String... args) {
        logEvent(name, args);
    }

    public static void log(String name, String screen) {
        logEvent(name, bundleOf("screen", screen));
    }

    /** name {screen, value}. */
    public static void logEventValue(String name, String screen, String value) {
        logEvent(name, bundleOf("screen", screen, "value", value));
    }

    public static void logAction(String name, String screen, String value) {
        logEvent(name, bundleOf("screen", screen, "item_id", value));
    }

    public static void logUiAction(String name, String screen, String value) {
        logEvent(name, bundleOf("screen", screen, "item_id", value));
    }

    public static void logClick(String target, String screen) {
        logButtonPress(target, screen);
    }

    public static void logClick(String target, String screen, String itemId) {
        logButtonPressItem(target, screen, itemId);
    }

    public static void logToggle(String target, String screen, boolean on) {
        logButtonPressToggle(target, screen, on);
    }

    //------------------------------Buttons------------------------------//

    public static void logButtonPress(String target, String screen) {
        logEvent("button_press", bundleOf("target", target, "screen", screen));
    }

    public static void logButtonPressState(String target, String screen, String state) {
        logEvent("button_press", bundleOf("target", target, "screen", screen, "state", state));
    }

    public static void logButtonPressToggle(String target, String screen, boolean on) {
        logEvent("button_press", bundleOf("target", target, "screen", screen, "state", on));
    }

    public static void logButtonPressItem(String target, String screen, String itemId) {
        logEvent("button_press", bundleOf("target", target, "screen", screen, "item_id", itemId));
    }

    /** button_press with extra key/value pairs (an odd last key is dropped). */
    public static void logButtonPressParams(String target, String screen, String... keyValues) {
        Bundle bundle = bundleOf("target", target, "screen", screen);
        putPairs(bundle, keyValues, 0);
        logEvent("button_press", bundle);
    }

    /** refresh {screen, method (pull/button), item_id}. */
    public static void logRefresh(String screen, String method, String itemId) {
        logEvent("refresh", bundleOf("screen", screen, "method", method, "item_id", itemId));
    }

    /** select_content {content_type, item_id, screen}. */
    public static void logSelectContent(String contentType, String itemId, String screen) {
        logEvent("select_content", bundleOf("content_type", contentType, "item_id", itemId, "screen", screen));
    }

    public static void logListItemClick(String contentType, String itemId, String screen) {
        logSelectContent(contentType, itemId, screen);
    }

    /** menu_select {target, state (the picked value), screen}. */
    public static void logMenuSelect(String target, String value, String screen) {
        logEvent("menu_select", bundleOf("target", target, "state", value, "screen", screen));
    }

    public static void logMapInteract(String action, String kind, String itemId) {
        logEvent("map_interact", bundleOf("method", action, "kind", kind, "item_id", itemId));
    }

    public static void logNotificationClick(String type) {
        logEvent("notification_open", bundleOf("type", type));
    }

    public static void logNewsItemClick(String kind, String sourceName, boolean ad, String newsId, String url) {
        Bundle bundle = buildArticleBundle(kind, sourceName, newsId, url);
        bundle.putString("ad", ad ? "on" : "off");
        logEvent("news_open", bundle);
    }

    public static void logVideoOpen(String videoId, boolean inApp) {
        logEvent("video_open", bundleOf("item_id", videoId, "method", inApp ? "in_app" : "external"));
    }

    public static void logItemEvent(String name, String itemId, String component, boolean ad) {
        logEvent(name, bundleOf("item_id", itemId, "kind", component, "ad", ad));
    }

    public static void logBlockClick(String name, String itemId, String component, boolean ad) {
        logItemEvent(name, itemId, component, ad);
    }

    public static void logGuideShown(String eventId, String guideId, String type, String configVersion) {
        logEvent("eew_guide_shown", bundleOf("event_id", eventId, "item_id", guideId, "type", type, "config_version", configVersion));
    }

    public static void logScreenshotSave(String eventName, boolean success) {
        logEvent("eew_screenshot_save", bundleOf("event_id", eventName, "state", success ? "ok" : "failed"));
    }

    //------------------------------Screens------------------------------//

    /** screen_view {screen_name, screen_class, extra pairs}. */
    public static void logScreenViewParams(String screen, Activity activity, String... keyValues) {
        Bundle bundle = bundleOf("screen_name", screen,
                "screen_class", activity == null ? null : activity.getClass().getSimpleName());
        putPairs(bundle, keyValues, 0);
        logEvent("screen_view", bundle);
    }

    public static void logScreenView(Activity activity, String screen) {
        logScreenViewParams(screen, activity);
    }

    public static void logScreenView(String screen, Activity activity, String itemId) {
        logScreenViewParams(screen, activity, "item_id", itemId);
    }

    public static void logScreen(String screen, Activity activity, String... keyValues) {
        logScreenViewParams(screen, activity, keyValues);
    }

    public static void logScreenViewWithParam(String screen, Activity activity, String key, String value) {
        logScreenViewParams(screen, activity, key, value);
    }

    /** An event inside a screen: name {screen, pairs}. */
    public static void logScreenEvent(String name, String screen, String... keyValues) {
        Bundle bundle = bundleOf("screen", screen);
        putPairs(bundle, keyValues, 0);
        logEvent(name, bundle);
    }

    //------------------------------User properties------------------------------//

    public static void setUserPropertySafe(String name, String value) {
        Context context = appContext;
        if (context == null || name == null) return;
        try {
            AppMeasurementSdk.getInstance(context).setUserProperty("app", name, truncateValue(value));
        } catch (Exception | Error ignored) {
            // Analytics must never affect the app.
        }
    }

    /** The ad-free licence as the "ad_free" property (none when not bought). */
    public static void logAdFreeLicense(Object purchaseType) {
        setUserPropertySafe("ad_free", purchaseType == null ? "none" : purchaseType.toString().toLowerCase(Locale.ROOT));
    }

    /** The push categories the user keeps on, one property each. */
    public static void logPushCategories(boolean general, boolean disasterWarning, boolean emergency) {
        setUserPropertySafe("push_general", general ? "on" : "off");
        setUserPropertySafe("push_disaster_warning", disasterWarning ? "on" : "off");
        setUserPropertySafe("push_emergency", emergency ? "on" : "off");
    }

    /** The location mode (auto/manual/unset) and whether location is granted. */
    public static void logLocationPermission(String mode, boolean granted) {
        setUserPropertySafe("location_mode", mode);
        setUserPropertySafe("location_permission", granted ? "on" : "off");
    }

    public static void putPairs(Bundle bundle, String[] keyValues, int from) {
        if (keyValues == null) return;
        for (int i = from; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i] != null) bundle.putString(keyValues[i], truncateValue(keyValues[i + 1]));
        }
    }
}
