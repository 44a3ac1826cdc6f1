package BriveVo;

/** Sniff failures that carry no detail. */
public enum SniffFailures implements SniffFailure {
    /** No ftyp box declared a brand before the media data. */
    NO_DECLARED_BRAND
}
