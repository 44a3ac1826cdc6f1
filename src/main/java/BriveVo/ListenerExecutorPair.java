/*
 * Holds a listener object and an Executor in two final fields set at construction.
 */
package BriveVo;

import java.util.concurrent.Executor;

public final class ListenerExecutorPair {
    public final Object listener;
    public final Executor executor;

    public ListenerExecutorPair(Object obj, Executor executor) {
        this.listener = obj;
        this.executor = executor;
    }
}
