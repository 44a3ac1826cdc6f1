package BriveVo;

/**
 * Binds ApiUrlRegistry to a source of URL tables (ApiUrlRegistry.binder); no member is called yet.
 */
public interface RegistryBinder {
}
