package BriveVo;

import com.google.android.material.slider.Slider;

/**
 * Touch listener of one intensity row's volume slider: when the finger lifts, the final value is
 * logged once for the row's key (the value itself is saved while dragging by VolumeChangeListener).
 */
public final class VolumeTouchListener implements Slider.OnSliderTouchListener {
    public final String preferenceKey;

    public VolumeTouchListener(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        IntensityAdapter.logEffectEvent("eew_level_volume", preferenceKey, String.valueOf((int) slider.getValue()));
    }
}
