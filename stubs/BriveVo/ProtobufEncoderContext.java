// Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext (not rebuilt: firebase-encoders-proto is not served; nothing in the app encodes through it, so every write reports that protobuf encoding is unavailable).
package BriveVo;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * The protobuf encoder context EewDataManager.encode builds over an output stream, the object
 * encoders and the value encoders (distinct from EncoderContext, the Firebase ObjectEncoderContext
 * role used by the record encoders).
 */
public class ProtobufEncoderContext implements ObjectEncoderContext {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;

    public ProtobufEncoderContext(OutputStream output, Map objectEncoders, Map valueEncoders) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    private static EncodingException unavailable() {
        return new EncodingException("protobuf encoding is not available (firebase-encoders-proto is not served)");
    }

    @Override
    public ObjectEncoderContext add(String name, Object value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext inline(Object value) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        throw unavailable();
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        throw unavailable();
    }
}
