// Stand-in for the androidx emoji2 internal TypefaceEmojiRasterizer (one emoji's metadata) (not rebuilt: androidx.emoji2 is not served; only the members called; without emoji2 no emoji metadata is loaded, so no glyph is ever matched).
package BriveVo;

public class GlyphInfo {
    /** Status bits; bit 4 marks a glyph that gets no span. */
    public int status;
}
