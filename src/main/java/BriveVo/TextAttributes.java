/*
 * Unset values are -1 for the int fields, null for object fields, Float.MAX_VALUE for
 * letterSpacing, and false in hasFontSize and hasPadding for fontSize and padding. merge keeps
 * every value already set and fills each unset one from another instance.
 */
package BriveVo;

import android.text.Layout;

/**
 * Text attributes whose unset values can be inherited from another instance.
 */
public final class TextAttributes {
    public float letterSpacing;
    public float lineSpacingMultiplier;
    public String backgroundColor;
    public String textColor;
    public TextOptions shadow;
    public String typeface;
    public String fontName;
    public boolean hasFontSize;
    public String language;
    public int decoration;
    public int fontSize;
    public int weight;
    public int flags;
    public int lineSpacing;
    public Layout.Alignment alignment;
    public Layout.Alignment alignmentEnd;
    public int rotation;
    public boolean hasPadding;
    public int maxLines;
    public int gravity;
    public int padding;
    public int tracking;

    /**
     * Only the sentinels are set here. fontSize and padding keep 0, because hasFontSize and
     * hasPadding, not their values, say whether they are set.
     */
    public TextAttributes() {
        this.weight = -1;
        this.maxLines = -1;
        this.gravity = -1;
        this.flags = -1;
        this.lineSpacing = -1;
        this.rotation = -1;
        this.tracking = -1;
        this.decoration = -1;
        this.letterSpacing = Float.MAX_VALUE;
    }

    // Copies each value that is still unset here from attrs
    public final void merge(TextAttributes attrs) {
        // A null source leaves this instance unchanged.
        if (attrs == null) return;
        // The size is copied together with its flag, so afterwards this instance counts the
        // inherited size as set.
        if (!this.hasFontSize && attrs.hasFontSize) {
            this.fontSize = attrs.fontSize;
            this.hasFontSize = true;
        }
        // For example, gravity -1 here and 17 in attrs gives 17, while gravity 5 here stays 5; if
        // attrs also holds -1, the field stays unset.
        if (this.gravity == -1) this.gravity = attrs.gravity;
        if (this.flags == -1) this.flags = attrs.flags;
        if (this.fontName == null && attrs.fontName != null) this.fontName = attrs.fontName;
        if (this.weight == -1) this.weight = attrs.weight;
        if (this.maxLines == -1) this.maxLines = attrs.maxLines;
        if (this.tracking == -1) this.tracking = attrs.tracking;
        if (this.alignment == null && attrs.alignment != null) this.alignment = attrs.alignment;
        if (this.alignmentEnd == null && attrs.alignmentEnd != null) this.alignmentEnd = attrs.alignmentEnd;
        if (this.decoration == -1) this.decoration = attrs.decoration;
        // lineSpacingMultiplier has no sentinel of its own and is inherited only together with
        // lineSpacing, so a multiplier already set here is replaced whenever lineSpacing is still
        // -1.
        if (this.lineSpacing == -1) {
            this.lineSpacing = attrs.lineSpacing;
            this.lineSpacingMultiplier = attrs.lineSpacingMultiplier;
        }
        if (this.shadow == null) this.shadow = attrs.shadow;
        if (this.letterSpacing == Float.MAX_VALUE) this.letterSpacing = attrs.letterSpacing;
        if (this.backgroundColor == null) this.backgroundColor = attrs.backgroundColor;
        if (this.textColor == null) this.textColor = attrs.textColor;
        if (this.typeface == null) this.typeface = attrs.typeface;
        if (!this.hasPadding && attrs.hasPadding) {
            this.padding = attrs.padding;
            this.hasPadding = true;
        }
        if (this.rotation == -1 && attrs.rotation != -1) this.rotation = attrs.rotation;
    }
}
