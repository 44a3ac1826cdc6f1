/*
 * Wraps one ItemSource set in the constructor and never reassigned.
 */
package BriveVo;

public final class SourceHolder2 {

    public final ItemSource source;

    public SourceHolder2(ItemSource source) {
        this.source = source;
    }
}
