/*
 * Marker object whose only behavior is printing as "Failed".
 */
package BriveVo;

public class FailedMarker {
    @Override
    public String toString() {
        return "Failed";
    }
}
