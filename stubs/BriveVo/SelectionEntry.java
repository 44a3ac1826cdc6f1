// Stand-in for one track's info during ExoPlayer track selection (not rebuilt: ReloadController is the app's copy of media3 1.4+ code that ExoPlayer 2.19.1 has no counterpart for (SubtitleParser.Factory, the subtitle-transcoding extractor output), and it implements these types under its own member names; only the members ReloadController calls).
package BriveVo;

public final class SelectionEntry {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final SelectionParams params;
    public final int support;
    public final boolean flag;
    public final SelectionContext context;

    public SelectionEntry(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParams params,
                          int support, boolean flag, SelectionContext context) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
        this.flag = flag;
        this.context = context;
    }
}
