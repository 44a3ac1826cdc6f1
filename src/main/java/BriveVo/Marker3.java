/*
 * An empty interface with no methods; implementing it adds no behavior.
 */
package BriveVo;

public interface Marker3 {}
