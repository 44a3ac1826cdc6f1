package BriveVo;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Closes the streams pushed on its stack, the last pushed first. A failure already recorded in
 * thrown wins: failures while closing are then added to it as suppressed. Otherwise the first
 * failure while closing is thrown once all streams are closed, the later ones suppressed.
 */
public final class StreamCloser implements Closeable {
    public final ArrayDeque<Closeable> stack = new ArrayDeque<>(4);
    public Throwable thrown;

    @Override
    public void close() throws IOException {
        Throwable failure = thrown;
        while (!stack.isEmpty()) {
            Closeable closeable = stack.removeFirst();
            try {
                closeable.close();
            } catch (Throwable e) {
                if (failure == null) {
                    failure = e;
                } else if (failure != e) {
                    failure.addSuppressed(e);
                }
            }
        }
        // A failure recorded before closing is the caller's to throw.
        if (thrown == null && failure != null) {
            if (failure instanceof IOException) throw (IOException) failure;
            if (failure instanceof RuntimeException) throw (RuntimeException) failure;
            if (failure instanceof Error) throw (Error) failure;
            throw new AssertionError(failure);
        }
    }
}
