/*
 * Marker2 subtype that adds no methods of its own.
 */
package BriveVo;

public interface ExtendedMarker extends Marker2 {
}
