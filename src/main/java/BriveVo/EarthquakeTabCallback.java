/*
 * Passes change notifications to the earthquake tab view. In mode 0 the value is treated as a
 * Boolean live-alert flag. In every other mode it is treated as background image data: when an
 * image and a text color are present, that color is applied to the foreground, otherwise the
 * foreground color is reset. onChanged and onEvent take the same path.
 */
package BriveVo;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;

import java.util.Objects;

/**
 * Forwards the live alert flag (mode 0) or background image data (other modes) to the tab view.
 */
public final class EarthquakeTabCallback implements EventCallback, Observer {

    /**
     * Chosen at construction and fixed; it decides how every incoming value is cast.
     */
    public final int mode;
    @NonNull
    public final EarthquakeTabView target;

    public EarthquakeTabCallback(@NonNull EarthquakeTabView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /** As an observer of the home background (LiveData). */
    @Override
    public void onChanged(Object value) {
        onEvent(value);
    }

    @Override
    public void onEvent(Object value) {
        switch (this.mode) {
            case 0:
                // Mode 0 casts directly to Boolean, so a value of another type throws
                // ClassCastException here.
                target.setLiveAlert((Boolean) value);
                break;
            default:
                BackgroundImageData data = (BackgroundImageData) value;

                target.getClass();
                Objects.toString(data);

                // A null value, data without an image or a missing text color all lead to the
                // reset path.
                if (data != null && data.hasBackgroundImage() && data.getTextColor() != null) {
                    Integer liveTextColor = data.getTextColor();
                    Integer.toHexString(liveTextColor);
                    target.applyForegroundColor(liveTextColor);
                } else {
                    target.resetForegroundColor();
                }
                break;
        }
    }
}
