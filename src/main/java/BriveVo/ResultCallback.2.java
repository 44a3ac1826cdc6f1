package BriveVo;

/**
 * Both methods default to doing nothing, so implementers override only what they need.
 */
public interface ResultCallback
{

    default void onSuccess(Object result) {
        // default impl ignores success
    }

    default void onError(String error) {
        // default impl ignores error
    }
}
