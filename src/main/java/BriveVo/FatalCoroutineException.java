package BriveVo;

/** The Error a future failed with, rethrown unchecked by FeatureFlags.getUnchecked. */
public final class FatalCoroutineException extends Error {
    public FatalCoroutineException(Error cause) {
        super(cause);
    }
}
