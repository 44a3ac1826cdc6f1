package BriveVo;

import com.google.android.material.slider.Slider;

/**
 * Touch listener of the headphone volume slider: the value at touch start is kept in lastValue,
 * and when the finger lifts a changed value is logged once (the value itself is saved while
 * dragging by VolumeSliderListener). -1 means no drag has started.
 */
public final class SliderTag implements Slider.OnSliderTouchListener {
    public int lastValue;

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        lastValue = (int) slider.getValue();
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        int value = (int) slider.getValue();
        if (lastValue != -1 && value != lastValue) {
            Analytics.logButtonPressState("eew_headphone_volume", "eew_alert_effects", String.valueOf(value));
        }
        lastValue = -1;
    }
}
