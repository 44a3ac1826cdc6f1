package BriveVo;

/**
 * Text with its size and bold flag, fixed at construction.
 */
public final class TextStyle {

    public final float size;
    public final String text;
    public final boolean bold;

    public TextStyle(float size, String text, boolean bold) {
        this.size = size;
        this.text = text;
        this.bold = bold;
    }
}
