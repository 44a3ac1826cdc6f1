package BriveVo;

/**
 * The consumers of one result: success gets the value, failure the Throwable.
 */
public final class CallbackPair {
    public final ObjectConsumer success;
    public final ObjectConsumer failure;

    public CallbackPair(ObjectConsumer success, ObjectConsumer failure) {
        this.success = success;
        this.failure = failure;
    }
}
