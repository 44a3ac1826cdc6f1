/*
 * Declares an empty interface that only extends Marker2 and adds no members.
 */
package BriveVo;

public interface ForecastPageContract extends Marker2 {}
