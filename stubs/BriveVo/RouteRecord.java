// Stand-in for the media library's list of ranked track infos a track selector builds (not rebuilt: ExoPlayer is not served; no track is ever offered for selection).
package BriveVo;

/** The ranked tracks built from one RouteGroup. */
public interface RouteRecord {
}
