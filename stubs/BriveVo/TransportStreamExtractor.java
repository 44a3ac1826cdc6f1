// Stand-in for the Mobile Ads SDK internal MPEG-TS extractor of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

import android.util.SparseArray;

public class TransportStreamExtractor {
    /** Readers by PID. */
    public final SparseArray payloadReaders = new SparseArray();
}
