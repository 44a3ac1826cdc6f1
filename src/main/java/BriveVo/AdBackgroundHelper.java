package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.drameto.TaiwanWeatherInformation.MyApplication;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageItem;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.ads.AdLevels;
import com.drameto.ads.AdNativeFrame;
import com.drameto.ads.AdSelection;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.NativeAdController;

import java.io.File;
import java.util.Objects;

/**
 * The app-wide home background (MyApplication.backgroundHelper): it holds the current background
 * image data for the tab pages to observe and the parallax view it is drawn into, builds
 * background image data from an ad selection and binds native ad frames.
 */
public final class AdBackgroundHelper {

    public static final int DEFAULT_INDEX = 0;

    /** Whether background images are enabled (set by the background load task). */
    public final MutableLiveData enabledState = new MutableLiveData();
    /** The current BackgroundImageData; the home, forecast and earthquake pages observe it. */
    public final MutableLiveData backgroundData = new MutableLiveData();
    /** Refresh requests for the home location pages. */
    public final MutableLiveData refreshEvents = new MutableLiveData();

    public MotionParallaxBackgroundView backgroundView;
    public final MyApplication app;
    public final Context context;
    /** Told of each background picked from an ad selection; it publishes the data to the pages. */
    public final BackgroundListener listener = new BackgroundListener(this);

    public AdBackgroundHelper(MyApplication app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** Publishes a new background to backgroundData, from any thread. */
    public static final class BackgroundListener {
        public final AdBackgroundHelper helper;

        public BackgroundListener(AdBackgroundHelper helper) {
            this.helper = helper;
        }

        public final void onBackgroundImageChanged(BackgroundImageData data) {
            // setValue is only allowed on the main thread; ad callbacks may arrive elsewhere.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                helper.backgroundData.setValue(data);
            } else {
                helper.backgroundData.postValue(data);
            }
        }
    }

    /**
     * Converts an ad selection into background image data.
     *
     * @param adSelection the selected ad, may be null
     * @return data with LoadState.SUCCESS, or LoadState.FAILED when there is no selection or file
     */
    public static BackgroundImageData buildBackgroundData(AdSelection adSelection) {
        // A null selection yields a null file and a null creative, which leads to the FAILED
        // result below.
        File file = (adSelection != null) ? adSelection.file : null;
        AdUnitFile.Creative creative = (adSelection != null) ? adSelection.creative : null;

        if (adSelection != null && file != null) {
            BackgroundImageItem item = new BackgroundImageItem();

            // The image URL is the absolute path of the local file, not a remote address.
            item.setImageUrl(file.getAbsolutePath());

            if (creative.title != null) {
                item.setTitle(creative.title);
            }

            // Stays null unless parsing succeeds. The string is stored only then, so the item's
            // color and this int always agree. For example, "#FF0000" parses to 0xFFFF0000.
            Integer textColorInt = null;
            if (creative.textColor != null && !creative.textColor.trim().isEmpty()) {
                try {
                    // The value is trimmed first, so " #FF0000 " is accepted too.
                    textColorInt = Color.parseColor(creative.textColor.trim());
                    item.setTextColor(creative.textColor.trim());
                } catch (IllegalArgumentException ignored) {
                    // invalid color string: leave the text color unset
                }
            }
            if (creative.titleBackgroundColor != null) {
                item.setBackgroundColor(creative.titleBackgroundColor);
            }

            if (adSelection.textSize() != null) {
                item.setTextSize(adSelection.textSize());
            }

            // blur is clamped to 0..25, brightness to 0..1
            if (creative.transform != null && creative.transform.blur != null) {
                // For example, a blur of 40 becomes 25, and -3 becomes 0.
                int blur = Math.max(0, Math.min(25, creative.transform.blur.intValue()));
                item.setBlur(blur);
            }

            if (creative.transform != null && creative.transform.brightness != null) {
                // For example, a brightness of 1.5 becomes 1.0, and -0.2 becomes 0.0.
                double brightness = Math.max(0.0, Math.min(1.0, creative.transform.brightness.doubleValue()));
                item.setBrightness((float) brightness);
            }

            // The item is flagged as an ad only when the ad unit's level is exactly "ad".
            item.setAd("ad".equals(AdLevels.levelOf(adSelection.houseAd)));

            return new BackgroundImageData(item, textColorInt, BackgroundImageData.LoadState.SUCCESS);
        }

        // The failure result carries no item and no text color.
        return new BackgroundImageData(null, null, BackgroundImageData.LoadState.FAILED);
    }

    /**
     * Configures the frame and reuses its ad controller when it already serves the same ad unit,
     * otherwise attaches a new one.
     */
    public static void bindFrame(
            AdNativeFrame frame, Context context, Place config,
            boolean isActive, AdLoadListener renderer) {

        // The active flag and renderer are set on every call, whether or not the controller is
        // replaced.
        frame.setActive(isActive);
        frame.setRenderer(renderer);

        Context appCtx = context.getApplicationContext();
        ResourceLookup fallback;
        // A location provider is built only when AppUtil.errorReporter is set, as in
        // AdRuntime.getConditionFacts. Any Exception or Error during construction falls back to
        // EMPTY so binding still proceeds.
        if (AppUtil.errorReporter != null) {
            try {
                fallback = new ActivityLocationProvider(appCtx);
            } catch (Exception | Error ignored) {
                fallback = ResourceLookup.EMPTY;
            }
        } else {
            fallback = ResourceLookup.EMPTY;
        }
        // A fresh placement is built on each call. Whether a reload happens depends on
        // Objects.equals against the controller's current placement.
        CachingResolver placement = new CachingResolver(fallback);
        placement.useFallback = true;
        placement.fallbackValue = config;

        NativeAdController slot = frame.slot;
        // A new controller is attached when none exists, when the unit id differs, or when the
        // existing one is in test mode.
        if (slot == null
                || !slot.slotId.equals("YOUR_AD_UNIT_ID")
                || slot.testMode) {
            NativeAdController newSlot = new NativeAdController("YOUR_AD_UNIT_ID", false);
            if (!Objects.equals(newSlot.placement, placement)) {
                newSlot.placement = placement;
                // A stopped or loading controller is only marked for reload, while an idle one
                // starts downloading now.
                if (newSlot.stopped || newSlot.loading) {
                    newSlot.needsReload = true;
                } else {
                    newSlot.maybeSchedule();
                }
            }
            frame.attachSlot(newSlot);
        } else {
            if (!Objects.equals(slot.placement, placement)) {
                slot.placement = placement;
                if (slot.stopped || slot.loading) {
                    slot.needsReload = true;
                } else {
                    slot.maybeSchedule();
                }
            }
        }
    }

}
