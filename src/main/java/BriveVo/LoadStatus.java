package BriveVo;

import com.bumptech.glide.request.ResourceCallback;

/**
 * A running load as ResourceEngine hands it back: cancel() stops telling this callback about it
 * (the job itself is cancelled once no callback is left).
 */
public final class LoadStatus {
    public final ResourceEngine engine;
    public final ResourceCallback callback;
    public final EngineJob job;

    public LoadStatus(ResourceEngine engine, ResourceCallback callback, EngineJob job) {
        this.engine = engine;
        this.callback = callback;
        this.job = job;
    }

    /** Under the engine lock, like load, so it can't interleave with a job being started. */
    public void cancel() {
        synchronized (this.engine) {
            this.job.removeCallback(this.callback);
        }
    }
}
