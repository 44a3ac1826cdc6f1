// Stand-in for the androidx emoji2 internal UnprecomputeTextOnModificationSpannable (not rebuilt: androidx.emoji2 is not served; only the members called; without emoji2 no emoji metadata is loaded, so no glyph is ever matched).
package BriveVo;

import android.text.Spannable;

public class GlyphSpannable {
    /** The text spans are set on. */
    public final Spannable text;

    public GlyphSpannable(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        this.text.setSpan(span, start, end, flags);
    }
}
