package BriveVo;

import android.content.Context;

import java.util.function.BooleanSupplier;

/**
 * BooleanSupplier functional objects for method references.
 */
public final class ContextBooleanSupplier implements BooleanSupplier {
    public final Context context;

    public ContextBooleanSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final boolean getAsBoolean() {
        // Whether the device is online, read on every call, not cached, so later changes are seen.
        return NetworkStateChecker.isOnline(context);
    }
}
