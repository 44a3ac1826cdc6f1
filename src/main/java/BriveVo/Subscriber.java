package BriveVo;

/**
 * Receives a reactive stream (the Reactive Streams Subscriber role, over the project's own
 * subscription type ScheduledTask, whose tick(n) requests n more items): first onSubscribe, then
 * any number of onNext, then at most one of onError or onComplete.
 */
public interface Subscriber {
    void onSubscribe(ScheduledTask subscription);

    void onNext(Object item);

    void onError(Throwable error);

    void onComplete();
}
