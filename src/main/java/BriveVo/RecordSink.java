/*
 * Sink that has a name, records named events with a long delta, and can be reset.
 */
package BriveVo;

public interface RecordSink {
    public String getName2();
    public void recordEvent(String eventName, long delta);
    public void reset();
}
