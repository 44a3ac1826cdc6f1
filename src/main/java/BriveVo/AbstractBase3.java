/*
 * Declares an empty abstract class with no fields or methods.
 */
package BriveVo;

public abstract class AbstractBase3 {
}
