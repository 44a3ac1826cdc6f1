/*
 * A builder for StateMessage on the protobuf-lite builder base. setSource copies the wrapped
 * message on write before setting its gauge, then returns the builder for chaining. The has and
 * get accessors read the current instance directly and make no copy.
 */
package BriveVo;

public final class DelegatingEewState extends com.google.protobuf.GeneratedMessageLite.Builder<StateMessage, DelegatingEewState> implements StateMessageView {
    public DelegatingEewState(StateMessage builder) {
        super(builder);
    }

    /** Makes the message being built mutable (copy-on-write) before fields are set. */
    public final void prepare() {
        copyOnWrite();
    }

    /** Sets the gauge metric this performance metric carries. */
    public final DelegatingEewState setSource(Object gauge) {
        // copyOnWrite must run before the setter so the change goes to the builder's own copy and
        // not to the message the builder was created from.
        copyOnWrite();
        ((StateMessage) this.instance).setGauge(gauge);
        return this;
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
