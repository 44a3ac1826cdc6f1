/*
 * Mutable per-sample fields plus one MediaCodec.CryptoInfo created with each instance.
 */
package BriveVo;

import android.media.MediaCodec;

public final class SampleCryptoInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int mode;
    public int trackIndex;
    public long timestampUs;
    public int flags;
}
