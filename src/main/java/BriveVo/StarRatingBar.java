/*
 * A RatingBar whose StarHelper applies the style attributes and, once it holds a star bitmap,
 * makes the measured width fit that many stars.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.ThemeUtils;

/**
 * 自訂的評分項目。
 */
public final class StarRatingBar extends RatingBar
{
    public final StarHelper starHelper;

    public StarRatingBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs, PrimaryColorAttrs.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.starHelper = new StarHelper(this);
        this.starHelper.applyStyleAttributes(attrs, PrimaryColorAttrs.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap starBitmap = (Bitmap) this.starHelper.starBitmap;
        if(starBitmap != null)
        {
            // Example: a 24px bitmap with 5 stars asks for 120px; resolveSizeAndState fits that to
            // the parent's width spec, while the height from super is kept.
            final int preferredWidth = starBitmap.getWidth() * getNumStars();
            setMeasuredDimension(resolveSizeAndState(preferredWidth, widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
