/*
 * Holds one immutable set of caption styling values and offers two static parsers for the text
 * forms those values take. parseBoolean reads an integer string, and parseColor reads a decimal or
 * an &H-prefixed hexadecimal number. On bad input both log the failure and return a fallback
 * instead of throwing.
 */
package BriveVo;

import android.graphics.Color;

public final class CaptionStyle {
    public final boolean bold;
    public final Integer backgroundColor;
    public final Integer color;
    public final float lineSpacing;
    public final boolean italic;
    public final boolean shadow;
    public final int size;
    public final int alignment;
    public final boolean underline;
    public final String text;

    public CaptionStyle(String text, int size, Integer color, Integer backgroundColor, float lineSpacing, boolean bold,
            boolean italic, boolean underline, boolean shadow, int alignment) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.lineSpacing = lineSpacing;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.shadow = shadow;
        this.alignment = alignment;
    }

    /**
     * Both 1 and -1 count as true, and any other integer, such as 0 or 2, is false; non-numeric
     * text, null included, is logged and also gives false.
     */
    public static boolean parseBoolean(String str) {
        try {
            int value = Integer.parseInt(str);
            return value == 1 || value == -1;
        } catch (NumberFormatException e) {
            // String.valueOf keeps the capacity computation from failing when str is null.
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 33);
            sb.append("Failed to parse boolean value: '");
            sb.append(str);
            sb.append("'");
            PurchaseUsageStore.logErrorWithCause(sb.toString(), e);
            return false;
        }
    }

    public static Integer parseColor(String str) {
        long value;
        try {
            value = str.startsWith("&H") ? Long.parseLong(str.substring(2), 16) : Long.parseLong(str);
            // Values above 0xFFFFFFFF are rejected. NumberFormatException is a subclass of
            // IllegalArgumentException, so one catch covers both a bad number and one that is too
            // large.
            Preconditions.checkArgument(value <= 4294967295L);
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 36);
            sb.append("Failed to parse color expression: '");
            sb.append(str);
            sb.append("'");
            PurchaseUsageStore.logErrorWithCause(sb.toString(), e);
            return null;
        }
        // The expression holds an inverted alpha and the channels in blue-green-red order
        int alpha = Math.toIntExact(((value >> 24) & 255) ^ 255);
        int blue = Math.toIntExact((value >> 16) & 255);
        int green = Math.toIntExact((value >> 8) & 255);
        // For &H80FF0000 the top byte 0x80 becomes alpha 0x7F, the next byte 0xFF is blue, 0x00 is
        // green and the low byte 0x00 is red, giving semi-transparent blue.
        return Color.argb(alpha, Math.toIntExact(value & 255), green, blue);
    }
}
