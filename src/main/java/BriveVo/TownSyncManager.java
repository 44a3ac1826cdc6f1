package BriveVo;

import android.content.Context;

/**
 * Brings the in-memory favourite towns back in step with the favourites database, for example
 * after the widget or another screen changed them. The read runs off the calling thread; the
 * favourites manager then notifies its listeners on the main thread.
 */
public final class TownSyncManager {
    public static volatile TownSyncManager instance;
    public final Context appContext;

    public TownSyncManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static TownSyncManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TownSyncManager.class) {
                if (instance == null) {
                    instance = new TownSyncManager(context);
                }
            }
        }
        return instance;
    }

    public void sync() {
        final Context context = appContext;
        AppUtil.runOnSecondaryExecutor(new Runnable() {
            @Override
            public void run() {
                FavoriteTownManager.getInstance(context).reload();
            }
        }, "TownSyncManager.sync");
    }
}
