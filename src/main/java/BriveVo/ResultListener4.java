package BriveVo;

/**
 * Observer of a single result (RxJava's SingleObserver contract): setCallback first, with the
 * handle that cancels the subscription, then exactly one of onSuccess or onError.
 */
public interface ResultListener4 {
    void setCallback(StatusCallback callback);

    void onSuccess(Object value);

    void onError(Throwable error);
}
