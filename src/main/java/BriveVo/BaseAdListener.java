/*
 * Abstract AdEventCallback implementation with no members; subclasses supply the callbacks.
 */
package BriveVo;

public abstract class BaseAdListener implements AdEventCallback {
}
