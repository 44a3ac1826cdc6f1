package BriveVo;

/**
 * A source of a reactive stream (the Reactive Streams Publisher role): subscribe starts the stream
 * for one Subscriber, beginning with its onSubscribe.
 */
public interface Publisher {
    void subscribe(Subscriber subscriber);
}
