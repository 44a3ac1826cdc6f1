// Stand-in for the datatransport CCT backend internal JSON data encoder (firebase-encoders-json is not served): holds its configuration.
package BriveVo;

public final class JsonEncoderHolder {
    public final JsonEncoderConfig config;

    public JsonEncoderHolder(JsonEncoderConfig config) {
        this.config = config;
    }
}
