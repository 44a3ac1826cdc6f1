/*
 * Loads, caches and tints drawable resources. getDrawableInternal first checks once that a test
 * resource loads as a vector drawable. It then tries getCachedDrawable, which reads a per-context
 * map of weakly held constant states and lets the delegate build some composite drawables, and
 * otherwise falls back to context.getDrawable. The result goes through tintDrawable, which uses a
 * per-context tint list from getTintList if there is one, or else theme colour filters for known
 * resource ids. Instance methods lock the single instance, and the shared colour filter cache
 * locks the class.
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableTintManager {

    /**
     * The blend mode applyTint uses when a tint list is set but no mode is given.
     */
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Holds PorterDuffColorFilter objects keyed by a combined colour and mode hash, with at most
     * six entries.
     */
    public static final ColorFilterCache colorFilterCache = new ColorFilterCache(6);
    public static DrawableTintManager instance;

    /**
     * Set before the check runs, so the nested getDrawable call inside the check skips it instead
     * of recursing; reset to false on failure.
     */
    public boolean hasCheckedVectorDrawable;
    /**
     * Maps each Context to a cache from a resource key to a WeakReference of a ConstantState; weak
     * keys let a discarded Context drop its entries.
     */
    public final WeakHashMap drawableCache = new WeakHashMap(0);
    /**
     * While null, no theme tinting by resource id happens and no composite drawables are built.
     */
    public Request2 delegate;
    /**
     * Created lazily when the first tint list is loaded; maps each Context to its
     * resource-id-to-ColorStateList cache.
     */
    public WeakHashMap tintLists;
    /**
     * Scratch value reused by getCachedDrawable; getValue overwrites it on each call.
     */
    public TypedValue tempTypedValue;

    /**
     * Lazy singleton guarded by the class lock.
     */
    public static synchronized DrawableTintManager getInstance() {
        if (instance == null) {
            instance = new DrawableTintManager();
        }
        return instance;
    }

    public static void applyTint(Drawable drawable, LocationList locationList, int[] stateSet) {
        int[] state = drawable.getState();
        // Goes on only when mutate() returns the same object, so the filter lands on this
        // drawable; otherwise the drawable is left unchanged.
        if (drawable.mutate() != drawable) return;
        // Setting an empty state and then the saved one makes a stateful LayerDrawable apply the
        // state to its layers again.
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        // With neither a tint nor a mode, any earlier filter is removed.
        if (!locationList.hasTint && !locationList.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList colorStateList = null;
        if (locationList.hasTint) {
            colorStateList = (ColorStateList) locationList.tintList;
        }
        PorterDuff.Mode mode = tintMode;
        if (locationList.hasTintMode) {
            mode = (PorterDuff.Mode) locationList.tintMode;
        }
        // The filter is null when only a mode is set or the mode is null; otherwise the colour for
        // stateSet is used, with 0 as the fallback.
        drawable.setColorFilter((colorStateList == null || mode == null) ? null :
                getPorterDuffColorFilter(colorStateList.getColorForState(stateSet, 0), mode));
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter filter;
        synchronized (DrawableTintManager.class) {
            ColorFilterCache cache = colorFilterCache;
            // The key is the mode hash plus (color + 31) * 31; for color 1 that is 992 plus the
            // mode's hash. The cached filter is returned, or a new one is created and stored.
            int hashCode = mode.hashCode() + ((color + 31) * 31);
            filter = (PorterDuffColorFilter) cache.get(hashCode);
            if (filter == null) {
                filter = new PorterDuffColorFilter(color, mode);
                cache.put(hashCode, filter);
            }
        }
        return filter;
    }

    public final synchronized ColorStateList getTintList(Context context, int resId) {
        ColorStateList tintList;
        ColorStateListCache cache;
        WeakHashMap weakHashMap = tintLists;
        ColorStateList colorStateList = null;
        // A missing map or a Context with no cache counts as a miss.
        if (weakHashMap == null || (cache = (ColorStateListCache) weakHashMap.get(context)) == null) {
            tintList = null;
        } else {
            // Binary search over the first size sorted keys; a negative index or the DELETED
            // marker means there is no entry.
            int index = CommonUtils2.binarySearchInt(cache.keys, cache.size, resId);
            Object value;
            if (index < 0 || (value = cache.values[index]) == SparseArrayDefaults.DELETED) {
                value = null;
            }
            tintList = (ColorStateList) value;
        }
        // On a miss the delegate is asked, and only a non-null result is stored, so repeated
        // misses ask the delegate again.
        if (tintList == null) {
            Request2 request2 = delegate;
            if (request2 != null) colorStateList = request2.loadTintList(context, resId);
            if (colorStateList != null) {
                WeakHashMap weakHashMap2 = tintLists;
                if (weakHashMap2 == null) {
                    weakHashMap2 = new WeakHashMap();
                    tintLists = weakHashMap2;
                }
                ColorStateListCache colorStateListCache = (ColorStateListCache) weakHashMap2.get(context);
                if (colorStateListCache == null) {
                    colorStateListCache = new ColorStateListCache();
                    tintLists.put(context, colorStateListCache);
                }
                colorStateListCache.put(resId, colorStateList);
            }
            tintList = colorStateList;
        }
        return tintList;
    }

    public final Drawable tintDrawable(Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
        ColorStateList tintList = getTintList(context, resId);
        PorterDuff.Mode mode = null;
        if (tintList != null) {
            // A cached tint list is applied to the mutated drawable; only the switch thumb also
            // gets MULTIPLY, and others keep their current tint mode.
            drawable = drawable.mutate();
            drawable.setTintList(tintList);
            if (this.delegate != null && resId == DrawableIds.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) drawable.setTintMode(mode);
            return drawable;
        } else {
            Request2 request2 = delegate;
            if (request2 != null) {
                if (resId == DrawableIds.abc_seekbar_track_material) {
                    // These ids must resolve to a LayerDrawable, or the cast throws. The
                    // background and secondary progress layers get colorControlNormal and the
                    // progress layer colorControlActivated.
                    LayerDrawable layerDrawable = (LayerDrawable) drawable;
                    Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                    int color = ThemeColors.resolveThemeColor(context, PrimaryColorAttrs.colorControlNormal);
                    PorterDuff.Mode defaultMode = TintHelper.defaultMode;
                    Request2.applyDrawableTint(findDrawableByLayerId, color, defaultMode);
                    Request2.applyDrawableTint(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.resolveThemeColor(context, PrimaryColorAttrs.colorControlNormal), defaultMode);
                    Request2.applyDrawableTint(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.resolveThemeColor(context, PrimaryColorAttrs.colorControlActivated), defaultMode);
                    return drawable;
                } else if (resId == DrawableIds.abc_ratingbar_material || resId == DrawableIds.abc_ratingbar_indicator_material || resId == DrawableIds.abc_ratingbar_small_material) {
                    LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                    Drawable findDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                    // For rating bars the background is resolved through resolveColor, and both
                    // progress layers use colorControlActivated.
                    int color2 = ThemeColors.resolveColor(context, PrimaryColorAttrs.colorControlNormal);
                    PorterDuff.Mode defaultMode2 = TintHelper.defaultMode;
                    Request2.applyDrawableTint(findDrawableByLayerId2, color2, defaultMode2);
                    Request2.applyDrawableTint(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.resolveThemeColor(context, PrimaryColorAttrs.colorControlActivated), defaultMode2);
                    Request2.applyDrawableTint(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.resolveThemeColor(context, PrimaryColorAttrs.colorControlActivated), defaultMode2);
                    return drawable;
                }
            }
            if (request2 != null) {
                PorterDuff.Mode mode2 = TintHelper.defaultMode;
                // An alpha of -1 means the drawable's alpha is left alone.
                int alpha = -1;
                int colorAttr = 0;
                // The delegate's id arrays are checked in order, so an id in several arrays takes
                // the first match.
                if (Request2.containsResource((int[]) request2.colorControlNormalIds, resId)) {
                    colorAttr = PrimaryColorAttrs.colorControlNormal;
                } else if (Request2.containsResource((int[]) request2.colorControlActivatedIds, resId)) {
                    colorAttr = PrimaryColorAttrs.colorControlActivated;
                } else if (Request2.containsResource((int[]) request2.colorControlBackgroundIds, resId)) {
                    colorAttr = android.R.attr.colorBackground;
                    // Background ids multiply the background colour instead of using the default
                    // mode.
                    mode2 = PorterDuff.Mode.MULTIPLY;
                } else if (resId == DrawableIds.abc_list_divider_mtrl_alpha) {
                    colorAttr = android.R.attr.colorForeground;
                    // Rounds to 41 out of 255.
                    alpha = Math.round(40.8f);
                } else if (resId == DrawableIds.abc_dialog_material_background) {
                    colorAttr = android.R.attr.colorBackground;
                }
                if (colorAttr != 0) {
                    Drawable mutate = drawable.mutate();
                    mutate.setColorFilter(TintHelper.createColorFilter(ThemeColors.resolveThemeColor(context, colorAttr), mode2));
                    if (alpha != -1) mutate.setAlpha(alpha);
                    return drawable;
                }
            }
            // When nothing matched: null if the caller asked failIfNotKnown, else the drawable
            // unchanged.
            if (failIfNotKnown) return null;
            return drawable;
        }
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        // Passes failIfNotKnown as false, so unknown ids still return their untinted drawable.
        return getDrawableInternal(context, resId, false);
    }

    public final Drawable getCachedDrawable(Context context, int resId) {
        Drawable drawable = null;
        TypedValue typedValue = tempTypedValue;
        if (typedValue == null) {
            typedValue = new TypedValue();
            tempTypedValue = typedValue;
        }
        // resolveRefs is true, so references are followed and aliases of the same resource share a
        // key.
        context.getResources().getValue(resId, typedValue, true);
        // The asset cookie goes in the upper 32 bits and the resolved data in the lower; for
        // example cookie 2 and data 0x10 give 0x0000000200000010.
        long key = ((long) typedValue.assetCookie << 32) | typedValue.data;
        Drawable drawable2 = null;
        synchronized (this) {
            LongSparseCache longSparseCache = (LongSparseCache) drawableCache.get(context);
            if (longSparseCache != null) {
                WeakReference weakReference = (WeakReference) longSparseCache.get(key);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        // newDrawable makes a fresh instance that shares the cached constant
                        // state.
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        // When the weak reference has been cleared, the slot is overwritten with
                        // the EmergencyHelper.lock sentinel and gcRequired is set, rather than the
                        // entry being removed at once.
                        int index = CommonUtils2.binarySearchLong(longSparseCache.keys, longSparseCache.size, key);
                        if (index >= 0) {
                            Object[] objArr = longSparseCache.values;
                            Object obj = objArr[index];
                            Object obj2 = EmergencyHelper.lock;
                            if (obj != obj2) {
                                objArr[index] = obj2;
                                longSparseCache.gcRequired = true;
                            }
                        }
                    }
                }
            }
        }
        if (drawable != null) {
            return drawable;
        }
        Request2 request2 = delegate;
        if (request2 != null) {
            // Composites are built only when a delegate is set. The action bar background stacks
            // two drawables fetched through getDrawable, which tints each one; rating bars are
            // built by the delegate at three star sizes.
            if (resId == DrawableIds.abc_cab_background_top_material) {
                drawable2 = new LayerDrawable(new Drawable[]{getDrawable(context, DrawableIds.abc_cab_background_internal_bg), getDrawable(context, DrawableIds.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == DrawableIds.abc_ratingbar_material) {
                drawable2 = Request2.createStarDrawable(this, context, DimenIds2.abc_star_big);
            } else if (resId == DrawableIds.abc_ratingbar_indicator_material) {
                drawable2 = Request2.createStarDrawable(this, context, DimenIds2.abc_star_medium);
            } else if (resId == DrawableIds.abc_ratingbar_small_material) {
                drawable2 = Request2.createStarDrawable(this, context, DimenIds2.abc_star_small);
            }
        }
        if (drawable2 != null) {
            // Copies the changing configurations of the resolved resource value onto the built
            // composite.
            drawable2.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                // Only drawables that have a constant state are cached, and they are held weakly,
                // so an entry goes away once nothing else holds that state.
                Drawable.ConstantState constantState2 = drawable2.getConstantState();
                if (constantState2 != null) {
                    WeakHashMap weakHashMap = drawableCache;
                    LongSparseCache longSparseCache2 = (LongSparseCache) weakHashMap.get(context);
                    if (longSparseCache2 == null) {
                        longSparseCache2 = new LongSparseCache();
                        weakHashMap.put(context, longSparseCache2);
                    }
                    longSparseCache2.put(key, new WeakReference(constantState2));
                }
            }
        }
        return drawable2;
    }

    public final synchronized Drawable getDrawableInternal(Context context, int resId, boolean failIfNotKnown) {
        if (!hasCheckedVectorDrawable) {
            hasCheckedVectorDrawable = true;
            // The nested call re-enters this synchronized method on the same thread; because the
            // flag is already true, the check is skipped there.
            Drawable drawable = getDrawable(context, VectorTestResources.abc_vector_test);
            // Accepts VectorDrawableCompat or the platform VectorDrawable by class name; otherwise
            // the flag is reset, so every later call checks again and throws.
            if (drawable == null || (!(drawable instanceof VectorDrawableCompat) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                hasCheckedVectorDrawable = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable cachedDrawable = getCachedDrawable(context, resId);
        if (cachedDrawable == null) {
            // Falls back to platform loading for ids that were not built above; these results are
            // not added to drawableCache.
            cachedDrawable = context.getDrawable(resId);
        }
        if (cachedDrawable != null) {
            cachedDrawable = tintDrawable(context, resId, failIfNotKnown, cachedDrawable);
        }
        if (cachedDrawable != null) {
            // Every non-null result, tinted or not, goes through applyDefaults.
            TintModeUtils.applyDefaults(cachedDrawable);
        }
        return cachedDrawable;
    }
}
