/*
 * Pairs a Glide resource callback with the executor it runs on. Two entries count as equal when
 * they hold the same callback object, whatever their executors.
 */
package BriveVo;

import com.bumptech.glide.request.ResourceCallback;

import java.util.concurrent.Executor;

public final class CallbackEntry {
    public final ResourceCallback cb;
    public final Executor executor;

    public CallbackEntry(ResourceCallback cb, Executor executor) {
        this.cb = cb;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof CallbackEntry) {
            CallbackEntry other = (CallbackEntry) o;
            // Compares by identity rather than equals(), matching the hash taken from the
            // callback.
            return this.cb == other.cb;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cb.hashCode();
    }
}
