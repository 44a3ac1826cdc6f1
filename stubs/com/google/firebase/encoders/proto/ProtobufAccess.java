// Helper, not a stand-in: the project's copy of ProtobufEncoder.encode (BriveVo.EewDataManager.encode) needs
// firebase-encoders-proto's package-private ProtobufDataEncoderContext; this class sits in the library's
// package only to reach its constructor.
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.OutputStream;
import java.util.Map;

public final class ProtobufAccess {
    private ProtobufAccess() {
    }

    /** A context writing to out; a nested object without an encoder fails as ProtobufEncoder's default fallback does. */
    public static ObjectEncoderContext newContext(OutputStream out, Map objectEncoders, Map valueEncoders) {
        return new ProtobufDataEncoderContext(out, objectEncoders, valueEncoders, (value, context) -> {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        });
    }
}
