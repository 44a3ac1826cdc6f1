/*
 * Read-only view of a map marker's position, text and boxed z-index.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerInfo {
    LatLng getPosition();
    String getTitle();
    String getSnippet();
    Float getZIndex();
}
