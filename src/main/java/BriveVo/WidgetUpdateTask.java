package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.widget.WeatherWidgetWorker;

/**
 * Makes sure the widget refresh is scheduled and redraws every widget now (run off the main
 * thread: drawing waits for the weather fetch). kind 15 is the only kind the code uses.
 */
public final class WidgetUpdateTask implements Runnable {
    public final Context context;
    public final int kind;

    public WidgetUpdateTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WidgetManager.reschedule(context);
        // Nothing can stop this redraw, unlike the worker's.
        WeatherWidgetWorker.updateWidgets(context, () -> false);
    }
}
