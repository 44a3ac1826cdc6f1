package BriveVo;

/**
 * Supplies an object on request (a dependency provider): get builds or returns the value the
 * implementor stands for.
 */
public interface ExtendedReplicable {
    Object get();
}
