package BriveVo;

/**
 * State of a loaded result. Callers branch on the ordinal, so the order loading, success, error,
 * empty must stay.
 */
public enum ResultStatus {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
