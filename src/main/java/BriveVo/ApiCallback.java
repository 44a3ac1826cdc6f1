package BriveVo;

/**
 * Result of one API call: onSuccess with the parsed response body, or onError with a short
 * reason.
 */
public interface ApiCallback {
    void onSuccess(Object result);

    void onError(String message);
}
