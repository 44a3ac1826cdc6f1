/*
 * Holds a single int constant, NONE, equal to 0.
 */
package BriveVo;

public final class Constants2 {

    public static final int NONE = 0;
}
