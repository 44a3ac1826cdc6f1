package BriveVo;

/**
 * Base of a result that carries one status code (MissingIndex uses -1 for an absent index,
 * FailureResult a failure's code).
 */
public abstract class StatusHolder {
    public final int code;

    public StatusHolder(int code) {
        this.code = code;
    }
}
