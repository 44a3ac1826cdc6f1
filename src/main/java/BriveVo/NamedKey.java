package BriveVo;

/**
 * A key naming one cached entry. Implementations decide equality and hashing (StringKey2 uses its
 * key string).
 */
public interface NamedKey {
}
