// Stand-in for the context shared by one renderer's track infos during ExoPlayer track selection (not rebuilt: ReloadController is the app's copy of media3 1.4+ code that ExoPlayer 2.19.1 has no counterpart for (SubtitleParser.Factory, the subtitle-transcoding extractor output), and it implements these types under its own member names; only the members ReloadController calls).
package BriveVo;

public final class SelectionContext {
    public final TrackGroupSource selector;
    public final SelectionParams params;

    public SelectionContext(TrackGroupSource selector, SelectionParams params) {
        this.selector = selector;
        this.params = params;
    }
}
