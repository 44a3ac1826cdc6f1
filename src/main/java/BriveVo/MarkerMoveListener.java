/*
 * Moves one map marker between two LatLng positions while a ValueAnimator runs, setting an
 * interpolated position on each frame. At the end it stores the target position on the tracked
 * MarkerWithPosition. When removeOnEnd is set, it also drops the marker from both registries, its
 * collection and the map. markers must be assigned before the end whenever removeOnEnd is true.
 */
package BriveVo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public final class MarkerMoveListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ClusterRendererBase owner;
    public final Marker4 marker;
    public final LatLng to;
    public final LatLng from;
    public final MarkerWithPosition target;
    public boolean removeOnEnd;
    public BottomSheetHelper markers;

    public MarkerMoveListener(ClusterRendererBase owner, MarkerWithPosition target, LatLng from, LatLng to) {
        this.owner = owner;
        this.target = target;
        this.marker = target.marker;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.removeOnEnd) {
            ClusterRendererBase renderer = this.owner;
            MarkerRegistry itemCache = renderer.markerRegistry;
            Marker4 movedMarker = this.marker;
            itemCache.removeMarker(movedMarker);
            renderer.clusterRegistry.removeMarker(movedMarker);
            // marker.remove() runs only if the collection still held the marker, so a marker
            // already removed from its collection is not removed again.
            MarkerCollection collection = (MarkerCollection) ((HashMap) this.markers.collectionsByMarker).get(movedMarker);
            if (collection != null) {
                BottomSheetHelper manager = collection.controllerRef;
                if (collection.markers.remove(movedMarker)) {
                    ((HashMap) manager.collectionsByMarker).remove(movedMarker);
                    movedMarker.remove();
                }
            }
        }

        // This runs whether or not the marker was removed, so the tracked position always ends at
        // to.
        this.target.position = this.to;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // A frame does nothing when either end point or the marker is null.
        if (this.to != null && this.from != null && this.marker != null) {
            float fraction = animator.getAnimatedFraction();
            double delta = this.to.latitude;
            double latitude = this.from.latitude;
            delta -= latitude;
            latitude += delta * (double) fraction;
            delta = this.to.longitude - this.from.longitude;
            // Take the shorter way around the antimeridian
            if (Math.abs(delta) > 180.0D) {
                // Example: going from 170 to -170 gives a delta of -340, which is adjusted to 20,
                // so at fraction 0.5 the longitude is 180 rather than 0.
                delta -= Math.signum(delta) * 360.0D;
            }

            double longitude = this.from.longitude + delta * (double) fraction;
            LatLng position = new LatLng(latitude, longitude);
            this.marker.setPosition(position);
        }
    }
}
