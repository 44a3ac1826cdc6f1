/*
 * Declares no members, so implementing it adds only the type.
 */
package BriveVo;

public interface Marker6 {
}
