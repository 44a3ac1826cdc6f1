/*
 * An empty interface with no methods and no super-interface.
 */
package BriveVo;

public interface EmptyMarker2 {}
