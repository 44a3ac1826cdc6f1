// Stand-in for Tink's KeyTemplate proto (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls). It keeps the serialized template; its type URL is not decoded.
package BriveVo;

import java.io.IOException;

public final class KeyTemplateProto {
    public final byte[] bytes;

    public KeyTemplateProto(byte[] bytes) {
        this.bytes = bytes;
    }

    /** An empty or missing template cannot be a key template. */
    public static KeyTemplateProto parseFrom(byte[] bytes, ExtensionRegistry registry) throws IOException {
        if (bytes == null || bytes.length == 0) {
            throw new IOException("Empty key template");
        }
        return new KeyTemplateProto(bytes.clone());
    }
}
