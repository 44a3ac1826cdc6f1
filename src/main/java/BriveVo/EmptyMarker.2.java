package BriveVo;

/**
 * No fields or methods; instances carry identity only.
 */
public final class EmptyMarker {
}
