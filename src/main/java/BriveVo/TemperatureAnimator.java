package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.TemperatureView;

/**
 * Steps a TemperatureView one degree at a time from start to target, one step per
 * animationDelay, and ends on the exact target value.
 */
public final class TemperatureAnimator implements Runnable {
    public final TemperatureView view;
    public final int target;
    public final float targetValue;
    public final int direction;
    public int current;

    public TemperatureAnimator(TemperatureView view, int start, int target, float targetValue, int direction) {
        this.view = view;
        this.current = start;
        this.target = target;
        this.targetValue = targetValue;
        this.direction = direction;
    }

    @Override
    public final void run() {
        TemperatureView view = this.view;
        // A newer animation or a cancel replaced this one: stop without touching the text.
        if (view.animator != this) {
            return;
        }
        if (this.current == this.target) {
            // The last step shows the exact value, which may have a fraction.
            view.temperatureValue = this.targetValue;
            view.updateTemperatureText();
            view.animating = false;
            view.animator = null;
            return;
        }
        view.temperatureValue = this.current;
        view.updateTemperatureText();
        this.current += this.direction;
        view.handler.postDelayed(this, view.animationDelay);
    }
}
