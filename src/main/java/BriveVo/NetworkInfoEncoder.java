package BriveVo;

import java.io.IOException;

/** Encodes the network type and mobile subtype of a network info value. */
public final class NetworkInfoEncoder implements ValueEncoder {

    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    public static final EncoderField NETWORK_TYPE_KEY = EncoderField.named("networkType");
    public static final EncoderField MOBILE_SUBTYPE_KEY = EncoderField.named("mobileSubtype");

    @Override
    public final void encode(Object o, Object objectEncoderContext) throws IOException {
        NetworkInfoValue networkInfo = (NetworkInfoValue) o;
        EncodingContext ctx = (EncodingContext) objectEncoderContext;
        NetworkTypeValue networkType = ((NetworkInfoHolder)networkInfo).networkType;
        // Fields are written in a fixed order, network type then mobile subtype, passing the
        // values through unchanged.
        ctx.add(NETWORK_TYPE_KEY, networkType);
        MobileSubtypeValue mobileSubtype = ((NetworkInfoHolder)networkInfo).mobileSubtype;
        ctx.add(MOBILE_SUBTYPE_KEY, mobileSubtype);
    }
}
