/*
 * Turns a request object into a JSON RequestBody for Retrofit by writing it through the supplied
 * TypeAdapter into an in-memory buffer. The Gson instance only configures the JsonWriter; the
 * adapter decides the JSON shape.
 */
package BriveVo;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE;
    public final com.google.gson.Gson gson;
    public final com.google.gson.TypeAdapter adapter;

    static {
        // Every body this converter produces carries this JSON media type.
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(com.google.gson.Gson gson, com.google.gson.TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter newJsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(newJsonWriter, value);
        // Closing the writer flushes the UTF-8 stream writer into the buffer; reading the bytes
        // before this step could miss output still held by the writer.
        newJsonWriter.close();
        ByteString content = buffer.readByteString();
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }
}
