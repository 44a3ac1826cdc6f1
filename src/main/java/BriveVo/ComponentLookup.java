/*
 * Looks up a ComponentRef by Class, or tests whether one exists for that Class.
 */
package BriveVo;

public interface ComponentLookup {
    ComponentRef getComponent(Class type);

    boolean hasComponent(Class type);
}
