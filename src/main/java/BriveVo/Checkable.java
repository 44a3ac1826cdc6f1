/*
 * Declares one readiness check, answered by implementers through isReady.
 */
package BriveVo;

public interface Checkable {
    boolean isReady();
}
