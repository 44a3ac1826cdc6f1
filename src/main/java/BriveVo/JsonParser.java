/*
 * Static helpers in an abstract class that is never instantiated, grouped around several
 * independent jobs. JSON text is parsed with Gson along the chain parseString, parseReader,
 * readJsonElement, and the precondition checks either throw directly or hand off to Failures.
 * Android code binds the chart-settings switches in showChartSettingsDialog through
 * bindSwitchCompat, setVisibilityById and setGroupEnabled, and checks which thread or device it is
 * running on. Other helpers validate FLAC frame headers with getBlockLengthForCode, keep a rope
 * stack balanced, and hash word shingles with murmurHash and arithmetic modulo 1073807359. The
 * only shared state is the set of static tables and pools built once in the static initializer.
 */
package BriveVo;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import kotlinx.coroutines.Deferred;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.PriorityQueue;
import java.util.Scanner;
import androidx.sqlite.SQLiteStatement;

public abstract class JsonParser {
    public static final int ZERO = 0;
    /**
     * Lowercase hex digits indexed by a nibble value from 0 to 15, filled in by the static
     * initializer and read by toHexString.
     */
    public static final char[] HEX_DIGITS;
    /**
     * Holds the same sixteen characters as HEX_DIGITS, in the same order, as a separate array.
     */
    public static final char[] DIGITS_TABLE;
    public static final PooledArrayCache SMALL_POOL;
    public static final PrimaryExecutor MEDIUM_POOL;
    public static final PooledArrayCache TINY_POOL;


    /**
     * Finds the switch by id and does nothing if the view lacks it. Otherwise the switch shows the
     * given state, and a CheckChangeListener built with tag 1 forwards later toggles to callback.
     */
    public static void bindSwitchCompat(View v, int id, boolean checked, BooleanCallback callback) {
        SwitchCompat sw = v.findViewById(id);
        if (sw == null) return;

        // The state is set before the listener is attached, so the initial value is not reported
        // to callback as a user change.
        sw.setChecked(checked);

        sw.setOnCheckedChangeListener(new CheckChangeListener(1, callback));
    }

    /**
     * Passes the message to Failures.failArgument only when the condition is false, so a true
     * condition costs nothing.
     */
    public static void checkCondition(String message, boolean condition) {
        if (condition) {
            return;
        }
        Failures.failArgument(message);
    }

    public static void checkNotNullReference(Object reference) {
        if (reference != null) {
            return;
        }
        throw new NullPointerException("null reference");
    }

    /**
     * Single-argument overload that delegates, so a null reference fails with the fixed message
     * "null reference".
     */
    public static void checkNotNull(Object reference) {
        checkNotNullReference(reference);
    }

    public static JsonElement readJsonElement(JsonReader readerToParse) {
        // A reader in LEGACY_STRICT mode is relaxed to LENIENT for this one parse. The finally
        // block puts back whatever mode the caller had set, even when parsing throws.
        Strictness oldStrictness = readerToParse.getStrictness();
        if (oldStrictness == Strictness.LEGACY_STRICT) {
            readerToParse.setStrictness(Strictness.LENIENT);
        }
        try {
            return Streams.parse(readerToParse);
        } catch (StackOverflowError | OutOfMemoryError e) {
            // Deeply nested or very large input can exhaust the stack or the heap. Both errors are
            // turned into a JsonParseException that names the reader.
            throw new JsonParseException("Failed parsing JSON source: " + readerToParse + " to Json", e);
        } finally {
            // 恢复 reader 的原始状态
            readerToParse.setStrictness(oldStrictness);
        }
    }

    /**
     * Wraps the Reader in a JsonReader, parses a single element, and then requires the rest of the
     * input to be empty. Malformed JSON and bad numbers become JsonSyntaxException, and other I/O
     * failures become JsonIOException.
     */
    public static JsonElement parseReader(Reader content) {
        try {
            JsonReader jsonReader = new JsonReader(content);
            JsonElement element = readJsonElement(jsonReader);
            // Calling getClass throws NullPointerException if the parse produced no element, so
            // null is never returned.
            element.getClass();
            // A JsonNull result skips the trailing-content check. Any other element followed by
            // more tokens, such as "1 2", is rejected.
            if (!(element instanceof JsonNull)) {
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) { // 10 是文件結尾
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            }

            return element;
        } catch (MalformedJsonException | NumberFormatException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference != null) {
            return;
        }
        throw new NullPointerException(message);
    }

    /**
     * Convenience entry point: the string is read through a StringReader and gets exactly the same
     * validation and exception mapping as parseReader.
     */
    public static JsonElement parseString(String json) {
        StringReader stringReader = new StringReader(json);
        return parseReader(stringReader);
    }

    public static boolean isInAppPlayback (VideoItem item) {
        // Boolean.TRUE.equals is false for a null flag, so a missing inAppPlayback value counts as
        // not in-app.
        return item != null && Boolean.TRUE.equals(item.inAppPlayback);
    }

    public static void checkTrue(boolean condition) {
        if (condition) {
            return;
        }
        throw new IllegalStateException();
    }

    public static void checkConditionWithMessage(String message, boolean condition) {
        if (condition) {
            return;
        }
        Failures.failState(message);
    }

    /**
     * Computes the Moon's ecliptic longitude and latitude in radians, plus its distance in
     * kilometres, from the observer's modified Julian date. At modified Julian date 51544.5, jCent
     * is 0, so Lp starts at 0.606433 revolutions and the four angles start from their constant
     * terms alone.
     */
    public static CelestialCoordinate computeMoonPosition(ObserverLocation location) {

        // Julian centuries since J2000
        double jCent = (location.modifiedJulianDate - 51544.5) / 36525.0;

        int moon = MoonConstants.FLAG;

        // Mean longitude (in revolutions) and the fundamental angles (in radians)
        double Lp = (1336.855225 * jCent + 0.606433) % 1.0;
        // Each angle is the fractional part of a revolution count times 2π, which turns it into
        // radians. Negative jCent can give a negative remainder, but that is still a valid angle
        // for sin and cos.
        double Ma = (1325.55241 * jCent + 0.374897) % 1.0 * 6.283185307179586;
        double Ms = (99.997361 * jCent + 0.993133) % 1.0 * 6.283185307179586;
        double D = (1236.853086 * jCent + 0.827361) % 1.0 * 6.283185307179586;
        double F = (jCent * 1342.227825 + 0.259086) % 1.0 * 6.283185307179586;

        double twoD = D * 2.0;
        double twoMa = Ma * 2.0;
        double twoF = 2.0 * F;
        double MaPlusMs = Ma + Ms;

        // ---- Longitude periodic terms (arcseconds) ----
        double dL = Math.sin(Ma) * 22640.0 - Math.sin(Ma - twoD) * 4586.0;
        dL = Math.sin(twoD) * 2370.0 + dL;
        dL = Math.sin(twoMa) * 769.0 + dL - Math.sin(Ms) * 668.0;
        dL = dL - Math.sin(twoF) * 412.0 - Math.sin(twoMa - twoD) * 212.0;
        dL = dL - Math.sin(MaPlusMs - twoD) * 206.0;
        dL = Math.sin(Ma + twoD) * 192.0 + dL - Math.sin(Ms - twoD) * 165.0 - Math.sin(D) * 125.0
                - Math.sin(MaPlusMs) * 110.0;
        dL = Math.sin(Ma - Ms) * 148.0 + dL - Math.sin(twoF - twoD) * 55.0;

        // longitude terms plus the extra 412 and 541 terms, used only for the latitude
        double dLForLatitude = Math.sin(Ms) * 541.0 + (Math.sin(twoF) * 412.0 + dL);

        double arcsecPerRadian = MoonConstants.ARCSEC_PER_RADIAN;

        // ---- Latitude periodic terms (arcseconds) ----
        double S = F - twoD;
        double dB = Math.sin(S) * -526.0;
        dB = Math.sin(Ma + S) * 44.0 + dB;
        dB = dB - Math.sin(-Ma + S) * 31.0 - Math.sin(Ms + S) * 23.0;
        dB = Math.sin(-Ms + S) * 11.0 + dB - Math.sin(-2.0 * Ma + F) * 25.0;
        dB = Math.sin(-Ma + F) * 21.0 + dB;

        // One revolution is 1,296,000 arcseconds, so dL / 1.296E06 turns the correction into
        // revolutions before it is added to Lp. The fractional part is then scaled to radians.
        double lambda = (dL / 1.296E06 + Lp) % 1.0 * 6.283185307179586;
        // Latitude is an 18520-arcsecond sine term on F shifted by the extra longitude correction,
        // plus the dB terms. Dividing by arcsecPerRadian gives radians.
        double beta   = (Math.sin(dLForLatitude / arcsecPerRadian + F) * 18520.0 + dB) / arcsecPerRadian;
        // Distance swings with cos(Ma) between 364095.6 km when cos is 1 and 405905.6 km when cos
        // is -1.
        double distKm = 385000.6 - Math.cos(Ma) * 20905.0;

        CelestialCoordinate celestialCoordinate = CelestialCoordinate.of(lambda, beta, distKm);
        return celestialCoordinate;
    }

    public static long getTimestampMillis(VideoItem item) {
        // Returns 0 for a missing item, a missing timestamp or a non-positive one. Otherwise
        // seconds become milliseconds, for example 1500 becomes 1,500,000.
        if (item == null || item.ts == null || item.ts <= 0) return 0L;
        return item.ts * 1000L;
    }

    public static void checkArgumentTrue(boolean condition) {
        if (condition) {
            return;
        }
        throw new IllegalArgumentException();
    }

    public static void resolveLocation(Context context, double lat, double lon, TownCallback callback) {
        String.format("resolve: lat=%.6f, lon=%.6f", lat, lon);

        // The fetch result goes through this ActionModeCallback, which is built with the caller's
        // callback and the flag false.
        ActionModeCallback finalListener = new ActionModeCallback(context, callback, false);

        // A null context makes the call do nothing, so callback is never invoked in that case.
        if (context != null) {
            String className = "llllIlIlIllI";
            String methodTag = className.concat(".getTownInfo");
            // The coordinates are narrowed to float and passed longitude first, then latitude. The
            // fetcher runs on the primary executor under the tag built just above.
            TownInfoFetcher ti = new TownInfoFetcher(context, (float) lon, (float) lat, finalListener);
            AppUtil.runOnPrimaryExecutor(ti, methodTag);
        }
    }

    /**
     * Rows get full opacity when enabled and 0.4 alpha when disabled. The value views are enabled
     * or disabled to match, and any id not found in the view is skipped.
     */
    public static void setGroupEnabled(View view, int[] rowIds, int[] valueIds, boolean enabled) {
        for (int id : rowIds) {
            View row = view.findViewById(id);
            if (row != null) {
                row.setAlpha(enabled ? 1.0f : 0.4f);
            }
        }
        for (int id : valueIds) {
            View tv = view.findViewById(id);
            if (tv != null) {
                tv.setEnabled(enabled);
            }
        }
    }

    /**
     * Asks the activity service to fill a MemoryInfo and returns its totalMem, in bytes. The
     * method is synchronized on the class.
     */
    public static synchronized long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    /**
     * The message is formatted only on failure, so a passing check does no String.format work.
     */
    public static void checkArgumentFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * A null closeable is ignored, and any IOException thrown while closing is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void handleResult(Status status, Object result, TaskCompletionSource taskCompletionSource) {
        // Status codes of zero or below count as success and complete the task with result. A
        // failure carrying a resolution becomes a ResolvableApiException, and any other failure
        // becomes a plain ApiException. trySetException leaves a task that is already complete as
        // it was.
        if (status.getStatusCode() <= 0) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.trySetException(status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status));
        }
    }

    public static void setVisibilityById(View parent, int childId, boolean visible) {
        View v = parent.findViewById(childId);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * ':' is the character after '9', and 'g' and 'G' come after 'f' and 'F'. Subtracting 'W' (87)
     * from a lowercase letter, or '7' (55) from an uppercase one, yields 10 to 15. For example,
     * 'c' (99) minus 87 gives 12.
     */
    public static final int hexDigitToInt(char hexDigit) {
        if ('0' <= hexDigit && hexDigit < ':') {
            return hexDigit - '0';
        }
        if ('a' <= hexDigit && hexDigit < 'g') {
            return hexDigit - 'W';
        }
        if ('A' <= hexDigit && hexDigit < 'G') {
            return hexDigit - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + hexDigit);
    }

    /**
     * Hashes the string's bytes in the platform default charset with SHA-1 and returns 40
     * lowercase hex characters through toHexString. If SHA-1 is unavailable it returns an empty
     * string.
     */
    public static String sha1Hex(String str) {
        byte[] bytes = str.getBytes();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(bytes);
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Builds a bottom-sheet dialog of chart display switches backed by ds. Each switch writes its
     * field through a FlagSetter index or a ViewStateUpdater, and onChanged is passed to every one
     * of them. showTempRange picks the analytics screen name and whether the high and low rows are
     * shown. Ads in the hosting activity are hidden while the dialog is open.
     */
    public static void showChartSettingsDialog(
            Context context,
            String title,
            boolean showTempRange,
            DisplayConfig ds,
            Runnable onChanged
    ) {
        // -------- 1. 計算 screen 名稱（給分析用） --------
        String screen = showTempRange ? "chart_settings_weekly" : "chart_settings_hourly";

        // -------- 2. 解析 Activity（給分析用） --------
        {
            Context c = context;
            Activity activity = null;

            // The loop walks down the ContextWrapper chain until it meets an Activity. A context
            // with no Activity in its chain leaves activity null, and that null is passed on as
            // is.
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    activity = (Activity) c;
                    break;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }

            AnalyticsEvents.logScreenView(activity, screen);
        }

        // -------- 3. Inflate dialog content --------
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the BottomSheetDialog becomes the content's container
        // when setContentView is called.
        View view = inflater.inflate(LayoutIds.dialog_forecast_chart_settings, null, false);

        TextView tvTitle = view.findViewById(ResourceIds3.settings_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        TextView tempLabel = view.findViewById(ResourceIds3.setting_temp_label);
        if (tempLabel != null) {
            tempLabel.setText("溫度");
        }

        // 依據 showTempRange 切 high/low row 的顯示
        setVisibilityById(view, ResourceIds3.row_temp_high, showTempRange);
        setVisibilityById(view, ResourceIds3.row_temp_low, showTempRange);
        setVisibilityById(view, ResourceIds3.row_apparent_high, showTempRange);
        setVisibilityById(view, ResourceIds3.row_apparent_low, showTempRange);

        // -------- 4. 綁定設定項目 --------

        // 頂部：日期顯示
        bindSwitchCompat(view, ResourceIds3.setting_relative_date, ds.useRelativeDate,
                new FlagSetter(ds, onChanged, 0));
        bindSwitchCompat(view, ResourceIds3.setting_weekday, ds.showWeekday,
                new FlagSetter(ds, onChanged, 12));

        // 溫度群組
        int[] tempRows = new int[]{
                ResourceIds3.row_temp_high,
                ResourceIds3.row_temp_low,
                ResourceIds3.row_temp_values
        };
        int[] tempTitles = new int[]{
                ResourceIds3.setting_temp_high,
                ResourceIds3.setting_temp_low,
                ResourceIds3.setting_temp_values
        };

        // Group master switches use a ViewStateUpdater, which receives the same row and title
        // arrays passed to setGroupEnabled below, so toggling the master can reach the dependent
        // rows. Child switches use plain FlagSetter indices.
        bindSwitchCompat(
                view,
                ResourceIds3.setting_temp,
                ds.showT,
                new ViewStateUpdater(
                        ds,
                        view,
                        tempRows,
                        tempTitles,
                        onChanged,
                        2
                )
        );

        bindSwitchCompat(
                view,
                ResourceIds3.setting_temp_high,
                ds.showSunInfo,
                new FlagSetter(
                        ds,
                        onChanged,
                        1
                )
        );

        bindSwitchCompat(
                view,
                ResourceIds3.setting_temp_low,
                ds.showAirQuality,
                new FlagSetter(
                        ds,
                        onChanged,
                        2
                )
        );
        bindSwitchCompat(
                view,
                ResourceIds3.setting_temp_values,
                ds.showUvIndex,
                new FlagSetter(
                        ds,
                        onChanged,
                        3
                )
        );

        // Applies the group's starting enabled state once, from ds.showT, before the dialog is
        // shown.
        setGroupEnabled(
                view,
                tempRows,   // 調整不透明度的行
                tempTitles, // 啟用／停用的子開關
                ds.showT
        );

        // 體感溫度群組
        int[] apparentRows = new int[]{
                ResourceIds3.row_apparent_high,
                ResourceIds3.row_apparent_low,
                ResourceIds3.row_apparent_values
        };
        int[] apparentTitles = new int[]{
                ResourceIds3.setting_apparent_high,
                ResourceIds3.setting_apparent_low,
                ResourceIds3.setting_apparent_values
        };

        // setting_apparent 主開關
        bindSwitchCompat(
                view,
                ResourceIds3.setting_apparent,
                ds.showApparentTemp,
                new ViewStateUpdater(
                        ds,
                        view,
                        apparentRows,
                        apparentTitles,
                        onChanged,
                        0
                )
        );

        // 子項目的 Switch

        bindSwitchCompat(
                view,
                ResourceIds3.setting_apparent_high,
                ds.showMoonPhase,
                new FlagSetter(
                        ds,
                        onChanged,
                        4
                )
        );

        bindSwitchCompat(
                view,
                ResourceIds3.setting_apparent_low,
                ds.showAlerts,
                new FlagSetter(
                        ds,
                        onChanged,
                        5
                )
        );

        bindSwitchCompat(
                view,
                ResourceIds3.setting_apparent_values,
                ds.showLunar,
                new FlagSetter(
                        ds,
                        onChanged,
                        6
                )
        );

        setGroupEnabled(
                view,
                apparentRows,   // 調整不透明度的行
                apparentTitles, // 啟用／停用的子開關
                ds.showApparentTemp
        );



        // 露點群組
        int[] dewRows = new int[]{ ResourceIds3.row_dew_values };

        int[] dewTitles = new int[]{ ResourceIds3.setting_dew_values };

        bindSwitchCompat(view, ResourceIds3.setting_dew, ds.showDewPoint,
                new ViewStateUpdater(ds, view, dewRows, dewTitles, onChanged, 1));
        bindSwitchCompat(view, ResourceIds3.setting_dew_values, ds.showHumidityBar,
                new FlagSetter(ds, onChanged, 7));
        setGroupEnabled(
                view,
                dewRows,
                dewTitles,
                ds.showDewPoint
        );


        // 其他維度 Switch
        bindSwitchCompat(view, ResourceIds3.setting_pop, ds.showPop,
                new FlagSetter(ds, onChanged, 8));
        bindSwitchCompat(view, ResourceIds3.setting_rh, ds.showRh,
                new FlagSetter(ds, onChanged, 9));
        // The wind switch starts on if any one of the three wind fields is set.
        bindSwitchCompat(view, ResourceIds3.setting_wind,
                ds.showWindDir || ds.showWindSpeed || ds.showWindDirText,
                new FlagSetter(ds, onChanged, 10));
        // The description switch starts on if either of its two fields is set.
        bindSwitchCompat(view, ResourceIds3.setting_desc,
                ds.showCi || ds.showWx,
                new FlagSetter(ds, onChanged, 11));

        // -------- 5. 建立對話框 --------
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);

        // 找 Activity，隱藏廣告／處理 dismiss
        Activity parentActivity = null;
        {
            // The same ContextWrapper walk is repeated here to find the activity that owns the ad
            // banner, and the result can again be null.
            Context c = context;
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    parentActivity = (Activity) c;
                    break;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
        }

        final Activity finalActivity = parentActivity;
        // The banner is hidden before show, and the dismiss handler receives the same activity.
        com.drameto.ads.AdBannerView2.setHiddenByActivity(finalActivity, true);
        dialog.setOnDismissListener(new DialogDismissHandler(finalActivity));

        dialog.show();
    }

    /**
     * Compares the calling thread's Looper with the handler's Looper. On a mismatch it fails
     * through Failures.failState with both thread names, and a caller with no Looper is reported
     * as "null current looper".
     */
    public static void checkHandlerThread(Handler handler) {
        Looper current = Looper.myLooper();
        if (current != handler.getLooper()) {
            String currentThreadName;
            if (null != current) {
                currentThreadName = current.getThread().getName();
            } else {
                currentThreadName = "null current looper";
            }
            String threadName = handler.getLooper().getThread().getName();
            // The capacity is an estimate sized to fit both thread names plus the fixed text
            // around them.
            StringBuilder sb = new StringBuilder(String.valueOf(threadName).length() + 35 + String.valueOf(currentThreadName).length() + 1);

            MessageUtils.appendAll(sb, "Must be called on ", threadName, " thread, but got ", currentThreadName);

            Failures.failState(sb.append("."));
        }
    }

    public static final ValueSupplier4 wrapIfNeeded(ValueSupplier4 value2) {
        // Values that are already SafeMemoizedSupplier or MemoizedSupplier are returned as they are, so
        // wrapping never nests.
        if (value2 instanceof SafeMemoizedSupplier) {
            return value2;
        }
        return value2 instanceof MemoizedSupplier ? value2 : new MemoizedSupplier(value2);
    }

    /**
     * The "\A" delimiter matches only at the start of input, so one next() call returns the whole
     * stream, and an empty stream yields "". Try-with-resources closes the Scanner, and closing
     * the Scanner also closes the stream.
     */
    public static String readStreamToString(FileInputStream inputStream) {
        String nextString;
        try (Scanner scanner = new Scanner(inputStream).useDelimiter("\\A")) {
            nextString = scanner.hasNext() ? scanner.next() : "";
        }
        return nextString;
    }

    /**
     * Returns a copy of the response with its body removed. A null response, or one that already
     * has no body, is returned unchanged.
     */
    public static okhttp3.Response normalizeRequest(okhttp3.Response response) {
        if ((response != null ? response.body() : null) != null) {
            okhttp3.Response.Builder builder = response.newBuilder();
            builder.body(null);
            response = builder.build();
        }
        return response;
    }


    /**
     * Looks the name up first as a bool resource and then as a string resource. defaultValue is
     * returned when the context or its resources are null or neither lookup finds an id.
     */
    public static boolean getBooleanResource(Context context, String resourceName, boolean defaultValue) {
        if (context == null) return defaultValue;

        Resources resources = context.getResources();
        if (resources == null) return defaultValue;

        // 1) 優先找 bool 資源
        int boolId = getResourceId(context, resourceName, "bool");
        if (boolId > 0) {
            return resources.getBoolean(boolId);
        }

        // 2) fallback：找 string 資源
        int strId = getResourceId(context, resourceName, "string");
        if (strId > 0) {
            String v = context.getString(strId);
            // Boolean.parseBoolean is true only for "true" in any letter case, so any other string
            // text reads as false.
            return Boolean.parseBoolean(v);
        }

        // 3) 都沒有就回預設
        return defaultValue;
    }

    /**
     * Maps token codes to readable descriptions for error messages. Code 127 means an invalid
     * token, and every unlisted code, 0 and 3 included, falls through to "valid token".
     */
    public static final String describeToken(byte token) {
        if (token == 1) {
            return "quotation mark '\"'";
        }
        if (token == 2) {
            return "string escape sequence '\\'";
        }
        if (token == 4) {
            return "comma ','";
        }
        if (token == 5) {
            return "colon ':'";
        }
        if (token == 6) {
            return "start of the object '{'";
        }
        if (token == 7) {
            return "end of the object '}'";
        }
        if (token == 8) {
            return "start of the array '['";
        }
        if (token == 9) {
            return "end of the array ']'";
        }
        if (token == 10) {
            return "end of the input";
        }
        if (token == 127) {
            return "invalid token";
        }
        return "valid token";
    }

    /**
     * Builds a message such as "count (-3) must be >= 0" for label "count" and size -3. Zero
     * passes the check.
     */
    public static void checkNonNegative(String label, long size) {
        if (size < 0) {

            String valueStr = String.valueOf(size);
            int lengthEstimate = label.length() + 17 + valueStr.length();

            StringBuilder sb = new StringBuilder(lengthEstimate);

            sb.append(label);
            sb.append(" (");
            sb.append(size);
            sb.append(") must be >= 0");

            String message = sb.toString();

            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Adapts a Deferred into a ListenableFuture. A CallbackAdapter holding the shared
     * CompleterFinalizer is registered to run when the Deferred completes, and taskFuture, which
     * is also stored in that finalizer, is what the caller gets back. If registration throws, the
     * returned future fails with that exception.
     */
    public static ListenableFuture toListenableFuture(Deferred computation) {

        CompleterFinalizer context = new CompleterFinalizer();
        context.fallback = ResolvableFuture.create();
        ResolvableFuture taskFuture = ResolvableFuture.create();
        context.future = taskFuture;
        context.tag = StringUtils.class;

        try {
            computation.invokeOnCompletion(new CallbackAdapter(context, 0, computation));

            context.tag = "Deferred.asListenableFuture";

        } catch (Exception e) {
            taskFuture.setException(e);
        }
        return taskFuture;
    }

    /**
     * Falls back to a fixed label when the item, its channel name, or the name's text is missing
     * or empty.
     */
    public static String getChannelNameOrDefault(VideoItem item) {
        if (item != null && item.channelName != null && !item.channelName.isEmpty()) {
            return item.channelName;
        }
        return "天氣風險 WeatherTV";
    }

    /**
     * Passes only when the current thread's Looper is the main Looper. A thread with no Looper
     * gets null from myLooper and therefore fails.
     */
    public static void checkMainThread(String message) {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (mainLooper == myLooper) {
            return;
        }
        Failures.failState(message);
    }

    /**
     * Looks up the column through FutureHelper.findColumnIndex. On a miss it throws
     * IllegalArgumentException listing every column name in order, so the message shows what was
     * actually available.
     */
    public static final int getColumnIndexOrThrow(SQLiteStatement cursor, String columnName) {
        cursor.getClass(); // 空值檢查

        int index = FutureHelper.findColumnIndex(cursor, columnName);

        if (index >= 0) {
            return index;
        }

        // --- 錯誤報告邏輯 ---

        // 收集所有欄位名稱
        int columnCount = cursor.getColumnCount();
        ArrayList<String> columnNames = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(cursor.getColumnName(i));
        }

        // The null arguments leave the join to CollectionUtils.joinToString's defaults.
        String joinedColumnNames = CollectionUtils.joinToString(
                columnNames,
                null,
                null,
                null,
                null,
                63      // 默認參數標記
        );

        throw new IllegalArgumentException("Column '" + columnName + "' does not exist. Available columns: [" + joinedColumnNames + "]");
    }

    /**
     * Checks a FLAC frame header starting at the reader's position against the stream metadata,
     * and returns false at the first mismatch. On success the decoded sample number is stored in
     * outSample. The reader is left after the CRC byte, with the first subframe byte only peeked.
     */
    public static boolean isValidFrameHeader(ByteReader reader, com.google.android.exoplayer2.extractor.FlacStreamMetadata info, int prefix, com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder outSample) {
        int initialPos = reader.position;
        long headerValue = reader.readUnsignedInt();
        // The top 16 bits of the first four bytes must equal prefix exactly.
        if ((headerValue >>> 16) != prefix) return false;

        // Because the top 16 bits already equal prefix, bit 16 is prefix's lowest bit. When it is
        // 0, the coded number counts frames rather than samples.
        boolean isCBR = (headerValue >>> 16 & 1L) == 1L;
        long protectionBit = (headerValue >> 12);
        long paddingBit = (headerValue >> 8);
        long extendedFrameSize = (headerValue >> 1);
        long reservedBit = headerValue & 1L;

        // Bits 4 to 7 are the channel code. Codes 0 to 7 must equal channels minus 1, and codes 8
        // to 10 are accepted only for two-channel streams.
        int frameSizeCode = (int) ((headerValue >> 4) & 15L);
        if (frameSizeCode > 7) {
            if (frameSizeCode > 10 || info.channels != 2) return false;
        } else if (frameSizeCode != info.channels - 1) return false;

        // Bits 1 to 3 must be 0 or match bitsPerSampleLookupKey. Bit 0 must be clear.
        int layer = (int) (extendedFrameSize & 7L);
        if (layer != 0 && layer != info.bitsPerSampleLookupKey) return false;
        if (reservedBit == 1L) return false;

        long frameIndex;
        try {
            // A malformed variable-length coded number shows up as NumberFormatException and
            // rejects the header.
            frameIndex = reader.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }

        // A frame count becomes a sample number here. For example, frame 3 with
        // maxBlockSizeSamples 4096 gives sample 12288.
        if (!isCBR) frameIndex *= info.maxBlockSizeSamples;
        if (info.totalSamples != 0 && frameIndex > info.totalSamples) return false;

        outSample.sampleNumber = frameIndex;
        // Bits 12 to 15 select the block length. Codes 6 and 7 consume one or two more bytes, and
        // code 0 returns -1.
        int frameSize = getBlockLengthForCode((int) (protectionBit & 15L), reader);

        if (frameSize == -1) return false;
        // When the total is known, a block shorter than minBlockSizeSamples is allowed only if it
        // reaches the end of the stream.
        if ((info.totalSamples != 0 && frameIndex + frameSize < info.totalSamples) && frameSize < info.minBlockSizeSamples) return false;
        if (frameSize > info.maxBlockSizeSamples) return false;

        // 採樣率驗證
        int expectedRate = info.sampleRate;
        // Bits 8 to 11 are the rate code. 0 accepts any rate, 1 to 11 must match
        // sampleRateLookupKey, 15 is rejected, and 12 to 14 read the rate from the bytes that
        // follow.
        int rateCode = (int) (paddingBit & 15L);
        if (rateCode != 0) {
            if (rateCode <= 11) {
                if (rateCode != info.sampleRateLookupKey) return false;
            } else if (rateCode == 12) {
                // Code 12 stores the rate in kilohertz, so a byte of 44 means 44000.
                if (reader.readUnsignedByte() * 1000 != expectedRate) return false;
            } else if (rateCode > 14) return false;
            else {
                // Code 13 stores hertz directly and code 14 stores tens of hertz, so 4410 becomes
                // 44100.
                int val = reader.readUnsignedShort();
                if (rateCode == 14) val *= 10;
                if (val != expectedRate) return false;
            }
        }

        // CRC 校驗
        int expectedCrc = reader.readUnsignedByte();
        // The CRC byte was just read, so bodyStart - 1 is its offset and crc8 covers every
        // header byte before it, starting at initialPos.
        int bodyStart = reader.position;
        byte[] data = reader.data;
        int crcVal = 0;
        crcVal = com.google.android.exoplayer2.util.Util.crc8(data, initialPos, bodyStart - 1, crcVal);
        String tag = "FlacFrameReader";

        if (expectedCrc != crcVal) return false;

        // 若還有資料，檢查第一個 subframe 的標頭
        if (reader.bytesLeft() != 0) {
            // Peeking leaves the position on the subframe byte, so a successful check does not
            // consume it.
            int subframeHeader = reader.peekUnsignedByte();

            // 第一個 bit 必須是 0，否則格式錯誤 (MSB check)
            if ((subframeHeader & 0x80) != 0) {
                return false;
            }

            // 提取 type 欄位 (bits 1-6)
            int type = (subframeHeader & 0x7E) >> 1;

            // 檢查是否為保留的類型

            // 類型 2 - 7 (0000010 - 0000111): Reserved (2-7)
            boolean isReserved = (type >= 2 && type <= 7);
            // 類型 13 - 31 同為保留
            boolean isExistingRiceParams = (type >= 13 && type <= 31);

            // Subframe types 2 to 7 and 13 to 31 are rejected with a warning.
            if (isReserved || isExistingRiceParams) {
                com.google.android.exoplayer2.util.Log.w(tag,
                        "Ignoring frame where first subframe has a reserved type: " + type
                );
                return false;
            }
        }
        return true;
    }

    /**
     * Undoes zigzag encoding: even inputs map to non-negative values and odd ones to negative
     * values. For example, 4 gives 2, 3 gives -2, and 1 gives -1.
     */
    public static int decodeZigZag(int v) {
        return (v >>> 1) ^ -(v & 1);
    }

    /**
     * Builds a bit mask: 1 for an emulator, 2 for a rooted device, 4 for an attached or awaited
     * debugger. An emulator under a debugger gives 5.
     */
    public static int getDeviceFlags() {
        int flags = 0;

        if (isEmulator()) {
            flags |= 1;
        }

        if (isDeviceRooted()) {
            flags |= 2;
        }

        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            flags |= 4;
        }

        return flags;
    }

    /**
     * Keeps queue at no more than maxSize entries. When it is full, a candidate is dropped if the
     * head's code exceeds bitrate or the head's timestamp exceeds samplePosition. Otherwise the
     * candidate is added and the head is polled.
     */
    public static void addToTopN(
            int maxSize,
            long samplePosition,
            String magnet, int bitrate,
            PriorityQueue<EntryKey> queue
    ) {
        EntryKey entry = new EntryKey(samplePosition, magnet, bitrate);

        // The queue's ordering decides which entry is at the head. That head is the one compared
        // here and the one removed on overflow.
        if (queue.size() == maxSize &&
                (queue.peek().code > bitrate || queue.peek().timestamp > samplePosition)) {
            return;
        }

        // contains uses EntryKey equality, so an equal entry already in the queue is not added
        // twice.
        if (queue.contains(entry)) return;

        queue.add(entry);
        // Polling after adding keeps the size at maxSize even when the new entry itself becomes
        // the head and is removed.
        if (queue.size() > maxSize) {
            queue.poll();
        }
    }

    /**
     * Pushes a segment onto a stack of balanced pieces. Unbalanced RopeNodes are split recursively
     * into their left and right halves. Each balanced piece is placed by size against
     * RopeNode.MIN_LENGTH_BY_DEPTH, and smaller pieces on top of the stack are merged into it. Any
     * other segment type fails through Failures.failArgument.
     */
    public static final void pushToRopeStack(
            RopeSegment segment,
            ArrayDeque<RopeSegment> stack
    ) {
        boolean isCompleteLeaf = segment.isBalanced();

        if (!isCompleteLeaf) {
            if (segment instanceof RopeNode) {
                final RopeNode node = (RopeNode) segment;
                pushToRopeStack(node.left, stack);
                pushToRopeStack(node.right, stack);
            } else {
                Failures.failArgument("Has a new type of ByteString been created? Found ".concat(String.valueOf(segment.getClass())));
            }
        } else {
            int streamKey = segment.size();
            // When the size is not in the table, the negative insertion point is turned into the
            // index of the largest entry below it. For a size between the entries at index 3 and
            // 4, binarySearch returns -5 and blockIndex becomes 3.
            int blockIndex = Arrays.binarySearch(RopeNode.MIN_LENGTH_BY_DEPTH, streamKey);
            if (blockIndex < 0) {
                // 插入點的前一格
                blockIndex = -(blockIndex + 1) - 1;
            }
            int binarySearchResult = blockIndex;
            int maxLength = RopeNode.minLength(binarySearchResult + 1);

            // The segment goes straight on top when the stack is empty or the top piece is at
            // least as long as the next depth's minimum.
            if (stack.isEmpty() || stack.peek().size() >= maxLength) {
                stack.push(segment);
            } else {
                int minLength = RopeNode.minLength(binarySearchResult);
                RopeSegment popped = stack.pop();

                // Tops shorter than this depth's minimum are folded into popped, each becoming the
                // left child of the new node, before the segment is joined on the right.
                while ((!stack.isEmpty()) && (stack.peek().size() < minLength)) {
                    RopeSegment nextSegment = stack.pop();
                    popped = new RopeNode(nextSegment, popped);
                }

                RopeNode node = new RopeNode(popped, segment);
                // Keeps absorbing the stack's top while it is shorter than the minimum one depth
                // above the merged node's own length. That length is found with the same
                // binary-search rule as above.
                while (!stack.isEmpty()) {

                    int binarySearchResult2 = Arrays.binarySearch(RopeNode.MIN_LENGTH_BY_DEPTH, node.totalLength);
                    int i = binarySearchResult2 >= 0 ? binarySearchResult2 : -(binarySearchResult2 + 1) - 1;
                    if (stack.peek().size() < RopeNode.minLength(i + 1)) {
                        node = new RopeNode(stack.pop(), node);
                    } else {
                        break;
                    }
                }
                stack.push((RopeSegment) node);
            }
        }
    }

    public static void checkNotEmpty(String reference) {
        if (!TextUtils.isEmpty(reference)) {
            return;
        }
        Failures.failArgument("Given String is empty or null");
    }

    /**
     * Picks the package to search from the package that owns the application icon. If there is no
     * icon, the icon belongs to the "android" package, or the lookup throws NotFoundException, it
     * uses the context's package name. getIdentifier returns 0 when nothing matches.
     */
    public static int getResourceId(Context context, String name, String defType) {
        Resources resources = context.getResources();
        int appIconId = context.getApplicationContext().getApplicationInfo().icon;
        // This is null only until the icon branch just below assigns a package name.
        String packageName = appIconId > 0 ? (String) null : context.getPackageName();
        if (appIconId > 0) {
            try {
                packageName = context.getResources().getResourcePackageName(appIconId);
                if ("android".equals(packageName)) {
                    packageName = context.getPackageName();
                }
            } catch (Resources.NotFoundException e) {
                packageName = context.getPackageName();
            }
        }
        return resources.getIdentifier(name, defType, packageName);
    }

    public static void checkRoundingNecessary(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Maps a 4-bit block-size code to a sample count. 1 gives 192, 2 to 5 give 576 through 4608, 8
     * to 15 give 256 through 32768, 6 and 7 read an 8- or 16-bit value and add one, and 0 or any
     * other code gives -1.
     */
    public static int getBlockLengthForCode(int code, ByteReader reader) {
        int blockLength = -1;
        switch (code) {
            case 1:
                blockLength = 192;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                blockLength = 576 << (code - 2);
                break;
            case 6:
                blockLength = reader.readUnsignedByte() + 1;
                break;
            case 7:
                blockLength = reader.readUnsignedShort() + 1;
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                blockLength = 256 << (code - 8);
                break;
        }
        return blockLength;
    }

    /**
     * Checks only the toolbar's direct children, comparing the text with TextUtils.equals, so
     * nested views are not searched.
     */
    public static ArrayList findTextViewsByText(MaterialToolbar parent, CharSequence text) {
        ArrayList<TextView> matchingTextViews = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (TextUtils.equals(tv.getText(), text)) {
                    matchingTextViews.add(tv);
                }
            }
        }
        return matchingTextViews;
    }

    /**
     * Joins shingleSize consecutive words from start with single spaces. For example, words
     * {"a","b","c","d"} with start 1 and size 2 give "b c". If too few words remain, it logs and
     * returns "".
     */
    public static String buildShingle(String[] words, int start, int shingleSize) {
        if (words.length < start + shingleSize) {
            int nesting = zze.zza;
            zzo.zzf("Unable to construct shingle");
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // The loop writes every word but the last followed by a space, and the last word is
        // appended after it, so there is no trailing space.
        for (int i = start; i < start + shingleSize - 1; i++) {
            sb.append(words[i]);
            sb.append(' ');
        }

        sb.append(words[start + shingleSize - 1]);

        return sb.toString();
    }

    // 以平方求冪計算 a^v mod 1073807359
    public static long modPow(int v, long a) {

        // Halves v on each call, so v must be at least 1. For v=5 and a=2, the inner call squares
        // a to 4 and then 16, returns 16, and the odd step multiplies by 2 to give 32.
        long Mod = 1073807359;

        if (v == 1) {
            return a;
        }

        // The modulus is just above 2^30, so squaring a value already reduced below it stays under
        // 2^61 and cannot overflow a long.
        long tmp = modPow(v >> 1, (a * a) % Mod);
        if ((v & 1) == 0) {
            return tmp % Mod;
        }

        tmp = (tmp % Mod * a) % Mod;

        return tmp;
    }

    /**
     * Characters below '~' index straight into the token table, while '~' and above map to 0.
     */
    public static final byte toDecodedByte(char c) {
        if (c < '~') {
            return kotlinx.serialization.json.internal.CharMappings.CHAR_TO_TOKEN[ (int) c];
        }
        return (byte) 0;
    }

    public static void checkNotEmptyWithMessage(String reference, String errorMessage) {
        if (!TextUtils.isEmpty(reference)) {
            return;
        }
        Failures.failArgument(errorMessage);
    }

    /**
     * Each byte is masked to 0 to 255 and split into high and low nibbles. For example, byte -85
     * becomes 171, which is written as "ab".
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int offset = i * 2;
            chars[offset] = HEX_DIGITS[value >>> 4];
            chars[offset + 1] = HEX_DIGITS[value & 15];
        }
        return new String(chars);
    }

    /**
     * Horner-style rolling hash over the first size words, working modulo 1073807359 with base
     * 16785407. For two words the result is (h0*BASE + h1) mod Mod, where each hi is that word's
     * murmur hash plus Integer.MAX_VALUE, reduced mod Mod.
     */
    public static long computeShingleHash(int size, String[] shingleWords) {
        long Mod = 1073807359;
        long BASE = 16785407;

        long HASH_BASE = (murmurHash(shingleWords[0]) + 2147483647L) % Mod;

        for (int i = 1; i < size; i++) {
            // The running hash stays below the modulus, so multiplying it by BASE stays below
            // about 2^55 and fits in a long.
            HASH_BASE = ((HASH_BASE * BASE) % Mod + (murmurHash(shingleWords[i])+2147483647L) % Mod) % Mod;
        }
        return HASH_BASE;
    }

    /**
     * MurmurHash3 (x86, 32-bit, seed 0) of the word's UTF-8 bytes; the shingle hash lifts it to
     * non-negative by adding Integer.MAX_VALUE.
     */
    public static int murmurHash(String word) {
        byte[] data = word.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int len = data.length;
        int h = 0;
        // Rounds the length down to a multiple of four. Those bytes are mixed as little-endian
        // blocks and the remaining 0 to 3 bytes are handled below.
        int blocks = len & ~3;
        for (int i = 0; i < blocks; i += 4) {
            // The top byte is not masked because shifting it left by 24 drops any sign-extension
            // bits anyway.
            int k = (data[i] & 255) | (data[i + 1] & 255) << 8 | (data[i + 2] & 255) << 16 | data[i + 3] << 24;
            k = Integer.rotateLeft(k * 0xcc9e2d51, 15) * 0x1b873593;
            h = Integer.rotateLeft(h ^ k, 13) * 5 + 0xe6546b64;
        }
        // Tail bytes, then length mixing and the final avalanche.
        int k = 0;
        // The cases fall through on purpose, so a 3-byte tail gathers all three bytes and mixes k
        // exactly once.
        switch (len & 3) {
            case 3: k = (data[blocks + 2] & 255) << 16;
            case 2: k |= (data[blocks + 1] & 255) << 8;
            case 1: k |= data[blocks] & 255;
                h ^= Integer.rotateLeft(k * 0xcc9e2d51, 15) * 0x1b873593;
        }
        h ^= len;
        h = (h ^ (h >>> 16)) * 0x85ebca6b;
        h = (h ^ (h >>> 13)) * 0xc2b2ae35;
        return h ^ (h >>> 16);
    }

    /**
     * Reports an emulator when the product name contains "sdk" or the hardware name contains
     * "goldfish" or "ranchu".
     */
    public static boolean isEmulator() {
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;

        if (product.contains("sdk") || hardware.contains("goldfish") || hardware.contains("ranchu")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fails only when called on the main Looper's thread, so a thread with no Looper passes.
     */
    public static void checkNotMainThread(String errorMessage) {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (mainLooper != myLooper) {
            return;
        }
        Failures.failState(errorMessage);
    }

    /**
     * Returns true only when name matches none of the eight listed header names, compared without
     * regard to letter case.
     */
    public static boolean isHopByHopHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * The test-keys tag and the su binary count only on non-emulator builds, while a Superuser.apk
     * file counts on any device.
     */
    public static boolean isDeviceRooted() {
        boolean buildTags = isEmulator();
        String str = Build.TAGS;

        if (!buildTags && str != null && str.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !buildTags && file.exists();
    }


    static {
        // Both digit tables and the three pools are created once, when the class is loaded.
        char[] hexChars = new char[16];
        hexChars[0] = '0';
        hexChars[1] = '1';
        hexChars[2] = '2';
        hexChars[3] = '3';
        hexChars[4] = '4';
        hexChars[5] = '5';
        hexChars[6] = '6';
        hexChars[7] = '7';
        hexChars[8] = '8';
        hexChars[9] = '9';
        hexChars[10] = 'a';
        hexChars[11] = 'b';
        hexChars[12] = 'c';
        hexChars[13] = 'd';
        hexChars[14] = 'e';
        hexChars[15] = 'f';
        HEX_DIGITS = hexChars;

        char[] digitChars = new char[16];
        digitChars[0] = '0';
        digitChars[1] = '1';
        digitChars[2] = '2';
        digitChars[3] = '3';
        digitChars[4] = '4';
        digitChars[5] = '5';
        digitChars[6] = '6';
        digitChars[7] = '7';
        digitChars[8] = '8';
        digitChars[9] = '9';
        digitChars[10] = 'a';
        digitChars[11] = 'b';
        digitChars[12] = 'c';
        digitChars[13] = 'd';
        digitChars[14] = 'e';
        digitChars[15] = 'f';
        DIGITS_TABLE = digitChars;

        // The pools are built with sizes 14, 17 and 9, and MEDIUM_POOL is a PrimaryExecutor rather
        // than a PooledArrayCache.
        SMALL_POOL = new PooledArrayCache(14);
        MEDIUM_POOL = new PrimaryExecutor(17);
        TINY_POOL = new PooledArrayCache(9);
    }
}
