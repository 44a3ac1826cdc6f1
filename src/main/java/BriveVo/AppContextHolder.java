package BriveVo;

import android.content.Context;

/**
 * Holds the application context, set once the data view model is created.
 */
public final class AppContextHolder {
    public static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
