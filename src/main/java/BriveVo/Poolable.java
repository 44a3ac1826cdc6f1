package BriveVo;

/**
 * An object that a pool hands out and takes back; its verifier tells whether it is in the pool.
 */
public interface Poolable {
    RecycleVerifier getVerifier();
}
