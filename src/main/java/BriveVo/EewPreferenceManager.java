/*
 * Stores and reads earthquake early-warning settings in a key-value store named
 * "earthquake_settings". Boolean switches there default to true, and per-intensity sound,
 * vibration and flashlight keys join a prefix with an intensity suffix. Two helpers encrypt and
 * decrypt bytes with AES-CBC. Both use one lazily created Cipher and hold a shared lock from init
 * through doFinal. The DataStore methods writeTo, readFrom and getDefaultValue convert between
 * MutablePreferences and the protobuf PreferenceMap. The int variant fixed at construction only
 * changes what toString returns; most other interface methods are fixed returns or no-ops.
 */
package BriveVo;
import okio.ByteString;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import okhttp3.Protocol;

import android.content.Context;
import android.util.Base64;

import androidx.appcompat.view.menu.MenuPresenter;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.load.model.ByteArrayLoader;
import android.webkit.WebView;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import com.google.android.gms.internal.ads.zzbbk;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

import java.io.EOFException;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Instances differ only by variant, so any instance serves each of these interfaces, including the
 * preset static ones.
 */
public class EewPreferenceManager implements MenuPresenter.Callback, WebViewProviderFactory, CorruptionHandling, InstanceProvider,
        ByteArrayLoader.Converter, SupportSQLiteOpenHelper.Factory, DataSerializer, ValueMapper, RecordSink,
        TaskRecordSink, AdEventMarker {

    /**
     * Keys in the settings store; per-intensity keys such as "eew_sound_" plus a suffix are built
     * at call time and are not listed here.
     */
    private static final String PREF_EEW_FLASHLIGHT_ALL = "eew_flashlight_all";
    private static final String PREF_EEW_INTENSITY = "eew_intensity";
    private static final String PREF_EEW_INTENSITY_DISPLAY_MODE = "eew_intensity_display_mode";
    private static final String PREF_EEW_LOCATION_AUTO_MODE = "eew_location_auto_mode";
    private static final String PREF_EEW_NOTIFICATION_ENABLED = "eew_notification_enabled";
    private static final String PREF_EEW_NOTIFICATION_INTENSITY = "eew_notification_intensity";
    private static final String PREF_EEW_RECEIVED = "eew_received";
    private static final String PREF_EEW_SOUND_ALL = "eew_sound_all";
    private static final String PREF_EEW_VIBRATE_ALL = "eew_vibrate_all";
    private static final String PREF_EQ_REPORT_MAGNITUDE = "earthquake_report_magnitude";
    private static final String PREFS_NAME = "earthquake_settings";

    public static volatile EewPreferenceManager cachedInstance;
    public static EewPreferenceManager sharedInstance;
    /**
     * Set only by getInstance; being volatile lets a thread that skips the lock see a fully built
     * object.
     */
    public static volatile EewPreferenceManager instance;
    /**
     * Created once by getCipher and shared by encryptToBase64 and decryptFromBase64, which keep
     * its init-to-doFinal sequence inside cipherLock because a Cipher carries state between those
     * calls.
     */
    public static Cipher cipher;
    public static final EewPreferenceManager INSTANCE = new EewPreferenceManager(1);
    public static final Object instanceLock = new Object();
    /**
     * Shared empty result for getSupportedFeatures, so no array is allocated per call.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public static final EewPreferenceManager SECONDARY_INSTANCE = new EewPreferenceManager(4);
    public static final EewPreferenceManager TERTIARY_INSTANCE = new EewPreferenceManager(5);
    /**
     * Guards each use of the shared cipher, from init to the last read of its result.
     */
    public static final Object cipherLock = new Object();
    /**
     * Guards only the lazy creation in getCipher, separate from cipherLock so creation never waits
     * on a running encryption.
     */
    public static final Object cipherCreationLock = new Object();
    // Selects which of the shared implementations this instance stands for (see toString).
    public final int variant;

    public EewPreferenceManager(int variant) {
        this.variant = variant;
    }

    /**
     * The source argument is not read; every instance built this way gets variant 16, which
     * toString handles in its default branch.
     */
    public EewPreferenceManager(VariantSource source) {
        variant = 16;
    }

    /**
     * Drops HTTP_1_0 and maps the remaining protocols to their string names in list order;
     * [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
     */
    public static ArrayList alpnProtocolNames(List list) {
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item;
            Object next = item = iterator.next();
            // The cast throws ClassCastException if the list holds anything other than a Protocol.
            if ((Protocol) item != Protocol.HTTP_1_0) {
                filtered.add(next);
            }
        }
        // Sized to the filtered count up front, so the add calls below never trigger a resize.
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        int size = filtered.size();
        int i = 0;
        while (i < size) {
            Object item = filtered.get(i);
            i++;
            names.add(((Protocol) item).toString());
        }
        return names;
    }

    /**
     * An unset key reads as true, like every other boolean switch in this store.
     */
    public static boolean isLocationAutoMode() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(PREF_EEW_LOCATION_AUTO_MODE, true);
    }

    public static boolean isNotificationEnabled() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(PREF_EEW_NOTIFICATION_ENABLED, true);
    }

    public static boolean isEewReceived() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(PREF_EEW_RECEIVED, true);
    }

    /**
     * Writes each protocol name as one length byte followed by its UTF-8 text; ["http/1.1", "h2"]
     * becomes 8, "http/1.1", 2, "h2", which is 12 bytes.
     */
    public static byte[] encodeStringList(List list) throws EOFException {
        okio.Buffer buffer2 = new okio.Buffer();
        ArrayList names = alpnProtocolNames(list);
        int size = names.size();
        int i = 0;
        while (i < size) {
            Object item = names.get(i);
            i++;
            String str = (String) item;
            // The length is the char count, which matches the byte count here because protocol
            // names are ASCII.
            buffer2.writeByte(str.length());
            buffer2.writeUtf8(str);
        }
        // Reading the full size drains the buffer and returns every byte written above.
        return buffer2.readByteArray(buffer2.size());
    }

    public static boolean isAllFlashlightEnabled() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(PREF_EEW_FLASHLIGHT_ALL, true);
    }

    /**
     * The key is MessageUtils.concat of "eew_flashlight_" and the level; a level that was never
     * saved reads as true.
     */
    public static boolean isFlashlightEnabledFor(String intensityLevel) {
        String key = MessageUtils.concat("eew_flashlight_", intensityLevel);
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(key, true);
    }

    public static boolean isAllSoundEnabled() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(PREF_EEW_SOUND_ALL, true);
    }

    public static boolean isSoundEnabledFor(String intensityLevel) {
        String key = MessageUtils.concat("eew_sound_", intensityLevel);
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(key, true);
    }

    /**
     * Copies the low and high layer, text and shape styles of BubbleTheme.DEFAULT onto a new data
     * set, then sets a fixed group of fields from the arguments and dp constants. Those later
     * values replace whatever the theme supplied.
     */
    public static DumbbellChartDataSet createDumbbellDataSet(int startColor, int endColor, String label, ArrayList entries) {
        DumbbellChartDataSet dumbbellChartDataSet = new DumbbellChartDataSet(label, entries);
        BubbleTheme theme = BubbleTheme.DEFAULT;
        // When there is no default theme, only the fixed assignments after this block apply.
        if (theme != null) {
            LayerStyle layerStyle = theme.lowLayer;
            dumbbellChartDataSet.maxLabelOffset = layerStyle.labelOffset;
            dumbbellChartDataSet.startHighlightColor = layerStyle.highlightColor;
            dumbbellChartDataSet.lowLabelPadding = layerStyle.labelPadding;
            dumbbellChartDataSet.lowHighlightColor = layerStyle.pointHighlightColor;
            LayerStyle layerStyle2 = theme.highLayer;
            dumbbellChartDataSet.minLabelOffset = layerStyle2.labelOffset;
            dumbbellChartDataSet.endHighlightColor = layerStyle2.highlightColor;
            dumbbellChartDataSet.highLabelPadding = layerStyle2.labelPadding;
            dumbbellChartDataSet.highHighlightColor = layerStyle2.pointHighlightColor;
            TextStyleConfig textStyleConfig = theme.lowText;
            dumbbellChartDataSet.maxLabelTextSize = textStyleConfig.labelSize;
            dumbbellChartDataSet.maxLabelColor = textStyleConfig.color;
            dumbbellChartDataSet.maxDotRadius = textStyleConfig.radius;
            FontSettings fontSettings = textStyleConfig.font;
            if (fontSettings != null) {
                dumbbellChartDataSet.maxLabelFormatter = fontSettings;
            }
            dumbbellChartDataSet.drawHighlight = true; // the theme's per-end style switch: the data set has one highlight switch
            TextStyleConfig textStyleConfig2 = theme.highText;
            dumbbellChartDataSet.minLabelTextSize = textStyleConfig2.labelSize;
            dumbbellChartDataSet.minLabelColor = textStyleConfig2.color;
            dumbbellChartDataSet.minDotRadius = textStyleConfig2.radius;
            FontSettings fontSettings2 = textStyleConfig2.font;
            if (fontSettings2 != null) {
                dumbbellChartDataSet.minLabelFormatter = fontSettings2;
            }
            ShapeStyle shapeStyle = theme.shape;
            dumbbellChartDataSet.drawLabels = shapeStyle.drawLabels;
            dumbbellChartDataSet.drawLine = shapeStyle.drawLine;
            dumbbellChartDataSet.shadowColor = 855638016;
            dumbbellChartDataSet.shadowRadius = shapeStyle.shadowRadius;
            dumbbellChartDataSet.drawCircles = true;
            // Clamps to 0..255, so a theme circle size of 300 becomes 255 and -5 becomes 0.
            dumbbellChartDataSet.circleSize = Math.max(0, Math.min(255, shapeStyle.circleSize));
            dumbbellChartDataSet.drawValues2 = shapeStyle.drawValues;
            dumbbellChartDataSet.startColor = shapeStyle.startColor;
            dumbbellChartDataSet.endColor = shapeStyle.endColor;
            dumbbellChartDataSet.areaStrokeWidth = theme.strokeWidth;
        }
        // Each assignment from here runs whether or not a theme was applied, and it wins over the
        // theme value for the same field.
        dumbbellChartDataSet.drawDots = false;
        // convertDpToPixel scales by display density, so the result differs between screens.
        dumbbellChartDataSet.shadowRadius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(1.5f);
        dumbbellChartDataSet.drawLine = false;
        dumbbellChartDataSet.startColor = startColor;
        dumbbellChartDataSet.endColor = endColor;
        dumbbellChartDataSet.maxLabelOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(3.0f);
        dumbbellChartDataSet.minLabelOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(3.0f);
        dumbbellChartDataSet.lowLabelPadding = 0.0f;
        dumbbellChartDataSet.highLabelPadding = 0.0f;
        dumbbellChartDataSet.startHighlightColor = startColor;
        dumbbellChartDataSet.endHighlightColor = endColor;
        dumbbellChartDataSet.drawHighlight = false;
        dumbbellChartDataSet.drawHighlight = false;
        return dumbbellChartDataSet;
    }

    public static boolean isAllVibrateEnabled() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(PREF_EEW_VIBRATE_ALL, true);
    }

    public static boolean isVibrateEnabledFor(String intensityLevel) {
        String key = MessageUtils.concat("eew_vibrate_", intensityLevel);
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getBoolean(key, true);
    }

    /**
     * The default volume comes from the intensity level that matches the suffix, or 30 when none
     * matches. It is only used for the reads; the stored value is the volume argument, which
     * getSoundVolumeFor returns afterwards.
     */
    public static void setSoundVolumeFor(int volume, String keySuffix) {
        String key = MessageUtils.concat("eew_sound_volume_", keySuffix);
        IntensityLevel level = IntensityLevel.fromKeySuffix(keySuffix);
        int defaultVolume = intensityToVolume(level != null ? level.getValue() : 0.0f);
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).getInt(key, defaultVolume);
        // putInt takes the value first and the key second, the reverse of getInt.
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putInt(volume, key);
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).getInt(key, defaultVolume);
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding and returns Base64 of the IV followed by the ciphertext,
     * the layout decryptFromBase64 expects. For 5 data bytes, the 16-byte IV plus one 16-byte
     * block gives 32 bytes, which encode to 44 characters.
     */
    public static String encryptToBase64(byte[] key, byte[] data) throws zzbbk {
        int keyLength = key.length;
        try {
            // Keys that are not 16, 24 or 32 bytes long fail at init with InvalidKeyException,
            // which is wrapped in zzbbk below.
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            byte[] encrypted;
            byte[] iv;
            synchronized (cipherLock) {
                // Mode 1 is ENCRYPT_MODE, and a null SecureRandom with no IV lets the provider
                // pick a random IV for each call.
                getCipher().init(1, (Key) spec, (SecureRandom) null);
                encrypted = getCipher().doFinal(data);
                // The IV is read inside the same lock, so it belongs to this encryption and not to
                // one from another thread.
                iv = getCipher().getIV();
            }
            int total = encrypted.length + iv.length;
            ByteBuffer buffer = ByteBuffer.allocate(total);
            buffer.put(iv).put(encrypted);
            ((Buffer) buffer).flip();
            byte[] combined = new byte[total];
            buffer.get(combined);
            // Flag 2 is NO_WRAP, so the text has no line breaks.
            return Base64.encodeToString(combined, 2);
        } catch (NoSuchAlgorithmException e) {
            throw new zzbbk(e);
        } catch (InvalidKeyException e) {
            throw new zzbbk(e);
        } catch (IllegalBlockSizeException e) {
            throw new zzbbk(e);
        } catch (NoSuchPaddingException e) {
            throw new zzbbk(e);
        } catch (BadPaddingException e) {
            throw new zzbbk(e);
        }
    }

    /**
     * Maps an intensity to a default sound volume in steps: below 1 gives 30, and each whole step
     * up to 5 adds 10. Between 5 and 7 it rises 5 per half step, and 7 or above gives 100. For
     * example, 5.2 gives 75 and 6.7 gives 90; NaN fails every comparison and gives 100.
     */
    public static int intensityToVolume(float f) {
        if (f < 1.0f) {
            return 30;
        }
        if (f < 2.0f) {
            return 40;
        }
        if (f < 3.0f) {
            return 50;
        }
        if (f < 4.0f) {
            return 60;
        }
        if (f < 5.0f) {
            return 70;
        }
        if (f < 5.5f) {
            return 75;
        }
        if (f < 6.0f) {
            return 80;
        }
        if (f < 6.5f) {
            return 85;
        }
        return f < 7.0f ? 90 : 100;
    }

    /**
     * Reverses encryptToBase64: it decodes the text, splits off the first 16 bytes as the IV and
     * decrypts the rest with the same key.
     */
    public static byte[] decryptFromBase64(String encoded, byte[] key) throws zzbbk {
        int keyLength = key.length;
        try {
            byte[] decoded = Base64.decode(encoded, 2);
            // Text that is non-empty but decodes to no bytes is rejected; the
            // IllegalArgumentException is caught below and wrapped in zzbbk.
            if (decoded.length == 0 && encoded.length() > 0) {
                String message = "Unable to decode ".concat(encoded);
                throw new IllegalArgumentException(message);
            }
            int remaining = decoded.length;
            // Sixteen bytes or fewer leave no ciphertext block after the IV, so input of exactly
            // 16 decoded bytes already fails here.
            if (remaining <= 16) {
                throw new zzbbk();
            }
            ByteBuffer buffer = ByteBuffer.allocate(remaining);
            buffer.put(decoded);
            ((Buffer) buffer).flip();
            byte[] iv = new byte[16];
            remaining -= 16;
            byte[] encrypted = new byte[remaining];
            buffer.get(iv);
            buffer.get(encrypted);
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            byte[] decrypted;
            synchronized (cipherLock) {
                // Mode 2 is DECRYPT_MODE; a wrong key or altered ciphertext can surface as
                // BadPaddingException, which is wrapped like the others.
                getCipher().init(2, spec, new IvParameterSpec(iv));
                decrypted = getCipher().doFinal(encrypted);
            }
            return decrypted;
        } catch (NoSuchAlgorithmException e) {
            throw new zzbbk(e);
        } catch (InvalidKeyException e) {
            throw new zzbbk(e);
        } catch (IllegalBlockSizeException e) {
            throw new zzbbk(e);
        } catch (NoSuchPaddingException e) {
            throw new zzbbk(e);
        } catch (BadPaddingException e) {
            throw new zzbbk(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new zzbbk(e);
        } catch (IllegalArgumentException e) {
            throw new zzbbk(e);
        }
    }

    /**
     * Each call takes cipherCreationLock, so the cipher is created exactly once even when first
     * requested from several threads.
     */
    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher current;
        synchronized (cipherCreationLock) {
            current = EewPreferenceManager.cipher;
            if (current == null) {
                current = Cipher.getInstance("AES/CBC/PKCS5Padding");
                EewPreferenceManager.cipher = current;
            }
        }
        return current;
    }

    public static float getEewIntensity() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getFloat(PREF_EEW_INTENSITY);
    }

    /**
     * Returns "TOWN" when no display mode has been saved.
     */
    public static String getIntensityDisplayMode() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getString(PREF_EEW_INTENSITY_DISPLAY_MODE, "TOWN");
    }

    public static float getNotificationIntensity() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getFloat(PREF_EEW_NOTIFICATION_INTENSITY);
    }

    public static float getEarthquakeReportMagnitude() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getFloat(PREF_EQ_REPORT_MAGNITUDE);
    }

    // Setters of the earthquake settings screen; each writes the key its getter above reads.
    // The magnitude slider commits its value as text, e.g. "4".
    public static void setEarthquakeReportMagnitude(String magnitude) {
        // Text that is not a number throws NumberFormatException before anything is stored.
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putValue(PREF_EQ_REPORT_MAGNITUDE, Float.parseFloat(magnitude), new TextKey(PREF_EQ_REPORT_MAGNITUDE));
    }

    public static void setEewReceived(boolean received) {
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putBoolean(PREF_EEW_RECEIVED, received);
    }

    public static void setEewIntensity(float intensity) {
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putValue(PREF_EEW_INTENSITY, intensity, new TextKey(PREF_EEW_INTENSITY));
    }

    public static void setEewNotificationEnabled(boolean enabled) {
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putBoolean(PREF_EEW_NOTIFICATION_ENABLED, enabled);
    }

    public static void setEewNotificationIntensity(float intensity) {
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putValue(PREF_EEW_NOTIFICATION_INTENSITY, intensity, new TextKey(PREF_EEW_NOTIFICATION_INTENSITY));
    }

    public static void setEewAutoLocation(boolean autoMode) {
        SettingsStore.getInstanceIfInitialized(PREFS_NAME).putBoolean(PREF_EEW_LOCATION_AUTO_MODE, autoMode);
    }

    /**
     * The key is written inline rather than as a constant; the volume is 50 until one is saved.
     */
    public static int getHeadphoneVolume() {
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getInt("headphone_volume", 50);
    }

    /**
     * Double-checked locking: the first null check avoids the lock on later calls, and the second
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static EewPreferenceManager getInstance() {
        if (instance == null) {
            Object lock;
            lock = EewPreferenceManager.instanceLock;
            synchronized (lock) {
                if (instance == null) {
                    instance = new EewPreferenceManager(2);
                }
            }
        }
        return instance;
    }

    /**
     * Uses the same default as setSoundVolumeFor; a suffix whose level value is 4.5 reads 70 until
     * set, and an unknown suffix reads 30.
     */
    public static int getSoundVolumeFor(String keySuffix) {
        String key = MessageUtils.concat("eew_sound_volume_", keySuffix);
        IntensityLevel level = IntensityLevel.fromKeySuffix(keySuffix);
        int defaultVolume = intensityToVolume(level != null ? level.getValue() : 0.0f);
        return SettingsStore.getInstanceIfInitialized(PREFS_NAME).getInt(key, defaultVolume);
    }

    /**
     * Calling equals on the literal makes a missing java.vm.name property give false rather than
     * NullPointerException.
     */
    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public String getName2() {
        return null;
    }

    public boolean isSupported(Method method) {
        return false;
    }

    /**
     * Identity mapping: the value comes back unchanged.
     */
    @Override
    public Object apply(Object value) {
        return value;
    }

    /**
     * Turns each preference into a protobuf Value by its runtime type, then writes the whole
     * PreferenceMap to the output stream.
     */
    @Override
    public void writeTo(Object obj, OutputStream output) {
        Map map = ((MutablePreferences) obj).asMap();
        androidx.datastore.preferences.PreferencesProto.PreferenceMap.Builder mapBuilder = androidx.datastore.preferences.PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Preferences.Key key = (Preferences.Key) entry.getKey();
            Object value = entry.getValue();
            String name = key.getName();
            androidx.datastore.preferences.PreferencesProto.Value preferenceValue;
            if (value instanceof Boolean) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                boolean booleanValue = (Boolean) value;
                // The builder's setters copy its message on write.
                builder.setBoolean(booleanValue);
                preferenceValue = builder.build();
            } else if (value instanceof Float) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                float floatValue = ((Number) value).floatValue();
                // The builder's setters copy its message on write.
                builder.setFloat(floatValue);
                preferenceValue = builder.build();
            } else if (value instanceof Double) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                // The builder's setters copy its message on write.
                builder.setDouble(doubleValue);
                preferenceValue = builder.build();
            } else if (value instanceof Integer) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                int intValue = ((Number) value).intValue();
                // The builder's setters copy its message on write.
                builder.setInteger(intValue);
                preferenceValue = builder.build();
            } else if (value instanceof Long) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                long longValue = ((Number) value).longValue();
                // The builder's setters copy its message on write.
                builder.setLong(longValue);
                preferenceValue = builder.build();
            } else if (value instanceof String) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                String str = (String) value;
                // The builder's setters copy its message on write.
                builder.setString(str);
                preferenceValue = builder.build();
            } else if (value instanceof Set) {
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                androidx.datastore.preferences.PreferencesProto.StringSet.Builder setBuilder = androidx.datastore.preferences.PreferencesProto.StringSet.newBuilder();
                Set set = (Set) value;
                // The builder's setters copy its message on write.
                setBuilder.addAllStrings(set);
                // The builder's setters copy its message on write.
                builder.setStringSet(setBuilder.build());
                preferenceValue = builder.build();
            } else {
                if (!(value instanceof byte[])) {
                    // An unsupported type goes to failIllegalState with its class name, and the
                    // method returns before any bytes reach the output.
                    MultiTypeHandler.failIllegalState("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
                androidx.datastore.preferences.PreferencesProto.Value.Builder builder = androidx.datastore.preferences.PreferencesProto.Value.newBuilder();
                byte[] bytes = (byte[]) value;
                // copyFrom copies the array, so later changes to it do not reach the message.
                androidx.datastore.preferences.protobuf.ByteString byteString = androidx.datastore.preferences.protobuf.ByteString.copyFrom(bytes, 0, bytes.length);
                // The builder's setters copy its message on write.
                builder.setBytes(byteString);
                preferenceValue = builder.build();
            }
            // These getClass calls work as null checks and throw NullPointerException on a null
            // builder or name.
            mapBuilder.getClass();
            name.getClass();
            // putPreferences copies the map message on write.
            mapBuilder.putPreferences(name, preferenceValue);
        }
        androidx.datastore.preferences.PreferencesProto.PreferenceMap message = mapBuilder.build();
        int serializedSize = message.getSerializedSize();
        Logger logger = Logger.getLogger(androidx.datastore.preferences.protobuf.CodedOutputStream.class.getName());
        // Caps the write buffer at 4096 bytes: a 10000-byte message uses 4096 and a 300-byte one
        // uses 300.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        androidx.datastore.preferences.protobuf.CodedOutputStream writer = androidx.datastore.preferences.protobuf.CodedOutputStream.newInstance(output, bufferSize);
        try {
        message.writeTo(writer);
        // An empty preference map serializes to zero bytes, so nothing is flushed in that case.
        if (writer.getTotalBytesWritten() > 0) {
            writer.flush();
        }
        } catch (java.io.IOException e) {
            // Passes the IOException on without wrapping it, even though writeTo declares no
            // checked exceptions.
            throw rethrow(e);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public void reset() {}

    /**
     * Parses a PreferenceMap and rebuilds typed keys from each value's case, so a name stored as
     * an int comes back under an intKey. The result is a frozen MutablePreferences, the same form
     * that getDefaultValue returns.
     */
    @Override
    public Object readFrom(FileInputStream fileInputStream) {
        try {
            androidx.datastore.preferences.PreferencesProto.PreferenceMap parsed;
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsed = androidx.datastore.preferences.PreferencesProto.PreferenceMap.parseFrom(fileInputStream);
            } catch (InvalidProtocolBufferException e) {
                // A malformed proto becomes CorruptionException, which is the exception
                // handleCorruption receives.
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            Preferences.Pair[] pairs = new Preferences.Pair[0];
            MutablePreferences preferences = new MutablePreferences(new LinkedHashMap(), false);
            Preferences.Pair[] pairsCopy = Arrays.copyOf(pairs, 0);
            // Passes because the map above was created with the frozen flag false.
            preferences.checkNotFrozen$datastore_preferences_core();
            if (pairsCopy.length > 0) {
                Preferences.Pair pair = pairsCopy[0];
                throw null;
            }
            Map map = parsed.getPreferencesMap();
            map.getClass();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                androidx.datastore.preferences.PreferencesProto.Value value = (androidx.datastore.preferences.PreferencesProto.Value) entry.getValue();
                key.getClass();
                value.getClass();
                androidx.datastore.preferences.PreferencesProto.Value.ValueCase valueCase = value.getValueCase();
                // Branch numbers come from EnumOrdinalMap.ORDINALS, not from the raw ordinal; a
                // null case maps to -1 and is treated as corruption.
                switch (valueCase == null ? -1 : EnumOrdinalMap.ORDINALS[valueCase.ordinal()]) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        preferences.set(PreferencesKeys.booleanKey(key), value.getBoolean());
                        continue;
                    case 2:
                        preferences.set(PreferencesKeys.floatKey(key), value.getFloat());
                        continue;
                    case 3:
                        preferences.set(PreferencesKeys.doubleKey(key), value.getDouble());
                        continue;
                    case 4:
                        preferences.set(PreferencesKeys.intKey(key), value.getInteger());
                        continue;
                    case 5:
                        preferences.set(PreferencesKeys.longKey(key), value.getLong());
                        continue;
                    case 6:
                        preferences.set(PreferencesKeys.stringKey(key), value.getString());
                        continue;
                    case 7:
                        {
                            Preferences.Key textKey = PreferencesKeys.stringSetKey(key);
                            List strings = value.getStringSet().getStringsList();
                            strings.getClass();
                            // The list from the proto becomes a Set via CollectionUtils.toSet
                            // before it is stored.
                            preferences.set(textKey, CollectionUtils.toSet(strings));
                            continue;
                        }
                    case 8:
                        {
                            Preferences.Key textKey = PreferencesKeys.byteArrayKey(key);
                            androidx.datastore.preferences.protobuf.ByteString byteString = value.getBytes();
                            int size = byteString.size();
                            byte[] bytes;
                            if (size == 0) {
                                // An empty value reuses the shared empty array instead of
                                // allocating one.
                                bytes = androidx.datastore.preferences.protobuf.Internal.EMPTY_BYTE_ARRAY;
                            } else {
                                bytes = new byte[size];
                                // Copies out of the ByteString, so the stored array shares no
                                // storage with the parsed message.
                                byteString.copyTo(bytes, 0, 0, size);
                            }
                            preferences.set(textKey, bytes);
                            continue;
                        }
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            Map values = preferences.asMap();
            // The copy keeps the insertion order of the parsed map, and the true flag starts the
            // result frozen.
            LinkedHashMap copy = new LinkedHashMap<>(values);
            return new MutablePreferences(copy, true);
        } catch (Throwable thrown) {
            // Every throwable, including CorruptionException, leaves unchanged and without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    public String describeParameter(Method method, int index) {
        // Numbering is one-based: index 0 gives "parameter #1".
        return "parameter #" + (index + 1);
    }

    @Override
    public void recordEvent(String name, long value) {}

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        // Each of these three WebView boundary methods always throws, so none of them returns an
        // object.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public Object get() {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        // Throws NullPointerException with this message if getInstance returns null.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public Class getDataClass() {
        // Pairs with convert below, which produces this ByteBuffer type from bytes.
        return ByteBuffer.class;
    }

    @Override
    public Object handleCorruption(CorruptionException e) {
        try {
            // Rethrows the same exception, so no replacement data is produced and the corruption
            // reaches the caller.
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Passes the configuration's context, name, callback and the two recovery flags straight
        // to FrameworkSQLiteOpenHelper.
        return new FrameworkSQLiteOpenHelper((Context) config.context, (String) config.name,
                (SupportSQLiteOpenHelper.Callback) config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    @Override
    public String[] getSupportedFeatures() {
        return EMPTY_STRINGS;
    }

    @Override
    public Object getDefaultValue() {
        // An empty map created frozen, the same form readFrom returns, used when there is no
        // stored data.
        return new MutablePreferences(new LinkedHashMap(), true);
    }

    @Override
    public Object convert(byte[] bytes) {
        // wrap does not copy, so later writes to the array show through the returned buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public void record(Object taskRecord) {}

    public Object invokeProxy(Object proxy, Method method, Object[] args) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        // Always throws, so no proxied call gets a result through this method.
        throw new AssertionError();
    }

    @Override
    public String toString() {
        // Only variants 10, 24 and 28 have their own text; every other variant, including 1, 2, 4,
        // 5 and 16 used above, falls to Object.toString.
        switch (variant) {
            case 10:
                return new StringBuilder("CachePolicy{ttlMillis=86400000 (").append(24L)
                        .append(" hours), allowExpired=true}").toString();
            case 24:
                {
                    int hashCode = hashCode();
                    CharsKt.checkRadix(16);
                    // The hash code is written in base 16, so 255 gives "ff" and a negative hash
                    // code keeps its minus sign, such as -1 giving "-1".
                    String hex = Integer.toString(hashCode, 16);
                    hex.getClass();
                    return StringUtils.join("CreationExtras.Key@", hex, "<",
                            Reflection.getOrCreateKotlinClass(androidx.lifecycle.ViewModelStoreOwner.class).getQualifiedName(), ">");
                }
            case 28:
                {
                    int hashCode = hashCode();
                    CharsKt.checkRadix(16);
                    String hex = Integer.toString(hashCode, 16);
                    hex.getClass();
                    return StringUtils.join("CreationExtras.Key@", hex, "<",
                            Reflection.getOrCreateKotlinClass(String.class).getQualifiedName(), ">");
                }
            default:
                return super.toString();
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so callers need no throws clause.
        // The RuntimeException return type lets them write throw rethrow(e), which ends the branch
        // for the compiler.
        throw (T) thrown;
    }

    /**
     * A dumbbell data set of the week chart drawn in two colours: maxColor for the max end (dot,
     * label, bar top) and minColor for the min end (dot, label, bar bottom); 0 leaves an end
     * transparent.
     */
    public static DumbbellChartDataSet createDataSet(int maxColor, int minColor, String label, ArrayList entries) {
        DumbbellChartDataSet set = new DumbbellChartDataSet(label, entries);
        // Unlike createDumbbellDataSet, no theme is applied; only these seven fields are set, and
        // every other field keeps the data set's own default.
        set.setColor(maxColor);
        set.maxDotColor = maxColor;
        set.maxLabelColor = maxColor;
        set.barTopColor = maxColor;
        set.minDotColor = minColor;
        set.minLabelColor = minColor;
        set.barBottomColor = minColor;
        return set;
    }
}
