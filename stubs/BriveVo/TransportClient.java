// Stand-in for the datatransport CCT backend internal CctTransportBackend (package-private in the served library): the JSON encoder (firebase-encoders-json's DataEncoder) its sender uses.
package BriveVo;

public final class TransportClient {
    public final com.google.firebase.encoders.DataEncoder encoder;

    public TransportClient(com.google.firebase.encoders.DataEncoder encoder) {
        this.encoder = encoder;
    }
}
