/*
 * Empty marker interface: it declares no methods and only tags implementing types.
 */
package BriveVo;

public interface Marker5 {
}
