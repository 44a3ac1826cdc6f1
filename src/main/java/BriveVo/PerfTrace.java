package BriveVo;
import com.google.firebase.perf.session.PerfSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A trace event with subtraces, counters, custom attributes and perf sessions.
 */
public final class PerfTrace extends com.google.protobuf.II {
  public static final int CLIENT_START_TIME_US_FIELD_NUMBER = 4;
  public static final int COUNTERS_FIELD_NUMBER = 6;
  public static final int CUSTOM_ATTRIBUTES_FIELD_NUMBER = 8;
  public static final int DURATION_US_FIELD_NUMBER = 5;
  public static final int IS_AUTO_FIELD_NUMBER = 2;
  public static final int NAME_FIELD_NUMBER = 1;
  private static volatile MessageParser PARSER;
  public static final int PERF_SESSIONS_FIELD_NUMBER = 9;
  public static final int SUBTRACES_FIELD_NUMBER = 7;
  private static final PerfTrace DEFAULT_INSTANCE = new PerfTrace();
  private int bitField0_;
  private long clientStartTimeUs_;
  private long durationUs_;
  private boolean isAuto_;
  private ProtoMap counters_;
  private ProtoMap customAttributes_ = counters_ = ProtoMap.EMPTY;
  private String name_ = "";
  private ProtoList subtraces_;
  private ProtoList perfSessions_ = subtraces_ = ProtoArrayList.EMPTY;

  static {
    com.google.protobuf.II.IIlI(
        PerfTrace.class, DEFAULT_INSTANCE);
  }

  public static TraceBuilder newBuilder() {
    return (TraceBuilder) DEFAULT_INSTANCE.Ill();
  }

  public static PerfTrace getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ProtoList getSubtracesList() {
    return subtraces_;
  }

  public final boolean hasClientStartTimeUs() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public final ProtoMap internalGetMutableCounters() {
    if (!counters_.isMutable) {
      counters_ = counters_.mutableCopy();
    }
    return counters_;
  }

  public final ProtoMap internalGetMutableCustomAttributes() {
    if (!customAttributes_.isMutable) {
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
    value.getClass();
    bitField0_ |= 0x00000001;
    name_ = value;
  }

  public final void addAllPerfSessions(List values) {
    if (!((AbstractProtoList) perfSessions_).isMutable) {
      perfSessions_ = com.google.protobuf.II.IIIl(perfSessions_);
    }
    ProtoBase.addAll(values, perfSessions_);
  }

  public final void addAllSubtraces(ArrayList values) {
    if (!((AbstractProtoList) subtraces_).isMutable) {
      subtraces_ = com.google.protobuf.II.IIIl(subtraces_);
    }
    ProtoBase.addAll(values, subtraces_);
  }

  public final void addPerfSessions(PerfSession value) {
    if (!((AbstractProtoList) perfSessions_).isMutable) {
      perfSessions_ = com.google.protobuf.II.IIIl(perfSessions_);
    }
    perfSessions_.add(value);
  }

  public final void addSubtraces(PerfTrace value) {
    value.getClass();
    if (!((AbstractProtoList) subtraces_).isMutable) {
      subtraces_ = com.google.protobuf.II.IIIl(subtraces_);
    }
    subtraces_.add(value);
  }

  @Override
  public final Object lII(int method) {
    switch (EnumOrdinals.ordinalOf(method)) {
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
        return new MessageLayout(DEFAULT_INSTANCE,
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
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (PerfTrace.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        ProtoErrors.unsupported();
        return null;
    }
  }

  public final boolean hasHostingActivity() {
    return customAttributes_.containsKey("Hosting_activity");
  }

  public final int getCountersCount() {
    return counters_.size();
  }

  public final Map getCountersMap() {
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

  public final ProtoList getPerfSessionsList() {
    return perfSessions_;
  }
}
