/*
 * Declares a single callback that receives an integer and an object.
 */
package BriveVo;

public interface ResultCallback9 {
    void onResult(int i, Object obj);
}
