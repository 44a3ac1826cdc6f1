// Stand-in for ExoPlayer's subtitle-transcoding TrackOutput (wraps a text track's output) (not rebuilt: ReloadController is the app's copy of media3 1.4+ code that ExoPlayer 2.19.1 has no counterpart for (SubtitleParser.Factory, the subtitle-transcoding extractor output), and it implements these types under its own member names; only the members ReloadController calls). Samples pass to the wrapped output unchanged; nothing transcodes here.
package BriveVo;

public final class TransformingSource implements OutputSource {
    public final OutputSource delegate;
    public final SourceTransformer transformer;
    /** Set once all tracks have ended. */
    public boolean finished;

    public TransformingSource(OutputSource delegate, SourceTransformer transformer) {
        this.delegate = delegate;
        this.transformer = transformer;
    }
}
