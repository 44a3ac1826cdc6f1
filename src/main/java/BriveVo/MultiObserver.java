package BriveVo;

/**
 * Receives one source's signals (RxJava's single/maybe/completable observer role): the handle to
 * cancel it, then a value, an error or plain completion.
 */
public interface MultiObserver {
    void onSubscribe(StatusCallback cancellable);

    void onNext(Object value);

    void onError(Throwable error);

    /** Completion without a value. */
    void onComplete2();
}
