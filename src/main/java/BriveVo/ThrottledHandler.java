/*
 * Throttles render work: message 0 takes the pending RenderTask and runs it on the owner's
 * executor unless a run is already in flight. Message 1 marks the run done and re-posts 0 when a
 * newer task is waiting.
 */
package BriveVo;

import android.os.Handler;
import android.os.Message;

public final class ThrottledHandler extends Handler {
    public final ClusterRendererBase owner;
    public boolean scheduled = false;
    public RenderTask pendingTask = null;
    /** The map the renderer draws on (maps-utils keeps it in the renderer; ClusterRendererBase has none). */
    public com.google.android.gms.maps.GoogleMap map;

    public ThrottledHandler(ClusterRendererBase owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.scheduled = false;
            if (this.pendingTask != null) {
                this.sendEmptyMessage(0);
            }
            return;
        } else {
            // Drops queued duplicates of message 0 so a burst of requests triggers one run; any
            // what other than 1 takes this path.
            this.removeMessages(0);
            if (this.scheduled || this.pendingTask == null) {
                return;
            }
        }

        // map must be set before a message 0 arrives, since its projection and camera are read
        // here.
        com.google.android.gms.maps.Projection config = this.map.getProjection();
        RenderTask task;

        // The read and clear happen under this object's lock, so code that sets pendingTask while
        // holding the same lock cannot lose a task between them.
        synchronized (this) {
            task = this.pendingTask;
            this.pendingTask = null;
            this.scheduled = true;
        }

        // A TaskRunner holding this handler is attached as onComplete before the task is handed to
        // the executor.
        task.onComplete = new TaskRunner(18, this);
        task.config = config;
        float currentZoom = task.zoom = this.map.getCameraPosition().zoom;
        // World size in pixels is 256 * 2^zoom, with zoom capped at the renderer's zoom. Zoom 3
        // gives 2048.
        task.pointProjection = new com.google.maps.android.projection.SphericalMercatorProjection(Math.pow(2.0, Math.min(currentZoom, task.renderer.zoom)) * 256.0);

        this.owner.executor.execute(task);
    }
}
