// Stand-in for the Mobile Ads SDK internal section reader of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

public final class SectionBuffer {
    public final ProgramMapReader reader;

    public SectionBuffer(ProgramMapReader reader) {
        this.reader = reader;
    }
}
