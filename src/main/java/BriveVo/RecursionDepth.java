/*
 * Tracks a nesting depth that close() steps down by one. Closing at depth 0 reports a mismatch
 * error through ClassReader instead of letting the depth go negative.
 */
package BriveVo;

import java.io.Closeable;

public final class RecursionDepth implements Closeable {
    public static final LocalHolder MAX_DEPTH = new LocalHolder(2);
    public int depth;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        int i = this.depth;
        if (i > 0) {
            this.depth = i - 1;
        } else {
            ClassReader.reportError("Mismatched calls to RecursionDepth (possible error in core library)");
        }
    }
}
