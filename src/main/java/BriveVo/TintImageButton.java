/*
 * An ImageButton that keeps separate tint state for its background and its image, delegating to a
 * BackgroundTintHelper and an ImageTintHelper built in the constructor. The background and image
 * setters notify the matching helper so tint is reapplied, and drawableStateChanged reapplies both
 * tints whenever the view's state changes. Image tint values live in a TintValues object that is
 * created lazily and shared by the image tint getters and setters. The levelChanged flag records
 * whether a caller set an explicit image level, and setImageDrawable uses it to decide whether to
 * restore a drawable's own level.
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;

public class TintImageButton extends ImageButton {
    public final BackgroundTintHelper backgroundHelper;
    public final ImageTintHelper imageHelper;
    /**
     * Set by setImageLevel and never cleared here; once true, setImageDrawable stops carrying a
     * drawable's own level over.
     */
    public boolean levelChanged = false;

    public TintImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeChecker.check(getContext(), this);
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        ImageTintHelper imageTintHelper = new ImageTintHelper(this);
        this.imageHelper = imageTintHelper;
        imageTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override // android.view.View
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        // The helpers can still be null because the superclass constructor may call overridden
        // methods such as this one before the fields are assigned.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyTint();
        }
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.applyTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getTintMode();
        }
        return null;
    }

    public ColorStateList getSupportImageTintList() {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            // No TintValues exists until a support image tint setter runs, so both image getters
            // return null until then.
            TintValues tintValues = (TintValues) imageTintHelper.tintValues;
            if (tintValues != null) {
                return (ColorStateList) tintValues.tintList;
            }
            return null;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            TintValues tintValues = (TintValues) imageTintHelper.tintValues;
            if (tintValues != null) {
                return (PorterDuff.Mode) tintValues.tintMode;
            }
            return null;
        }
        return null;
    }

    @Override // android.view.View
    public final boolean hasOverlappingRendering() {
        // Reports no overlapping rendering while the background is a RippleDrawable, and otherwise
        // defers to the superclass.
        return !(((ImageView) this.imageHelper.view).getBackground() instanceof RippleDrawable) && super.hasOverlappingRendering();
    }

    @Override // android.view.View
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundDrawableSet();
        }
    }

    @Override // android.view.View
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // The resource id is passed on so the background helper can track which resource was
            // set.
            backgroundTintHelper.onBackgroundResourceSet(resId);
        }
    }

    @Override // android.widget.ImageView
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            // The drawable created by super carries no tint yet, so the helper reapplies it;
            // setImageURI does the same.
            imageTintHelper.applyTint();
        }
    }

    @Override // android.widget.ImageView
    public void setImageDrawable(Drawable drawable) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        // The new drawable's own level is captured before super installs it, unless a level was
        // set explicitly.
        if (imageTintHelper != null && drawable != null && !this.levelChanged) {
            imageTintHelper.drawableLevel = drawable.getLevel();
        }
        super.setImageDrawable(drawable);
        if (imageTintHelper != null) {
            imageTintHelper.applyTint();
            // super.setImageDrawable gives the drawable the view's level, so it is set back; for
            // example, a drawable at level 3 ends at 3 again. After setImageLevel the view's level
            // wins and no restore happens.
            if (!this.levelChanged) {
                ImageView imageView = (ImageView) imageTintHelper.view;
                if (imageView.getDrawable() != null) {
                    imageView.getDrawable().setLevel(imageTintHelper.drawableLevel);
                }
            }
        }
    }

    @Override // android.widget.ImageView
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        this.levelChanged = true;
    }

    @Override // android.widget.ImageView
    public void setImageResource(int resId) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        // Instead of calling super, this loads the drawable itself and passes it to
        // setImageDrawable on the helper's view.
        ImageView imageView = (ImageView) imageTintHelper.view;
        if (resId != 0) {
            Drawable drawable = DrawableLoader.load(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableFixer.fix(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            // Resource id 0 clears the image instead of loading anything.
            imageView.setImageDrawable(null);
        }
        // Tint is reapplied only after the new drawable is in place.
        imageTintHelper.applyTint();
    }

    @Override // android.widget.ImageView
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            imageTintHelper.applyTint();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintMode(tintMode);
        }
    }

    public void setSupportImageTintList(ColorStateList tint) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            TintValues tintValues = (TintValues) imageTintHelper.tintValues;
            // The first image tint list or mode to be set creates the holder, and the has flags
            // record which values were set explicitly.
            if (tintValues == null) {
                tintValues = new TintValues(4);
                imageTintHelper.tintValues = tintValues;
            }
            tintValues.tintList = tint;
            tintValues.hasTintList = true;
            imageTintHelper.applyTint();
        }
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        ImageTintHelper imageTintHelper = this.imageHelper;
        if (imageTintHelper != null) {
            TintValues tintValues = (TintValues) imageTintHelper.tintValues;
            if (tintValues == null) {
                tintValues = new TintValues(4);
                imageTintHelper.tintValues = tintValues;
            }
            // Storing the mode alone leaves any earlier tint list in place, and applyTint then
            // uses both.
            tintValues.tintMode = tintMode;
            tintValues.hasTintMode = true;
            imageTintHelper.applyTint();
        }
    }
}
