/*
 * Callback that receives one TimedResult, a value paired with its timestamp.
 */
package BriveVo;

public interface ResultCallback3 {
    void onResult(TimedResult timedResult);
}
