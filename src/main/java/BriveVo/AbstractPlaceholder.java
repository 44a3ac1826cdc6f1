/*
 * Abstract base class with an empty body; it declares no members of its own.
 */
package BriveVo;

public abstract class AbstractPlaceholder {
}
