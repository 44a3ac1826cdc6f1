/*
 * Single-method interface that returns a result as a plain Object.
 */
package BriveVo;

public interface ResultGetter {
   Object getResult();
}
