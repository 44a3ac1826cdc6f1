/*
 * Three constants whose ordinals are DEFAULT 0, SIGNED 1 and FIXED 2.
 */
package BriveVo;

public enum SignatureMode {

    DEFAULT,

    SIGNED,

    FIXED
}
