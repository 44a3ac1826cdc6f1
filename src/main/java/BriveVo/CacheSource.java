package BriveVo;

/**
 * Where cached content came from: the built-in default or the remote server.
 */
public enum CacheSource {
    DEFAULT,
    REMOTE
}
