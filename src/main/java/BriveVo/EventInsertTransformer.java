package BriveVo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/**
 * Stores one event of a transport context (EventStore.enqueueEvent): the events row with its
 * payload inline, then one event_metadata row per metadata entry. Returns the new event's id.
 */
public final class EventInsertTransformer implements Transformer {
    public final String transportName;
    public final EventInternal event;
    public final long contextId;

    public EventInsertTransformer(String transportName, EventInternal event, long contextId) {
        this.transportName = transportName;
        this.event = event;
        this.contextId = contextId;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", transportName);
        values.put("timestamp_ms", event.getEventMillis());
        values.put("uptime_ms", event.getUptimeMillis());
        values.put("payload_encoding", event.getEncodedPayload().getEncoding().getName());
        values.put("code", event.getCode());
        values.put("num_attempts", 0);
        values.put("inline", true);
        values.put("payload", event.getEncodedPayload().getBytes());
        values.put("product_id", event.getProductId());
        values.put("pseudonymous_id", event.getPseudonymousId());
        values.put("experiment_ids_clear_blob", event.getExperimentIdsClear());
        values.put("experiment_ids_encrypted_blob", event.getExperimentIdsEncrypted());
        long eventId = db.insert("events", null, values);
        for (Map.Entry<String, String> entry : event.getMetadata().entrySet()) {
            ContentValues metadata = new ContentValues();
            metadata.put("event_id", eventId);
            metadata.put("name", entry.getKey());
            metadata.put("value", entry.getValue());
            db.insert("event_metadata", null, metadata);
        }
        return eventId;
    }
}
