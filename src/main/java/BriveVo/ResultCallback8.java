/*
 * Callback that receives one untyped result object from whoever invokes it.
 */
package BriveVo;

public interface ResultCallback8 {
    void onResult(Object result);
}
