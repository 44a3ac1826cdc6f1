package BriveVo;

/**
 * Receives one result of a request: the value on success, or the Throwable on failure, as each
 * implementation's kind decides.
 */
public interface ResultConsumer {
    void accept(Object obj);
}
