/*
 * Declares an empty abstract class with no members.
 */
package BriveVo;

public abstract class ShowDataKindSwitchMap {
}
