package BriveVo;

/**
 * Station list sort columns. Comparators and switch maps go by ordinal, so the order must stay.
 */
public enum SortKey {
    /** Location text (county and town). */
    LOCATION,
    /** Station name. */
    SITE_NAME,
    /** The shown reading. */
    VALUE,
    /** County (administrative area). */
    ADMINISTRATIVE_AREA,
    /** Observation or report time. */
    TIMESTAMP
}
