/*
 * Three fixed gesture kinds: NONE, SHAKE and FLICK.
 */
package BriveVo;

public enum GestureType {
    NONE,
    SHAKE,
    FLICK
}
