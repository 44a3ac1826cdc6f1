package BriveVo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Reads the rows of EventStore.loadEvents (events of one transport context, in the column order of
 * that query) into PersistedEvents. A payload not stored inline is put together from its chunks
 * in event_payloads.
 */
public final class EventRowReader implements Transformer {
    public final SQLiteDatabase database;
    public final List out;
    public final TransportContext context;

    public EventRowReader(SQLiteDatabase database, List out, TransportContext context) {
        this.database = database;
        this.out = out;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            EventInternal.Builder builder = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3));
            // A null encoding column means the default (proto) encoding.
            String encodingName = cursor.getString(4);
            Encoding encoding = encodingName == null ? EventStore.PROTO_ENCODING : Encoding.of(encodingName);
            byte[] payload = inline ? cursor.getBlob(5) : readChunks(id);
            builder.setEncodedPayload(new EncodedPayload(encoding, payload));
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6));
            }
            if (!cursor.isNull(8)) {
                builder.setProductId(cursor.getInt(8));
            }
            if (!cursor.isNull(9)) {
                builder.setPseudonymousId(cursor.getString(9));
            }
            if (!cursor.isNull(10)) {
                builder.setExperimentIdsClear(cursor.getBlob(10));
            }
            if (!cursor.isNull(11)) {
                builder.setExperimentIdsEncrypted(cursor.getBlob(11));
            }
            out.add(PersistedEvent.create(id, context, builder.build()));
        }
        return null;
    }

    /** The payload of a large event, kept in event_payloads in sequence order. */
    private byte[] readChunks(long eventId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Cursor chunks = database.query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            while (chunks.moveToNext()) {
                byte[] chunk = chunks.getBlob(0);
                bytes.write(chunk, 0, chunk.length);
            }
        } finally {
            chunks.close();
        }
        return bytes.toByteArray();
    }
}
