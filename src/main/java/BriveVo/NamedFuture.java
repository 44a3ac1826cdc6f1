/*
 * Wraps another AdResult and forwards every future operation to it unchanged, adding only a name
 * and a value kept for inspection. toString reports the name and identity hash instead of the
 * delegate's text.
 */
package BriveVo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 為 {@link AdResult} 補上人類可讀名稱，方便除錯。
 */
public final class NamedFuture implements AdResult {
    public final Object value;
    public final String name;
    public final AdResult delegate;

    public NamedFuture(AdResult delegate, Object value, String name) {
        this.value = value;
        this.name = name;
        this.delegate = delegate;
    }

    @Override public final void addListener(Runnable r, Executor e) { delegate.addListener(r, e); }

    @Override public final boolean cancel(boolean b) { return delegate.cancel(b); }

    @Override public final Object get() throws InterruptedException, ExecutionException { return delegate.get(); }

    @Override public final Object get(long t, TimeUnit tu)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(t, tu);
    }

    @Override public final boolean isCancelled() { return delegate.isCancelled(); }

    @Override public final boolean isDone() { return delegate.isDone(); }

    @Override public final String toString() {
        int identity = System.identityHashCode(this);
        String n = this.name;
        // Capacity equals the exact output length. For name "load" and identity 12345 the result
        // is "load@12345", and a null name prints as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(n).length() + 1 + String.valueOf(identity).length());
        sb.append(n).append('@').append(identity);
        return sb.toString();
    }
}
