// Stand-in for the Mobile Ads SDK internal byte counter of its bundled media player's audio output (not rebuilt: the SDK and its bundled media player are not served; only the member read; no ad ever fills, so nothing is counted).
package BriveVo;

public class ByteCounter {
    /** Bytes written so far. */
    public int count;
}
