package BriveVo;

/**
 * Owns a ResultForwarder; the holder that forwards a result only checks that an owner is given.
 */
public interface ForwarderOwner {
}
