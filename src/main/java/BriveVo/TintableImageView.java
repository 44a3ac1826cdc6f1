/*
 * ImageView that hands background and image tinting to two helpers, each created and loaded from
 * attributes in the constructor. Each call that can replace the background, the image or the
 * drawable state is followed by the matching helper reapplying its tint. Image tint list and mode
 * live in the image helper's TintState, which a setter creates on first use when none exists.
 * levelSet decides whether setImageDrawable keeps a new drawable's own level.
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
import android.widget.ImageView;

/**
 * An extension of {@link ImageView} which adds support for image and background tinting.
 */
public class TintableImageView extends ImageView {

    /**
     * Becomes true on the first setImageLevel call, and nothing in this class sets it back to
     * false.
     */
    public boolean levelSet = false;
	public final BackgroundTintHelper backgroundHelper;
	public final ImageTintHelper imageHelper;

	public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		ViewInitializer.install(getContext(), this);

		this.backgroundHelper = new BackgroundTintHelper(this);
		this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
		this.imageHelper = new ImageTintHelper(this);
		this.imageHelper.loadFromAttributes(attrs, defStyleAttr);
	}

	@Override
	public final void drawableStateChanged() {
		super.drawableStateChanged();
		// The superclass constructor can call overridden methods before the helper fields are
		// assigned, so these methods check for null helpers.
		if (this.backgroundHelper != null) {
			this.backgroundHelper.applyTint();
		}

		if (this.imageHelper != null) {
			this.imageHelper.applySupportImageTint();
		}

	}

	/**
	 * Returns null while the background helper does not exist yet.
	 */
	public ColorStateList getSupportBackgroundTintList() {
		return this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintList() : null;
	}

	public void setSupportBackgroundTintList(ColorStateList tint) {
		if (this.backgroundHelper != null) {
			this.backgroundHelper.setSupportBackgroundTintList(tint);
		}
	}

	public PorterDuff.Mode getSupportBackgroundTintMode() {
		return this.backgroundHelper != null ? this.backgroundHelper.getSupportBackgroundTintMode() : null;
	}

	public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
		if (this.backgroundHelper != null) {
			this.backgroundHelper.setSupportBackgroundTintMode(tintMode);
		}
	}

	public ColorStateList getSupportImageTintList() {
		ImageTintHelper imageTintHelper = this.imageHelper;
		if (imageTintHelper != null) {
			// A null TintState means no image tint has been recorded, so the getter returns null.
			TintState tintState = (TintState) imageTintHelper.tintState;
			if (tintState != null) {
				return (ColorStateList) tintState.tintList;
			}
		}
		return null;
	}

	/**
	 * Applies a tint to the image drawable.
	 */
	public void setSupportImageTintList(ColorStateList tint) {
		ImageTintHelper imageTintHelper = this.imageHelper;
		if (imageTintHelper != null) {
			TintState tintState = (TintState) imageTintHelper.tintState;
			if (tintState == null) {
				tintState = new TintState(4);
				imageTintHelper.tintState = tintState;
			}
			tintState.tintList = tint;
			// The flag marks the list as set explicitly, even when tint is null, before the helper
			// reapplies it.
			tintState.hasTintList = true;
			imageTintHelper.applySupportImageTint();
		}
	}

	public PorterDuff.Mode getSupportImageTintMode() {
		ImageTintHelper imageTintHelper = this.imageHelper;
		if (imageTintHelper != null) {
			TintState tintState = (TintState) imageTintHelper.tintState;
			if (tintState != null) {
				return (PorterDuff.Mode) tintState.tintMode;
			}
		}
		return null;
	}

	/**
	 * Specifies the blending mode used to apply the tint specified by
	 * {@link #setSupportImageTintList(ColorStateList)} to the image drawable.
	 */
	public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
		ImageTintHelper imageTintHelper = this.imageHelper;
		if (imageTintHelper != null) {
			TintState tintState = (TintState) imageTintHelper.tintState;
			if (tintState == null) {
				tintState = new TintState(4);
				imageTintHelper.tintState = tintState;
			}
			tintState.tintMode = tintMode;
			// Works like the tint-list setter: it records the mode and flags it as set, then
			// reapplies the tint.
			tintState.hasTintMode = true;
			imageTintHelper.applySupportImageTint();
		}
	}

	@Override
	public final boolean hasOverlappingRendering() {
		// A ripple background makes the view report no overlapping rendering; any other background
		// keeps ImageView's answer.
		Drawable background = ((ImageView) imageHelper.view).getBackground();
		return !(background instanceof RippleDrawable) && super.hasOverlappingRendering();
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);
		if (this.backgroundHelper != null) {
			this.backgroundHelper.onBackgroundDrawableSet();
		}
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);
		if (this.backgroundHelper != null) {
			this.backgroundHelper.onBackgroundResourceSet(resId);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		if (this.imageHelper != null) {
			this.imageHelper.applySupportImageTint();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		ImageTintHelper imageTintHelper = this.imageHelper;
		// ImageView applies its own stored level to a new drawable, so the drawable's level is
		// saved first and restored below, unless setImageLevel has been called.
		if (imageTintHelper != null && drawable != null && !levelSet) {
			imageTintHelper.level = drawable.getLevel();
		}

		super.setImageDrawable(drawable);
		if (imageTintHelper != null) {
			imageTintHelper.applySupportImageTint();
			if (!levelSet) {
				ImageView imageView = (ImageView) imageTintHelper.view;
				if (imageView.getDrawable() != null) {
					imageView.getDrawable().setLevel(imageTintHelper.level);
				}

			}
		}
	}

	@Override
	public void setImageLevel(int level) {
		super.setImageLevel(level);
		// From now on setImageDrawable stops restoring drawable levels and leaves ImageView's
		// level in place.
		levelSet = true;
	}

	@Override
	public void setImageResource(int resId) {
		ImageTintHelper imageTintHelper = this.imageHelper;
		if (imageTintHelper != null) {
			ImageView imageView = (ImageView) imageTintHelper.view;
			// A resId of 0 clears the image; any other id is resolved, has its tint cleared, and
			// is then set as the drawable.
			if (resId != 0) {
				Drawable resolvedDrawable = DrawableResolver.getDrawable(imageView.getContext(), resId);
				if (resolvedDrawable != null) {
					TintModeUtils.clearTint(resolvedDrawable);
				}
				imageView.setImageDrawable(resolvedDrawable);
			} else {
				imageView.setImageDrawable(null);
			}

			// The helper's tint is reapplied after the new drawable is in place.
			imageTintHelper.applySupportImageTint();
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		if (this.imageHelper != null) {
			this.imageHelper.applySupportImageTint();
		}
	}
}
