/*
 * Declares an empty final class with no members.
 */
package BriveVo;

public final class PlaceholderStub {
}
