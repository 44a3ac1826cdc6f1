/*
 * An immutable pair of an int kind tag and a value of any type.
 */
package BriveVo;

public final class TypedValue2 {
    public final Object value;
    public final int kind;

    public TypedValue2(int i, Object obj) {
        this.value = obj;
        this.kind = i;
    }
}
