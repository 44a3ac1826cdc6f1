package BriveVo;

/**
 * Callback taking any value; handling of null is left to each implementation
 */
public interface ObjectConsumer {
    void accept(Object obj);
}
