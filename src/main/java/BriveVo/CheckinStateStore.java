package BriveVo;

import android.content.Context;

import java.io.IOException;

/**
 * The check-in state of the device log (see CheckinState), kept in its own preferences file.
 * Changes go through update steps (BiMapper on the stored preferences), so they never interleave.
 */
public final class CheckinStateStore {
    public static final TextKey LAST_CHECKIN_AT = new TextKey("last_checkin_at");
    public static final TextKey NEXT_CHECKIN_IF_CHANGED = new TextKey("next_checkin_if_changed");
    public static final TextKey NEXT_CHECKIN_IF_UNCHANGED = new TextKey("next_checkin_if_unchanged");
    public static final TextKey OPENS_SINCE_LAST = new TextKey("opens_since_last");
    public static final TextKey FAILURES_BEFORE = new TextKey("failures_before");
    public static final TextKey LAST_REGISTRATION_AT = new TextKey("last_registration_at");
    public static final TextKey NEXT_OPEN_COMMAND = new TextKey("next_open_command");
    public static final TextKey NEXT_RETRY_AT = new TextKey("next_retry_at");

    public static RpcClient store;

    /** One store per process, built on first use from the application context. */
    public static synchronized RpcClient store(Context context) {
        if (store == null) {
            store = new StoreFactory(5, context.getApplicationContext(), "userlog_checkin").build();
        }
        return store;
    }

    public static CheckinState read(Context context) {
        return new CheckinState(store(context).read());
    }

    /** Runs the step on the stored state; a failed step or write is thrown and nothing is stored. */
    public static void update(Context context, BiMapper step) throws IOException {
        StoreFuture result = store(context).submit(step);
        if (result.failure != null) {
            throw new IOException("Check-in state not saved", result.failure);
        }
    }

    /** Runs the step (e.g. counting an open) and returns the state it stored. */
    public static CheckinState load(Context context, BiMapper step) throws IOException {
        update(context, step);
        return read(context);
    }
}
