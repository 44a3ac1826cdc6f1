/*
 * Empty abstract base type that declares no fields or methods.
 */
package BriveVo;

public abstract class AbstractTask {
}
