// Stand-in for the Firebase Performance SDK internal proto message PerfMetric (not rebuilt: firebase-perf is not served; the three fields the app's code reads: application info, trace and network request).
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

public final class StateMessage extends GeneratedMessageLite<StateMessage, DelegatingEewState> implements StateMessageView {
  private static final StateMessage DEFAULT_INSTANCE = new StateMessage();
  private int bitField0_;
  private InfoMessage info_;
  private PerfTrace trace_;
  private DetailMessage detail_;
  /** The gauge metric this metric carries (kept in memory only; not one of the three serialized fields). */
  Object gauge_;

  void setGauge(Object gauge) {
    gauge_ = gauge;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
  }

  public static DelegatingEewState newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public boolean hasInfo() {
    return (bitField0_ & 1) != 0;
  }

  @Override
  public InfoMessage getInfo() {
    return info_ == null ? InfoMessage.getDefaultInstance() : info_;
  }

  @Override
  public boolean hasTrace() {
    return (bitField0_ & 2) != 0;
  }

  @Override
  public PerfTrace getTrace() {
    return trace_ == null ? PerfTrace.getDefaultInstance() : trace_;
  }

  @Override
  public boolean hasDetail() {
    return (bitField0_ & 4) != 0;
  }

  @Override
  public DetailMessage getDetail() {
    return detail_ == null ? DetailMessage.getDefaultInstance() : detail_;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        // proto2; fields 1-3 are optional messages with has-bits 0-2
        Object[] objects = {"bitField0_", "info_", "trace_", "detail_"};
        return newMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002",
            objects);
      case NEW_MUTABLE_INSTANCE:
        return new StateMessage();
      case NEW_BUILDER:
        return new DelegatingEewState(DEFAULT_INSTANCE);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new GeneratedMessageLite.DefaultInstanceBasedParser<StateMessage>(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }
}
