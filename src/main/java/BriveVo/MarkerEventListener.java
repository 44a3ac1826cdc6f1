package BriveVo;

/**
 * Marker events of a ClusterRendererBase's collections. Kind 0 and 1: single-item markers, 2 and
 * 3: cluster markers (info-window and click events). The renderer has no item or cluster listeners
 * of its own (as maps-utils' renderer with none set), so a click is not consumed and the map's
 * default handling (showing the info window) applies; an info-window click leaves it shown.
 */
public final class MarkerEventListener implements Filter2, ResultCallback {
    public final ClusterRendererBase renderer;
    public final int kind;

    public MarkerEventListener(ClusterRendererBase renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public boolean test(Marker4 marker) {
        // Not consumed: the map shows the marker's info window.
        return false;
    }

    @Override
    public void onResult(Marker4 marker) {
        // An info-window click keeps the window open.
        if (marker.isVisible()) {
            marker.showInfoWindow();
        }
    }
}
