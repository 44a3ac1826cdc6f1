/*
 * Final class with no members, usable only as a distinct type or instance.
 */
package BriveVo;

public final class EmptyMarker6 {
}
