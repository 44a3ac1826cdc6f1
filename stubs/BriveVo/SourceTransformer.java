// Stand-in for ExoPlayer's SubtitleParser.Factory (turns subtitle samples into cues) (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public interface SourceTransformer {
}
