// Stand-in for the Mobile Ads SDK internal signal builder used while signal reporting is off (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** Records nothing: every setter returns this builder, and nothing is ever started. */
public final class NoOpSignalBuilder implements SignalBuilder {
    @Override
    public SignalBuilder withRequestInfo(zze errorParcel) {
        return this;
    }

    @Override
    public SignalBuilder withRequestKind(RequestType requestType) {
        return this;
    }

    @Override
    public SignalBuilder setRequestId(String requestId) {
        return this;
    }

    @Override
    public SignalBuilder setAdapterName(String adapterName) {
        return this;
    }

    @Override
    public SignalBuilder withSlot(int slot) {
        return this;
    }

    @Override
    public SignalBuilder withError(Throwable error) {
        return this;
    }

    @Override
    public SignalBuilder withResponse(LaunchRequest launchRequest) {
        return this;
    }

    @Override
    public SignalBuilder start() {
        return this;
    }

    @Override
    public boolean isStarted() {
        return false;
    }

    @Override
    public SignalBuilder stop() {
        return this;
    }

    @Override
    public SignalBuilder withDebugMode(boolean debugMode) {
        return this;
    }

    @Override
    public SignalBuilder withAdFormat(String adFormat) {
        return this;
    }

    @Override
    public SignalBuilder withAdUnitId(String adUnitId) {
        return this;
    }

    @Override
    public SignalBuilder withContextTag(String contextTag) {
        return this;
    }

    @Override
    public boolean hasAdUnitId() {
        return false;
    }

    /** Nothing was recorded, so there is no snapshot. */
    @Override
    public SignalSnapshot build() {
        return null;
    }
}
