// Stand-in for the Mobile Ads SDK internal track candidate of its bundled media player's track selector (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no track is selected).
package BriveVo;

/** One track of a group with the renderer's support flags for it and the selection inputs. */
public class TrackCandidate {
    public final int rendererIndex;
    public final TrackSet group;
    public final int trackIndex;
    public final SelectionParams params;
    public final int support;
    public final String firstLanguage;
    public final String secondLanguage;

    public TrackCandidate(int rendererIndex, TrackSet group, int trackIndex, SelectionParams params, int support, String firstLanguage, String secondLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
        this.firstLanguage = firstLanguage;
        this.secondLanguage = secondLanguage;
    }
}
