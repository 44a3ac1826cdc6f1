// Stand-in for the Mobile Ads SDK internal signal token attached to pings (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class SignalToken {
    public final byte[] bytes;

    public SignalToken(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
