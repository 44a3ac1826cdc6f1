/*
 * Holds one public static int per named layout, font and coordinator styling key, built the same
 * way as CardAttrIds.
 */
package BriveVo;

/**
 * It has no members beyond these fields and is abstract, so it serves only as a namespace. The
 * ints are mutable statics, so a reassignment anywhere changes what every reader sees.
 */
public abstract class LayoutAttrIds {
    public static int alpha = 2130968642;
    public static int coordinatorLayoutStyle = 2130969001;
    public static int font = 2130969241;
    public static int fontProviderAuthority = 2130969243;
    public static int fontProviderCerts = 2130969244;
    public static int fontProviderFetchStrategy = 2130969246;
    public static int fontProviderFetchTimeout = 2130969247;
    public static int fontProviderPackage = 2130969248;
    public static int fontProviderQuery = 2130969249;
    public static int fontStyle = 2130969251;
    public static int fontVariationSettings = 2130969252;
    public static int fontWeight = 2130969253;
    public static int keylines = 2130969390;
    public static int layout_anchor = 2130969411;
    public static int layout_anchorGravity = 2130969412;
    public static int layout_behavior = 2130969413;
    public static int layout_dodgeInsetEdges = 2130969463;
    public static int layout_insetEdge = 2130969476;
    public static int layout_keyline = 2130969477;
    public static int statusBarBackground = 2130969935;
    public static int ttcIndex = 2130970196;
}
