// Stand-in for the Mobile Ads SDK internal codec description of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the member read; no ad ever fills, so no codec is described).
package BriveVo;

public class CodecInfo {
    /** The codec's name, e.g. "OMX.google.aac.decoder". */
    public String name;
}
