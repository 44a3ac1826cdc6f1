// Stand-in for the datatransport CCT backend internal JsonValueObjectEncoderContext (firebase-encoders-json is not served, so objects can't be encoded: add() fails with EncodingException).
package BriveVo;

import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonWriterContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonWriterContext(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonWriterContext add(Object value) throws EncodingException {
        throw new EncodingException("No JSON encoder for " + (value == null ? "null" : value.getClass().getName()) + " (firebase-encoders-json not served)");
    }

    public void finishDocument() throws IOException {
        jsonWriter.flush();
    }
}
