// Stand-in for the media library's track format (not rebuilt: ExoPlayer is not served; no track is ever offered for selection).
package BriveVo;

/** The format of one track in a RouteGroup. */
public final class RouteSegment {
}
