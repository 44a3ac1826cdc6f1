/*
 * Declares no members of its own, so implementing it means implementing Marker2.
 */
package BriveVo;

public interface Hook extends Marker2 {
}
