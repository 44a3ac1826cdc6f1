package BriveVo;

/**
 * Marker interface; it declares no members of its own.
 */
public interface ExtendedReplicable extends BaseMarker {
}
