// Stand-in for ExoPlayer's TrackOutput (where one track's samples go) (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public interface OutputSource {
}
