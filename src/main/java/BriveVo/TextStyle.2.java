package BriveVo;

/**
 * Text style descriptor.
 */
public final class TextStyle {
    public final float size;
    public final String name;
    public final float spacing;
    public final int color;
    public final int style;
    public final float lineHeight;
    public final float letterSpacing;
    public final int weight;
    public final float scale;
    public final int alignment;

    /**
     * Parameter order differs from field declaration order: name comes first, then size. Callers
     * must follow this constructor order.
     */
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
    }
}
