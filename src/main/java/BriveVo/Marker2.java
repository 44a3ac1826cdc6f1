/*
 * An empty base interface extended by several marker and function interfaces.
 */
package BriveVo;

public interface Marker2 {}
