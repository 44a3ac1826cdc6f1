/*
 * An empty final class with no fields or methods.
 */
package BriveVo;

public final class Placeholder {
}
