/*
 * Holds one immutable caption cue: either text or a bitmap, plus alignment, position, size, line,
 * anchor, colour and shear values, all set once by the constructor and exposed as public final
 * fields. The static initializer fills the public key constants with base-36 strings of small
 * integers. equals compares every field, using content comparison for text and bitmaps, and
 * hashCode mixes the same fields in a fixed order.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import java.util.Objects;

public final class CaptionCue {
    public static final String ZERO_STRING;
    public static final String SEVENTEEN_STRING;
    public static final String ONE_STRING;
    public static final String TWO_STRING;
    public static final String EIGHTEEN_STRING;
    public static final String FOUR_STRING;
    public static final String FIVE_STRING;
    public static final String SIX_STRING;
    public static final String SEVEN_STRING;
    public static final String EIGHT_STRING;
    public static final String NINE_STRING;
    public static final String TEN_STRING;
    public static final String ELEVEN_STRING;
    public static final String TWELVE_STRING;
    public static final String THIRTEEN_STRING;
    public static final String FOURTEEN_STRING;
    public static final String FIFTEEN_STRING;
    public static final String SIXTEEN_STRING;
    public static final String NINETEEN_STRING;

    public final Layout.Alignment alignment;
    public final Bitmap bitmap;
    public final float bitmapHeight;
    public final int windowColor;
    public final float size;
    public final CharSequence text;
    public final Layout.Alignment verticalAlignment;
    public final int textSizeType;
    public final float positionY;
    public final float lineHeight;
    public final int lineType;
    public final float shearDegrees;
    public final int backgroundColor;
    public final float positionX;
    public final int textAnchor;
    public final int textSizeUnit;
    static {
        new CaptionCue(
                "",
                null,
                (Layout.Alignment)null,
                (Bitmap)null,
                -Float.MAX_VALUE,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                -Float.MAX_VALUE,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                -Float.MAX_VALUE,
                Integer.MIN_VALUE,
                0.0F,
                0
        );
        // The media util's device info string (device, model, maker, SDK), which that read initialized.
        String infoString = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", " + android.os.Build.MANUFACTURER + ", " + android.os.Build.VERSION.SDK_INT;
        // Integer.toString(n, 36) gives one character for 0 to 35: 0 to 9 stay digits, so
        // ZERO_STRING is "0", while 17 becomes "h" and 19 becomes "j".
        ZERO_STRING = Integer.toString(0, 36);
        SEVENTEEN_STRING = Integer.toString(17, 36);
        ONE_STRING = Integer.toString(1, 36);
        TWO_STRING = Integer.toString(2, 36);
        Integer.toString(3, 36);
        EIGHTEEN_STRING = Integer.toString(18, 36);
        FOUR_STRING = Integer.toString(4, 36);
        FIVE_STRING = Integer.toString(5, 36);
        SIX_STRING = Integer.toString(6, 36);
        SEVEN_STRING = Integer.toString(7, 36);
        EIGHT_STRING = Integer.toString(8, 36);
        NINE_STRING = Integer.toString(9, 36);
        TEN_STRING = Integer.toString(10, 36);
        ELEVEN_STRING = Integer.toString(11, 36);
        TWELVE_STRING = Integer.toString(12, 36);
        THIRTEEN_STRING = Integer.toString(13, 36);
        FOURTEEN_STRING = Integer.toString(14, 36);
        FIFTEEN_STRING = Integer.toString(15, 36);
        SIXTEEN_STRING = Integer.toString(16, 36);
        NINETEEN_STRING = Integer.toString(19, 36);
    }


    /**
     * Arguments are stored without range checks; the text and bitmap pairing is the only thing
     * validated.
     */
    public CaptionCue(
            final CharSequence text,
            final Layout.Alignment alignment,
            final Layout.Alignment verticalAlignment,
            final Bitmap bitmap,
            final float bitmapHeight,
            final int textSizeType,
            final int textSizeUnit,
            final float lineHeight,
            final int lineType,
            final int textAnchor,
            final float size,
            final float positionX,
            final float positionY,
            final int windowColor,
            final float shearDegrees,
            final int backgroundColor
    ) {
        // A text cue requires a null bitmap, checked through Preconditions.checkArgument; a cue
        // without text needs a bitmap, because bitmap.getClass() throws NullPointerException when
        // both are null.
        if (text == null) {
            bitmap.getClass();
        } else {
            Preconditions.checkArgument(bitmap == null);
        }
        // Spanned text is copied into a SpannedString, which keeps its spans but detaches the cue
        // from later edits to a mutable source; any other CharSequence becomes a plain String, and
        // null stays null.
        this.text = (text instanceof Spanned) ? SpannedString.valueOf(text) : ((text != null) ? text.toString() : null);
        this.alignment = alignment;
        this.verticalAlignment = verticalAlignment;
        this.bitmap = bitmap;
        this.bitmapHeight = bitmapHeight;
        this.textSizeType = textSizeType;
        this.textSizeUnit = textSizeUnit;
        this.lineHeight = lineHeight;
        this.lineType = lineType;
        this.positionX = positionX;
        this.positionY = positionY;
        this.textAnchor = textAnchor;
        this.size = size;
        this.windowColor = windowColor;
        this.shearDegrees = shearDegrees;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object o) {
        // Only an object of exactly this class can match, not a subclass; text is compared by
        // content with TextUtils.equals, bitmaps with sameAs (size, config and pixel data) when
        // both are present, and each float and int field with ==.
        if (this == o) {
            return true;
        } else if (o != null && CaptionCue.class == o.getClass()) {
            CaptionCue other = (CaptionCue)o;
            return TextUtils.equals(this.text, other.text) && this.alignment == other.alignment && this.verticalAlignment == other.verticalAlignment && (this.bitmap == null ? other.bitmap == null : other.bitmap != null && this.bitmap.sameAs(other.bitmap)) && this.bitmapHeight == other.bitmapHeight && this.textSizeType == other.textSizeType && this.textSizeUnit == other.textSizeUnit && this.lineHeight == other.lineHeight && this.lineType == other.lineType && this.positionX == other.positionX && this.positionY == other.positionY && this.textAnchor == other.textAnchor && this.size == other.size && this.windowColor == other.windowColor && this.shearDegrees == other.shearDegrees && this.backgroundColor == other.backgroundColor;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The fields are boxed in a fixed order for Objects.hash; the literals false and -16777216
        // sit among them as constants that add the same amount to every cue's hash.
        Object[] values = new Object[]{this.text, this.alignment, this.verticalAlignment, this.bitmap, this.bitmapHeight, this.textSizeType, this.textSizeUnit, this.lineHeight, this.lineType, this.positionX, this.positionY, false, -16777216, this.textAnchor, this.size, this.windowColor, this.shearDegrees, this.backgroundColor};
        return Objects.hash(values);
    }
}
