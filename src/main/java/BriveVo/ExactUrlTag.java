package BriveVo;

/**
 * Request tag of a request routed by the URL table: its host must not be failed over.
 */
public enum ExactUrlTag {
    INSTANCE
}
