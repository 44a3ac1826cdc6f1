/*
 * Holds a single EventController reference, set once at construction.
 */
package BriveVo;

public final class ByteSourceHolder {
    public final EventController source;

    public ByteSourceHolder(EventController source) {
        this.source = source;
    }
}
