/*
 * Exposes a Marker2 holder through getHolder, its single requirement.
 */
package BriveVo;

public interface ValueHolder {

    Marker2 getHolder();
}
