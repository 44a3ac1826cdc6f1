/*
 * Contract for an object that exposes its child TimeSerializer entries as an array.
 */
package BriveVo;

public interface TaskGroup {

  TimeSerializer[] getChildren();
}
