/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package BriveVo;

public interface Marker {
}
