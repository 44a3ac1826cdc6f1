// Stand-in for the androidx emoji2 internal TypefaceEmojiSpan (not rebuilt: androidx.emoji2 is not served; only the members called; without emoji2 no emoji metadata is loaded, so no glyph is ever matched).
package BriveVo;

public class GlyphSpan {
    public final GlyphInfo info;

    public GlyphSpan(GlyphInfo info) {
        this.info = info;
    }
}
