/*
 * Routes sample data and metadata to a queued output until discarding is switched on, then sends
 * data to a separate DiscardingSampleOutput instead. currentOutput decides the route on each call
 * from the shared state in sampleDiscardStateRef, which starts at PASS_THROUGH. Format calls
 * bypass the switch and always reach trackOutput.
 */
package BriveVo;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 將樣本轉發到 [trackOutput]；狀態轉為 DISCARDING 後改寫入 [sampleDataQueue]。
 */
public final class DiscardableTrackOutput implements SampleOutput
{
    /** 委派到的主要輸出。 */
    public final QueuedSampleOutput trackOutput;

    /**
     * Set to the same object as trackOutput in the constructor; data forwarding and the reset in
     * sampleMetadata go through this field.
     */
    public final QueuedSampleOutput trackOutputToUse;

    public final DiscardingSampleOutput sampleDataQueue;
    public final AtomicReference sampleDiscardStateRef;

    public DiscardableTrackOutput(final QueuedSampleOutput trackOutput)
    {
        this.trackOutput = trackOutput;
        trackOutputToUse = this.trackOutput;
        sampleDataQueue = new DiscardingSampleOutput();
        sampleDiscardStateRef =
                new AtomicReference( SampleDiscardState.PASS_THROUGH );
    }

    public final SampleOutput currentOutput()
    {
        // Only DISCARDING redirects; in DISCARD_AFTER_NEXT_SAMPLE_METADATA, data still reaches the
        // track output until that metadata arrives.
        if (sampleDiscardStateRef.get() == SampleDiscardState.DISCARDING)
        {
            return sampleDataQueue;
        }
        return trackOutputToUse;
    }

    // SampleOutput 介面實作

    @Override
    public final void InputBuffer(final TrackFormat format)
    {
        trackOutput.InputBuffer(format);
    }

    @Override
    public final int sampleData(
            final ReadableSource input, final int length, final boolean allowEndOfStream
    )
            throws IOException
    {
        return currentOutput().sampleData( input, length, allowEndOfStream );
    }

    @Override
    public final void sampleData(
            final int length,
            final ByteReader data
    )
    {
        currentOutput().sampleData(length, data);
    }

    @Override
    public final void sampleData(
            final ByteReader data,
            final int length,
            final int sampleDataPart
    )
    {
        currentOutput().sampleData(data, length, sampleDataPart);
    }

    @Override
    public final void sampleMetadata(
            final long timeIllllUs,
            final int flags,
            final int size,
            final int offset,
            final Object cryptoData
    )
    {
        // Metadata is forwarded before the state check, so the sample that triggers the switch
        // still has its metadata delivered to the track output. Afterwards trackOutputToUse is
        // reset with false, and later data goes to sampleDataQueue while the state stays
        // DISCARDING.
        currentOutput().sampleMetadata( timeIllllUs, flags, size, offset, cryptoData );

        if (sampleDiscardStateRef.get() == SampleDiscardState.DISCARD_AFTER_NEXT_SAMPLE_METADATA)
        {
            trackOutputToUse.reset(false);
            sampleDiscardStateRef.set( SampleDiscardState.DISCARDING );
        }
    }

    @Override
    public final int readSampleData(
            final ReadableSource input, final int length, final boolean allowEndOfStream
    )
            throws IOException
    {
        return currentOutput().readSampleData( input, length, allowEndOfStream );
    }

}
