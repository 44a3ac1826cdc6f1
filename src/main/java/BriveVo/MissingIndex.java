/*
 * StatusHolder subtype; the shared NONE instance wraps the value -1.
 */
package BriveVo;

public final class MissingIndex extends StatusHolder {
    public static final MissingIndex NONE = new MissingIndex(-1);

    public MissingIndex(int i) {
        super(i);
    }
}
