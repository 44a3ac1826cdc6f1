/*
 * Callback that receives two string results in a single call.
 */
package BriveVo;

public interface ResultCallback5 {
    void onResult(String first, String second);
}
