package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

/**
 * Shows or hides the image player's panels (toolbar, control panel, timeline) together when the
 * image is tapped, with a short fade, so the image can be seen on the whole screen.
 */
public final class ControlPanelAnimator {
    public final WeatherImagePlayerActivity activity;
    public final View[] panels;
    // The panels start shown.
    public boolean panelsVisible = true;

    public ControlPanelAnimator(WeatherImagePlayerActivity activity, View[] panels) {
        this.activity = activity;
        this.panels = panels;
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
