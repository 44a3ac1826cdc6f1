/*
 * Empty abstract subclass of MiscUtils, so its subclasses reach its static helpers.
 */
package BriveVo;

public abstract class BaseUtils extends MiscUtils {
}
