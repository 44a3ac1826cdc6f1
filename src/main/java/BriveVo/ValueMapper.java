/*
 * Declares one untyped conversion from an input object to a result object.
 */
package BriveVo;

/**
 * 單一值轉換介面。
 */
public interface ValueMapper
{
    Object apply(final Object input);
}
