/*
 * Declares an empty interface with no methods or constants.
 */
package BriveVo;

public interface MarkerInterface4 {
}
