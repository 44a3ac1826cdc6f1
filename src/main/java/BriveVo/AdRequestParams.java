package BriveVo;

import java.time.Instant;
import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Adds nothing to WorkRequest (the one-time work request); the id, work spec and tags pass straight through.
 */
public final class AdRequestParams extends androidx.work.WorkRequest {
    public AdRequestParams(UUID uuid, androidx.work.impl.model.WorkSpec workSpec, LinkedHashSet tags) {
        super(uuid, workSpec, tags);
    }

    /**
     * Null, empty or unparsable text all give 0, so callers cannot tell the epoch itself from a
     * missing time.
     */
    public static  long parseInstantMillis(String instant) {
        Long epochMillis = null;
        if (instant != null && !instant.isEmpty()) {
            try {
                // Any parse failure leaves epochMillis null, which becomes 0 below.
                epochMillis = Instant.parse(instant).toEpochMilli();
            } catch (Exception unused) {
            }
        }
        return epochMillis == null ? 0L : epochMillis.longValue();
    }
}
