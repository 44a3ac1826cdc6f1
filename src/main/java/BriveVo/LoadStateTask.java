package BriveVo;

import android.util.Log;

/**
 * The city forecast screen's trace of a section's load state: kind 0 the 36-hour section, kind 1
 * the assistant section. Those sections draw themselves from the shared view model, so the screen
 * only records each state change (status and message) in the log.
 */
public final class LoadStateTask implements Runnable {
    public final ForecastResult state;
    public final int kind;

    public LoadStateTask(ForecastResult state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String section = kind == 0 ? "city36Hour" : "cityAssistant";
        // A null state (nothing posted yet) is logged as such.
        String status = state != null ? String.valueOf(state.status) : "null";
        String message = state != null ? state.message : null;
        Log.d("ForecastOneCity", section + " state " + status + (message != null ? " " + message : ""));
    }
}
