package BriveVo;

/**
 * Reads the current value of one CachedFlagValue from its source (may throw IllegalStateException
 * or SecurityException when the source can't be read).
 */
public interface FlagValueProvider {
    Object getValue();
}
