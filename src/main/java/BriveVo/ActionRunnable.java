package BriveVo;

import com.google.android.material.tabs.TabLayout;
import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Runs one of several unrelated tasks chosen by kind; target and argument are cast to what the
 * kind's branch needs.
 * Kind 0: the live dot of the main screen's earthquake tab (target RefreshTask, argument the
 * Boolean visibility).
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                RefreshTask task = (RefreshTask) target;
                Boolean visible = (Boolean) argument;
                MainActivity activity = task.activity;
                TabLayout bar = activity.tabLayout;
                TabPageAdapter adapter = activity.tabPageAdapter;
                if (bar == null || adapter == null) {
                    return;
                }
                int index = adapter.indexOfKey("earthquake");
                // Without an earthquake tab there is no dot to show.
                task.setBadgeVisible(index >= 0 ? bar.getTabAt(index) : null, visible != null && visible.booleanValue());
                return;
            }
        }
    }
}
