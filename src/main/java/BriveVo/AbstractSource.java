/*
 * Declares an empty abstract base type with no members or behavior.
 */
package BriveVo;

public abstract class AbstractSource {
}
