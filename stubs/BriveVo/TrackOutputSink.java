// Stand-in for the Mobile Ads SDK internal extractor output of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

public interface TrackOutputSink {
    /** The output of track id (type 3: text), created on first use. */
    CaptionTrackOutput track(int id, int type);
}
