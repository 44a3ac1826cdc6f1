/*
 * Abstract type with no members; it serves only as a common supertype.
 */
package BriveVo;

public abstract class BaseEewHelper {
}
