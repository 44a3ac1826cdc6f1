package BriveVo;

/**
 * Marker for the static-helper holders (BaseStats, CacheInitializer, IntensityColors); no member of
 * it is called through this type.
 */
public interface ActionCallbacks {
}
