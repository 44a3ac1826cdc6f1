/*
 * Names three priority levels; their ordinals run 0 to 2 in declaration order.
 */
package BriveVo;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
