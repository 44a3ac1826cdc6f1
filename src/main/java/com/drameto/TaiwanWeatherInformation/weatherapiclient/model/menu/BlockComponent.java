package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

/**
 * Set of SDUI block {@code component} types.
 *
 * <p>Resolution is explicit via {@link #fromString(String)}. Unknown/null strings map to
 * {@link #UNKNOWN}.
 */
public enum BlockComponent {

    /** Icon-grid card ({@code TileGrid} or {@code IconGrid}). */
    ICON_GRID,
    /** Plain-text block. */
    TEXT_BLOCK,
    /** WebView block. */
    WEB_BLOCK,
    /** Single-image block. */
    IMAGE_BLOCK,
    /** Button block. */
    BUTTON_BLOCK,
    /** Any component ID this build does not understand. */
    UNKNOWN;

    /**
     * Resolves a JSON {@code component} string to its enum constant.
     *
     * @return the matching constant, or {@link #UNKNOWN} for null / unrecognized IDs.
     */
    public static BlockComponent fromString(String component) {
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (component == null) return UNKNOWN;
        switch (component) {
            // Two JSON ids share one constant. Matching is case-sensitive, so "tilegrid" maps to
            // UNKNOWN.
            case "TileGrid": case "IconGrid": return ICON_GRID;
            case "TextBlock":   return TEXT_BLOCK;
            case "WebBlock":    return WEB_BLOCK;
            case "ImageBlock":  return IMAGE_BLOCK;
            case "ButtonBlock": return BUTTON_BLOCK;
            // Callers treat UNKNOWN as not renderable; MenuBlockFilter hides such blocks.
            default:            return UNKNOWN;
        }
    }
}
