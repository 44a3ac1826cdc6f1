/*
 * Handles the town picker's back button by logging an analytics event and then queuing the
 * follow-up work, which carries the context, town loader and callback, onto Dispatcher2.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 城鎮選擇器的返回按鈕。
 */
public final class TownPickerBackListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final TownSelectionHandler townLoader;
    public final TownInfoCallback2 callback;

    public TownPickerBackListener(Context context, TownSelectionHandler townLoader, TownInfoCallback2 callback) {
        this.context = context;
        this.townLoader = townLoader;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context c = context;
        // Any Exception or Error from logging is swallowed, so the dispatch below still runs.
        try {
            AnalyticsEvents.logButtonPress("town_picker_back", NewsFilter.categoryFor(c, "location_picker"));
        } catch (Exception | Error ignored) {
        }
        // The real work is queued on the dispatcher as a TaskDispatcher with case 28.
        Runnable r = new TaskDispatcher(28, c, townLoader, callback);
        Dispatcher2.dispatch(r);
    }
}
