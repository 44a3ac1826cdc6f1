package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

/**
 * Shows or hides the image player's panels (toolbar, control panel, timeline) together when the
 * image is tapped, with a short fade, so the image can be seen on the whole screen.
 */
public final class ControlPanelAnimator {
    /** The image screen (the image player, the analysis or tide charts); null for a pin. */
    public final android.app.Activity activity;
    public final View[] panels;
    // The panels start shown.
    public boolean panelsVisible = true;

    public ControlPanelAnimator(android.app.Activity activity, View[] panels) {
        this.activity = activity;
        this.panels = panels;
    }

    /** The location row's pin (LocationListAdapter): one view that pulses while a fix is looked for. */
    public ControlPanelAnimator(View pin) {
        this.activity = null;
        this.panels = new View[]{pin};
    }

    /** Pulses the pin's alpha while refreshing; stopping restores it fully opaque. */
    public final void setRefreshing(boolean refreshing) {
        View pin = panels[0];
        if (pin == null) return;
        Object running = pin.getTag(StatusViewIds.icon_pin);
        if (running instanceof android.animation.Animator) {
            ((android.animation.Animator) running).cancel();
            pin.setTag(StatusViewIds.icon_pin, null);
        }
        pin.setAlpha(1.0f);
        if (refreshing) {
            android.animation.ObjectAnimator pulse = android.animation.ObjectAnimator.ofFloat(pin, View.ALPHA, 1.0f, 0.3f);
            pulse.setDuration(600L);
            pulse.setRepeatMode(android.animation.ValueAnimator.REVERSE);
            pulse.setRepeatCount(android.animation.ValueAnimator.INFINITE);
            pin.setTag(StatusViewIds.icon_pin, pulse);
            pulse.start();
        }
    }

    /** Toggles the panels: shown ones fade out and are hidden, hidden ones are shown and fade in. */
    public final void start() {
        panelsVisible = !panelsVisible;
        for (View panel : panels) {
            // A panel missing from the layout is skipped.
            if (panel == null) continue;
            panel.animate().cancel();
            if (panelsVisible) {
                panel.setVisibility(View.VISIBLE);
                panel.setAlpha(0.0f);
                panel.animate().alpha(1.0f).setDuration(200L).start();
            } else {
                // The panel is hidden only once its fade has ended.
                panel.animate().alpha(0.0f).setDuration(200L)
                        .withEndAction(new VisibilityRunnable(panel)).start();
            }
        }
    }

    /** Hides one panel at the end of its fade-out, unless it was shown again meanwhile. */
    public final class VisibilityRunnable implements Runnable {
        public final View panel;

        public VisibilityRunnable(View panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            if (!panelsVisible) {
                panel.setVisibility(View.GONE);
            }
        }
    }
}
