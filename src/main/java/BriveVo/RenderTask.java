package BriveVo;

import com.google.android.gms.maps.Projection;
import com.google.maps.android.projection.SphericalMercatorProjection;

import java.util.Set;

/**
 * One render pass of a cluster renderer (ClusterRendererBase), run on its executor through
 * ThrottledHandler: the map projection, zoom and point projection of the camera it renders for,
 * and the task (onComplete) that lets the handler start the next pass. maps-utils keeps its own
 * RenderTask private.
 */
public final class RenderTask implements Runnable {
    public final ClusterRendererBase renderer;
    /** The clusters to show. */
    public final Set clusters;
    public Runnable onComplete;
    public Projection config;
    public float zoom;
    public SphericalMercatorProjection pointProjection;

    public RenderTask(ClusterRendererBase renderer, Set clusters) {
        this.renderer = renderer;
        this.clusters = clusters;
    }

    /**
     * The renderer now stands at this pass's zoom; the next pass scales its points by it. Only
     * the zoom is carried over here: the marker add/remove animation of maps-utils is not
     * rebuilt. The completion always runs, so the handler is never left blocked.
     */
    @Override
    public final void run() {
        try {
            this.renderer.zoom = this.zoom;
        } finally {
            if (this.onComplete != null) {
                this.onComplete.run();
            }
        }
    }
}
