// Stand-in for the TTML subtitle style of the bundled media player (ExoPlayer's TtmlStyle; not rebuilt: that player is not served).
package BriveVo;

/**
 * A subtitle style whose unset attributes (null) are filled from other styles: mergeFrom copies
 * only what this style does not set yet, so the first style in a chain wins.
 */
public final class MergeableStyle {
    public String fontFamily;
    public Integer fontColor;
    public Integer backgroundColor;
    public Float fontSize;
    public Boolean bold;
    public Boolean italic;
    public Boolean underline;
    public Boolean linethrough;

    public MergeableStyle mergeFrom(MergeableStyle other) {
        if (other == null) {
            return this;
        }
        if (this.fontFamily == null) this.fontFamily = other.fontFamily;
        if (this.fontColor == null) this.fontColor = other.fontColor;
        if (this.backgroundColor == null) this.backgroundColor = other.backgroundColor;
        if (this.fontSize == null) this.fontSize = other.fontSize;
        if (this.bold == null) this.bold = other.bold;
        if (this.italic == null) this.italic = other.italic;
        if (this.underline == null) this.underline = other.underline;
        if (this.linethrough == null) this.linethrough = other.linethrough;
        return this;
    }
}
