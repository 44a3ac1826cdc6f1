// Stand-in for ExoPlayer's TrackOutput (where one track's samples go) (not rebuilt: ReloadController is the app's copy of media3 1.4+ code that ExoPlayer 2.19.1 has no counterpart for (SubtitleParser.Factory, the subtitle-transcoding extractor output), and it implements these types under its own member names; only the members ReloadController calls).
package BriveVo;

public interface OutputSource {
}
