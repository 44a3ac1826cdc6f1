/*
 * Empty marker interface declaring no methods, so implementers gain no behaviour from it.
 */
package BriveVo;

public interface AdEventMarker {
}
