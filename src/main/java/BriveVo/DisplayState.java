/*
 * Enumerates three display states, TEMPERATURE, LOADING and NO_DATA, with no fields or methods.
 */
package BriveVo;

public enum DisplayState {
    TEMPERATURE,
    LOADING,
    NO_DATA;

}
