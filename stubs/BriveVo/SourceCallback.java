// Stand-in for ExoPlayer's SeekMap (how a stream can be seeked) (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public interface SourceCallback {
}
