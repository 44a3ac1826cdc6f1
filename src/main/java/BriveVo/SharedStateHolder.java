package BriveVo;

import android.content.Context;

/**
 * App-wide observable town state shared by the main activity and its home pages: state is the
 * town of the current (GPS) location, selectedTown the town the user picked. Both hold a TownInfo
 * or null.
 */
public final class SharedStateHolder {
    public static volatile SharedStateHolder instance;

    public final Context context;
    public final Object state = new BooleanHolder();
    public final Object selectedTown = new BooleanHolder();

    public SharedStateHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SharedStateHolder getInstance(Context context) {
        SharedStateHolder holder = instance;
        if (holder == null) {
            synchronized (SharedStateHolder.class) {
                holder = instance;
                if (holder == null) {
                    holder = new SharedStateHolder(context);
                    instance = holder;
                }
            }
        }
        return holder;
    }
}
