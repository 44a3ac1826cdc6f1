// Stand-in for ExoPlayer's subtitle-transcoding TrackOutput (wraps a text track's output) (not rebuilt: ExoPlayer is not served; only the members ReloadController calls). Samples pass to the wrapped output unchanged; nothing transcodes here.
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
