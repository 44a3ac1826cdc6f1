package BriveVo;

/**
 * A service as ServiceLocator2 hands it out by its class; it declares no members.
 */
public interface ServiceHandle {
}
