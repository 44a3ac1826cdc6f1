// Stand-in for the Mobile Ads SDK internal builder of its signals (GASS) envelope (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Builds a SignalEnvelope. */
public final class SignalEnvelopeBuilder {
    private long flags;

    public SignalEnvelopeBuilder setFlags(long flags) {
        this.flags = flags;
        return this;
    }

    public SignalEnvelope build() {
        return new SignalEnvelope(flags);
    }
}
