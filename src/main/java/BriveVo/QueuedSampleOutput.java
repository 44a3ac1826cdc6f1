package BriveVo;

/** A SampleOutput that queues what it takes until it is read; reset empties the queue. */
public interface QueuedSampleOutput extends SampleOutput {
    /** Drops every queued sample; resetUpstreamFormat also forgets the format given last. */
    void reset(boolean resetUpstreamFormat);
}
