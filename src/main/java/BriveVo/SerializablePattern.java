/*
 * Holds a regex Pattern in a Serializable wrapper whose text form is the pattern's source
 * expression.
 */
package BriveVo;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * 可序列化的 {@link Pattern} 包裝。
 */
public final class SerializablePattern implements Serializable
{
    public final Pattern pattern;

    public SerializablePattern(Pattern pattern)
    {
        // Calling getClass throws NullPointerException at once for a null pattern.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final String toString()
    {
        return pattern.toString();
    }
}
