/*
 * An empty interface that declares no members.
 */
package BriveVo;

public interface Marker7 {}
