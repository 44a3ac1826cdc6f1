// Stand-in for the datatransport CCT backend internal CctTransportBackend (package-private in the served library): the JSON encoder its sender uses.
package BriveVo;

public final class TransportClient {
    public final JsonEncoderHolder encoder;

    public TransportClient(JsonEncoderHolder encoder) {
        this.encoder = encoder;
    }
}
