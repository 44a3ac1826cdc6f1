/*
 * A KeyedNode of ValueKind.KIND_TWO whose volatile slot starts out pointing to itself.
 */
package BriveVo;

public final class PreHandlerHolder extends KeyedNode implements Response {
    private volatile Object _preHandler = this;

    public PreHandlerHolder() {
        super(ValueKind.KIND_TWO);
    }
}
