/*
 * Yields an Integer sort key for an item, and the key may be null.
 */
package BriveVo;

public interface KeyExtractor {
    Integer extractKey(Object item);
}
