package BriveVo;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class MarkerCollection {
    public final BottomSheetHelper controllerRef;
    public final BottomSheetHelper controller;
    public final LinkedHashSet markers;
    public ResultCallback clickListener;
    public TaskListener dragListener;
    public Filter2 infoWindowListener;

    public MarkerCollection(BottomSheetHelper bottomSheetHelper) {
        this.controller = bottomSheetHelper;
        this.controllerRef = bottomSheetHelper;
        this.markers = new LinkedHashSet();
    }

    /**
     * Each marker is removed remotely and dropped from the collectionsByMarker map. The set is cleared only
     * after the loop, because removing from it while iterating would throw.
     */
    public final void removeAll() {
        LinkedHashSet linkedHashSet = this.markers;
        for (Object obj : linkedHashSet) {
            BottomSheetHelper bottomSheetHelper = this.controllerRef;
            ((Marker4) obj).remove();
            ((HashMap) bottomSheetHelper.collectionsByMarker).remove(obj);
        }
        linkedHashSet.clear();
    }
}
