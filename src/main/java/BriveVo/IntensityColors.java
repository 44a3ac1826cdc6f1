/*
 * Collects static helpers for three separate jobs, plus abstract hooks that subclasses fill in.
 * The first job maps earthquake magnitude and intensity values to color resources and paints a
 * view's background with them. The second reads DTS audio headers: sniffDtsFormat peeks bytes and
 * uses classifySyncWord to find frames, parseDtsFrameSize to skip a frame, createBitReader to
 * normalise byte order and packing, and parseDtsHdHeader with countChannelBits to pick a MIME
 * type. The third migrates stored station IDs, where loadIdMapping fills two maps from an asset
 * and migrateStationIds applies them. Smaller helpers cover BigInteger byte arrays, great-circle
 * distance, coroutine delay and constraint layout. The lookup tables are set once in static
 * initializers.
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.ads.zzat;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.glide.KnyGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import androidx.sqlite.SQLiteConnection;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import androidx.sqlite.SQLiteStatement;

/**
 * Holds no instance fields; runWithSession is the only instance method that calls the abstract
 * ones, using getLabel as the SQL text and bindValue to fill it, while the layout, margin and
 * threshold hooks are left for subclasses and are not called here.
 */
public abstract class IntensityColors implements ActionCallbacks {
    public static int getMagnitudeColor(Context context, float magnitude) {
        // Each whole-number band [n, n+1) below 6 gets its own color. For example, 4.5 fails every
        // test up to < 5.0 and gets scale_05. Anything below 1, negative values included, gets
        // scale_01, and 6.0 or more gets scale_07. NaN fails every < comparison, so it also falls
        // through to scale_07.
        int res = (magnitude < 1.0f) ? R.color.earthquake_magnitude_scale_01 :
                (magnitude < 2.0f) ? R.color.earthquake_magnitude_scale_02 :
                        (magnitude < 3.0f) ? R.color.earthquake_magnitude_scale_03 :
                                (magnitude < 4.0f) ? R.color.earthquake_magnitude_scale_04 :
                                        (magnitude < 5.0f) ? R.color.earthquake_magnitude_scale_05 :
                                                (magnitude < 6.0f) ? R.color.earthquake_magnitude_scale_06 :
                                                        R.color.earthquake_magnitude_scale_07;
        // The getColor overload with a null Theme resolves the color resource without applying any
        // theme attributes.
        return context.getResources().getColor(res, null);
    }

    /**
     * Uses the same band limits as getMagnitudeColor, so a magnitude always gets matching
     * background and text entries. A change to one ladder must be copied to the other.
     */
    public static int getMagnitudeTextColor(Context context, float magnitude) {
        int res = (magnitude < 1.0f) ? R.color.earthquake_magnitude_scale_text_01 :
                (magnitude < 2.0f) ? R.color.earthquake_magnitude_scale_text_02 :
                        (magnitude < 3.0f) ? R.color.earthquake_magnitude_scale_text_03 :
                                (magnitude < 4.0f) ? R.color.earthquake_magnitude_scale_text_04 :
                                        (magnitude < 5.0f) ? R.color.earthquake_magnitude_scale_text_05 :
                                                (magnitude < 6.0f) ? R.color.earthquake_magnitude_scale_text_06 :
                                                        R.color.earthquake_magnitude_scale_text_07;
        return context.getResources().getColor(res, null);
    }

    public static int getIntensityColor(Context context, float intensityValue) {
        // Steps are whole units below 5 and half units from 5 to 7. For example, 4.9 gives
        // scale_04, 5.2 gives 05_lower, 5.7 gives 05_upper and 6.5 gives 06_upper. Values of 7.0
        // and above, and NaN, end at scale_07.
        int res = intensityValue < 1.0f ? R.color.earthquake_intensity_scale_00 :
                intensityValue < 2.0f ? R.color.earthquake_intensity_scale_01 :
                        intensityValue < 3.0f ? R.color.earthquake_intensity_scale_02 :
                                intensityValue < 4.0f ? R.color.earthquake_intensity_scale_03 :
                                        intensityValue < 5.0f ? R.color.earthquake_intensity_scale_04 :
                                                intensityValue < 5.5f ? R.color.earthquake_intensity_scale_05_lower :
                                                        intensityValue < 6.0f ? R.color.earthquake_intensity_scale_05_upper :
                                                                intensityValue < 6.5f ? R.color.earthquake_intensity_scale_06_lower :
                                                                        intensityValue < 7.0f ? R.color.earthquake_intensity_scale_06_upper :
                                                                                R.color.earthquake_intensity_scale_07;
        return context.getResources().getColor(res, null);
    }

    /**
     * Keeps exactly the same thresholds as getIntensityColor, so that text stays readable on the
     * matching background band.
     */
    public static int getIntensityTextColor(Context context, float intensityValue) {
        int res = intensityValue < 1.0f ? R.color.earthquake_intensity_scale_text_00 :
                intensityValue < 2.0f ? R.color.earthquake_intensity_scale_text_01 :
                        intensityValue < 3.0f ? R.color.earthquake_intensity_scale_text_02 :
                                intensityValue < 4.0f ? R.color.earthquake_intensity_scale_text_03 :
                                        intensityValue < 5.0f ? R.color.earthquake_intensity_scale_text_04 :
                                                intensityValue < 5.5f ? R.color.earthquake_intensity_scale_text_05_lower :
                                                        intensityValue < 6.0f ? R.color.earthquake_intensity_scale_text_05_upper :
                                                                intensityValue < 6.5f ? R.color.earthquake_intensity_scale_text_06_lower :
                                                                        intensityValue < 7.0f ? R.color.earthquake_intensity_scale_text_06_upper :
                                                                                R.color.earthquake_intensity_scale_text_07;
        return context.getResources().getColor(res, null);
    }

    /**
     * Only intensities of 7.0 or more get the dedicated outline color. Everything else gets
     * outline_none, NaN included, because NaN >= 7.0 is false.
     */
    public static int getOutlineColor(Context context, float intensityValue) {
        int res = intensityValue >= 7.0f ?
                R.color.earthquake_intensity_scale_07_outline :
                R.color.earthquake_intensity_scale_outline_none;
        return context.getResources().getColor(res, null);
    }

    /**
     * Although the name mentions magnitude, both the fill and the stroke come from the intensity
     * helpers. GradientDrawable backgrounds get a fill and an outline; any other background is
     * only tinted.
     */
    public static void applyMagnitudeTint(View view, float intensityValue) {
        Context context = view.getContext();
        int bgColor = getIntensityColor(context, intensityValue);
        int strokeColor = getOutlineColor(context, intensityValue);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so changing the color and stroke
            // does not repaint other views that were inflated from the same drawable resource.
            GradientDrawable gd = (GradientDrawable) background.mutate();
            // The tint list is cleared first; a leftover tint would be drawn over the fill set by
            // setColor.
            view.setBackgroundTintList(null);
            gd.setColor(bgColor);
            // A fully transparent outline color gets no stroke at all. Otherwise the width is 2
            // dp, rounded, with a floor of 2 px: density 3.0 gives round(6.0) = 6 px, and density
            // 0.5 gives round(1.0) = 1, which is raised to 2 px.
            int strokeWidth = (Color.alpha(strokeColor) == 0) ? 0 :
                    Math.max(2, Math.round(2f * context.getResources().getDisplayMetrics().density));
            gd.setStroke(strokeWidth, strokeColor);
        } else {
            // With no GradientDrawable to edit, only the fill color can be applied, through the
            // tint; this branch draws no outline.
            view.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        }
    }

    /**
     * Produces an unsigned big-endian array of exactly size bytes. For 255 with size 1,
     * toByteArray gives {0x00, 0xFF}; that is size + 1 long with a leading zero, so the zero is
     * dropped and {0xFF} is returned. For 255 with size 4, the result is left-padded to {0, 0, 0,
     * 0xFF}. For 256 with size 1 the array is {0x01, 0x00}, and the too-large path is taken.
     */
    public static byte[] toFixedByteArray(BigInteger value, int size) {
        if (value.signum() == -1) {
            // If failIllegalArgument returns instead of throwing, the method returns null.
            MultiTypeHandler.failIllegalArgument("integer must be nonnegative");
            return null;
        }
        // toByteArray gives the shortest two's-complement form, so a non-negative value whose top
        // bit is set carries one extra leading zero sign byte; the length checks below allow for
        // that byte.
        byte[] a = value.toByteArray();
        int l = a.length;
        if (l == size) {
            return a;
        } else if (l <= size + 1) {
            if (l == size + 1) {
                if (a[0] == 0) {
                    return Arrays.copyOfRange(a, 1, l);
                }
                ResultMerger.throwSecurityException("integer too large");
                return null;
            } else {
                // Shorter arrays are right-aligned in a zeroed array, which keeps the numeric
                // value. For example, length 2 into size 4 is copied at offset 2.
                byte[] r = new byte[size];
                System.arraycopy(a, 0, r, size - l, l);
                return r;
            }
        } else {
            // More than size + 1 bytes cannot fit even after dropping a sign byte. If the
            // reporting call returns, the result is null.
            ResultMerger.throwSecurityException("integer too large");
            return null;
        }
    }

    /**
     * Unlike toFixedByteArray, this does no padding or trimming, so the result may start with a
     * sign byte. For example, 128 becomes {0x00, 0x80}, which is two bytes, not one.
     */
    public static byte[] toNonNegativeByteArray(BigInteger value) {
        if (value.signum() == -1) {
            MultiTypeHandler.failIllegalArgument("n must not be negative");
            return null;
        }
        return value.toByteArray();
    }

    /**
     * Returns the great-circle distance in kilometres between two points given in degrees. For (0,
     * 0) to (0, 90): latTerm is 0, cosProduct is 1 and sin²(45°) is 0.5, so a = 0.5. atan2(√0.5,
     * √0.5) is π/4, and π/4 × 12742 ≈ 10007.5 km. Identical points give a = 0 and a distance of 0.
     */
    public static double haversineDistance(double lat1, double long1, double lat2, double long2) {
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(long2 - long1);
        double halfLat = latDistance / 2.0;
        double latTerm = Math.sin(halfLat) * Math.sin(halfLat);
        double cosProduct = Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1));
        double halfLon = lonDistance / 2.0;
        // a is the haversine term sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2). Using atan2 on
        // √a and √(1−a) gives the half central angle, so multiplying by the diameter gives the arc
        // length.
        double a = Math.sin(halfLon) * (Math.sin(halfLon) * cosProduct) + latTerm;
        // 12742 km is the Earth's mean diameter (2 * 6371 km)
        return Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 12742.0;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Matches the exact 32-bit word against fixed sets and returns a category from 1 to 4, or 0
     * when nothing matches. sniffDtsFormat acts only on categories 1 and 2.
     */
    public static int classifySyncWord(int word) {
        if (word == 2147385345 || word == -25230976 || word == 536864768 || word == -14745368) {
            return 1;
        }
        if (word == 1683496997 || word == 622876772) {
            return 2;
        }
        if (word == 1078008818 || word == -233094848) {
            return 3;
        }
        if (word == 1908687592 || word == -398277519) {
            return 4;
        }
        return 0;
    }

    /**
     * Assigned 0 in the first static block.
     */
    public static final int NO_VALUE;
    /**
     * A three-element array that the first static block creates, so every entry starts as false.
     */
    public static final boolean[] FLAG_VALUES;

    /**
     * Formatting runs only when the "TRuntime."-prefixed tag is loggable at level 3, which is
     * Log.DEBUG.
     */
    public static void logDebug(String tag, String format, Object arg) {
        if (Log.isLoggable("TRuntime.".concat(tag), 3)) {
            String.format(format, arg);
        }
    }

    /**
     * Builds the same prefixed tag that logDebug checks, so the two stay in step.
     */
    public static String debugTagFor(String label) {
        return "TRuntime.".concat(label);
    }

    /**
     * All bits of flag must be set in value. For example, value 6 with flag 2 gives true, but flag
     * 5 gives (6 & 5) = 4, which is not 5, so false. A flag of 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * Reads a unary prefix of up to three 1-bits. The count of 1-bits picks the field width from
     * sizes, and the sizes of the skipped ranges are added as an offset. With sizes {2, 4, 6, 8},
     * the bits "0" read 2 bits (0..3) and "10" read 4 bits plus 4 (4..19). "111" stops without a
     * terminating 0, adds 4 + 16 + 64 = 84, and reads 8 bits. sizes needs at least totalBits + 1
     * entries.
     */
    public static int readVariableBits(BitReader parser, int[] sizes) {
        int base = 0;
        int totalBits = 0;
        int index = 0;
        while (index < 3 && parser.readBit()) {
            totalBits++;
            index++;
        }
        // Each smaller width contributes 1 << width, so the ranges for successive prefixes follow
        // one another without overlap.
        for (int i = 0; i < totalBits; i++) {
            base += 1 << sizes[i];
        }
        return base + parser.readBits(sizes[totalBits]);
    }

    /**
     * Retries the compare-and-set for as long as the field still holds expected, compared by
     * reference. A false return means another value was present when checked.
     */
    public static boolean compareAndSetState(AtomicReferenceFieldUpdater updater, AbstractFuture2 instance, Object expected, Object updated) {
        do {
            if (updater.compareAndSet(instance, expected, updated)) {
                return true;
            }
        } while (updater.get(instance) == expected || updater.get(instance) == expected);
        return false;
    }

    /**
     * For each axis where the parent is not WRAP_CONTENT and the child is MATCH_PARENT, pins the
     * child's start and end anchors straight to the parent's edges, less the child's margins, as
     * solver equalities. The horizontal pair is mLeft/mRight and the vertical pair is
     * mTop/mBottom.
     */
    public static void measureMatchedSpans(ConstraintWidgetContainer parent, LinearSystem measurer, ConstraintWidget item) {
        // Both resolutions are reset to -1 first, so an axis skipped below is left marked as
        // unresolved.
        item.mHorizontalResolution = -1;
        ConstraintAnchor endChain = item.mBaseline;
        ConstraintWidget.DimensionBehaviour[] matchedSizes = item.mListDimensionBehaviors;
        ConstraintAnchor startChain = item.mBottom;
        ConstraintAnchor endAnchor = item.mTop;
        ConstraintAnchor startAnchor = item.mRight;
        ConstraintAnchor endCenter = item.mLeft;
        item.mVerticalResolution = -1;
        ConstraintWidget.DimensionBehaviour[] parentSizes = parent.mListDimensionBehaviors;
        // Modes 2 and 4 are WRAP_CONTENT and MATCH_PARENT.
        if (parentSizes[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && matchedSizes[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // With parent width 1000, left margin 16 and right margin 24, the child spans x = 16
            // to 976, which is a width of 960.
            int start = endCenter.mMargin, end = parent.getWidth() - startAnchor.mMargin;
            // createObjectVariable also stores the new variable in the anchor.
            measurer.createObjectVariable(endCenter);
            // The variables must exist before addEquality runs, because getSolverVariable reads
            // the variable that createObjectVariable stored on each anchor.
            measurer.createObjectVariable(startAnchor);
            measurer.addEquality(endCenter.getSolverVariable(), start);
            measurer.addEquality(startAnchor.getSolverVariable(), end);
            // A resolution of 2 marks the axis as fixed by these equalities.
            item.mHorizontalResolution = 2;
            // Sets x and width; a width below the minimum is raised to the minimum.
            item.setHorizontalDimension(start, end);
        }
        if (parentSizes[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && matchedSizes[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // Same scheme vertically: top margin down to parent height less bottom margin.
            int start = endAnchor.mMargin, end = parent.getHeight() - startChain.mMargin;
            measurer.createObjectVariable(endAnchor);
            measurer.createObjectVariable(startChain);
            measurer.addEquality(endAnchor.getSolverVariable(), start);
            measurer.addEquality(startChain.getSolverVariable(), end);
            // The baseline anchor is also pinned, at top plus baseline distance, when the widget
            // has a positive baseline distance or its visibility is 8, the View.GONE value.
            if (item.getBaselineDistance() > 0 || item.getVisibility() == 8) {
                measurer.createObjectVariable(endChain);
                measurer.addEquality(endChain.getSolverVariable(), start + item.getBaselineDistance());
            }
            item.mVerticalResolution = 2;
            // Sets y and height; a height below the minimum is raised to the minimum.
            item.setVerticalDimension(start, end);
        }
    }

    /**
     * Maps 0, 1 and 2 to their names. Any other level is reported through ErrorReporter2, and null
     * is returned if that call comes back.
     */
    public static String granularityName(int level) {
        if (level == 0) {
            return "GRANULARITY_PERMISSION_LEVEL";
        } else if (level == 1) {
            return "GRANULARITY_COARSE";
        } else if (level == 2) {
            return "GRANULARITY_FINE";
        }
        ErrorReporter2.reportError();
        return null;
    }

    /**
     * Runs only when the mapping asset yields at least one town entry. The town-ID update to the
     * store is tried first, and the favorites are then migrated with both maps. The application
     * context is used so that no shorter-lived context is held by the helpers it creates.
     */
    public static void migrateStationIds(Context context) {
        Context context2 = context.getApplicationContext();
        try {
            HashMap townMap = new HashMap();
            HashMap cityMap = new HashMap();
            loadIdMapping(context2, townMap, cityMap);
            // An empty map also covers a missing or unreadable asset, because loadIdMapping
            // catches its own errors; in that case nothing is changed.
            if (!townMap.isEmpty()) {
                try {
                    // Getting the store through TaggedHelper sits in its own try, so a failure
                    // here, including a failed cast, still lets the favorites migration below run.
                    TownLocationStore store = (TownLocationStore) new TaggedHelper(context2, 1).obj2;
                    try {
                        // await() blocks until the submitted TownIdUpdate finishes, so the store's
                        // IDs are rewritten before the favorites are migrated.
                        store.dataStore.submit(new TownIdUpdate(townMap)).await();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } catch (Exception unused) {
                }
                // FavoriteLoader receives both the town map and the city map, keyed by the same
                // old IDs.
                FavoriteLoader handler = new FavoriteLoader(context2);
                handler.migrateIds(townMap, cityMap);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Expects JSON of the form {"town": {oldId: {"new_town_id": …, "new_city_id": …}}} and puts
     * each old ID into both maps. All errors are swallowed, so callers see either filled maps or
     * maps holding whatever had been put before the failure.
     */
    public static void loadIdMapping(Context context, HashMap townMap, HashMap cityMap) {
        try {
            InputStream is = context.getAssets().open("id_mapping_old_to_new.json");
            try {
                byte[] buffer = new byte[is.available()];
                int read = is.read(buffer);
                // Math.max guards against a -1 read result, so the decoded length is never
                // negative.
                String text = new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
                JSONObject townMapping = new JSONObject(text).getJSONObject("town");
                Iterator<String> keys = townMapping.keys();
                while (keys.hasNext()) {
                    String oldId = keys.next();
                    JSONObject entry = townMapping.getJSONObject(oldId);
                    // getString throws when a key is absent. That aborts the loop at this entry,
                    // and the outer catch swallows the error.
                    townMap.put(oldId, entry.getString("new_town_id"));
                    cityMap.put(oldId, entry.getString("new_city_id"));
                }
            } catch (Throwable th) {
                try {
                    is.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            is.close();
        } catch (Exception ex) {
        }
    }

    /**
     * A null input gives null; any other string is converted to local time by TimeParser and
     * formatted with the given pattern.
     */
    public static String formatDateTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        return TimeParser.convertToLocal(dateTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * Reports only when at least one station was skipped. The message carries the data source, the
     * count and one sample name, and is paired with an IllegalStateException naming the source.
     */
    public static void reportMissingStations(int missingCount, String dataSource, String sampleName) {
        if (missingCount > 0) {
            AppUtil.reportSafely(dataSource + "：" + missingCount + " 站缺 stationId 或 name，不列入（例：" + sampleName + "）", new IllegalStateException(dataSource.concat(" 站台不完整")));
        }
    }

    /**
     * The comparison is case-sensitive and exact: only "GET" and "HEAD" give false, so "get" gives
     * true. A null method throws NullPointerException.
     */
    public static boolean canHaveBody(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * Suspends the calling coroutine for waitMs milliseconds. Zero or negative waits return Unit
     * at once, without suspending.
     */
    public static Object delay(long waitMs, ContinuationBase continuation) {
        if (waitMs <= 0) {
            return Unit.INSTANCE;
        }
        // Wrapping the intercepted continuation means the resume goes back through the coroutine's
        // dispatcher.
        CancellableContinuationImpl daemon = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        daemon.initCancellability();
        // Long.MAX_VALUE schedules no resume at all, so only cancellation ends that wait.
        if (waitMs < Long.MAX_VALUE) {
            getOrDefaultScope(daemon.getContext()).scheduleResumeAfterDelay(waitMs, daemon);
        }
        // getResult yields COROUTINE_SUSPENDED while no resume has happened yet, and that marker
        // is passed up to suspend the caller. Otherwise the delay is already over and Unit is
        // returned.
        Object result = daemon.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a ChainRegistry whose value follows the BooleanHolder returned by operation for each
     * value of deferred. When both deferred and operation's first result already hold values, the
     * registry starts with that value.
     */
    public static final ChainRegistry chainDeferred(BooleanHolder deferred, MultiFunction operation) {
        // getClass() makes a null deferred fail here with NullPointerException.
        deferred.getClass();
        kotlin.jvm.internal.Ref.ObjectRef parentJob = new kotlin.jvm.internal.Ref.ObjectRef(); // the current inner source (switchMap's captured var)
        ChainRegistry result;
        java.lang.Object deferredState = deferred.data;
        if (deferredState != BooleanHolder.NOT_SET) {
            BooleanHolder resolved = (BooleanHolder) operation.transform(deferred.getValue());
            if (resolved != null && resolved.data != BooleanHolder.NOT_SET) {
                result = new ChainRegistry(resolved.getValue());
                // initialMarker is set only when the registry was seeded with a value.
                result.initialMarker = new Object();
            } else {
                result = new ChainRegistry();
            }
        } else {
            result = new ChainRegistry();
        }
        // parentJob begins empty and is handed to ChainedFunction along with the operation and the
        // result, so later changes of deferred are routed through operation into result.
        ChainedFunction coroutine = new ChainedFunction(operation, parentJob, result, 2);
        result.addSource(deferred, coroutine::transform);
        return result;
    }

    /**
     * Falls back to the default delay when the dispatcher under ContinuationInterceptor.Key is absent
     * or is not a Delay.
     */
    public static final Delay getOrDefaultScope(CoroutineContext context) {
        CoroutineContext.Element job = context.get(ContinuationInterceptor.Key);
        Delay scope = (Delay) (job instanceof Delay ? job : null);
        if (scope != null) {
            return scope;
        }
        return DefaultExecutorKt.getDefaultDelay();
    }

    /**
     * Turns a single power-of-two flag from 1 to 512 into its bit position from 0 to 9; for
     * example, 64 gives 6. Zero, combined flags such as 3, and larger values go to
     * failIllegalArgument and return 0 if that call returns.
     */
    public static int flagToIndex(int flag) {
        switch (flag) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                MultiTypeHandler.failIllegalArgument("type needs to be >= FIRST and <= LAST, type=" + flag);
                return 0;
        }
    }

    public static boolean anyBlank(String a, String b) {
        // Whitespace-only strings count as blank, because trim removes characters up to and
        // including the space.
        return a == null || a.trim().isEmpty() || b == null || b.trim().isEmpty();
    }

    public static boolean isDtsMimeType(String mimeType) {
        // Only these two exact strings match. A profiled type such as
        // "audio/vnd.dts.hd;profile=lbr" gives false, and null gives false through Objects.equals.
        return Objects.equals(mimeType, "audio/vnd.dts") || Objects.equals(mimeType, "audio/vnd.dts.hd");
    }

    /**
     * Peeks up to bytesToRead bytes and, if it finds an HD header, returns a format with the MIME
     * type taken from that header. A category-1 word means the first frame is skipped using
     * parseDtsFrameSize, and the next word is checked. Any shortfall of bytes returns the given
     * format unchanged.
     */
    public static TrackFormat sniffDtsFormat(PeekableInput input, int bytesToRead, TrackFormat format) throws IOException {
        ByteReader data = new ByteReader(bytesToRead);
        // With end of input allowed, a stream shorter than bytesToRead returns false rather than
        // throwing, and the format is kept.
        if (!input.peekFully(data.data, 0, bytesToRead, true)) {
            return format;
        }
        // Resetting the peek position leaves the input where the caller had it; all further
        // parsing uses the local copy.
        input.resetPeekPosition();
        int word = data.readInt();
        if (classifySyncWord(word) == 1) {
            if (data.bytesLeft() < 10) {
                return format;
            }
            byte[] header = new byte[10];
            data.readBytes(header, 0, 10);
            // The whole first frame plus the 4-byte word after it must lie in the peeked bytes
            // before the position can move there.
            if (data.limit < parseDtsFrameSize(header) + 4) {
                return format;
            }
            data.setPosition(parseDtsFrameSize(header));
            word = data.readInt();
        }
        if (classifySyncWord(word) != 2 || data.bytesLeft() < 7) {
            return format;
        }
        // Steps back over the 4-byte word just read, so that the header slice starts with it.
        int startPos = data.position - 4;
        byte[] headerSlice = new byte[7];
        data.setPosition(startPos);
        data.readBytes(headerSlice, 0, 7);
        data.setPosition(startPos);
        BitReader bits = createBitReader(headerSlice);
        // After 42 fixed bits, one flag bit chooses an 8- or 12-bit field that holds the header
        // size minus one. For example, flag 1 with a field of 511 gives 512 bytes.
        bits.skipBits(42);
        int headerSize = 1 + bits.readBits(bits.readBit() ? 12 : 8);
        if (headerSize <= 0 || data.bytesLeft() < headerSize) {
            return format;
        }
        byte[] headerFull = new byte[headerSize];
        data.readBytes(headerFull, 0, headerSize);
        String mime = parseDtsHdHeader(headerFull).mimeType;
        // A header whose parse yields no MIME type is still treated as plain DTS-HD.
        if (mime == null) {
            mime = "audio/vnd.dts.hd";
        }
        // The same object is returned when the type already matches, and a modified copy is built
        // only when it differs.
        if (Objects.equals(format.sampleMimeType, mime)) {
            return format;
        }
        TrackFormatBuilder builder = new TrackFormatBuilder(format);
        builder.setSampleMimeType(mime);
        return new TrackFormat(builder);
    }

    // Frame size in bytes; 14-bit streams are scaled up to their 16-bit size
    public static int parseDtsFrameSize(byte[] header) {
        // Every branch assembles a 14-bit field from 2, 8 and 4 bits of the header and adds 1,
        // giving 1 to 16384. The first-byte value chooses the byte positions. The branches for -1
        // and 31 then scale by 16/14 with integer division: a field of 1791 gives 1792, and 1792 ×
        // 16 / 14 = 2048.
        int frameSize;
        boolean is14Bit = false;
        byte format = header[0];
        if (format != -2) {
            if (format != -1) {
                if (format != 31) {
                    int primaryBits = (header[5] & 3) << 12;
                    int secondaryBits = (header[6] & 255) << 4;
                    int terminalBits = (header[7] & 240) >> 4;
                    frameSize = (primaryBits | secondaryBits | terminalBits) + 1;
                } else {
                    frameSize = ((header[8] & 60) >> 2 | ((header[6] & 3) << 12) | ((header[7] & 255) << 4)) + 1;
                    is14Bit = true;
                }
            } else {
                frameSize = ((header[9] & 60) >> 2 | ((header[7] & 3) << 12) | ((header[6] & 255) << 4)) + 1;
                is14Bit = true;
            }
        } else {
            frameSize = (((header[4] & 3) << 12) | ((header[7] & 255) << 4) | ((header[6] & 240) >> 4)) + 1;
        }
        if (is14Bit) {
            frameSize = (frameSize * 16) / 14;
        }
        return frameSize;
    }

    /**
     * Returns a BitReader over a normalised copy of the header. For the four listed first bytes,
     * the caller's array is wrapped directly, with no copy. Otherwise the copy may be byte-swapped
     * and then, when it starts with 31, repacked so that the reader sees continuous bits.
     */
    public static BitReader createBitReader(byte[] buffer) {
        byte firstByte = buffer[0];
        if (firstByte == Byte.MAX_VALUE || firstByte == 100 || firstByte == 64 || firstByte == 113) {
            return new BitReader(buffer, buffer.length);
        }
        // The copy leaves the caller's array untouched by the swapping and repacking below.
        byte[] data = Arrays.copyOf(buffer, buffer.length);
        byte firstByte2 = data[0];
        // Little-endian streams: swap each byte pair
        if (firstByte2 == -2 || firstByte2 == -1 || firstByte2 == 37 || firstByte2 == -14 || firstByte2 == -24) {
            // Swaps bytes two at a time, so {a, b, c, d} becomes {b, a, d, c}. An odd final byte
            // stays where it is.
            int u = 0;
            while (u < data.length - 1) {
                byte temp = data[u];
                data[u] = data[u + 1];
                data[u + 1] = temp;
                u += 2;
            }
        }
        BitReader wrapparetemp = new BitReader(data, data.length);
        if (data[0] == 31) {
            // 14-bit stream: pack each 14 payload bits of a 16-bit word back to back
            BitReader wrapparetemp2 = new BitReader(data, data.length);
            // Repacks in place: word k is written to bits 14k to 14k+13, which all lie before bit
            // 16k+16, so the writer never overwrites 16-bit words that have not been read yet.
            while (wrapparetemp2.bitsLeft() >= 16) {
                wrapparetemp2.skipBits(2);
                int dataBits = wrapparetemp2.readBits(14);
                int availableDstBits = Math.min(8 - wrapparetemp.bitOffset, 14);
                int bitOffset = wrapparetemp.bitOffset;
                int dstOffset = 8 - bitOffset - availableDstBits;
                byte[] dstData = wrapparetemp.data;
                int dstIndex = wrapparetemp.byteOffset;
                // Clears only the destination bits in the current byte and keeps the bits already
                // written on either side. At bit offset 0, the mask is 0xFF00 & byte, so the whole
                // byte is cleared.
                byte masked = dstData[dstIndex] = (byte) ((65280 >> bitOffset | (1 << dstOffset) - 1) & dstData[dstIndex]);
                int u = 14 - availableDstBits;
                int value = dataBits & 0x3fff;
                // Stores the top availableDstBits of the 14-bit value. At offset 0 that is value
                // >>> 6, which fills the whole byte and leaves u = 6 bits still to write.
                dstData[dstIndex] = (byte) (masked | value >>> u << dstOffset);
                byte[] dstData2 = wrapparetemp.data;
                int dstIndex2 = dstIndex + 1;
                // Writes any whole bytes still left. u only exceeds 8 when the current byte had
                // room for 5 bits or fewer.
                while (u > 8) {
                    dstData2[dstIndex2] = (byte) (value >>> (u -= 8));
                    dstIndex2++;
                }
                int bitsToKeepHigh = 8 - u;
                // The remaining u low bits go into the top of the next byte, while that byte's low
                // 8 − u bits are kept. With u = 6, the result is (value & 63) << 2 | (byte & 3).
                dstData2[dstIndex2] = (byte) ((value & (1 << u) - 1) << bitsToKeepHigh | (dstData2[dstIndex2] &= (1 << bitsToKeepHigh) - 1));
                wrapparetemp.skipBits(14);
                wrapparetemp.assertValidOffset();
            }
        }
        // The reader used for writing is reset to the start of the full array, so the caller reads
        // the repacked bits from bit 0.
        wrapparetemp.data = data;
        wrapparetemp.byteOffset = 0;
        wrapparetemp.bitOffset = 0;
        wrapparetemp.byteLimit = data.length;
        return wrapparetemp;
    }

    /**
     * Parses an HD header into a MIME type, channel count, sample rate, frame size and duration.
     * The first flag read after the size fields decides whether the detailed block is present;
     * without it, the fixed values in the else branches are returned. Unsupported presentation
     * counts, coding modes or clock codes throw zzat.
     */
    public static DtsHeader parseDtsHdHeader(byte[] header) throws zzat {
        int sampleRate;
        long durationUs;
        String mimeType;
        BitReader headerData = createBitReader(header);
        // The first 40 bits, which include the 32-bit word checked by sniffDtsFormat, are skipped.
        headerData.skipBits(40);
        int substreamIndex = headerData.readBits(2);
        boolean longHeader = headerData.readBit();
        // One flag widens the two size fields from 8/16 bits to 12/20 bits; frameSize is read from
        // the second one.
        int headerSizeBits = longHeader ? 20 : 16;
        headerData.skipBits(longHeader ? 12 : 8);
        int frameSize = 1 + headerData.readBits(headerSizeBits);
        int clockCode;
        boolean bpcSubMixPresent;
        int[] subMixChannels;
        int sampleCount;
        boolean assetStructurePresent = headerData.readBit();
        if (assetStructurePresent) {
            clockCode = headerData.readBits(2);
            // The duration factor is 1 to 8, so sampleCount below is 512 to 4096.
            int frameDurationFactor = 1 + headerData.readBits(3);
            boolean hasTimestamp = headerData.readBit();
            if (hasTimestamp) {
                headerData.skipBits(36);
            }
            int numPresentations = 1 + headerData.readBits(3);
            int numAssets = 1 + headerData.readBits(3);
            if (numPresentations != 1 || numAssets != 1) {
                throw zzat.II("Multiple audio presentations or assets not supported");
            }
            // One bit is read per substream up to substreamIndex, and each bit that is set carries
            // 8 more bits to skip.
            int maskBits = substreamIndex + 1;
            int activeMask = headerData.readBits(maskBits);
            for (int i = 0; i < maskBits; i++) {
                if ((activeMask >> i & 1) == 1) {
                    headerData.skipBits(8);
                }
            }
            bpcSubMixPresent = headerData.readBit();
            if (bpcSubMixPresent) {
                headerData.skipBits(2);
                // The mask width is a multiple of 4: a 2-bit field of 3 gives 16 bits per mask,
                // and each mask is reduced to a channel count.
                int channelMaskBits = (headerData.readBits(2) + 1) << 2;
                int numChMaskSubStreams = 1 + headerData.readBits(2);
                subMixChannels = new int[numChMaskSubStreams];
                for (int i2 = 0; i2 < numChMaskSubStreams; i2++) {
                    subMixChannels[i2] = countChannelBits(headerData.readBits(channelMaskBits));
                }
            } else {
                subMixChannels = null;
            }
            sampleCount = frameDurationFactor * 512;
        } else {
            bpcSubMixPresent = false;
            sampleCount = 0;
            clockCode = -1;
            subMixChannels = null;
        }
        // Skips the second size field and 12 more bits, reaching the part read only when the block
        // above was present.
        headerData.skipBits(headerSizeBits);
        headerData.skipBits(12);
        int channelCount;
        if (assetStructurePresent) {
            boolean staticFieldsPresent = headerData.readBit();
            if (staticFieldsPresent) {
                headerData.skipBits(4);
            }
            boolean embeddedStereoMetadataPresent = headerData.readBit();
            if (embeddedStereoMetadataPresent) {
                headerData.skipBits(24);
            }
            if (headerData.readBit()) {
                headerData.skipBytes(1 + headerData.readBits(10));
            }
            headerData.skipBits(5);
            // readBits(4) yields 0 to 15, and sampleRateTable has exactly 16 entries, so the index
            // is always in range.
            sampleRate = sampleRateTable[headerData.readBits(4)];
            channelCount = 1 + headerData.readBits(8);
            boolean hasStereoDownmix;
            boolean hasSixChannelDownmix;
            if (headerData.readBit()) {
                // The downmix flags exist in the stream only when the channel count exceeds 2 or 6
                // respectively; otherwise no bit is read.
                hasStereoDownmix = channelCount > 2 ? headerData.readBit() : false;
                hasSixChannelDownmix = channelCount > 6 ? headerData.readBit() : false;
                int numSubSpeakerLayoutItems;
                if (headerData.readBit()) {
                    numSubSpeakerLayoutItems = (headerData.readBits(2) + 1) << 2;
                    headerData.skipBits(numSubSpeakerLayoutItems);
                } else {
                    numSubSpeakerLayoutItems = 0;
                }
                int numSubLayouts = headerData.readBits(3);
                int[] nuSubLayouts = new int[numSubLayouts];
                for (int i3 = 0; i3 < numSubLayouts; i3++) {
                    nuSubLayouts[i3] = headerData.readBits(numSubSpeakerLayoutItems);
                }
                for (int i4 = 0; i4 < numSubLayouts; i4++) {
                    int numChMask = countChannelBits(nuSubLayouts[i4]);
                    int nuNumMsk = 1 + headerData.readBits(5);
                    for (int i5 = 0; i5 < numChMask; i5++) {
                        headerData.skipBits(Integer.bitCount(headerData.readBits(nuNumMsk)) * 5);
                    }
                }
            } else {
                headerData.skipBits(3);
                hasStereoDownmix = false;
                hasSixChannelDownmix = false;
            }
            boolean hasLFETreatment = headerData.readBit();
            if (hasLFETreatment) {
                headerData.skipBits(8);
            }
            boolean hasMdataExtract = headerData.readBit();
            if (hasMdataExtract) {
                headerData.skipBits(5);
            }
            if (hasLFETreatment && hasStereoDownmix) {
                headerData.skipBits(8);
            }
            if (bpcSubMixPresent && headerData.readBit()) {
                subMixChannels.getClass();
                headerData.skipBits(7);
                if (headerData.readBits(2) < 3) {
                    headerData.skipBits(3);
                } else {
                    headerData.skipBits(8);
                }
                boolean perChannelBits = headerData.readBit();
                for (int nuCurSubStream : subMixChannels) {
                    int numBits2 = perChannelBits ? 6 * nuCurSubStream : 6;
                    headerData.skipBits(numBits2);
                }
                // Lists the layouts that carry per-channel data. For example, 8 channels with both
                // downmixes give {8, 6, 2} and three layouts, while no downmix gives {8} and one
                // layout.
                int[] nuNumSubChannels = new int[3];
                nuNumSubChannels[0] = channelCount;
                int numSpkrLayouts;
                if (hasSixChannelDownmix) {
                    nuNumSubChannels[1] = 6;
                    numSpkrLayouts = 2;
                } else {
                    numSpkrLayouts = 1;
                }
                if (hasStereoDownmix) {
                    nuNumSubChannels[numSpkrLayouts] = 2;
                    numSpkrLayouts++;
                }
                for (int nuCurSubStream2 : subMixChannels) {
                    int curSpeakerLayoutType = 0;
                    while (curSpeakerLayoutType < numSpkrLayouts) {
                        int nuNumSpeakers = nuNumSubChannels[curSpeakerLayoutType];
                        for (int i6 = 0; i6 < nuNumSpeakers; i6++) {
                            headerData.skipBits(Integer.bitCount(headerData.readBits(nuCurSubStream2)) * 6);
                        }
                        curSpeakerLayoutType++;
                    }
                }
            }
            int i7 = headerData.readBits(2);
            mimeType = "audio/vnd.dts.hd";
            // Coding mode 0 becomes the lbr profile only when bit 256 of the next 12 bits is set;
            // mode 1 stays plain HD, mode 2 is always lbr, and mode 3 throws.
            switch (i7) {
                case 0:
                    if ((headerData.readBits(12) & 256) != 0) {
                        mimeType = "audio/vnd.dts.hd;profile=lbr";
                    }
                    break;
                case 1:
                    break;
                case 2:
                    mimeType = "audio/vnd.dts.hd;profile=lbr";
                    break;
                default:
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(i7).length() + 42);
                    stringBuilder.append("Unsupported coding mode in DTS HD header: ");
                    stringBuilder.append(i7);
                    throw zzat.l(null, stringBuilder.toString());
            }
        } else {
            mimeType = null;
            // Without the detailed block, the MIME type is null and the rate and channel count are
            // these fixed values; sniffDtsFormat turns the null type into plain DTS-HD.
            sampleRate = -2147483647;
            channelCount = -1;
        }
        if (assetStructurePresent) {
            int clockRate;
            switch (clockCode) {
                case 0:
                    clockRate = 32000;
                    break;
                case 1:
                    clockRate = 44100;
                    break;
                case 2:
                    clockRate = 48000;
                    break;
                default:
                    StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(clockCode).length() + 51);
                    stringBuilder2.append("Unsupported reference clock code in DTS HD header: ");
                    stringBuilder2.append(clockCode);
                    throw zzat.l(null, stringBuilder2.toString());
            }
            // The duration is sampleCount samples at the reference clock, rounded down. For
            // example, 2048 samples at 48000 Hz give 2048 × 1000000 / 48000 = 42666 µs.
            durationUs = AudioMath.scale(sampleCount, 1000000L, clockRate, RoundingMode.DOWN);
        } else {
            durationUs = -9223372036854775807L;
        }
        return new DtsHeader(mimeType, channelCount, sampleRate, frameSize, durationUs);
    }

    /**
     * Counts channels from a speaker mask, where each set bit adds 1 or 2 depending on its
     * position. For example, 0b111 gives 1 + 2 + 2 = 5, and 0 gives 0.
     */
    public static int countChannelBits(int bits) {
        int channels = (bits & 1) != 0 ? 1 : 0;
        if ((bits & 2) != 0) {
            channels += 2;
        }
        if ((bits & 4) != 0) {
            channels += 2;
        }
        if ((bits & 8) != 0) {
            channels++;
        }
        if ((bits & 16) != 0) {
            channels++;
        }
        if ((bits & 32) != 0) {
            channels += 2;
        }
        if ((bits & 64) != 0) {
            channels += 2;
        }
        if ((bits & 128) != 0) {
            channels++;
        }
        if ((bits & 256) != 0) {
            channels++;
        }
        if ((bits & 512) != 0) {
            channels += 2;
        }
        if ((bits & 1024) != 0) {
            channels += 2;
        }
        if ((bits & 2048) != 0) {
            channels += 2;
        }
        if ((bits & 4096) != 0) {
            channels++;
        }
        if ((bits & 8192) != 0) {
            channels += 2;
        }
        if ((bits & 16384) != 0) {
            channels++;
        }
        if ((bits & 32768) != 0) {
            channels += 2;
        }
        return channels;
    }

    public abstract int getLayoutOffset(CoordinatorLayout coordinatorLayout);

    public abstract int getViewOffset(View view);

    /**
     * An empty hook that a subclass may override to change the GlideBuilder.
     */
    public void configure(Context context, GlideBuilder callback) {
    }

    /**
     * runWithSession prepares this string as the SQL statement, so it must be one statement that
     * bindValue can fill.
     */
    public abstract String getLabel();

    public abstract int getMinCount();

    public void runWithSession(SQLiteConnection db, Object value) {
        // Prepares, binds and steps a single statement. On any throwable, the statement is closed
        // with that throwable passed along and the throwable is rethrown. On success, it is closed
        // with null before the changed-row count is read.
        SQLiteStatement statement = db.prepare(getLabel());
        try {
            bindValue(statement, value);
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ErrorNotifier.closeFinally(statement, th);
            }
        }
        ErrorNotifier.closeFinally(statement, null);
        androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(db);
    }

    /**
     * Called once per runWithSession, after prepare and before step.
     */
    public abstract void bindValue(SQLiteStatement statement, Object value);

    public boolean usesDefaultGlide() {
        // Gives false only for KnyGlideModule instances and true for every other subclass.
        return !((Object) this instanceof KnyGlideModule);
    }

    /**
     * An empty hook that a subclass may override to change Glide's registry.
     */
    public void configureGlide(Context context, Glide registry, Registry options) {
    }

    public abstract int getLayoutMode();

    public abstract boolean isViewAttached(View view);

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void applyMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract void applyMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

    public abstract int getMaxCount();

    public abstract int getBaseOffset();

    public abstract int getEdgeOffset();

    public abstract boolean exceedsThreshold(float first, float second);

    public abstract boolean isOffsetAllowed(View view, float offset);

    public abstract float computeFraction(int value);

    public abstract boolean acceptsValue(float value);

    static {
        // The first static block sets NO_VALUE to 0 and allocates the three-flag array.
        NO_VALUE = 0;
        FLAG_VALUES = new boolean[3];
    }

    public static final int[] fields;
    public static final int[] sampleRates;
    public static final int[] bitRates;
    public static final int[] channelCounts;
    public static final int[] channelLayouts;
    public static final int[] subsetSizes;
    /**
     * parseDtsHdHeader indexes this table with a 4-bit field, so it must keep exactly 16 entries.
     */
    public static final int[] sampleRateTable;
    public static final int[] primaryFactors;
    public static final int[] secondaryFactors;
    public static final PooledArrayCache pool16;
    public static final PooledArrayCache pool5;

    public static final PooledArrayCache bufferPool;

    static {

        fields = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};

        sampleRates = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};


        bitRates = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

        sampleRateTable = new int[]{8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000};

        channelLayouts = new int[]{2, 4, 6, 8};

        channelCounts = new int[]{6, 9, 12, 15};

        subsetSizes = new int[]{5, 8, 10, 12};

        primaryFactors = new int[]{9, 11, 13, 16};

        secondaryFactors = new int[]{5, 8, 10, 12};

        // Three caches are created at class load: one built with 16 and two built with 5.
        pool16 = new PooledArrayCache(16);
        pool5 = new PooledArrayCache(5);
        bufferPool = new PooledArrayCache(5);
    }
}
