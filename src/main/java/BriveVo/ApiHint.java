package BriveVo;

/**
 * Marker annotation.
 */
public @interface ApiHint {
}
