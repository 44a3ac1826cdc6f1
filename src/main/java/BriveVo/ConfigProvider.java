package BriveVo;

/**
 * Creates a fresh value each time it is asked (e.g. a hasher).
 */
public interface ConfigProvider {
    Object create();
}
