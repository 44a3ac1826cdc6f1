package BriveVo;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public final class JsonRequestBodyConverter implements BodyConverter {
    public static final ContentType JSON_MEDIA_TYPE;
    public final com.google.gson.Gson gson;
    public final com.google.gson.TypeAdapter adapter;

    static {
        // The charset here matches the UTF-8 writer used in convert.
        JSON_MEDIA_TYPE = AngleUtils.parseMediaType("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(com.google.gson.Gson gson, com.google.gson.TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        OutputBuffer buffer = new OutputBuffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
        JsonStreamWriter newJsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(newJsonWriter, value);
        // Closing before the snapshot pushes buffered characters from the stream writer into the
        // buffer.
        newJsonWriter.close();
        BufferSnapshot content = buffer.readSnapshot(buffer.size);
        return new JsonRequestBody(JSON_MEDIA_TYPE, content);
    }
}
