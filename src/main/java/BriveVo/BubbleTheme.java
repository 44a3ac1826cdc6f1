package BriveVo;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/**
 * Theme for a pair of bubbles: low and high layer styles, low and high text styles, shape and stroke width.
 * Every field starts as a fresh object, so none is null until reassigned.
 */
public final class BubbleTheme {
    /**
     * Holds the highlighted theme: createDefault() with its shape replaced by the highlight shape.
     */
    public static final BubbleTheme DEFAULT;

    public float strokeWidth = 0.0f;
    public LayerStyle lowLayer = new LayerStyle();
    public LayerStyle highLayer = new LayerStyle();
    public TextStyleConfig lowText = new TextStyleConfig();
    public TextStyleConfig highText = new TextStyleConfig();
    public ShapeStyle shape = new ShapeStyle();

    static {
        // Built but not published; only the highlighted theme below is kept.
        BubbleTheme plain = new BubbleTheme();
        LayerStyle primary = new LayerStyle();
        primary.labelOffset = 8.0f;
        primary.highlightColor = Color.WHITE;
        primary.labelPadding = 3.0f;
        primary.pointHighlightColor = Color.BLACK;
        plain.lowLayer = primary;
        LayerStyle secondary = new LayerStyle();
        secondary.labelOffset = 8.0f;
        secondary.highlightColor = Color.WHITE;
        secondary.labelPadding = 3.0f;
        secondary.pointHighlightColor = Color.BLACK;
        plain.highLayer = secondary;
        TextStyleConfig left = new TextStyleConfig();
        left.labelSize = 12.0f;
        left.color = -1;
        left.radius = -30.0f;
        plain.lowText = left;
        TextStyleConfig right = new TextStyleConfig();
        right.labelSize = 12.0f;
        right.color = -1;
        right.radius = 30.0f;
        plain.highText = right;
        ShapeStyle plainFlags = new ShapeStyle();
        plainFlags.drawLabels = false;
        plainFlags.drawLine = false;
        plain.shape = plainFlags;
        plain.strokeWidth = 3.0f;
        createDefault();
        BubbleTheme highlighted = createDefault();
        ShapeStyle highlight = new ShapeStyle();
        highlight.drawLabels = true;
        highlight.drawLine = true;
        // Shadow radius is 5 dp passed through Utils.convertDpToPixel.
        highlight.shadowRadius = Utils.convertDpToPixel(5.0f);
        // Eight hex digits parse as #AARRGGBB, so both tints carry alpha 0x88 (136 of 255).
        int primaryTint = Color.parseColor("#88FF6600");
        int secondaryTint = Color.parseColor("#880066FF");
        highlight.drawValues = true;
        highlight.startColor = primaryTint;
        highlight.endColor = secondaryTint;
        // Clamped to 0..255. 120 is already in range, so the result is 120.
        highlight.circleSize = Math.max(0, Math.min(255, 120));
        highlighted.shape = highlight;
        DEFAULT = highlighted;
        BubbleTheme large = createDefault();
        TextStyleConfig largeLeft = new TextStyleConfig();
        largeLeft.labelSize = Utils.convertDpToPixel(20.0f);
        largeLeft.color = -256;
        largeLeft.radius = -100.0f;
        large.lowText = largeLeft;
        TextStyleConfig largeRight = new TextStyleConfig();
        largeRight.labelSize = Utils.convertDpToPixel(20.0f);
        largeRight.color = -16711681;
        largeRight.radius = 100.0f;
        large.highText = largeRight;
        large.strokeWidth = Utils.convertDpToPixel(4.0f);
    }

    /**
     * Returns a new theme on every call, with the shape flags off and stroke width 0. Both text styles hold the
     * same FontSettings instance, so changing it affects left and right together.
     */
    public static BubbleTheme createDefault() {
        FontSettings nativeFont = new FontSettings(6);

        BubbleTheme theme = new BubbleTheme();
        LayerStyle primary = new LayerStyle();
        primary.labelOffset = Utils.convertDpToPixel(10.0f);
        primary.highlightColor = Color.parseColor("#FF6600");
        primary.labelPadding = Utils.convertDpToPixel(3.0f);
        primary.pointHighlightColor = Color.WHITE;
        theme.lowLayer = primary;
        LayerStyle secondary = new LayerStyle();
        secondary.labelOffset = Utils.convertDpToPixel(8.0f);
        secondary.highlightColor = Color.parseColor("#0066FF");
        secondary.labelPadding = Utils.convertDpToPixel(2.0f);
        secondary.pointHighlightColor = Color.WHITE;
        theme.highLayer = secondary;
        TextStyleConfig left = new TextStyleConfig();
        left.labelSize = Utils.convertDpToPixel(24.0f);
        left.color = -1;
        left.radius = -60.0f;
        left.font = nativeFont;
        theme.lowText = left;
        TextStyleConfig right = new TextStyleConfig();
        right.labelSize = Utils.convertDpToPixel(24.0f);
        right.color = -1;
        right.radius = 100.0f;
        right.font = nativeFont;
        theme.highText = right;
        ShapeStyle flags = new ShapeStyle();
        flags.drawLabels = false;
        flags.drawLine = false;
        theme.shape = flags;
        theme.strokeWidth = 0.0f;
        return theme;
    }
}
