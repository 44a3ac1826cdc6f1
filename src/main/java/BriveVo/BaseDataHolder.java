/*
 * Empty abstract base type with no members; it only marks subclasses.
 */
package BriveVo;

public abstract class BaseDataHolder {
}
