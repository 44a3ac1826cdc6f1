/*
 * Reads measurement settings from three sources: the app's manifest metadata bundle, Android
 * system properties reached by reflection, and per-package flag overrides from flagReader. The
 * typed flag getters look up an override string, parse it and pass the result to
 * MeasurementFlag.get, which yields the final value; an empty package name, a missing override or
 * a parse failure calls get(null) instead. Metadata helpers return null or a default when the
 * bundle or key is absent, logging through the config's logger, and isLiteMode caches its metadata
 * answer in a field after the first call.
 */
package BriveVo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

/** Reads measurement settings from manifest metadata, system properties and flag overrides. */
public final class ManifestMetadataReader extends MeasurementComponent {

  /**
   * Null until isLiteMode first runs; afterwards it holds the metadata answer, or FALSE when the
   * key or bundle was missing, so metadata is read only once.
   */
  public Boolean appMeasurementLite;
  public String tag;
  public FlagSource flagReader;
  public Boolean cachedCollectionFlag;

  /**
   * Collection is always on for the configured packages; otherwise it follows the
   * gaia_collection_enabled flag.
   */
  public final boolean isCollectionEnabled(String packageName) {
        ConfigProvider.checkComponent(((ConfigProvider) config).coreComponent);
        // Each of the three configured package names matches before any flag lookup; only when
        // none equals packageName does the override decide.
        if (FutureHelper.safeEquals((String) MeasurementFlags.firstCollectionPackage.get(null), packageName)) return true;
        if (FutureHelper.safeEquals((String) MeasurementFlags.secondCollectionPackage.get(null), packageName)) return true;
        if (FutureHelper.safeEquals((String) MeasurementFlags.thirdCollectionPackage.get(null), packageName)) return true;
        // Only the exact string "1" enables collection; null, empty or values like "true" give
        // false.
        boolean enabled = "1".equals(this.flagReader.getFlag(packageName, "gaia_collection_enabled"));
        return enabled;
  }

  public ManifestMetadataReader(ConfigProvider rc) {
    super(rc);
  }

  public final boolean isEventSamplingEnabled(String paramString) {
    return "1".equals(flagReader.getFlag(paramString, "measurement.event_sampling_enabled"));
  }

  /** Returns whether this Firebase Analytics instance operates in "lite" mode. */
  public final boolean isLiteMode() {
    if (appMeasurementLite == null) {
      appMeasurementLite = getMetadataBoolean("app_measurement_lite");
      if (appMeasurementLite == null) {
        appMeasurementLite = Boolean.FALSE;
      }
    }
    // fullMode is read on every call, so a non-full config makes the result true even when
    // metadata says not lite.
    return appMeasurementLite || !((ConfigProvider) config).fullMode;
  }

  public final String getSystemProperty(String propName) {
    ConfigProvider rc = (ConfigProvider) config;
    // Starts empty and stays empty if reflection fails, so callers get an empty string rather than
    // an exception for these four failure kinds.
    String value = "";

    try {
      // SystemProperties is a hidden platform class, so it is reached by name and its get(key,
      // default) called with an empty default.
      Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
      value =
          (String)
              SystemProperties.getMethod("get", new Class[] {String.class, String.class})
                  .invoke(null, new Object[] {propName, ""});
        JsonParser.checkNotNull(value);
    } catch (ClassNotFoundException e) {
        AppLogger logger = rc.logger;
        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.logWith(e, "Could not find SystemProperties class");
    } catch (NoSuchMethodException e) {
        AppLogger logger = rc.logger;
        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.logWith(e, "Could not find SystemProperties.get() method");
    } catch (IllegalAccessException e) {
        AppLogger logger = rc.logger;
        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.logWith(e, "Could not access SystemProperties.get()");
    } catch (InvocationTargetException e) {
        AppLogger logger = rc.logger;
        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.logWith(e, "SystemProperties.get() threw an exception");
    }
    return value;
  }



  /**
   * Returns the flag value for the package clamped to 100-500 when requested, otherwise 500; the
   * result is never below 256.
   */
  public final int getBatchSize(String packageName, boolean isMainApp) {
    int baseMax = 256;
    int result = baseMax;

    // Example: for the main app a flag of 1000 clamps to 500 and stays 500; a flag of 50 becomes
    // 100, then the max with 256 gives 256; a non-main app gets 500.
    result = Math.max(isMainApp ? Math.max(Math.min(getIntFlag(packageName, MeasurementFlags.batchSize), 500), 100) : 500, result);

    return result;
  }

  public final String getStringFlag(String packageName, MeasurementFlag flag) {
    if (TextUtils.isEmpty(packageName)) {
      return (String) flag.get(null);
    }

    final String str = this.flagReader.getFlag(packageName, flag.name);
    // Unlike the numeric getters there is no empty check, so a null or empty override string goes
    // straight to flag.get.
    final String baseline = (String) flag.get(str);
    return baseline;
  }

  public final long getLongFlag(String packageName, MeasurementFlag flag) {
    if (TextUtils.isEmpty(packageName)) {
      return (Long) flag.get(null);
    }
    final String str = flagReader.getFlag(packageName, flag.name);
    if (TextUtils.isEmpty(str)) {
      return (Long) flag.get(null);
    }
    try {
      final long value = Long.parseLong(str);
      final long baseline = (Long) flag.get(value);
      return baseline;
    } catch (NumberFormatException e) {
      final long baseline = (Long) flag.get(null);
      return baseline;
    }
  }

  /**
   * Gets an integer flag override value for the specified default and package if one is set, or
   * the default if not.
   */
  public final int getIntFlag(String packageName, MeasurementFlag flag) {
    if (TextUtils.isEmpty(packageName)) {
      return (Integer) flag.get(null);
    }
    final String str = flagReader.getFlag(packageName, flag.name);
    if (TextUtils.isEmpty(str)) {
      return (Integer) flag.get(null);
    }

    try {
      // An out-of-range override such as "3000000000" also throws NumberFormatException here and
      // so yields the default.
      final int value = Integer.parseInt(str);
      final int baseline = (Integer) flag.get(value);

      return baseline;
    } catch (NumberFormatException e) {
      final int baseline = (Integer) flag.get(null);
      return baseline;
    }
  }

  /**
   * Gets an Double flag override value for the specified default and package if one is set, or
   * the default if not.
   */
  public final double getDoubleFlag(String packageName, MeasurementFlag flag) {
    if (TextUtils.isEmpty(packageName)) {
      return (Double) flag.get(null);
    }
    final String str = flagReader.getFlag(packageName, flag.name);
    if (TextUtils.isEmpty(str)) {
      return (Double) flag.get(null);
    }

    try {
      // parseDouble also accepts forms like "1e3" or "NaN", which then go to flag.get like any
      // other value.
      final double value = Double.parseDouble(str);
      final double baseline = (Double) flag.get(value);

      return baseline;
    } catch (NumberFormatException e) {
      final double baseline = (Double) flag.get(null);
      return baseline;
    }
  }

  public final boolean getBooleanFlag(String packageName, MeasurementFlag flag) {
    if (TextUtils.isEmpty(packageName)) {
      return (Boolean) flag.get(null);
    }
    final String str = flagReader.getFlag(packageName, flag.name);
    if (TextUtils.isEmpty(str)) {
      return (Boolean) flag.get(null);
    }
    // Any non-empty value other than "1", including "true", passes false.
    final boolean baseline = (Boolean) flag.get("1".equals(str));
    return baseline;
  }

  /** Returns the application's manifest metadata, or null if it cannot be loaded. */
  public final Bundle getMetadataBundle() {
    ConfigProvider rc = (ConfigProvider) config;
    try {
      Context mContext = rc.context;
      Context context = rc.context;

      AppLogger logger = rc.logger;
      // A missing PackageManager is logged and reported as null metadata instead of throwing.
      if (mContext.getPackageManager() == null) {

        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.log("Failed to load metadata: PackageManager is null");
        return null;
      }

      ApplicationInfo applicationInfo =
          PackageManagerWrappers.of(context)
              .getApplicationInfo(128, context.getPackageName());
      if (applicationInfo == null) {
        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.log("Failed to load metadata: ApplicationInfo is null");
        return null;
      }
      // Can still be null when the manifest declares no meta-data entries.
      return applicationInfo.metaData;
    } catch (PackageManager.NameNotFoundException e) {
        AppLogger logger = rc.logger;
        ConfigProvider.checkInitialized(logger);
        logger.verboseLogger.logWith(e, "Failed to load metadata: Package name not found");
    }
    return null;
  }

  public final Boolean getMetadataBoolean(String str) {
    JsonParser.checkNotEmpty(str);
    Bundle bundle = getMetadataBundle();
    if (bundle == null) {
        ConfigProvider.checkInitialized(((ConfigProvider) config).logger);
        ((ConfigProvider) config).logger.verboseLogger.log("Failed to load metadata: Metadata bundle is null");
      return null;
    }
    // An absent key gives null rather than false, letting each caller pick its own default.
    if (!bundle.containsKey(str)) {
      return null;
    }
    // Bundle.getBoolean returns false when the stored value is not a Boolean.
    return bundle.getBoolean(str);
  }

  public final boolean isAnalyticsCollectionDeactivated() {
    Boolean metadataBoolean = getMetadataBoolean("firebase_analytics_collection_deactivated");
    // Only an explicit true deactivates collection; missing metadata means collection stays
    // active.
    return Boolean.TRUE.equals(metadataBoolean);
  }

  /** Returns whether automatic screen reporting is enabled. */
  public final boolean isScreenReportingEnabled() {
    Boolean bool = getMetadataBoolean("google_analytics_automatic_screen_reporting_enabled");
    
    // Missing metadata counts as enabled, so reporting is off only when the key is explicitly
    // false.
    return bool == null || bool;
  }

  /** Returns the {@link ConsentStatus} specified by the supplied metadata key. */
  public final ConsentStatus getManifestConsent(String key, boolean trustSdk) {
    JsonParser.checkNotEmpty(key);
    ConfigProvider rc = (ConfigProvider) config;
    Bundle zzb = getMetadataBundle();
    Object obj = null;
    if (zzb == null) {
      ConfigProvider.checkInitialized(rc.logger);
      rc.logger.verboseLogger.log("Failed to load metadata: Metadata bundle is null");
      
    } else {
        // The raw value is kept so booleans and the policy string can both be checked.
        obj = zzb.get(key);
    }
    

    if (obj == null) {
      return ConsentStatus.UNINITIALIZED;
    }
    if (Boolean.TRUE.equals(obj)) {
      return ConsentStatus.GRANTED;
    }
    if (Boolean.FALSE.equals(obj)) {
      return ConsentStatus.DENIED;
    }
    // "eu_consent_policy" maps to POLICY only when trustSdk is set; otherwise it, like any other
    // unrecognised value such as "yes", is logged as invalid and returns UNINITIALIZED.
    if (trustSdk) {
      if ("eu_consent_policy".equals(obj)) {
        return ConsentStatus.POLICY;
      }
    }
    ConfigProvider.checkInitialized(rc.logger);
    rc.logger.debugLogger.logWith(key, "Invalid manifest metadata for");
    
    return ConsentStatus.UNINITIALIZED;
  }

  public final void reset() {
        ((ConfigProvider) config).getClass();
  }
}
