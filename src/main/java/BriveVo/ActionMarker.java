/*
 * An empty interface that extends Marker2 and adds no methods.
 */
package BriveVo;

public interface ActionMarker extends Marker2 {}
