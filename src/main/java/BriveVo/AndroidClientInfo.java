/*
 * Wraps a cct AndroidClientInfo as a ClientInfo whose client type is always ANDROID_FIREBASE. The
 * hash and the text form combine that fixed type with the wrapped info, and equality compares only
 * the wrapped info.
 */
package BriveVo;

import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

public final class AndroidClientInfo extends ClientInfo {
    public final com.google.android.datatransport.cct.internal.AndroidClientInfo androidClientInfo;

    public AndroidClientInfo(com.google.android.datatransport.cct.internal.AndroidClientInfo androidClientDetails) {
        this.androidClientInfo = androidClientDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfo) {
            ClientInfo clientInfo = (ClientInfo) obj;
            if (ClientType.ANDROID_FIREBASE.equals(ClientType.ANDROID_FIREBASE) && this.androidClientInfo.equals(((AndroidClientInfo) clientInfo).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The type term is a constant, so the hash changes only with the wrapped info's hash. This
        // keeps it consistent with equals, which compares just that info.
        return this.androidClientInfo.hashCode() ^ ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
