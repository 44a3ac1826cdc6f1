// Stand-in for ExoPlayer's ExtractorOutput (receives an extractor's tracks) (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public interface TrackSink {
    OutputSource obtainSource(int id, int type);

    void markDirty();

    void setCallback(SourceCallback callback);
}
