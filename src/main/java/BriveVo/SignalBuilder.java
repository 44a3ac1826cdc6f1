/*
 * Chainable builder interface that collects timing and request signals and then produces a
 * SignalSnapshot; static factories choose the implementation. createFor returns a
 * SignalBuilderImpl only when the master flag and the flag for the given type are both on, and a
 * NoOpSignalBuilder otherwise. create then starts and pre-fills only a real implementation.
 * Setters return the builder, so calls chain up to build.
 */
package BriveVo;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import java.util.regex.Pattern;

public interface SignalBuilder {
    /**
     * Through createFor, type becomes the impl's slot field, while the slot argument goes through
     * withSlot into requestKind. The ad format is kept only when non-empty and when it wholly
     * matches the pattern read for AdFlags.adFormatPattern.
     */
    static SignalBuilder create(Context context, int type, int slot, zzm adRequest) {
        SignalBuilder createFor = createFor(context, type);
        if (createFor instanceof SignalBuilderImpl) {
            SignalBuilderImpl signalBuilderImpl = (SignalBuilderImpl) createFor;
            signalBuilderImpl.start2();
            signalBuilderImpl.withSlot(slot);
            signalBuilderImpl.withRequestKind(zzv.zzd(adRequest.zzm));
            String adFormat = adRequest.zzp_2;
            boolean matches;
            if (TextUtils.isEmpty(adFormat)) {
                matches = false;
            } else {
                matches = Pattern.matches((String) zzba.zzc().get(AdFlags.adFormatPattern), adFormat);
            }
            if (matches) {
                signalBuilderImpl.withAdFormat(adFormat);
            }
        }
        return createFor;
    }

    /**
     * The flag is chosen by offset = type - 2. Offsets 20 and 21 use pairedTypesFlag, 110 uses
     * extendedSignalsEnabled, and 2, 3, 6, 7 and 8 use commonTypesFlag. Offsets 4 and 9 to 13 use
     * otherTypesFlag, and 5 uses singleTypeFlag. For example, type 7 gives offset 5, so
     * singleTypeFlag decides. Any other offset breaks out of the labelled block to the no-op
     * builder.
     */
    static SignalBuilder createFor(Context context, int type) {
        check: {
            if ((Boolean) AdFlags.SIGNALS_ENABLED.value()) {
                int offset = type - 2;
                boolean enabled;
                if (offset != 20 && offset != 21) {
                    if (offset != 110) {
                        switch (offset) {
                            case 2:
                            case 3:
                            case 6:
                            case 7:
                            case 8:
                                enabled = (Boolean) ExperimentConfig.commonTypesFlag.value();
                                break;
                            case 4:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                enabled = (Boolean) ExperimentConfig.otherTypesFlag.value();
                                break;
                            case 5:
                                enabled = (Boolean) ExperimentConfig.singleTypeFlag.value();
                                break;
                            default:
                                break check;
                        }
                    } else {
                        enabled = (Boolean) zzba.zzc().get(AdFlags.extendedSignalsEnabled);
                    }
                } else {
                    enabled = (Boolean) ExperimentConfig.pairedTypesFlag.value();
                }
                if (enabled) {
                    return new SignalBuilderImpl(context, type);
                }
            }
        }
        return new NoOpSignalBuilder();
    }

    SignalBuilder withRequestInfo(zze errorParcel);

    SignalBuilder withRequestKind(RequestType requestType);

    SignalBuilder setRequestId(String requestId);

    SignalBuilder setAdapterName(String adapterName);

    SignalBuilder withSlot(int slot);

    SignalBuilder withError(Throwable error);

    SignalBuilder withResponse(LaunchRequest launchRequest);

    SignalBuilder start();

    boolean isStarted();

    SignalBuilder stop();

    SignalBuilder withDebugMode(boolean debugMode);

    SignalBuilder withAdFormat(String adFormat);

    SignalBuilder withAdUnitId(String adUnitId);

    SignalBuilder withContextTag(String contextTag);

    boolean hasAdUnitId();

    /**
     * SignalBuilderImpl returns a snapshot only on the first call and null afterwards.
     */
    SignalSnapshot build();
}
