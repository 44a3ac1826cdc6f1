/*
 * Brings the map markers for one cluster into line with the renderer: either one marker per item
 * or a single cluster marker, as renderer.shouldRenderAsCluster decides. A cached marker is reused
 * and reported through the updated callback. Otherwise a marker is built from options and
 * registered in its collection, in the manager's marker-to-collection map and in both cache maps.
 * When origin is non-null, new markers start there and a MarkerMoveListener is queued on the task
 * to move them to their real position. Every marker, new or reused, is wrapped and added to
 * resultSet.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class MarkerSync {
    public final ClusterRendererBase owner;
    public final Cluster cluster;
    public final Set<MarkerWithPosition> resultSet;
    public final LatLng origin;

    public MarkerSync(ClusterRendererBase owner, Cluster cluster, Set<MarkerWithPosition> resultSet, LatLng origin) {
        this.owner = owner;
        this.cluster = cluster;
        this.resultSet = resultSet;
        this.origin = origin;
    }

    /**
     * task supplies the shared pending-animation queue, its lock and the renderer recorded as the
     * owner of each queued MarkerMoveListener.
     */
    public final void syncMarkers(MarkerAnimationQueue task) {
        ClusterRendererBase animationOwner = task.renderer;
        LinkedList markerOpsQueue = task.pendingAnimations;
        ReentrantLock markerOpsLock = task.animationLock;
        ClusterRendererBase renderer = this.owner;
        BaseWebViewComponent clusterCache = renderer.clusterMarkerCache;
        ClusterMarkerManager manager = renderer.markerManager;
        BaseWebViewComponent itemCache = renderer.itemMarkerCache;
        Cluster cluster = this.cluster;
        boolean renderAsCluster = renderer.shouldRenderAsCluster(cluster);
        Set<MarkerWithPosition> result = this.resultSet;
        LatLng origin = this.origin;

        if (!renderAsCluster) {
            // One marker per item
            for (MarkerInfo item : (Collection<MarkerInfo>) cluster.getItems()) {
                Marker4 marker = (Marker4) ((HashMap) itemCache.markersByObject).get(item);
                MarkerWithPosition tracked;
                if (marker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    // With an origin, the options carry only the origin in Illl and no z-index;
                    // otherwise both position and z-index come from the item.
                    if (origin != null) {
                        markerOptions.Illl = origin;
                    } else {
                        markerOptions.position(item.getPosition());
                        item.getZIndex();
                        markerOptions.IIlII = item.getZIndex();
                    }

                    // This hook sees the options before the marker is created and runs only for
                    // new markers.
                    renderer.onBeforeItemRendered(item, markerOptions);
                    MarkerCollection collection = manager.itemCollection;
                    marker = ((BaseWebViewComponent) collection.controller.markerFactory).update(markerOptions);
                    collection.markers.add(marker);
                    ((HashMap) collection.controllerRef.collectionsByMarker).put(marker, collection);
                    tracked = new MarkerWithPosition(marker);
                    ((HashMap) itemCache.markersByObject).put(item, marker);
                    ((HashMap) itemCache.objectsByMarker).put(marker, item);
                    if (origin != null) {
                        LatLng position = item.getPosition();
                        // The queue is shared with the task, so each add happens while holding the
                        // task's lock.
                        markerOpsLock.lock();
                        markerOpsQueue.add(new MarkerMoveListener(animationOwner, tracked, origin, position));
                        markerOpsLock.unlock();
                    }
                } else {
                    // A reused marker gets no move animation and keeps its current position.
                    tracked = new MarkerWithPosition(marker);
                    renderer.onItemUpdated(item, marker);
                }

                renderer.onItemRendered(item, marker);
                result.add(tracked);
            }
            return;
        }

        // One marker for the whole cluster
        Marker4 marker = (Marker4) ((HashMap) clusterCache.markersByObject).get(cluster);
        MarkerWithPosition tracked;
        if (marker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            // Example: a new cluster marker with origin set appears at origin and is queued to
            // move to cluster.getPosition(); without origin it appears in place and no animation
            // is queued.
            markerOptions.position(origin == null ? cluster.getPosition() : origin);
            renderer.onBeforeClusterRendered(cluster, markerOptions);
            MarkerCollection collection = manager.clusterCollection;
            marker = ((BaseWebViewComponent) collection.controller.markerFactory).update(markerOptions);
            collection.markers.add(marker);
            ((HashMap) collection.controllerRef.collectionsByMarker).put(marker, collection);
            ((HashMap) clusterCache.markersByObject).put(cluster, marker);
            ((HashMap) clusterCache.objectsByMarker).put(marker, cluster);
            tracked = new MarkerWithPosition(marker);
            if (origin != null) {
                LatLng position = cluster.getPosition();
                markerOpsLock.lock();
                markerOpsQueue.add(new MarkerMoveListener(animationOwner, tracked, origin, position));
                markerOpsLock.unlock();
            }
        } else {
            tracked = new MarkerWithPosition(marker);
            renderer.onClusterUpdated(cluster, marker);
        }

        renderer.onClusterRendered(cluster, marker);
        result.add(tracked);
    }
}
