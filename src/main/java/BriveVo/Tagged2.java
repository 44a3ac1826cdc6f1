/*
 * Declares no methods; it serves only as a type to implement.
 */
package BriveVo;

public interface Tagged2 {
}
