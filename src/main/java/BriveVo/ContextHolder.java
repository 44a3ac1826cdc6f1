package BriveVo;

import android.content.Context;

/**
 * Holds the Context that factories and suppliers build their objects from.
 */
public final class ContextHolder implements ValueSource {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Object get() {
        return this.context;
    }
}
