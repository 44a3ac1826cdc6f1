// Stand-in for the androidx emoji2 internal EmojiProcessor.EmojiProcessCallback (not rebuilt: androidx.emoji2 is not served; only the members called; without emoji2 no emoji metadata is loaded, so no glyph is ever matched).
package BriveVo;

public interface GlyphHandler {
    /** Called for each matched glyph in text[start, end); false stops the scan. */
    boolean handleGlyph(CharSequence text, int start, int end, GlyphInfo info);

    /** The result built while scanning. */
    Object getResult();
}
