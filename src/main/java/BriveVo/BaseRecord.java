/*
 * Empty abstract subclass of BaseCompat that declares no fields or methods.
 */
package BriveVo;

public abstract class BaseRecord extends BaseCompat {
}
