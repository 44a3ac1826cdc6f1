/*
 * Immutable value holder filled by one of two constructors. The short form sets size, text and
 * bold and gives every other field a default. The long form sets the descriptor fields and derives
 * bold from weight.
 */
package BriveVo;

/**
 * Text with its size and bold flag, fixed at construction; also serves as a full text style
 * descriptor (name, spacing, colour, line height ...).
 */
public final class TextStyle {

    public final float size;
    public final String text;
    public final boolean bold;
    public final String name;
    public final float spacing;
    public final int color;
    public final int style;
    public final float lineHeight;
    public final float letterSpacing;
    public final int weight;
    public final float scale;
    public final int alignment;

    public TextStyle(float size, String text, boolean bold) {
        this.size = size;
        this.text = text;
        this.bold = bold;
        this.name = null;
        this.spacing = 0f;
        this.color = 0;
        this.style = 0;
        this.lineHeight = 0f;
        this.letterSpacing = 0f;
        this.weight = 0;
        // Scale defaults to 1 while the other numeric fields default to 0 and name is null.
        this.scale = 1f;
        this.alignment = 0;
    }

    public TextStyle(String name, float size, float spacing, int color, int style, float lineHeight, float letterSpacing, int weight, float scale, int alignment) {
        this.name = name;
        this.size = size;
        this.spacing = spacing;
        this.color = color;
        this.style = style;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.weight = weight;
        this.scale = scale;
        this.alignment = alignment;
        this.text = null;
        // Bold is derived, not passed: weight 700 or more counts as bold, so 700 gives true and
        // 400 false. Text stays null in this form.
        this.bold = (weight >= 700);
    }
}
