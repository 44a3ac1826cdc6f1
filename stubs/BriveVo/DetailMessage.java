// Stand-in for the Firebase Performance SDK internal proto message NetworkRequestMetric (one network request's timings) (not rebuilt: firebase-perf is not served; a message without fields, only what the app's code reads).
package BriveVo;

import com.google.protobuf.GeneratedMessageLite;

public final class DetailMessage extends GeneratedMessageLite<DetailMessage, DetailMessage.Builder> {
  private static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

  static {
    GeneratedMessageLite.registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
  }

  public static DetailMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        // proto2, no fields
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
      case NEW_MUTABLE_INSTANCE:
        return new DetailMessage();
      case NEW_BUILDER:
        return new Builder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        return new GeneratedMessageLite.DefaultInstanceBasedParser<DetailMessage>(DEFAULT_INSTANCE);
      default:
        throw new UnsupportedOperationException();
    }
  }

  /** Builder of {@link DetailMessage}. */
  public static final class Builder extends GeneratedMessageLite.Builder<DetailMessage, Builder> {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
