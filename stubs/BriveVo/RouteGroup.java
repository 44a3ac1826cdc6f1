// Stand-in for the media library's track group that a track selector ranks (not rebuilt: ExoPlayer is not served; no track is ever offered for selection).
package BriveVo;

/** One group of tracks; segments[i] describes track i. */
public final class RouteGroup {
    public final RouteSegment[] segments;

    public RouteGroup(RouteSegment... segments) {
        this.segments = segments;
    }
}
