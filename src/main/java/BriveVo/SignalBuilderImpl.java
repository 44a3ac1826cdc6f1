/*
 * Mutable SignalBuilder that records connectivity, orientation, start and end times, request ids,
 * error text and ad details, then freezes them into a SignalSnapshot. Every write runs under the
 * instance lock, and build is locked as well. The expected order is start, then the setters, then
 * stop, then a single build. build fills in a missing start or stop itself before copying.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzt;

import java.util.List;

public final class SignalBuilderImpl implements SignalBuilder {
    public String adFormat;
    public String adUnitId;
    public String contextTag;
    public final Context context;
    public int connectivityType;
    public String errorDetail;
    public String errorLine;
    public boolean debugMode;
    public long startTime;
    public String requestId;
    public String adapterName;
    public int requestKind;
    public int orientation;
    public String sessionId;
    /**
     * Holds the type passed to createFor and is set only here.
     */
    public final int slot;
    public boolean finished;
    /**
     * Stays -1 until stop2 runs; build treats a negative value as never stopped.
     */
    public long endTime;
    public boolean started;
    public RequestType requestType;

    public SignalBuilderImpl(Context context, int slot) {
        this.startTime = 0L;
        this.endTime = -1L;
        this.debugMode = false;
        // requestKind and orientation start at 2 and keep that value until withSlot or start2
        // replaces them.
        this.requestKind = 2;
        this.orientation = 2;
        this.connectivityType = 0;
        this.sessionId = "";
        this.requestId = "";
        this.adapterName = "";
        this.adUnitId = "";
        this.adFormat = "";
        this.requestType = RequestType.SCAR_REQUEST_TYPE_UNSPECIFIED;
        this.errorLine = "";
        this.errorDetail = "";
        this.contextTag = "";
        this.finished = false;
        this.started = false;
        this.context = context;
        this.slot = slot;
    }

    @Override
    public final SignalBuilder withRequestInfo(zze errorParcel) {
        synchronized (this) {
            IBinder binder = errorParcel.zze;
            if (binder != null) {
                MediationAdInfo info = (MediationAdInfo) (Object) binder; // the response info stands behind the binder in-process
                String session = info.adSlotLabel; // the slot label the info copied
                if (!TextUtils.isEmpty(session)) {
                    this.sessionId = session;
                }
                String request = info.responseId;
                if (!TextUtils.isEmpty(request)) {
                    this.requestId = request;
                }
            }
        }
        return this;
    }

    @Override
    public final SignalBuilder withRequestKind(RequestType requestType2) {
        synchronized (this) {
            this.requestType = requestType2;
        }
        return this;
    }

    @Override
    public final SignalBuilder setRequestId(String requestId) {
        synchronized (this) {
            this.requestId = requestId;
        }
        return this;
    }

    @Override
    public final SignalBuilder setAdapterName(String adapterName) {
        synchronized (this) {
            this.adapterName = adapterName;
        }
        return this;
    }

    @Override
    public final SignalBuilder withSlot(int slot) {
        synchronized (this) {
            this.requestKind = slot;
        }
        return this;
    }

    public final synchronized void start2() {
        this.connectivityType = zzt.zzf().zzk(this.context);
        Resources resources = this.context.getResources();
        // Orientation stays 2 when resources or configuration are missing. Otherwise landscape
        // (Configuration.orientation 2) maps to 4 and any other value maps to 3.
        int orientation = 2;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                orientation = configuration.orientation == 2 ? 4 : 3;
            }
        }
        this.orientation = orientation;
        zzt.zzk();
        // elapsedRealtime is monotonic and counts through deep sleep, so endTime minus startTime
        // is unaffected by wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
        this.started = true;
    }

    public final synchronized void stop2() {
        zzt.zzk();
        this.endTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final SignalBuilder withError(Throwable error) {
        synchronized (this) {
            // Error text is recorded only when AdFlags.errorDetailsEnabled is on; a null result
            // from zzf.zzh is stored as empty.
            if ((Boolean) zzba.zzc().get(AdFlags.errorDetailsEnabled)) {
                String detail = zzf.zzh(android.util.Log.getStackTraceString(error));
                this.errorDetail = detail == null ? "" : detail;
                String stackTrace = android.util.Log.getStackTraceString(error);
                // Split on '\n' (Guava's Splitter is not served): the first piece is the text before
                // the first newline. First line of the stack trace.
                String[] stackLines = stackTrace.split("\n", 2);
                // split always returns at least one element, so index 0 exists; a trace without a
                // newline is kept whole.
                this.errorLine = stackLines[0];
            }
        }
        return this;
    }

    @Override
    public final SignalBuilder withResponse(LaunchRequest launchRequest) {
        synchronized (this) {
            // The slot label replaces sessionId only when it is non-empty.
            String session = ((AdSlot) launchRequest.slot).label;
            if (!TextUtils.isEmpty(session)) {
                this.sessionId = session;
            }
            // The first config with a non-empty responseId wins. An empty list leaves requestId as
            // it was.
            for (AdConfig2 config : (List<AdConfig2>) launchRequest.configs) {
                String request = config.responseId;
                if (!TextUtils.isEmpty(request)) {
                    this.requestId = request;
                    break;
                }
            }
            return this;
        }
    }

    @Override
    public final SignalBuilder start() {
        start2();
        return this;
    }

    @Override
    public final synchronized boolean isStarted() {
        return this.started;
    }

    @Override
    public final SignalBuilder stop() {
        stop2();
        return this;
    }

    @Override
    public final SignalBuilder withDebugMode(boolean debugMode) {
        synchronized (this) {
            this.debugMode = debugMode;
        }
        return this;
    }

    @Override
    public final SignalBuilder withAdFormat(String adFormat) {
        synchronized (this) {
            this.adFormat = adFormat;
        }
        return this;
    }

    @Override
    public final SignalBuilder withAdUnitId(String adUnitId) {
        synchronized (this) {
            this.adUnitId = adUnitId;
        }
        return this;
    }

    @Override
    public final SignalBuilder withContextTag(String contextTag) {
        synchronized (this) {
            // Gated by the same errorDetailsEnabled flag as the error text.
            if ((Boolean) zzba.zzc().get(AdFlags.errorDetailsEnabled)) {
                this.contextTag = contextTag;
            }
        }
        return this;
    }

    @Override
    public final boolean hasAdUnitId() {
        return !TextUtils.isEmpty(this.adUnitId);
    }

    @Override
    public final SignalSnapshot build() {
        synchronized (this) {
            if (this.finished) {
                return null;
            }
            this.finished = true;
            if (!this.started) {
                start2();
            }
            if (this.endTime < 0) {
                stop2();
            }
            return new SignalSnapshot(this);
        }
    }
}
