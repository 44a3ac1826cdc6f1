/*
 * Marker2 subtype that adds one requirement: reporting an integer z-index through getZIndex.
 */
package BriveVo;

public interface ZIndexed extends Marker2 {

    int getZIndex();
}
