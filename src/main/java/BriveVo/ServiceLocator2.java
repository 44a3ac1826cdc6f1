/*
 * Looks up a service handle by class and reports whether a class is registered.
 */
package BriveVo;

public interface ServiceLocator2 {
    ServiceHandle locate(Class type);
    boolean isRegistered(Class type);
}
