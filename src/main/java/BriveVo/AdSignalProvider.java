/*
 * Produces a one-character status string from remote configuration: it picks a class name,
 * decrypts a method-name regex, loads that class through the context's class loader and reports
 * whether any declared method name matches, or which step failed. decryptString is the shared
 * decoder for every configured value. getCachedSignal is the read side: it returns whatever
 * cachedValue holds and, while that is still empty, queues a SignalFetchTask on the executor
 * instead of computing inline.
 */
package BriveVo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignalProvider
{
    public final Context context;
    public final VersionInfoParcel versionInfo;
    /**
     * Starts as the empty string, which getCachedSignal treats as not yet computed.
     */
    public final AtomicReference cachedValue;
    public final ExecutorRef executor;

    public AdSignalProvider(Context context, VersionInfoParcel versionInfo, ExecutorRef executor) {
        this.cachedValue = new AtomicReference("");
        this.context = context;
        this.versionInfo = versionInfo;
        this.executor = executor;
    }

    public static final String decryptString(String str) {
        ConfigKey configKey = ConfigKeys.saltKey;
        // The key is itself Base64 in config and is decoded with flags 10 (NO_WRAP | URL_SAFE),
        // while the input uses DEFAULT flags; invalid input makes Base64.decode throw
        // IllegalArgumentException, which callers catch.
        String s = new String(Base64.decode((String) zzba.zzc().get(configKey), 10), StandardCharsets.UTF_8);
        byte[] decode = Base64.decode(str, 0);
        String string = new String(decode);
        android.os.Handler logHelper = zzs.zza;
        // XOR with the configured key
        char[] charArray = string.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            // The key repeats cyclically: with a two-character key, a three-character text is
            // XORed with key characters 0, 1, 0.
            charArray[i] ^= s.charAt(i % s.length());
        }
        return new String(charArray);
    }

    public final String resolveClassStatus() {
        final VersionInfoParcel versionInfo = this.versionInfo;
        final boolean isClientJar = versionInfo.isClientJar;
        String s;
        if (isClientJar) {
            s = ClientJarStub.class.getName();
        } else {
            try {
                final ConfigKey classMapKey = ConfigKeys.classMapKey;
                final String decryptedJson = decryptString((String) zzba.zzc().get(classMapKey));
                final JSONObject jsonObject = new JSONObject(decryptedJson);
                // The map is keyed by the decimal clientJarVersion, so version 5 reads key "5"; a
                // missing key throws JSONException and a non-string value throws
                // ClassCastException, and both leave s null.
                s = (String)jsonObject.get(Integer.toString(versionInfo.clientJarVersion));
            } catch (final ClassCastException | JSONException | NullPointerException | IllegalArgumentException ex) {
                final ConfigKey reportKey = ConfigKeys.reportErrors;
                // Failures are reported only when the reportErrors flag is on; either way the
                // method falls through to "2".
                if ((Boolean) zzba.zzc().get(reportKey)) {
                    zzt.zzh().reportException("SdkIE", ex);
                }
                s = null;
            }
        }
        if (!TextUtils.isEmpty(s)) {
            String decryptedPattern = null;
            try {
                final ConfigKey patternKey = ConfigKeys.patternKey;
                decryptedPattern = decryptString((String) zzba.zzc().get(patternKey));
            }
            catch (final IllegalArgumentException ex2) {
                final ConfigKey reportKey = ConfigKeys.reportErrors;
                if ((Boolean) zzba.zzc().get(reportKey)) {
                    zzt.zzh().reportException("SdkIE", ex2);
                }
            }
            // Reached with an empty configured pattern, or with null because decoding the pattern
            // threw.
            if (TextUtils.isEmpty(decryptedPattern)) {
                return "3";
            }
            try {
                final ClassLoader classLoader = this.context.getClassLoader();
                final Class clazz = classLoader.loadClass(s);
                final Method[] methods = clazz.getDeclaredMethods();
                // The first match returns; a class with no declared methods returns "0".
                for (final Method method : methods) {
                    if (method.getName().matches(decryptedPattern)) {
                        return "1";
                    }
                }
                return "0";
            }
            catch (SecurityException ex3) {
                return "7";
            }
            catch (NoClassDefFoundError ex4) {
                return "6";
            }
            catch (PatternSyntaxException ex) {
                return "5";
            }
            catch (ClassNotFoundException ex5) {
                return "4";
            }
        }
        return "2";
    }

    /**
     * Returns null when the feature flag is off, when any of the map, pattern or salt settings is
     * empty, or when nothing is cached yet; only the last case schedules work, and each call made
     * before the cache fills queues another task.
     */
    public final String getCachedSignal() {
        String s = null;
        final ConfigKey enabledKey = ConfigKeys.featureEnabled;
        if ((Boolean) zzba.zzc().get(enabledKey)) {
            final ConfigKey classMapKey = ConfigKeys.classMapKey;
            if (!((String) zzba.zzc().get(classMapKey)).isEmpty()) {
                final ConfigKey patternKey = ConfigKeys.patternKey;
                if (!((String) zzba.zzc().get(patternKey)).isEmpty()) {
                    final ConfigKey saltKey = ConfigKeys.saltKey;
                    if (!((String) zzba.zzc().get(saltKey)).isEmpty()) {
                        final String s2 = (String) this.cachedValue.get();
                        if (s2.isEmpty()) {
                            final SignalFetchTask signalFetchTask = new SignalFetchTask(6, this);
                            this.executor.execute(signalFetchTask);
                            return null;
                        }
                        s = s2;
                    }
                }
            }
        }
        return s;
    }
}
