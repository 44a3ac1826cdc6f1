/*
 * Empty abstract class between BaseUtils and its subclasses, adding no members.
 */
package BriveVo;

public abstract class ExtendedBase extends BaseUtils {
}
