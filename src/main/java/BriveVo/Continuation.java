/*
 * A single-method callback that maps an input to a PendingTask and may throw interruption,
 * execution or JSON exceptions.
 */
package BriveVo;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface Continuation {
    PendingTask apply2(Object input) throws InterruptedException, ExecutionException, JSONException;
}
