package BriveVo;

/**
 * Mutable settings holder. Fields start at the values below, and font stays null until
 * assigned.
 */
public final class TextStyleConfig {
    public float labelSize = 12.0f;
    public int color = -1;
    public float radius = 30.0f;
    public FontSettings font = null;
}
