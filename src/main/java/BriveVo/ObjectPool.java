package BriveVo;

/**
 * Contract for a pool that hands out and takes back reusable objects.
 */
public interface ObjectPool {

    Object acquire();

    boolean release(Object object);
}
