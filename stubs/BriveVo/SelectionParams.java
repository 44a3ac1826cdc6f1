// Stand-in for ExoPlayer's track-selector parameters (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public class SelectionParams {
}
