package BriveVo;

import android.graphics.Color;

/**
 * Theme for a pair of bubbles: two layer styles, left and right text styles, flags and spacing.
 * Every field starts as a fresh object, so none is null until reassigned.
 */
public final class BubbleTheme {
    /**
     * Holds the highlighted theme: createDefault() with its flags replaced by the highlight flags.
     */
    public static final BubbleTheme DEFAULT;

    public float spacing = 0.0f;
    public LayerStyle primaryStyle = new LayerStyle();
    public LayerStyle secondaryStyle = new LayerStyle();
    public TextStyleConfig leftStyle = new TextStyleConfig();
    public TextStyleConfig rightStyle = new TextStyleConfig();
    public BubbleFlags flags = new BubbleFlags();

    static {
        // Built but not published; only the highlighted theme below is kept.
        BubbleTheme plain = new BubbleTheme();
        LayerStyle primary = new LayerStyle();
        primary.alpha = 8.0f;
        primary.visibility = Color.WHITE;
        primary.motionProgress = 3.0f;
        primary.visibilityMode = Color.BLACK;
        plain.primaryStyle = primary;
        LayerStyle secondary = new LayerStyle();
        secondary.alpha = 8.0f;
        secondary.visibility = Color.WHITE;
        secondary.motionProgress = 3.0f;
        secondary.visibilityMode = Color.BLACK;
        plain.secondaryStyle = secondary;
        TextStyleConfig left = new TextStyleConfig();
        left.textSize = 12.0f;
        left.maxLines = -1;
        left.minTextSize = -30.0f;
        plain.leftStyle = left;
        TextStyleConfig right = new TextStyleConfig();
        right.textSize = 12.0f;
        right.maxLines = -1;
        right.minTextSize = 30.0f;
        plain.rightStyle = right;
        BubbleFlags plainFlags = new BubbleFlags();
        plainFlags.enabled = false;
        plainFlags.showOverlay = false;
        plain.flags = plainFlags;
        plain.spacing = 3.0f;
        createDefault();
        BubbleTheme highlighted = createDefault();
        BubbleFlags highlight = new BubbleFlags();
        highlight.enabled = true;
        highlight.showOverlay = true;
        // Corner radius is 5 dp passed through DisplayUtil.dpToPx.
        highlight.cornerRadius = DisplayUtil.dpToPx(5.0f);
        // Eight hex digits parse as #AARRGGBB, so both tints carry alpha 0x88 (136 of 255).
        int primaryTint = Color.parseColor("#88FF6600");
        int secondaryTint = Color.parseColor("#880066FF");
        highlight.tintEnabled = true;
        highlight.primaryTint = primaryTint;
        highlight.secondaryTint = secondaryTint;
        // Clamped to 0..255. 120 is already in range, so the result is 120.
        highlight.tintAlpha = Math.max(0, Math.min(255, 120));
        highlighted.flags = highlight;
        DEFAULT = highlighted;
        BubbleTheme large = createDefault();
        TextStyleConfig largeLeft = new TextStyleConfig();
        largeLeft.textSize = DisplayUtil.dpToPx(20.0f);
        largeLeft.maxLines = -256;
        largeLeft.minTextSize = -100.0f;
        large.leftStyle = largeLeft;
        TextStyleConfig largeRight = new TextStyleConfig();
        largeRight.textSize = DisplayUtil.dpToPx(20.0f);
        largeRight.maxLines = -16711681;
        largeRight.minTextSize = 100.0f;
        large.rightStyle = largeRight;
        large.spacing = DisplayUtil.dpToPx(4.0f);
    }

    /**
     * Returns a new theme on every call, with flags off and spacing 0. Both text styles hold the
     * same FontSettings instance, so changing it affects left and right together.
     */
    public static BubbleTheme createDefault() {
        FontSettings nativeFont = new FontSettings(6);

        BubbleTheme theme = new BubbleTheme();
        LayerStyle primary = new LayerStyle();
        primary.alpha = DisplayUtil.dpToPx(10.0f);
        primary.visibility = Color.parseColor("#FF6600");
        primary.motionProgress = DisplayUtil.dpToPx(3.0f);
        primary.visibilityMode = Color.WHITE;
        theme.primaryStyle = primary;
        LayerStyle secondary = new LayerStyle();
        secondary.alpha = DisplayUtil.dpToPx(8.0f);
        secondary.visibility = Color.parseColor("#0066FF");
        secondary.motionProgress = DisplayUtil.dpToPx(2.0f);
        secondary.visibilityMode = Color.WHITE;
        theme.secondaryStyle = secondary;
        TextStyleConfig left = new TextStyleConfig();
        left.textSize = DisplayUtil.dpToPx(24.0f);
        left.maxLines = -1;
        left.minTextSize = -60.0f;
        left.fontSettings = nativeFont;
        theme.leftStyle = left;
        TextStyleConfig right = new TextStyleConfig();
        right.textSize = DisplayUtil.dpToPx(24.0f);
        right.maxLines = -1;
        right.minTextSize = 100.0f;
        right.fontSettings = nativeFont;
        theme.rightStyle = right;
        BubbleFlags flags = new BubbleFlags();
        flags.enabled = false;
        flags.showOverlay = false;
        theme.flags = flags;
        theme.spacing = 0.0f;
        return theme;
    }
}
