// Stand-in for the Mobile Ads SDK internal codec lookup of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the member read; no ad ever fills, so the cache stays empty).
package BriveVo;

import java.util.HashMap;

public final class CodecRegistry {
    /** Decoder lists by codec key, filled once per key. */
    public static final HashMap decoderCache = new HashMap();
}
