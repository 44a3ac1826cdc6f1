/*
 * Callback that builds a RouteRecord from an index, its RouteGroup and an int array of values.
 */
package BriveVo;

public interface RecordFactory {
    RouteRecord create(int index, RouteGroup group, int[] values);
}
