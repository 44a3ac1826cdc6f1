/*
 * Names four urgency levels, from IMMEDIATE at ordinal 0 down to LOW at ordinal 3.
 */
package BriveVo;

public enum Urgency {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
