package BriveVo;

/**
 * Callback for the result of an asynchronous computation: onSuccess with its value, or onFailure
 * with what it threw (Guava's FutureCallback contract; Guava itself is not served).
 */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
