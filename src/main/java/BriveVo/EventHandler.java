package BriveVo;

/**
 * Handles an event about a map marker; the result tells whether it was consumed.
 */
public interface EventHandler {
    boolean test(Marker4 marker);
}
