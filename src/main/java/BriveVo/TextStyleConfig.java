package BriveVo;

/**
 * Mutable settings holder. Fields start at the values below, and fontSettings stays null until
 * assigned.
 */
public final class TextStyleConfig {
    public float textSize = 12.0f;
    public int maxLines = -1;
    public float minTextSize = 30.0f;
    public FontSettings fontSettings = null;
}
