package BriveVo;

/**
 * 結果回呼介面。
 * A callback that receives a {@link Marker4}. It also serves two other roles: a success/error
 * result (onSuccess, onError) and the outcome of a call (onResponse, onFailure).
 */
public interface ResultCallback {
    /**
     * A single abstract method, so implementations can be given as lambdas.
     */
    void onResult(Marker4 result);

    // The other roles default to doing nothing, so implementers override only what they need.

    default void onSuccess(Object result) {
        // default impl ignores success
    }

    default void onError(String error) {
        // default impl ignores error
    }

    /**
     * Each callback carries the task it reports on, with its result or error (callers pass the
     * call and its response).
     */
    default void onResponse(Object call, Object response) {
    }

    default void onFailure(Object call, Throwable error) {
    }
}
