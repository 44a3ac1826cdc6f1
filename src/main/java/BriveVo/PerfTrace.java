/*
 * A protocol-buffer lite message for a performance trace. It holds a name, an auto flag, a start
 * time and a duration in microseconds, counter and custom-attribute maps, and lists of subtraces
 * and perf sessions. Setters record presence in bitField0_, and the map and list adders replace a
 * shared immutable container with a private copy before their first write. dynamicMethod answers
 * the protobuf runtime's requests for field layout, new instances, builders and the parser, while
 * TraceBuilder calls the setters on its own copied instance.
 */
package BriveVo;
import com.google.firebase.perf.session.PerfSession;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A trace event with subtraces, counters, custom attributes and perf sessions.
 */
public final class PerfTrace extends GeneratedMessageLite<PerfTrace, TraceBuilder> {
  /**
   * These wire field numbers must stay fixed so data that is already encoded still parses.
   */
  public static final int CLIENT_START_TIME_US_FIELD_NUMBER = 4;
  public static final int COUNTERS_FIELD_NUMBER = 6;
  public static final int CUSTOM_ATTRIBUTES_FIELD_NUMBER = 8;
  public static final int DURATION_US_FIELD_NUMBER = 5;
  public static final int IS_AUTO_FIELD_NUMBER = 2;
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * Created lazily in dynamicMethod; volatile so other threads see a fully built parser under
   * double-checked locking.
   */
  private static volatile Parser<PerfTrace> PARSER;
  public static final int PERF_SESSIONS_FIELD_NUMBER = 9;
  public static final int SUBTRACES_FIELD_NUMBER = 7;
  private static final PerfTrace DEFAULT_INSTANCE = new PerfTrace();
  /**
   * Presence bits as set below: 0x1 is the name, 0x4 the client start time and 0x8 the duration.
   */
  private int bitField0_;
  private long clientStartTimeUs_;
  private long durationUs_;
  private boolean isAuto_;
  private MapFieldLite counters_;
  /**
   * Both maps start as the same shared empty map, and each is swapped for its own mutable copy on
   * its first write.
   */
  private MapFieldLite customAttributes_ = counters_ = MapFieldLite.emptyMapField();
  private String name_ = "";
  private Internal.ProtobufList subtraces_;
  /**
   * Both lists likewise start as one shared empty list and are copied before their first write.
   */
  private Internal.ProtobufList perfSessions_ = subtraces_ = emptyProtobufList();

  static {
    // Registers the default instance so the runtime can find it by class.
    GeneratedMessageLite.registerDefaultInstance(
        PerfTrace.class, DEFAULT_INSTANCE);
  }

  public static TraceBuilder newBuilder() {
    return (TraceBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static PerfTrace getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final Internal.ProtobufList getSubtracesList() {
    return subtraces_;
  }

  /**
   * True only after setClientStartTimeUs, so a start time of zero can be told apart from an unset
   * one.
   */
  public final boolean hasClientStartTimeUs() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public final MapFieldLite internalGetMutableCounters() {
    // Copy on first write: a non-mutable map is replaced by a mutable copy, so any other message
    // sharing it is untouched.
    if (!counters_.isMutable()) {
      counters_ = counters_.mutableCopy();
    }
    return counters_;
  }

  public final MapFieldLite internalGetMutableCustomAttributes() {
    if (!customAttributes_.isMutable()) {
      customAttributes_ = customAttributes_.mutableCopy();
    }
    return customAttributes_;
  }

  public final void setClientStartTimeUs(long value) {
    bitField0_ |= 0x00000004;
    clientStartTimeUs_ = value;
  }

  public final void setDurationUs(long value) {
    bitField0_ |= 0x00000008;
    durationUs_ = value;
  }

  public final void setName(String value) {
    // A null name throws NullPointerException here, before any state changes.
    value.getClass();
    bitField0_ |= 0x00000001;
    name_ = value;
  }

  public final void addAllPerfSessions(List values) {
    // The same copy-before-write rule as the maps, applied to the session list.
    if (!perfSessions_.isModifiable()) {
      perfSessions_ = mutableCopy(perfSessions_);
    }
    AbstractMessageLite.addAll(values, perfSessions_);
  }

  public final void addAllSubtraces(ArrayList values) {
    if (!subtraces_.isModifiable()) {
      subtraces_ = mutableCopy(subtraces_);
    }
    AbstractMessageLite.addAll(values, subtraces_);
  }

  public final void addPerfSessions(PerfSession value) {
    if (!perfSessions_.isModifiable()) {
      perfSessions_ = mutableCopy(perfSessions_);
    }
    perfSessions_.add(value);
  }

  public final void addSubtraces(PerfTrace value) {
    // A null subtrace is rejected before the list is touched.
    value.getClass();
    if (!subtraces_.isModifiable()) {
      subtraces_ = mutableCopy(subtraces_);
    }
    subtraces_.add(value);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // These follow the MethodToInvoke order: 0 asks whether the message is initialized (always 1),
    // 1 stores that answer (ignored), 2 builds message info, 3 makes a new instance, 4 a builder,
    // 5 the default instance and 6 the parser.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        // Field layout; the names are looked up by reflection.
        Object[] fields = {"bitField0_", "name_", "isAuto_", "clientStartTimeUs_", "durationUs_", "counters_",
            LongFieldDefaults.DEFAULT_VALUE, "subtraces_", PerfTrace.class, "customAttributes_",
            StringFieldDefaults.DEFAULT_STRING, "perfSessions_", PerfSession.class};
        return newMessageInfo(DEFAULT_INSTANCE,
            "",
            fields);
      }
      case 3: {
        return new PerfTrace();
      }
      case 4: {
        return new TraceBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<PerfTrace> parser = PARSER;
        // PARSER is re-read inside the lock so that two threads cannot each create a parser.
        if (parser == null) {
          synchronized (PerfTrace.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PerfTrace>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final boolean hasHostingActivity() {
    // Looks up the fixed "Hosting_activity" key in the custom-attribute map.
    return customAttributes_.containsKey("Hosting_activity");
  }

  public final int getCountersCount() {
    return counters_.size();
  }

  public final Map getCountersMap() {
    // Returns a read-only view; writes go through internalGetMutableCounters instead.
    return Collections.unmodifiableMap(counters_);
  }

  public final Map getCustomAttributesMap() {
    return Collections.unmodifiableMap(customAttributes_);
  }

  public final long getDurationUs() {
    return durationUs_;
  }

  public final String getName() {
    return name_;
  }

  public final Internal.ProtobufList getPerfSessionsList() {
    return perfSessions_;
  }
}
