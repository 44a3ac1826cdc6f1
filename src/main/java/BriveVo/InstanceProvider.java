package BriveVo;

/**
 * Supplies an instance on demand (a provider of a dependency or component).
 */
public interface InstanceProvider {
    Object get();
}
