/*
 * Defines one integer constant, DEFAULT_FLAG, which the static initializer sets to zero.
 */
package BriveVo;

public abstract class MapConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        Math.pow(10.0d, 6.0d);
    }
}
