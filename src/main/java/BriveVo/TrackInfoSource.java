/*
 * Binds a TrackInfo to a worker through WorkerBoundSource and reports that info's durationUs as
 * its duration.
 */
package BriveVo;

/**
 * 回傳 [info] 的時長。
 */
public final class TrackInfoSource extends WorkerBoundSource
{

    public TrackInfoSource(final TrackInfo info, final Worker worker)
    {
        super(worker);
        this.info = info;
    }

    public final TrackInfo info;

    @Override public final long getDurationUs()
    {
        return info.durationUs;
    }

}
