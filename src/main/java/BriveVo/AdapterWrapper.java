package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; it only gives the wrapped message its own type.
 */
public final class AdapterWrapper extends GeneratedMessageLite.Builder {
    public AdapterWrapper(GeneratedMessageLite captureAd) {
        super(captureAd);
    }
}
