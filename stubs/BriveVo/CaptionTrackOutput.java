// Stand-in for the Mobile Ads SDK internal track output of its bundled media player that receives closed-caption samples (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

public interface CaptionTrackOutput extends OutputSource, SampleSink {
    /** The format of the samples that follow. */
    void format(TrackFormat format);
}
