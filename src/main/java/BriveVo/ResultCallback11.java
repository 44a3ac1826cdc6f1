/*
 * Receives a loaded result; isCache tells whether it came from the cache.
 */
package BriveVo;

public interface ResultCallback11 {
    void onResult(Object obj, boolean isCache);
}
