package BriveVo;

/**
 * Told of an ad event that carries no data (notifyEvent).
 */
public interface EventListenerStub {
    void notifyEvent();
}
