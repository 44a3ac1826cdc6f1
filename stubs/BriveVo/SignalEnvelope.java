// Stand-in for the Mobile Ads SDK internal signals (GASS) envelope message (not rebuilt: the SDK is not served; no ad ever fills). Only its flags field is carried.
package BriveVo;

import com.google.android.gms.internal.ads.zzige;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/** The envelope of collected signals; flags is field 1 (a varint). */
public final class SignalEnvelope {
    public final long flags;

    SignalEnvelope(long flags) {
        this.flags = flags;
    }

    public static SignalEnvelopeBuilder newBuilder() {
        return new SignalEnvelopeBuilder();
    }

    /** Reads field 1 and skips every other field. */
    public static SignalEnvelope parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws zzige {
        try {
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            long flags = 0L;
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (tag == 8) {
                    flags = input.readInt64();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            return new SignalEnvelope(flags);
        } catch (IOException e) {
            throw new zzige(e.getMessage());
        }
    }

    public byte[] toByteArray() {
        if (flags == 0L) {
            return new byte[0];
        }
        byte[] out = new byte[CodedOutputStream.computeInt64Size(1, flags)];
        CodedOutputStream output = CodedOutputStream.newInstance(out);
        try {
            output.writeInt64(1, flags);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
