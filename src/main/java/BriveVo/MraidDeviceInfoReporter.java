/*
 * Answers a device-info request from an ad web view by measuring the display and the host window
 * and sending the results to the page as events. onEvent sends the screen sizes through
 * dispatchScreenInfo, then a capability object for phone, SMS, calendar and picture storage. It
 * then calls dispatchDefaultPosition and sends the ready event last. The size fields start at -1
 * and are overwritten on every onEvent call. dispatchDefaultPosition reuses defaultWidth and
 * defaultHeight as onEvent left them when the view is full screen.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzcb;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MraidDeviceInfoReporter extends BaseWebViewComponent implements DeviceInfoListener {
    public final IntentResolver intentResolver;
    public final AdViewHost webView;
    public final Context context;
    public final WindowManager windowManager;
    /**
     * Screen and window sizes are pixel counts passed through zzf.zzC with the current metrics.
     */
    public int screenWidth;
    public int screenHeight;
    public int windowWidth;
    public int windowHeight;
    public int defaultWidth;
    public int defaultHeight;
    public DisplayMetrics metrics;
    public int rotation;
    public float density;

    public MraidDeviceInfoReporter(final AdViewHost adViewHost, final Context context, final IntentResolver intentResolver) {
        super(adViewHost, "", false, 26);
        this.screenWidth = -1;
        this.screenHeight = -1;
        this.windowWidth = -1;
        this.windowHeight = -1;
        this.defaultWidth = -1;
        this.defaultHeight = -1;
        this.webView = adViewHost;
        this.context = context;
        this.intentResolver = intentResolver;
        this.windowManager = (WindowManager)context.getSystemService("window");
    }

    @Override
    public final void onEvent(final Object o, final Map map) {
        final AdViewHost adViewHost = (AdViewHost)o;
        this.metrics = new DisplayMetrics();
        final Display defaultDisplay = this.windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(this.metrics);
        this.density = this.metrics.density;
        // Display.getRotation yields one of the Surface rotation constants, 0 to 3, and it is sent
        // unchanged.
        this.rotation = defaultDisplay.getRotation();
        zzay.zza();
        final DisplayMetrics metrics = this.metrics;
        this.screenWidth = zzf.zzC(metrics, metrics.widthPixels);
        zzay.zza();
        final DisplayMetrics metrics2 = this.metrics;
        this.screenHeight = zzf.zzC(metrics2, metrics2.heightPixels);
        final AdViewHost webView = this.webView;
        final Activity activity = webView.zzj();
        // Without an activity or its window, the window size is taken to equal the screen size.
        if (activity == null || activity.getWindow() == null) {
            this.windowWidth = this.screenWidth;
            this.windowHeight = this.screenHeight;
        }
        else {
            zzt.zzc();
            final int[] windowSize = zzs.zzV(activity);
            zzay.zza();
            this.windowWidth = zzf.zzC(this.metrics, windowSize[0]);
            zzay.zza();
            this.windowHeight = zzf.zzC(this.metrics, windowSize[1]);
        }
        // In full screen the default size is the screen size. Otherwise the view is measured here
        // and the default size is computed later in dispatchDefaultPosition from the view's width
        // and height.
        if (webView.zzN().isFullScreen()) {
            this.defaultWidth = this.screenWidth;
            this.defaultHeight = this.screenHeight;
        }
        else {
            webView.measure(0, 0);
        }
        this.dispatchScreenInfo(this.screenWidth, this.screenHeight, this.windowWidth, this.windowHeight, this.density, this.rotation);
        final IntentResolver intentResolver = this.intentResolver;
        final Intent dialIntent = new Intent("android.intent.action.DIAL").setData(Uri.parse("tel:"));
        final boolean canDial = intentResolver.canHandle(dialIntent);
        final Intent smsIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse("sms:"));
        final boolean canSms = intentResolver.canHandle(smsIntent);
        final boolean canInsertEvent = intentResolver.canHandle(new Intent("android.intent.action.INSERT").setType("vnd.android.cursor.dir/event"));
        // Picture storage counts only when the feature flag is on and WRITE_EXTERNAL_STORAGE is
        // granted, 0 being PackageManager.PERMISSION_GRANTED. Inline video is always reported as
        // supported.
        final boolean canStorePicture = (Boolean)zzcb.zza(intentResolver.context, FeatureFlagKey.storePicture) && PackageManagerHelper.getInstance(intentResolver.context).context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        JSONObject features = null;
        try {
            features = new JSONObject().put("sms", canSms).put("tel", canDial).put("calendar", canInsertEvent).put("storePicture", canStorePicture).put("inlineVideo", true);
        }
        catch (final JSONException ex) {
            final int ignored = zze.zza;
            zzo.zzg("Error occurred while obtaining the MRAID capabilities.", ex);
        }
        // If building the JSON failed, features is still null here and that null is sent.
        webView.sendEvent(features, "onDeviceFeaturesReceived");
        final int[] location = new int[2];
        webView.getLocationOnScreen(location);
        // The view's on-screen pixel location goes through zzay.zza().zza with the context before
        // it becomes the default position.
        this.dispatchDefaultPosition(zzay.zza().zza(this.context, location[0]), zzay.zza().zza(this.context, location[1]));
        if (zzo.zzm(2)) {
            zzo.zzh("Dispatching Ready Event.");
        }
        // The ready event is sent only after the screen, feature and position events above. It
        // carries the afmaVersion string under "js".
        final String afmaVersion = webView.zzs().afmaVersion;
        try {
            ((AdViewHost)super.host).sendEvent(new JSONObject().put("js", afmaVersion), "onReadyEventReceived");
        }
        catch (final JSONException ex2) {
            final int ignored = zze.zza;
            zzo.zzg("Error occurred while dispatching ready Event.", ex2);
        }
    }

    /**
     * For an activity context, y is reduced by the first value from zzs.zzW before sending. The
     * host's stored default position keeps the unadjusted x and y. Example: x 10, y 200 and an
     * offset of 50 send y 150 but store 200.
     */
    public final void dispatchDefaultPosition(final int x, final int y) {
        final Context context = this.context;
        int height = 0;
        int offsetY;
        if (context instanceof Activity) {
            zzt.zzc();
            offsetY = zzs.zzW((Activity)context)[0];
        }
        else {
            offsetY = 0;
        }
        final AdViewHost webView = this.webView;
        // When the ad size object is missing or not full screen, the default size is recomputed
        // from the view. In full screen, the values left by onEvent are sent.
        if (webView.zzN() == null || !webView.zzN().isFullScreen()) {
            int width = webView.getWidth();
            final int measuredHeight = webView.getHeight();
            final ConfigKey fallbackKey = ConfigKeys.defaultPositionUsesAdSize;
            // With this flag on, a zero dimension takes the ad size's value, or 0 when there is
            // none; e.g. width 0 and ad width 320 give 320. With it off, the measured sizes are
            // used as they are.
            if ((Boolean)zzba.zzc().l(fallbackKey)) {
                // an unmeasured view falls back to the ad size
                if (width == 0) {
                    if (webView.zzN() != null) {
                        width = webView.zzN().width;
                    }
                    else {
                        width = 0;
                    }
                }
                if (measuredHeight == 0) {
                    if (webView.zzN() != null) {
                        height = webView.zzN().height;
                    }
                }
                else {
                    height = measuredHeight;
                }
            }
            else {
                height = measuredHeight;
            }
            this.defaultWidth = zzay.zza().zza(context, width);
            this.defaultHeight = zzay.zza().zza(context, height);
        }
        try {
            ((AdViewHost)super.host).sendEvent(new JSONObject().put("x", x).put("y", y - offsetY).put("width", this.defaultWidth).put("height", this.defaultHeight), "onDefaultPositionReceived");
        }
        catch (final JSONException ex) {
            final int ignored = zze.zza;
            zzo.zzg("Error occurred while dispatching default position.", ex);
        }
        // Nothing is stored when the host has no default position object.
        final DefaultPosition position = webView.zzP().defaultPosition;
        if (position != null) {
            position.x = x;
            position.y = y;
        }
    }
}
