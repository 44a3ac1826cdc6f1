// Stand-in for the logging library's per-thread holder that RecursionDepth.MAX_DEPTH is (not rebuilt: the library the copy comes from is not served; only kind 2, the recursion depth, is used).
package BriveVo;

/** Gives each thread its own value; kind 2 is the thread's RecursionDepth. */
public final class LocalHolder extends ThreadLocal<Object> {
    public final int kind;

    public LocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        if (kind == 2) {
            return new RecursionDepth();
        }
        throw new IllegalStateException("no per-thread value of kind " + kind);
    }
}
