package BriveVo;

/**
 * Hands out the object it stands for, built or looked up when asked.
 */
public interface ResourceRef {
    Object get();
}
