package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

/** Builder for {@link PerfTrace}. */
public final class TraceBuilder extends GeneratedMessageLite.Builder<PerfTrace, TraceBuilder> {

  /**
   * Sets the trace name.
   *
   * @param value The name to set.
   */
  public final void setName(
    String value) {
    copyOnWrite();
    ((PerfTrace) instance).setName(value);
  }

  /**
   * Adds a subtrace to this trace.
   */
  public final void addSubtrace(PerfTrace value) {
    copyOnWrite();
    ((PerfTrace) instance).addSubtraces(value);
  }

  /**
   * Puts a counter value under the given key.
   */
  public final void putCounter(
      String key,
      long value) {
    if (key == null) { throw new NullPointerException(); }
    copyOnWrite();
    ((PerfTrace) instance).internalGetMutableCounters().put(key, value);
  }

  /**
   * Sets the client start time in microseconds.
   *
   * @param value The clientStartTimeUs to set.
   */
  public final void setClientStartTimeUs(long value) {
    copyOnWrite();
    ((PerfTrace) instance).setClientStartTimeUs(value);
  }

  /**
   * Sets the duration in microseconds.
   *
   * @param value The durationUs to set.
   */
  public final void setDurationUs(long value) {
    copyOnWrite();
    ((PerfTrace) instance).setDurationUs(value);
  }

  public TraceBuilder(PerfTrace defaultInstance) {
    super(defaultInstance);
  }
}
