package BriveVo;

import android.util.Log;

/**
 * Throw helpers for argument checks. An instance also serves SettingsStore: kind 10 logs a
 * finished write, kind 12 is the update step that clears a store, and one built with the store
 * reloads its cache after a failed write (of one key, or of a clear).
 */
public final class MultiTypeHandler implements ObjectConsumer, BiMapper {
    public final int kind;
    public final SettingsStore store;
    public final String key;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
        this.store = null;
        this.key = null;
    }

    public MultiTypeHandler(SettingsStore store) {
        this(store, null);
    }

    public MultiTypeHandler(SettingsStore store, String key) {
        this.kind = 0;
        this.store = store;
        this.key = key;
    }

    @Override
    public void accept(Object value) {
        SettingsStore settings = this.store;
        if (settings == null) {
            Log.v("SettingsStore", "Preferences saved");
            return;
        }
        // The cache already holds what failed to reach the store, so it is read back: one key
        // after a failed write, the whole cache (on next use) after a failed clear.
        Log.w("SettingsStore", "Preferences not saved", (Throwable) value);
        if (this.key == null) {
            settings.cache = null;
            return;
        }
        try {
            Object stored = ((PreferenceEditor) settings.store.getBackend().await()).get(new TextKey(this.key));
            if (stored == null) {
                settings.getCache().remove(this.key);
            } else {
                settings.getCache().put(this.key, stored);
            }
        } catch (Exception e) {
            settings.loadFailed = true;
        }
    }

    /**
     * Kind 12 (clear a store) and kind 24 (the "checkin_reset" command): the empty preferences
     * replace everything stored. Kind 23 (the "checkin_next_open" command): the next open checks in.
     */
    @Override
    public Object apply(Object input) {
        if (this.kind == 23) {
            PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
            copy.set(CheckinStateStore.NEXT_OPEN_COMMAND, Boolean.TRUE);
            return new PreferenceUpdate(2, copy);
        }
        return new PreferenceUpdate(2, new PreferenceEditor(true));
    }

    /** Reports a broken assumption without throwing: it is logged and the caller goes on. */
    public static void assertFailedLite(String message) {
        Log.e("Assertion", "Assertion failed: " + message, new IllegalStateException(message));
    }

    /** Rejects an argument; value is the message. */
    public static void failWithValue(Object value) {
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /** Rejects an argument with the given message. */
    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails a state check with the given message. */
    public static void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A collection changed while it was being read. */
    public static void failConcurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }

    /** An assumption that must always hold was broken. */
    public static void failAssertion(String message) {
        throw new AssertionError(message);
    }
}
