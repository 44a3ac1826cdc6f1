package BriveVo;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

/**
 * Reads a progress bar's indeterminate and progress drawables from its attributes and turns
 * bitmap drawables into repeating tiles (AppCompat's progress-bar helper, package-private
 * there). The first bitmap tiled is kept as starBitmap: a rating bar sizes itself by it.
 */
public class StarHelper {
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public final ProgressBar view;
    public Bitmap starBitmap;

    public StarHelper(ProgressBar view) {
        this.view = view;
    }

    public void applyStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, TINT_ATTRS, defStyleAttr, 0);
        Drawable drawable = a.getDrawableIfKnown(0);
        if (drawable != null) {
            view.setIndeterminateDrawable(tileifyIndeterminate(drawable));
        }
        drawable = a.getDrawableIfKnown(1);
        if (drawable != null) {
            view.setProgressDrawable(tileify(drawable, false));
        }
        a.recycle();
    }

    /**
     * A bitmap becomes a shape repeating it across (clipped to the level when clip is set, as the
     * progress and secondary progress layers are); layers and wrapped drawables are tiled inside.
     */
    public final Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            Drawable inner = ((WrappedDrawable) drawable).getWrappedDrawable();
            if (inner != null) {
                ((WrappedDrawable) drawable).setWrappedDrawable(tileify(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int count = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = background.getId(i);
                outDrawables[i] = tileify(background.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);
            for (int i = 0; i < count; i++) {
                newBg.setId(i, background.getId(i));
                // Layer placement is carried over, so the tiled layers sit where the originals did.
                newBg.setLayerGravity(i, background.getLayerGravity(i));
                newBg.setLayerWidth(i, background.getLayerWidth(i));
                newBg.setLayerHeight(i, background.getLayerHeight(i));
                newBg.setLayerInsetLeft(i, background.getLayerInsetLeft(i));
                newBg.setLayerInsetRight(i, background.getLayerInsetRight(i));
                newBg.setLayerInsetTop(i, background.getLayerInsetTop(i));
                newBg.setLayerInsetBottom(i, background.getLayerInsetBottom(i));
                newBg.setLayerInsetStart(i, background.getLayerInsetStart(i));
                newBg.setLayerInsetEnd(i, background.getLayerInsetEnd(i));
            }
            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tileBitmap = bitmapDrawable.getBitmap();
            if (starBitmap == null) {
                starBitmap = tileBitmap;
            }
            float[] roundedCorners = {5, 5, 5, 5, 5, 5, 5, 5};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
            shapeDrawable.getPaint().setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }

    /** Each frame of an animation is tiled and shown at full level; other drawables stay as they are. */
    public final Drawable tileifyIndeterminate(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable background = (AnimationDrawable) drawable;
            int count = background.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            newBg.setOneShot(background.isOneShot());
            for (int i = 0; i < count; i++) {
                Drawable frame = tileify(background.getFrame(i), true);
                frame.setLevel(10000);
                newBg.addFrame(frame, background.getDuration(i));
            }
            newBg.setLevel(10000);
            return newBg;
        }
        return drawable;
    }
}
