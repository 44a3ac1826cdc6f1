// Stand-in for the ExoPlayer track selector a selection context belongs to (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public class TrackGroupSource {
}
