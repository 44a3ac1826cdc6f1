// Stand-in for the Mobile Ads SDK internal timeline a playlist item shows until its media is prepared (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

public class MaskingTimeline {
    /** The media's own timeline; empty until prepared. */
    public Timeline wrapped = Timeline.EMPTY;
}
