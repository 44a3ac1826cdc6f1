/*
 * Holds the settings for an image load built on Glide's option, key and transformation types, with
 * chainable setters that return the object to keep using. Every setter records a bit in flags, and
 * applyOptions copies from another object only the fields whose bits that object has set. After
 * lock has run, setters end in checkNotLocked. After autoLock, every setter instead works on a
 * fresh unlocked copy from copy() and returns it, leaving the original unchanged. Transformations
 * are stored per resource class, and equals and hashCode compare the settings by value.
 */
package BriveVo;
import com.bumptech.glide.load.Transformation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

public abstract class ImageOptions implements Cloneable {
    /**
     * Bit set recording which settings were assigned: 4 cache strategy, 8 priority, 128
     * placeholder id, 256 animate, 512 override size, 1024 decoder key, 2048 transformations, 4096
     * resource class, 131072 required transformation, 524288 noDownsample, 1048576
     * disableTransition.
     */
    public int flags;
    public int fallbackResId;
    public Priority diskCacheStrategy = Priority.DEFAULT;
    public Urgency priority = Urgency.NORMAL;
    public boolean disableTransition;
    public boolean animate = true;
    /**
     * -1 in both means no override size is set; override writes both together and sets bit 512.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public com.bumptech.glide.load.Key resourceDecoder = EmptySignature.INSTANCE;
    public com.bumptech.glide.load.Options optionsBundle = new com.bumptech.glide.load.Options();
    public com.bumptech.glide.util.CachedHashCodeArrayMap transformations = new com.bumptech.glide.util.CachedHashCodeArrayMap();
    public Class resourceClass = Object.class;
    public boolean isTransformationSet;
    public boolean noDownsample;
    public boolean locked;
    public boolean autoLocked;
    /**
     * Turned false whenever putTransformation stores a transformation, and set back to true by
     * fitCenter and centerInside.
     */
    public boolean isTransformationAllowed = true;

    /**
     * True when any bit of flag is present in flags; hasFlag(12, 8) is true because 12 = 8 | 4,
     * while hasFlag(12, 16) is false.
     */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Under autoLock the option lands on a copy and that copy is returned, so callers must keep
     * the returned object rather than this one.
     */
    public ImageOptions setOption(com.bumptech.glide.load.Option key, Object value) {
        if (this.autoLocked) {
            return this.copy().setOption(key, value);
        } else {
            Checks.checkNotNull(key);
            this.optionsBundle.set(key, value);
            this.checkNotLocked();
            return this;
        }
    }

    public ImageOptions lock() {
        this.locked = true;
        return this;
    }

    /**
     * An object locked by lock() alone is refused here; otherwise both flags are set, so later
     * setters copy instead of touching this object.
     */
    public ImageOptions autoLock() {
        if (this.locked && !this.autoLocked) {
            MultiTypeHandler.failIllegalState("You cannot auto lock an already locked options object, try clone() first");
        } else {
            this.autoLocked = true;
            return this.lock();
        }

        // Reached only when failIllegalState returns instead of throwing.
        return null;
    }

    public final void checkNotLocked() {
        if (this.locked) {
            MultiTypeHandler.failIllegalState("You cannot modify locked T, consider clone()");
        }

    }

    /**
     * Merges other into this object one field group at a time, each gated by other's bits, so
     * values other never set keep this object's values.
     */
    public ImageOptions applyOptions(ImageOptions other) {
        if (this.autoLocked) {
            return this.copy().applyOptions(other);
        } else {
            if (hasFlag(other.flags, 1048576)) {
                this.disableTransition = other.disableTransition;
            }

            if (hasFlag(other.flags, 4)) {
                this.diskCacheStrategy = other.diskCacheStrategy;
            }

            if (hasFlag(other.flags, 8)) {
                this.priority = other.priority;
            }

            // Bits 16 and 32 exclude each other: -33 is ~32, so taking 16 from other drops this
            // object's 32, and the next block does the reverse. The same pairing holds for 8192
            // and 16384 below.
            if (hasFlag(other.flags, 16)) {
                this.flags &= -33;
            }

            if (hasFlag(other.flags, 32)) {
                this.flags &= -17;
            }

            // Bit 64 from other zeroes the placeholder id and clears 128, while 128 copies other's
            // id and clears 64.
            if (hasFlag(other.flags, 64)) {
                this.fallbackResId = 0;
                this.flags &= -129;
            }

            if (hasFlag(other.flags, 128)) {
                this.fallbackResId = other.fallbackResId;
                this.flags &= -65;
            }

            if (hasFlag(other.flags, 256)) {
                this.animate = other.animate;
            }

            if (hasFlag(other.flags, 512)) {
                this.overrideHeight = other.overrideHeight;
                this.overrideWidth = other.overrideWidth;
            }

            if (hasFlag(other.flags, 1024)) {
                this.resourceDecoder = other.resourceDecoder;
            }

            if (hasFlag(other.flags, 4096)) {
                this.resourceClass = other.resourceClass;
            }

            if (hasFlag(other.flags, 8192)) {
                this.flags &= -16385;
            }

            if (hasFlag(other.flags, 16384)) {
                this.flags &= -8193;
            }

            if (hasFlag(other.flags, 131072)) {
                this.isTransformationSet = other.isTransformationSet;
            }

            // Transformations are merged, not replaced: entries for classes other lacks stay, and
            // a class both hold takes other's value.
            if (hasFlag(other.flags, 2048)) {
                this.transformations.putAll((androidx.collection.SimpleArrayMap) other.transformations);
                this.isTransformationAllowed = other.isTransformationAllowed;
            }

            if (hasFlag(other.flags, 524288)) {
                this.noDownsample = other.noDownsample;
            }

            // The OR runs after the clearing above so that other's bits survive; for example, this
            // with 32 and other with 16 ends with 16 set and 32 clear.
            this.flags |= other.flags;
            // Glide options are merged on every call, whatever the flags say.
            this.optionsBundle.putAll(other.optionsBundle);
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * super.clone is shallow, so the Options bundle and the transformation map are rebuilt here;
     * otherwise edits to the copy would reach the original's maps. The copy always starts
     * unlocked.
     */
    public ImageOptions copy() {
        try {
            ImageOptions result = (ImageOptions) super.clone();
            result.optionsBundle = new com.bumptech.glide.load.Options();
            result.optionsBundle.putAll(this.optionsBundle);
            (result.transformations = new com.bumptech.glide.util.CachedHashCodeArrayMap()).putAll((androidx.collection.SimpleArrayMap) this.transformations);
            result.locked = false;
            result.autoLocked = false;
            return result;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this catch is not expected to run; null comes
            // back only if wrapInRuntime returns.
            Assertions.wrapInRuntime(e);
            return null;
        }
    }

    public ImageOptions override(int width, int height) {
        if (this.autoLocked) {
            return this.copy().override(width, height);
        } else {
            this.overrideHeight = height;
            this.overrideWidth = width;
            this.flags |= 512;
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * Takes the non-required transform path, then sets isTransformationAllowed back to true on the
     * returned object, which is the copy under autoLock.
     */
    public ImageOptions fitCenter() {
        ImageOptions result = this.transform(SampleScaleStrategy.FIT_CENTER, new FitCenter());
        result.isTransformationAllowed = true;
        return result;
    }

    public ImageOptions centerInside() {
        ImageOptions result = this.transform(SampleScaleStrategy.POWER_OF_TWO_CAPPED, new CenterInside());
        result.isTransformationAllowed = true;
        return result;
    }

    public ImageOptions diskCacheStrategy(Priority diskCacheStrategy) {
        if (this.autoLocked) {
            return this.copy().diskCacheStrategy(diskCacheStrategy);
        } else {
            this.diskCacheStrategy = diskCacheStrategy;
            this.flags |= 4;
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * (flags | 128) & -65 sets bit 128 and clears 64; flags of 64 becomes 128.
     */
    public ImageOptions placeholder(int i) {
        if (this.autoLocked) {
            return this.copy().placeholder(i);
        } else {
            this.fallbackResId = i;
            this.flags = (this.flags | 128) & -65;
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * The second setOption runs on the first call's result, so under autoLock both decode formats
     * land on the same copy.
     */
    public ImageOptions preferRgb565() {
        return this.setOption(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT, com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).setOption(GifOptionKeys.decodeFormat, com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
    }

    /**
     * Stores the inverse: dontAnimate(true) leaves animate false.
     */
    public ImageOptions dontAnimate(boolean skipAnimation) {
        if (this.autoLocked) {
            return this.copy().dontAnimate(skipAnimation);
        } else {
            this.animate = !skipAnimation;
            this.flags |= 256;
            this.checkNotLocked();
            return this;
        }
    }

    public ImageOptions centerCrop() {
        SampleScaleStrategy dss = SampleScaleStrategy.SAMPLE_POWER_OF_TWO;
        return this.centerCropWith(new CenterCrop());
    }

    /**
     * Unlike centerCropDrawable, this registers the crop as required, because transform passes
     * true, after storing CENTER_CROP under SCALE_STRATEGY_OPTION.
     */
    public final ImageOptions centerCropWith(CenterCrop centerCrop) {
        SampleScaleStrategy dss = SampleScaleStrategy.CENTER_CROP;
        if (this.autoLocked) {
            return this.copy().centerCropWith(centerCrop);
        } else {
            this.setDiskStrategy(dss);
            return this.transform(centerCrop);
        }
    }

    public ImageOptions lowPriority() {
        if (this.autoLocked) {
            return this.copy().lowPriority();
        } else {
            this.priority = Urgency.LOW;
            this.flags |= 8;
            this.checkNotLocked();
            return this;
        }
    }

    public ImageOptions timeout() {
        // Glide reads this timeout in milliseconds, so 10000 is ten seconds.
        return this.setOption(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT, 10000);
    }

    public ImageOptions decoder(com.bumptech.glide.load.Key resourceDecoder) {
        if (this.autoLocked) {
            return this.copy().decoder(resourceDecoder);
        } else {
            this.resourceDecoder = resourceDecoder;
            this.flags |= 1024;
            this.checkNotLocked();
            return this;
        }
    }

    public ImageOptions disableTransitionOption() {
        if (this.autoLocked) {
            return this.copy().disableTransitionOption();
        } else {
            this.disableTransition = true;
            this.flags |= 1048576;
            this.checkNotLocked();
            return this;
        }
    }

    public ImageOptions centerCropDrawable() {
        return this.transform(SampleScaleStrategy.CENTER_CROP, new CenterCrop());
    }

    public ImageOptions transform(Transformation<Bitmap> transform) {
        return this.transformBitmap(transform, true);
    }

    /**
     * Registers one bitmap transformation for four resource classes: as is for Bitmap, wrapped in
     * DrawableTransformation for Drawable and BitmapDrawable, and in GifDrawableTransformation for
     * GifDrawable. It therefore applies whichever of these types the load decodes to.
     */
    public final ImageOptions transformBitmap(Transformation<Bitmap> transform, boolean isRequired) {
        if (this.autoLocked) {
            return this.copy().transformBitmap(transform, isRequired);
        } else {
            DrawableTransformation transformation = new DrawableTransformation(transform, isRequired);
            this.putTransformation(Bitmap.class, transform, isRequired);
            this.putTransformation(Drawable.class, transformation, isRequired);
            this.putTransformation(BitmapDrawable.class, transformation, isRequired);
            this.putTransformation(com.bumptech.glide.load.resource.gif.GifDrawable.class, new GifDrawableTransformation(transform), isRequired);
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * 67584 is 65536 | 2048, and 2048 is the bit applyOptions checks before copying
     * transformations; a required transform also adds 131072 and sets isTransformationSet. A later
     * put for the same class replaces the earlier entry.
     */
    public final ImageOptions putTransformation(Class type, Transformation transform, boolean isRequired) {
        if (this.autoLocked) {
            return this.copy().putTransformation(type, transform, isRequired);
        } else {
            Checks.checkNotNull(transform);
            this.transformations.put(type, transform);
            this.flags |= 67584;
            this.isTransformationAllowed = false;
            if (isRequired) {
                this.flags |= 131072;
                this.isTransformationSet = true;
            }

            this.checkNotLocked();
            return this;
        }
    }

    /** Option key of the scale strategy (Glide's Downsampler key), defaulting to CENTER_CROP. */
    public static final com.bumptech.glide.load.Option<SampleScaleStrategy> SCALE_STRATEGY_OPTION =
            com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", SampleScaleStrategy.DEFAULT_STRATEGY);

    /**
     * Writes through setOption under SCALE_STRATEGY_OPTION; the diskCacheStrategy field is left
     * unchanged.
     */
    public ImageOptions setDiskStrategy(SampleScaleStrategy diskCacheStrategy) {
        return this.setOption(SCALE_STRATEGY_OPTION, diskCacheStrategy);
    }

    public final ImageOptions transform(SampleScaleStrategy diskCacheStrategy, BitmapTransformation transformation) {
        if (this.autoLocked) {
            return this.copy().transform(diskCacheStrategy, transformation);
        } else {
            this.setDiskStrategy(diskCacheStrategy);
            return this.transformBitmap(transformation, false);
        }
    }

    public ImageOptions resourceClass(Class resourceClass) {
        if (this.autoLocked) {
            return this.copy().resourceClass(resourceClass);
        } else {
            this.resourceClass = resourceClass;
            this.flags |= 4096;
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * Sets noDownsample together with bit 524288, which applyOptions uses to decide whether to
     * copy it.
     */
    public ImageOptions dontTransform() {
        if (this.autoLocked) {
            return this.copy().dontTransform();
        } else {
            this.noDownsample = true;
            this.flags |= 524288;
            this.checkNotLocked();
            return this;
        }
    }

    /**
     * Delegates to copy, so a clone never starts locked.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageOptions) {
            return this.optionsEquals((ImageOptions) o);
        }
        return false;
    }

    /**
     * Compares the placeholder id, animate, size, required-transform and noDownsample flags, cache
     * strategy, priority, options, transformations, resource class and decoder key. flags, the
     * lock state, disableTransition and isTransformationAllowed take no part, and the float
     * comparison is always true.
     */
    public final boolean optionsEquals(ImageOptions that) {
        that.getClass();
        return Float.compare(1.0F, 1.0F) == 0 && this.fallbackResId == that.fallbackResId && this.animate == that.animate && this.overrideWidth == that.overrideWidth && this.overrideHeight == that.overrideHeight && this.isTransformationSet == that.isTransformationSet && this.noDownsample == that.noDownsample && this.diskCacheStrategy.equals(that.diskCacheStrategy) && this.priority == that.priority && this.optionsBundle.equals(that.optionsBundle) && this.transformations.equals(that.transformations) && this.resourceClass.equals(that.resourceClass) && this.resourceDecoder.equals(that.resourceDecoder);
    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields optionsEquals compares, padded with constants, so equal objects
        // get equal hashes.
        int result = FutureHelper.hashFloat(17, 1.0F);
        result = com.bumptech.glide.util.Util.hashCode(0, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) null, result);
        result = com.bumptech.glide.util.Util.hashCode(this.fallbackResId, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) null, result);
        result = com.bumptech.glide.util.Util.hashCode(0, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) null, result);
        result = com.bumptech.glide.util.Util.hashCode(this.animate ? 1 : 0, result);
        result = com.bumptech.glide.util.Util.hashCode(this.overrideWidth, result);
        result = com.bumptech.glide.util.Util.hashCode(this.overrideHeight, result);
        result = com.bumptech.glide.util.Util.hashCode(this.isTransformationSet ? 1 : 0, result);
        result = com.bumptech.glide.util.Util.hashCode(1, result);
        result = com.bumptech.glide.util.Util.hashCode(0, result);
        result = com.bumptech.glide.util.Util.hashCode(this.noDownsample ? 1 : 0, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) this.diskCacheStrategy, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) this.priority, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) this.optionsBundle, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) this.transformations, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) this.resourceClass, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) this.resourceDecoder, result);
        result = com.bumptech.glide.util.Util.hashCode((Object) null, result);
        return result;
    }
}
