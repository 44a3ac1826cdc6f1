/*
 * Serializes a NetworkConnectionInfo for the Firebase encoders framework by adding its network
 * type and mobile subtype to the supplied context under two named fields.
 */
package BriveVo;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Encodes the network type and mobile subtype of a network info value. */
public final class NetworkInfoEncoder implements ObjectEncoder {

    /**
     * One shared instance is enough, because the encoder has no instance fields and keeps no state
     * between calls.
     */
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object o, Object objectEncoderContext) throws IOException {
        // Both arguments are cast, so any other argument types throw ClassCastException before
        // anything is added.
        NetworkConnectionInfo networkInfo = (NetworkConnectionInfo) o;
        ObjectEncoderContext ctx = (ObjectEncoderContext) objectEncoderContext;
        NetworkConnectionInfo.NetworkType networkType = networkInfo.getNetworkType();
        ctx.add(NETWORK_TYPE_KEY, networkType);
        NetworkConnectionInfo.MobileSubtype mobileSubtype = networkInfo.getMobileSubtype();
        ctx.add(MOBILE_SUBTYPE_KEY, mobileSubtype);
    }
}
