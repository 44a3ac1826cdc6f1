package BriveVo;

import androidx.lifecycle.SavedStateHandle;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.room.util.DBUtil;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase;
import com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase_Impl;
import com.drameto.ads.AdNow;
import com.drameto.ads.AdSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class DeviceUtils {

    public static final String[] STORE_KEYS = { "_WEATHER_DATA", "_APP_CONFIG", "main_location", "last_gps_town" };

    public static final String[] CACHE_DIR_NAMES = { "image_manager_disk_cache", "glide-http-cache" };

    public static final String[] PACKAGE_SUFFIXES = { ".weather-app.example", ".weather-tw.example" };

    // 各風力等級的風速下限（m/s）
    public static final double[] BEAUFORT_SPEEDS = { 0.0, 0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7, 37.0, 41.5, 46.2, 51.0, 56.1 };

    // 風力名稱（給介面顯示用）
    public static final String[] WIND_NAMES = { "無風","軟風","輕風","微風","和風","清風","強風","疾風","大風","烈風","狂風","暴風","颶風" };

    // 顯示用方位名
    public static final String[] COMPASS_POINTS = {"北","北北東","東北","東北東","東","東南東","東南","南南東","南","南南西","西南","西南西","西","西北西","西北","北北西"};

    public static final PooledArrayCache ELAPSED_CLOCK = new PooledArrayCache(1);

    public static final IntervalPolicy DEFAULT_POLICY = new IntervalPolicy(6);

    public final int clockMode;

    public DeviceUtils(int clockMode) {
        this.clockMode = clockMode;
    }

    /** 風速（m/s）→ 風力等級（Beaufort scale，0–17）。無法判定則回 null。 */
    public static Integer beaufortIndex(Double speedMs) {
        if (speedMs == null || speedMs < 0.0) return null;
        for (int i = BEAUFORT_SPEEDS.length - 1; i >= 0; i--) {
            if (speedMs >= BEAUFORT_SPEEDS[i]) return i;
        }
        return 0;
    }

    /**
     * 從 Bundle 還原狀態；第一個為 null 時改用第二個。
     */
    public static SavedStateHandle restoreState(Bundle saved, Bundle savedInstanceState) {
        if (saved == null) saved = savedInstanceState;
        if (saved == null) {
            SavedStateHandle st;
            // No state: an empty handle.
            st = new SavedStateHandle();
            return st;
        }
        ClassLoader cl = SavedStateHandle.class.getClassLoader();
        saved.setClassLoader(cl);
        LinkedHashMap entries = new LinkedHashMap(saved.size());
        for (String k : saved.keySet()) {
            entries.put(k, saved.get(k));
        }
        LinkedHashMap built = entries;
        // The handle starts with the bundle's entries (SavedStateHandle.createHandle's work).
        SavedStateHandle st = new SavedStateHandle(built);
        return st;
    }

    public static ArrayList getRunningProcesses(Context context) {
        int callerUid = context.getApplicationInfo().uid;
        String callerProcessName = context.getApplicationInfo().processName;
        Object service = context.getSystemService("activity");
        ActivityManager activityManager;
        if (service instanceof ActivityManager) {
            activityManager = (ActivityManager) service;
        } else {
            activityManager = null;
        }
        Iterable runningProcesses;
        if (activityManager == null || (runningProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningProcesses = kotlin.collections.EmptyList.INSTANCE;
        }
        ArrayList processes = new ArrayList<>();
        for (Object o : runningProcesses) {
            if (o != null) {
                processes.add(o);
            }
        }
        ArrayList appProcesses = new ArrayList<>();
        for (Object o : processes) {
            if (((ActivityManager.RunningAppProcessInfo) o).uid == callerUid) {
                appProcesses.add(o);
            }
        }
        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(appProcesses, 10));
        for (Object o : appProcesses) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) o;
            String name = Objects.requireNonNull(it.processName);
            result.add(new ProcessInfo(name, it.pid, it.importance, Objects.equals(it.processName, callerProcessName)));
        }
        return result;
    }

    /** 風向角度（度）→「方位風 角度°」文字。 */
    public static String windDirectionText(Double degrees) {
        if (degrees == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        double normalized = degrees % 360.0;
        int index = (int) Math.floor(((normalized < 0.0 ? normalized + 360.0 : normalized) + 11.25) / 22.5) % 16;
        return builder.append(COMPASS_POINTS[index]).append("風 ").append(Math.round(degrees.doubleValue())).append("°").toString();
    }

    public static ProcessInfo getCurrentProcessInfo(Context context) {
        int pid = android.os.Process.myPid();

        ProcessInfo info = null;
        for (Object o : getRunningProcesses(context)) {
            ProcessInfo process = (ProcessInfo) o;
            if (process.pid == pid) {
                info = process;
                break;
            }
        }

        if (info == null) {
            String processName;
            if (Build.VERSION.SDK_INT > 33) {
                processName = android.os.Process.myProcessName();
            } else {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = MediaBlockHelper.lastLocaleCache;
                    if (processName == null) {
                        processName = Application.getProcessName();
                        MediaBlockHelper.lastLocaleCache = processName;
                    }
                    processName = processName != null ? processName : "";
                }

            }
            return new ProcessInfo(processName, pid, 0, false);
        } else {
            return info;
        }
    }

    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            switch (b) {
                case '\"': sb.append("\\\""); break;
                case '\'': sb.append("\\\'"); break;
                case '\\': sb.append("\\\\"); break;
                case '\u0007': sb.append("\\a"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\u000b': sb.append("\\v"); break;

                default:
                    // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                    // printable.  Other byte values must be escaped.
                    if (b >= 0x20 && b <= 0x7e) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        sb.append((char) ('0' + ((b >>> 6) & 0x3)));
                        sb.append((char) ('0' + ((b >>> 3) & 0x7)));
                        sb.append((char) ('0' + (b & 0x7)));
                    }
                    break;
            }
        }
        return sb.toString();
    }

    public static boolean isSupportedArch(CpuArch arch) {
        int ordinal = arch.ordinal();
        return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5;
    }

    public static long roundToLong(double v) { return (long) Math.floor(v + 0.5); }

    public static BitmapDrawable createScaledDrawable(Context context, int resId, int size) {
        if (size <= 0) return null;
        int res = resId;
        Drawable d = context.getDrawable(res);
        if (d == null) return null;
        d = d.mutate();
        d.setBounds(0, 0, size, size);
        Bitmap draw = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(draw);
        d.draw(c);
        BitmapDrawable outw = new BitmapDrawable(context.getResources(), draw);
        outw.setBounds(0, 0, size, size);
        return outw;
    }

    public static final CpuArch detectCpuArch(Context context, Logger2 logger) {
        CpuArch arch;
        File nativeLibDir = new File(new File(context.getApplicationInfo().dataDir), "lib");
        if (nativeLibDir.exists()) {
            Pattern soPattern = Pattern.compile(".*\\.so$", Pattern.CASE_INSENSITIVE);
            File[] soFiles = nativeLibDir.listFiles((java.io.FilenameFilter) (dir, name) -> soPattern.matcher(name).matches());
            if (soFiles != null && soFiles.length != 0) {
                arch = CpuArch.UNSUPPORTED;
                // 由第一個 .so 的 ELF 標頭（e_machine）判斷架構
                try (FileInputStream fis = new FileInputStream(soFiles[0])) {
                    byte[] elfHeader = new byte[20];
                    int bytesRead = fis.read(elfHeader);
                    if (bytesRead == 20) {
                        byte[] machineBytes = new byte[]{0, 0};
                        if (elfHeader[5] == 2) {
                            // 大端序的 ELF 不處理
                            logArchDebug(elfHeader, null, logger);
                        } else {
                            machineBytes[0] = elfHeader[19];
                            machineBytes[1] = elfHeader[18];
                            short elfMachine = ByteBuffer.wrap(machineBytes).getShort();
                            switch (elfMachine) {
                                case 3:
                                    arch = CpuArch.X86;
                                    break;
                                case 40:
                                    arch = CpuArch.ARM7;
                                    break;
                                case 62:
                                    arch = CpuArch.X86_64;
                                    break;
                                case 183:
                                    arch = CpuArch.ARM64;
                                    break;
                                case 243:
                                    arch = CpuArch.RISCV64;
                                    break;
                                default:
                                    logArchDebug(elfHeader, null, logger);
                                    arch = CpuArch.UNSUPPORTED;
                            }
                        }
                    }
                } catch (IOException e) {
                    logArchDebug(null, e.toString(), logger);
                    arch = CpuArch.UNSUPPORTED;
                }
            } else {
                if (logger != null) logger.log(5017, "No .so");
                arch = CpuArch.UNKNOWN;
            }
        } else {
            if (logger != null) logger.log(5017, "No lib/");
            arch = CpuArch.UNKNOWN;
        }

        if (arch == CpuArch.UNKNOWN) {
            String[] patchOSArchs = new String[]{"i686", "armv71"};
            Set<String> osArchSet = new HashSet(Arrays.asList(patchOSArchs));
            String deviceArch = System.getProperty("os.arch");
            if (TextUtils.isEmpty(deviceArch) || !osArchSet.contains(deviceArch)) {
                try {
                    String[] supportedArches = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
                    if (supportedArches != null && supportedArches.length > 0) {
                        deviceArch = supportedArches[0];
                    } else {
                        deviceArch = Build.CPU_ABI;
                        if (deviceArch == null) {
                            deviceArch = Build.CPU_ABI2;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    if (logger != null) logger.logWithCause(2024, 0L, e);
                    deviceArch = Build.CPU_ABI;
                    if (deviceArch == null) {
                        deviceArch = Build.CPU_ABI2;
                    }
                } catch (IllegalAccessException e) {
                    if (logger != null) logger.logWithCause(2024, 0L, e);
                    deviceArch = Build.CPU_ABI;
                    if (deviceArch == null) {
                        deviceArch = Build.CPU_ABI2;
                    }
                }
            }

            if (TextUtils.isEmpty(deviceArch)) {
                logArchDebug(null, "Empty dev arch", logger);
                arch = CpuArch.UNSUPPORTED;
            } else if (!deviceArch.equalsIgnoreCase("i686") && !deviceArch.equalsIgnoreCase("x86")) {
                if (deviceArch.equalsIgnoreCase("x86_64")) {
                    arch = CpuArch.X86_64;
                } else if (deviceArch.equalsIgnoreCase("arm64-v8a")) {
                    arch = CpuArch.ARM64;
                } else if (!deviceArch.equalsIgnoreCase("armeabi-v7a") && !deviceArch.equalsIgnoreCase("armv71")) {
                    if (deviceArch.equalsIgnoreCase("riscv64")) {
                        arch = CpuArch.RISCV64;
                    } else {
                        logArchDebug(null, deviceArch, logger);
                        arch = CpuArch.UNSUPPORTED;
                    }
                } else {
                    arch = CpuArch.ARM7;
                }
            } else {
                arch = CpuArch.X86;
            }
        }

        if (logger != null) logger.log(5018, arch.name());

        return arch;
    }

    public static String locationPriorityName(int priority) {
        switch (priority) {
            case 100:
                return "HIGH_ACCURACY";
            case 102:
                return "BALANCED_POWER_ACCURACY";
            case 104:
                return "LOW_POWER";
            case 105:
                return "PASSIVE";
            default:
                ErrorReporter2.reportError();
                return null;
        }
    }

    public static Integer getIntValue(ResourceLookup lookup, String key) {
        Double v = getDoubleValue(lookup, key);
        if (v != null) return (int) Math.round(v.doubleValue());
        return null;
    }

    /** 把裝置架構資訊（與可選的 ELF 標頭、除錯字串）送進記錄。 */
    public static final void logArchDebug(byte[] elfHeader, String debug, Logger2 logger) {
        if (logger == null) {
            return;
        }
        StringBuilder builder = new StringBuilder("os.arch:");
        builder.append(System.getProperty("os.arch"));
        builder.append(";");
        try {
            String[] supportedAbis = (String[]) Build.class.getField("SUPPORTED_ABIS").get(null);
            if (supportedAbis != null) {
                builder.append("supported_abis:");
                builder.append(Arrays.toString(supportedAbis));
                builder.append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        builder.append("CPU_ABI:");
        builder.append(Build.CPU_ABI);
        builder.append(";CPU_ABI2:");
        builder.append(Build.CPU_ABI2);
        builder.append(";");
        if (elfHeader != null) {
            builder.append("ELF:");
            builder.append(Arrays.toString(elfHeader));
            builder.append(";");
        }
        if (debug != null) {
            StringUtils.appendAll(builder, "dbg:", debug, ";");
        }
        logger.log(4007, builder.toString());
    }

    public static Executor wrapExecutor(Executor e, AdResult listener) {
        if (e == DirectExecutor.INSTANCE) return e;
        else return new ErrorReportingExecutor(e, listener, 1);
    }

    public static Boolean getBooleanValue(ResourceLookup lookup, String key) {
        EEWMetricValue cv = getConfigValue(lookup, key);
        if (cv != null && cv.kind == 3) {
            return cv.boolValue;
        }
        return null;
    }

    public static void deleteRecursively(File f) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteRecursively(c);
        }
        if (!f.delete()) {
            // 刪不掉就略過
            f.getName();
        }
    }

    public static boolean isTrustedHost(String packageName) {
        if (packageName != null) {
            String pn = packageName.toLowerCase();
            String[] pkgs = PACKAGE_SUFFIXES;
            for (String pkg : pkgs) {
                if (pn.endsWith(pkg)) return true;
            }
        }
        if (packageName == null) {
            List hostList = ApiClient.BUILT_IN_HOSTS;
            return false;
        } else {
            // The app's own API hosts (their base URLs) are trusted too.
            Iterator iterator = ApiClient.BUILT_IN_HOSTS.iterator();

            okhttp3.HttpUrl parsed;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                String host = (String) iterator.next();
                parsed = null;

                try {
                    okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();
                    builder.parse$okhttp((okhttp3.HttpUrl) null, host);
                    parsed = builder.build();
                } catch (IllegalArgumentException e) {
                }

            } while (parsed == null || !parsed.host().equalsIgnoreCase(packageName));

            return true;
        }
    }

    /** 找出對應項目的字串資源 id；找不到回 0。 */
    public static int findComponentIndex(List<TypedValue2> par, Object modelKey) {
        for (TypedValue2 r : par) if (r.value == modelKey) return r.kind;
        return 0;
    }

    public static void validateComponentGraph(ArrayList itemDefs) {
        HashMap keyToNodes = new HashMap(itemDefs.size());
        int sortedCount = 0;

        for (Object item : itemDefs) {
            Component def = (Component) item;
            GraphNode node = new GraphNode(def);
            for (Qualified provided : (Set<Qualified>) def.getProvidedInterfaces()) {
                boolean singleProvider = def.isValue();
                ComponentKey key = new ComponentKey(provided, !singleProvider);
                if (!keyToNodes.containsKey(key)) {
                    keyToNodes.put(key, new HashSet());
                }

                Set nodes = (Set) keyToNodes.get(key);
                if (!nodes.isEmpty() && singleProvider) {
                    throw new IllegalArgumentException("Multiple components provide " + provided + ".");
                }
                nodes.add(node);
            }
        }

        for (Object nodes : keyToNodes.values()) {
            for (GraphNode node : (Set<GraphNode>) nodes) {
                for (Dependency dep : (Set<Dependency>) node.def.getDependencies()) {
                    if (dep.isDirectInjection()) {
                        Set providers = (Set) keyToNodes.get(new ComponentKey(dep.getInterface(), dep.isSet()));
                        if (providers == null) {
                            continue;
                        }
                        for (GraphNode provider : (Set<GraphNode>) providers) {
                            node.providers.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }

        HashSet allNodes = new HashSet();
        for (Set nodes : (Collection<Set>) keyToNodes.values()) {
            allNodes.addAll(nodes);
        }

        HashSet roots = new HashSet();
        for (GraphNode node : (HashSet<GraphNode>) allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }

        // 逐一移除沒有依賴者的節點，數得完表示沒有循環
        while (!roots.isEmpty()) {
            GraphNode node = (GraphNode) roots.iterator().next();
            roots.remove(node);
            ++sortedCount;
            for (GraphNode provider : (HashSet<GraphNode>) node.providers) {
                provider.dependents.remove(node);
                if (provider.dependents.isEmpty()) {
                    roots.add(provider);
                }
            }
        }

        if (sortedCount == itemDefs.size()) {
            return;
        }

        ArrayList cycleDefs = new ArrayList();
        for (GraphNode node : (HashSet<GraphNode>) allNodes) {
            if (!node.dependents.isEmpty() && !node.providers.isEmpty()) {
                cycleDefs.add(node.def);
            }
        }
        // The exception names the cycle: "Dependency cycle detected: " and the components
        throw new DependencyCycleException(cycleDefs);
    }

    /** 以迭代求第 n 個朔的時刻，回傳依時區換算後四捨五入的日數。 */
    public static long getNewMoonTime(int lunation) {
        double jd = lunation * 29.530588861 + 2.45155009766E06;

        for (int iteration = 0; iteration < 30; iteration++) {
            double t = (jd - 2.451545E06) / 36525.0;
            double t2 = t * t;
            double t3 = t2 * t;
            double t4 = t3 * t;
            double moonLongitude = t3 / 538841.0 + (481267.88123421 * t + 218.3164477 - 0.0015786 * t2) - t4 / 6.5194E07;
            double elongation = t3 / 545868.0 + (445267.1114034 * t + 297.8501921 - 0.0018819 * t2) - t4 / 1.13065E08;
            double sunAnomaly = t3 / 2.449E07 + (35999.0502909 * t + 357.5291092 - 0.0001536 * t2);
            double moonAnomaly = t3 / 69699.0 + (0.0087414 * t2 + (477198.8675055 * t + 134.9633964)) - t4 / 1.4712E07;
            double latitudeArg = t4 / 8.6331E08 + (483202.0175233 * t + 93.272095 - 0.0036539 * t2 - t3 / 3.526E06);
            double venusArg = 131.849 * t + 119.75;
            double jupiterArg = 479264.29 * t + 53.09;
            double eccentricity = 1.0 - 0.002516 * t - t2 * 7.4e-06;
            double[][] terms = AppUtils2.PERIODIC_TERMS;
            double periodicSum = 0.0;

            for (int k = 0; k < 59; k++) {
                double[] term = terms[k];
                double arg = term[3] * latitudeArg + (term[2] * moonAnomaly + (term[1] * sunAnomaly + term[0] * elongation));
                double amplitude = term[4];
                double sunMultiple = Math.abs(term[1]);
                if (sunMultiple == 1.0) {
                    amplitude *= eccentricity;
                } else if (sunMultiple == 2.0) {
                    amplitude *= eccentricity * eccentricity;
                }
                periodicSum = Math.sin(arg * 0.017453292519943295) * amplitude + periodicSum;
            }

            double venusTerm = Math.sin(venusArg * 0.017453292519943295) * 3958.0;
            double additive = Math.sin((moonLongitude - latitudeArg) * 0.017453292519943295) * 1962.0 + venusTerm;
            double trueLongitude = (Math.sin(jupiterArg * 0.017453292519943295) * 318.0 + additive + periodicSum) / 1E06 + moonLongitude;
            double apparentLongitude = ((t * -0.305 + 0.0764) * 0.0002777777777777778
                    + (Dispatcher2.correctionSeconds(t) / 3600.0 + trueLongitude)) % 360.0;
            if (apparentLongitude < 0.0) {
                apparentLongitude += 360.0;
            }
            double diff = SolarMath.normalizeDegrees(apparentLongitude - SolarMath.sunLongitude(jd));
            if (Math.abs(diff) < 1e-08) break;
            jd -= diff / 12.190749;
        }

        CivilDateTime civil = FutureHelper.julianDayToDateTime(jd);
        double corrected = jd - CoreHelpers.deltaTSeconds(civil.year, civil.month) / 86400.0;
        return roundToLong((corrected >= 2.4256125E06 ? 28800 : 27940) / 86400.0 + corrected);
    }

    public static String getNetworkType(NetworkCapabilities nc) {
        if (nc == null) return "none";

        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) return "bluetooth";
        return "other";
    }

    /** 圖像範圍的排列名單*/
    public static List getImageAreas(ObserveImageCategory category, ObserveImageType type) {
        if (category == null) {
            return Collections.emptyList();
        }
        switch (category) {
            case Satellite:
                //全球、東亞、台灣
                return Arrays.asList(
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_area_global, ObserveImageArea.AREA_0),
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_area_east_asia, ObserveImageArea.AREA_1),
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_area_taiwan, ObserveImageArea.AREA_2)
                );
            case Radar:
                //雷達回波合成圖的範圍：觀測站
                if (type == ObserveImageType.TYPE_2) {
                    return Arrays.asList(
                            new TypedValue2(ImageSettingKeys.weather_image_radar_station_shulin, ObserveImageArea.AREA_0),
                            new TypedValue2(ImageSettingKeys.weather_image_radar_station_nantun, ObserveImageArea.AREA_1),
                            new TypedValue2(ImageSettingKeys.weather_image_radar_station_linyuan, ObserveImageArea.AREA_2)
                    );
                }
                //其他雷達圖：大範圍、台灣鄰近
                else {
                    return Arrays.asList(
                            new TypedValue2(ImageSettingKeys.weather_image_radar_area_wide, ObserveImageArea.AREA_0),
                            new TypedValue2(ImageSettingKeys.weather_image_radar_area_taiwan_nearby, ObserveImageArea.AREA_1)
                    );
                }
                //降雨量：今天、昨天、前天、近2至5天
            case Rainfall:
                return Arrays.asList(
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_today, ObserveImageArea.AREA_0),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_yesterday, ObserveImageArea.AREA_1),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_day_before, ObserveImageArea.AREA_2),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_2day, ObserveImageArea.AREA_3),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_3day, ObserveImageArea.AREA_4),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_4day, ObserveImageArea.AREA_5),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_area_5day, ObserveImageArea.AREA_6)
                );
        }
        return Collections.emptyList();
    }

    public static void clearCaches() {
        try {
            WeatherDataCache cache = WeatherDataCache.instance;
            try {
                WeatherCacheDatabase db = WeatherCacheDatabase.instance;
                if (db != null) {
                    DBUtil.performBlocking((WeatherCacheDatabase_Impl) db.getDao().database, false, true, new ClearTablesCallback(5));
                }
            } catch (Exception e) {
            }
            Context c = SettingsStore.appContext;
            if (c != null) {
                SettingsStore.getInstance(c, "_APP_CONFIG").clear2();
            }
        } catch (Exception | Error e) {
            // 個別失敗不影響其他
        }
    }

    public static long getFolderSize(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) total += getFolderSize(c);
        }
        return total;
    }

    public static AdNow buildAdNowInfo(Context ctx, ResourceLookup r) {
        AdNow n = new AdNow();
        try {
            @SuppressWarnings("ConstantConditions")
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities nc = null;
            if (cm != null) {
                Network an = cm.getActiveNetwork();
                if (an != null) nc = cm.getNetworkCapabilities(an);
            }
            n.netType = getNetworkType(nc);
            if (nc != null && nc.getLinkDownstreamBandwidthKbps() > 0) {
                n.downKbps = nc.getLinkDownstreamBandwidthKbps();
            }
        } catch (Exception | Error e) { AdRuntime.logAdError("網路讀不到", e); }

        if ("cellular".equals(n.netType)) {
            Integer t = getIntValue(r, "network.type");
            String g = null;
            // TelephonyManager 類型代碼：GPRS/EDGE=2G, UMTS/HSDPA=3G, LTE/IWLAN=4G, NR=5G
            if (t != null) {
                switch (t) {
                    case 1: case 2: case 4: case 7: case 11: case 16: g = "2g"; break; // GPRS EDGE CDMA 1xRTT IDEN GSM
                    case 3: case 5: case 6: case 8: case 9: case 10: case 12: case 14: case 15: case 17: g = "3g"; break; // UMTS EVDO_0 EVDO_A HSDPA HSUPA HSPA EVDO_B EHRPD HSPAP TD_SCDMA
                    case 13: case 18: g = "4g"; break; // LTE IWLAN
                    case 20: g = "5g"; break; // NR
                }
            }
            n.cellGen = g;
        }
        n.vpn = getBooleanValue(r, "connectivity.vpn");
        n.roaming = getBooleanValue(r, "network.roaming");
        n.battery = getIntValue(r, "battery.level");
        n.charging = getBooleanValue(r, "battery.charging");
        n.powerSave = getBooleanValue(r, "powerSaveMode");
        n.dnd = getBooleanValue(r, "dndMode");
        Integer vol = getIntValue(r, "volume.music");
        if (vol != null) {
            try {
                Integer percent = null;
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    if (max > 0 && vol >= 0) {
                        percent = (int) Math.round(Math.min(vol, max) * 100.0 / max);
                    }
                }
                n.mediaVolume = percent;
            } catch (Exception | Error e) { AdRuntime.logAdError("音量讀不到", e); }
        }
        n.brightness = getIntValue(r, "screenBrightness");
        n.orientation = getStringValue(r, "deviceOrientation");
        // appMemory 以 MB 回傳
        n.appMemoryMb = getDoubleValue(r, "appMemory");
        return n;
    }

    public static Double getDoubleValue(ResourceLookup lookup, String key) {
        EEWMetricValue cv = getConfigValue(lookup, key);
        if (cv != null && cv.kind == 1) {
            return cv.numberValue;
        }
        return null;
    }

    public static String escapeByteSequence(ByteSequence2 sequence) {
        StringBuilder sb = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); i++) {
            byte b = sequence.byteAt(i);
            switch (b) {
                case '\"': sb.append("\\\""); break;
                case '\'': sb.append("\\\'"); break;
                case '\\': sb.append("\\\\"); break;
                case '\u0007': sb.append("\\a"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\u000b': sb.append("\\v"); break;

                default:
                    // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                    // printable.  Other byte values must be escaped.
                    if (b >= 0x20 && b <= 0x7e) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        sb.append((char) ('0' + ((b >>> 6) & 0x3)));
                        sb.append((char) ('0' + ((b >>> 3) & 0x7)));
                        sb.append((char) ('0' + (b & 0x7)));
                    }
                    break;
            }
        }
        return sb.toString();
    }

    public static Map parsePrefsStream(FileInputStream stream) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setExpandEntityReferences(false);

        // 關閉 DOCTYPE 與外部實體，避免 XXE
        try {
            factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
        } catch (Exception | Error e) {
        }

        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception | Error e) {
        }

        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (Exception | Error e) {
        }

        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception | Error e) {
        }

        Element root = factory.newDocumentBuilder().parse(stream).getDocumentElement();
        if (root != null && "map".equals(root.getTagName())) {
            Map entries = new LinkedHashMap<>();
            NodeList children = root.getChildNodes();

            for (int i = 0; i < children.getLength(); ++i) {
                Node node = children.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    String name = element.getAttribute("name");
                    if (name != null && !name.isEmpty()) {
                        String tagName = element.getTagName();
                        String value = element.getAttribute("value");

                        Object parsed;
                        try {
                            switch (tagName) {
                                case "string":
                                    parsed = element.getTextContent();
                                    break;
                                case "int":
                                    parsed = Integer.valueOf(value.trim());
                                    break;
                                case "set": {
                                    Set items = new LinkedHashSet<>();
                                    NodeList strings = element.getElementsByTagName("string");
                                    for (int j = 0; j < strings.getLength(); ++j) {
                                        items.add(strings.item(j).getTextContent());
                                    }
                                    parsed = Collections.unmodifiableSet(items);
                                    break;
                                }
                                case "long":
                                    parsed = Long.valueOf(value.trim());
                                    break;
                                case "boolean":
                                    if ("true".equals(value)) {
                                        parsed = Boolean.TRUE;
                                    } else if ("false".equals(value)) {
                                        parsed = Boolean.FALSE;
                                    } else {
                                        parsed = null;
                                    }
                                    break;
                                case "float":
                                    parsed = Float.valueOf(value.trim());
                                    break;
                                default:
                                    parsed = null;
                                    break;
                            }
                        } catch (NumberFormatException e) {
                            parsed = null;
                        }

                        if (parsed != null) {
                            entries.put(name, parsed);
                        }
                    }
                }
            }

            return Collections.unmodifiableMap(entries);
        } else {
            MultiTypeHandler.failIllegalState("不是設定檔（最外層不是 map）");
            return null;
        }
    }

    public static Map parsePrefsFile(File file) throws IOException, ParserConfigurationException, SAXException {
        if (file.length() > 256 * 1024L) {
            throw new IllegalStateException("設定檔太大：" + file.length());
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            return parsePrefsStream(stream);
        }
    }

    public static TopicsResult toTopicsResult(GetTopicsResponse r) {
        List<Topic> topics = r.getTopics();
        ArrayList topicItems = new ArrayList();

        for (Topic t : topics) {
            long tv = t.getTaxonomyVersion(), mv = t.getModelVersion();
            int tid = t.getTopicId();
            topicItems.add(new TopicInfo(tid, tv, mv));
        }

        List<EncryptedTopic> encrypted = r.getEncryptedTopics();
        ArrayList encryptedItems = new ArrayList();

        for (EncryptedTopic e : encrypted) {
            byte[] et = e.getEncryptedTopic();
            String keyId = e.getKeyIdentifier();
            byte[] encap = e.getEncapsulatedKey();
            encryptedItems.add(new EncryptedTopicInfo(et, keyId, encap));
        }

        return new TopicsResult(topicItems, encryptedItems);
    }

    public static EEWMetricValue getConfigValue(ResourceLookup lookup, String key) {
        try {
            return lookup.findByName(key);
        } catch (Exception | Error e) {
            AdRuntime.logAdError(key.concat(" 讀不到"), e);
            return null;
        }
    }

    public static void startBackgroundWork() {
        Dispatcher2.dispatch(new BackgroundTask2(10));
    }

    public static AdSession buildAdSession(Context ctx, ResourceLookup r, Tagged2 appCtx) {
        AdSession s = new AdSession();
        s.launchCount = getIntValue(r, "appLaunchCount");
        if (appCtx != null) {
            try {
                ((PurchaseLicense) appCtx).fillAppInfo(ctx, null, s);
            } catch (Exception | Error e) { AdRuntime.logAdError("App 填這次打開的狀況失敗", e); }
        }
        return s;
    }

    public static File findPrefsFile(File dir) {
        File bak = new File(dir, "my_preferences.xml.bak");
        if (bak.isFile()) return bak;
        File pref = new File(dir, "my_preferences.xml");
        if (pref.isFile()) return pref;
        return null;
    }

    public static String getStringValue(ResourceLookup lookup, String key) {
        EEWMetricValue cv = getConfigValue(lookup, key);
        if (cv != null && cv.kind == 2) {
            String text = cv.textValue;
            if (text == null) {
                text = "";
            }
            if (text.trim().isEmpty()) {
                return null;
            }
            return text.trim();
        }
        return null;
    }

    /** 圖像類型的排列名單*/
    public static List getImageTypes (ObserveImageCategory category) {
        if (category == null) {
            return Collections.emptyList();
        }
        switch (category) {
            //可見光、彩色、色調強化、黑白、真實色
            case Satellite:
                return Arrays.asList(
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_type_visible, ObserveImageType.TYPE_0),
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_type_color, ObserveImageType.TYPE_1),
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_type_enhanced, ObserveImageType.TYPE_2),
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_type_mono, ObserveImageType.TYPE_3),
                        new TypedValue2(ImageSettingKeys.weather_image_satellite_type_true_color, ObserveImageType.TYPE_4)
                );
            case Radar:
                //無地形、含地形、降雨雷達
                return Arrays.asList(
                        new TypedValue2(ImageSettingKeys.weather_image_radar_type_no_terrain, ObserveImageType.TYPE_0),
                        new TypedValue2(ImageSettingKeys.weather_image_radar_type_terrain, ObserveImageType.TYPE_1),
                        new TypedValue2(ImageSettingKeys.weather_image_radar_type_rainfall_radar, ObserveImageType.TYPE_2)
                );
            case Rainfall:
                //一般、色盲、灰階，各分小圖與大圖
                return Arrays.asList(
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_type_normal_small, ObserveImageType.TYPE_0),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_type_normal_large, ObserveImageType.TYPE_1),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_type_colorblind_small, ObserveImageType.TYPE_2),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_type_colorblind_large, ObserveImageType.TYPE_3),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_type_gray_small, ObserveImageType.TYPE_4),
                        new TypedValue2(ImageSettingKeys.weather_image_rainfall_type_gray_large, ObserveImageType.TYPE_5)
                );
        }
        return Collections.emptyList();
    }

    public final long elapsedRealtimeNanos() {
        switch (clockMode) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000L;
        }
    }


    /**
     * Whether the API may be sent to host: one of the built-in API hosts, or a host that the
     * remote URL table names (so a table that points the app at another server is never refused).
     */
    public static boolean isAllowedHost(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        for (String url : ApiClient.BUILT_IN_HOSTS) {
            okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
            if (parsed != null && parsed.host().equalsIgnoreCase(host)) {
                return true;
            }
        }
        for (Object route : ApiUrlRegistry.urlBatches.values()) {
            for (String candidate : ((RouteConfig) route).candidates) {
                // Placeholders are filled only to parse the host.
                String sample = ApiUrlRegistry.placeholderPattern.matcher(candidate).replaceAll("0");
                okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(sample);
                if (parsed != null && parsed.host().equalsIgnoreCase(host)) {
                    return true;
                }
            }
        }
        return false;
    }
}

