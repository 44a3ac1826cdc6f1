/*
 * A group of items placed at one map position, with its items and their count.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster {
    Collection getItems();

    LatLng getPosition();

    int getSize();
}
