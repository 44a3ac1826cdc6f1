package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builder of one ad load outcome for the load tracking: ad unit, response id, success, and on
 * failure the error and what was thrown. build gives the finished event as a map.
 */
public final class TrackingEvent {
    public final String action;
    public String adUnit;
    public String responseId;
    public boolean success;
    public Throwable throwable;
    public zze error;

    public TrackingEvent(String action) {
        this.action = action;
    }

    public TrackingEvent setAdUnit(String adUnit) {
        this.adUnit = adUnit;
        return this;
    }

    public TrackingEvent setResponseId(String responseId) {
        this.responseId = responseId;
        return this;
    }

    public TrackingEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public TrackingEvent setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public TrackingEvent setError(zze error) {
        this.error = error;
        return this;
    }

    /** Only the fields that were set go into the event. */
    public Map<String, Object> build() {
        LinkedHashMap<String, Object> event = new LinkedHashMap<>();
        event.put("action", action);
        event.put("success", success);
        if (adUnit != null) {
            event.put("ad_unit", adUnit);
        }
        if (responseId != null) {
            event.put("response_id", responseId);
        }
        if (error != null) {
            event.put("error_code", error.zza);
            event.put("error_message", error.zzb);
        }
        if (throwable != null) {
            event.put("exception", throwable.getClass().getName());
        }
        return event;
    }
}
