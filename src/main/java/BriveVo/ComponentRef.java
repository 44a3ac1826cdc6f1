package BriveVo;

/**
 * A component as ComponentLookup hands it out by its class; it declares no members.
 */
public interface ComponentRef {
}
