// Stand-in for the context shared by one renderer's track infos during ExoPlayer track selection (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public final class SelectionContext {
    public final TrackGroupSource selector;
    public final SelectionParams params;

    public SelectionContext(TrackGroupSource selector, SelectionParams params) {
        this.selector = selector;
        this.params = params;
    }
}
