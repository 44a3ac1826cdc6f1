package BriveVo;

/**
 * Where the earthquake alert location came from. The order is read by ordinal (EEWActivity's
 * screen log), so it must stay.
 */
public enum LocationSourceType {
    /** The last location fix, in auto mode. */
    AUTO_GPS,
    /** The town picked in the earthquake settings. */
    MANUAL,
    /** Neither is known: Taipei Main Station stands in. */
    DEFAULT_FALLBACK
}
