package BriveVo;

/**
 * Reads a response body fully into memory and returns the buffered copy; the original is closed.
 */
public interface ConfigSource {
    Object bufferBody(Object body);
}
