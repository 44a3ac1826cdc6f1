// Stand-in for the Mobile Ads SDK internal program map table reader of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

public final class ProgramMapReader {
    public final TransportStreamExtractor extractor;
    public final int pid;

    public ProgramMapReader(TransportStreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
