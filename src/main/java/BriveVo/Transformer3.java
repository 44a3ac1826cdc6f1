/*
 * Single-method conversion hook; CachedFetcher applies it in convertValue.
 */
package BriveVo;

public interface Transformer3 {
    Object transform(Object input);
}
