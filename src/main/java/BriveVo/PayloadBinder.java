package BriveVo;

/**
 * Marks an adapter that binds change payloads itself (a light rebind instead of a full one).
 */
public interface PayloadBinder {
}
