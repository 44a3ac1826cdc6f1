// Stand-in for the Mobile Ads SDK internal write state of its bundled media player's audio output (not rebuilt: the SDK and its bundled media player are not served; only the members read; no ad ever fills, so nothing is written).
package BriveVo;

public class WriteState {
    /** Bytes of one audio frame; -1 while the frame size is unknown. */
    public int bytesPerFrame = -1;
    /** The ByteCounter of the bytes written so far. */
    public Object counter;
}
