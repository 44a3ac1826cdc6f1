// Stand-in for ExoPlayer's track-selector factory of per-group track infos (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public interface EntryFactory {
    ImmutableList2 createEntries(int rendererIndex, TrackGroupInfo group, int[] support);
}
