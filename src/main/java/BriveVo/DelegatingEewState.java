package BriveVo;

public final class DelegatingEewState extends com.google.protobuf.GeneratedMessageLite.Builder<StateMessage, DelegatingEewState> implements StateMessageView {
    public DelegatingEewState(StateMessage builder) {
        super(builder);
    }

    @Override
    public final boolean hasInfo() {
        return ((StateMessage) this.instance).hasInfo();
    }

    @Override
    public final InfoMessage getInfo() {
        return ((StateMessage) this.instance).getInfo();
    }

    @Override
    public final PerfTrace getTrace() {
        return ((StateMessage) this.instance).getTrace();
    }

    @Override
    public final boolean hasTrace() {
        return ((StateMessage) this.instance).hasTrace();
    }

    @Override
    public final boolean hasDetail() {
        return ((StateMessage) this.instance).hasDetail();
    }

    @Override
    public final DetailMessage getDetail() {
        return ((StateMessage) this.instance).getDetail();
    }

}
