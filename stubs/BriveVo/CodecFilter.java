// Stand-in for the Mobile Ads SDK internal codec score provider of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the member called; no ad ever fills, so no codec is chosen).
package BriveVo;

public interface CodecFilter {
    /** Score of a codec; higher scores are preferred. */
    int isAllowedCodec(Object codecInfo);
}
