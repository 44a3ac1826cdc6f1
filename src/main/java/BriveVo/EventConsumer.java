package BriveVo;

/**
 * Applied to each registered target in turn when an event is dispatched.
 */
public interface EventConsumer {
    void accept(Object target);
}
