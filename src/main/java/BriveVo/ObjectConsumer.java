package BriveVo;

/**
 * Callback taking any value; handling of null is left to each implementation. It is the RxJava
 * consumer that the API calls' success and error results are handed to.
 */
public interface ObjectConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object obj);
}
