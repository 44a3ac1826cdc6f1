/*
 * Moves the legacy app's data into the current app in checkpointed steps: legacy identifiers,
 * settings, home location, favorites, then cancelling legacy background work. start runs
 * runMigrationSteps once right away and once more after a delay, and runGuarded lets only one run
 * execute at a time. Each step sets its own LocalSettings flag only after it has written and
 * verified its changes, so a run that returns early resumes at the first unfinished step next
 * time. A run in which any step ran triggers the post-registration follow-ups instead of cleanup.
 * The legacy files are deleted, and KEY_STEP set to 1, only by a later process whose run finds
 * every flag already set.
 */
package BriveVo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Migrates the legacy app's data (identifiers, settings, home location,
 * favorites and background work) in checkpointed steps recorded in
 * {@link LocalSettings}; once every step is done, the legacy sources are
 * deleted and the migration step is set.
 */
public abstract class UpgradeMigration {

    /**
     * KEY_STEP at 1 or more makes every later run return at once; each MIG1_ flag below marks one
     * finished step or one piece of first-run bookkeeping.
     */
    private static final String KEY_STEP = "MIGRATION_STEP";
    private static final String KEY_STARTED = "MIG1_STARTED";
    private static final String KEY_SOURCE = "MIG1_SOURCE";
    private static final String KEY_STARTED_VERSION = "MIG1_STARTED_VERSION";
    private static final String KEY_LEGACY_IDS_SAVED = "MIG1_LEGACY_IDS_SAVED";
    private static final String KEY_SETTINGS_DONE = "MIG1_SETTINGS_DONE";
    private static final String KEY_LOCATION_DONE = "MIG1_LOCATION_DONE";
    private static final String KEY_FAVORITES_DONE = "MIG1_FAVORITES_DONE";
    private static final String KEY_OLD_TOPICS_PENDING = "MIG1_OLD_TOPICS_PENDING";
    private static final String KEY_OLD_WORK_DONE = "MIG1_OLD_WORK_DONE";

    /**
     * Both files live in the no-backup directory. The blocked-channels file is a comma-separated
     * list read by readBlockedChannels and deleted during cleanup.
     */
    private static final String BLOCKED_CHANNELS_FILE = "migration1_blocked_channels";
    private static final String PAPER_COPY_FILE = "migration1_paper_copy";

    /**
     * Delay before the second run that start schedules.
     */
    private static final long RUN_DELAY_MS = 30_000L;

    /** Set once a run of the steps has committed something in this process. */
    public static volatile boolean committedThisRun;
    /**
     * running keeps two runs from overlapping. runScheduled makes only the first start call in a
     * process schedule the delayed run, because it is never reset.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static final AtomicBoolean runScheduled = new AtomicBoolean(false);
    /** In-flight guard for the topic unsubscribes (re-armed on failure). */
    public static final AtomicBoolean topicsStarted = new AtomicBoolean(false);

    /**
     * Deletes children depth-first so that each directory is already empty when its own delete is
     * attempted. Failures are swallowed so that one stubborn path does not stop the rest of the
     * cleanup.
     */
    public static void deleteRecursively(File file) {
        try {
            if (file.isDirectory()) {
                // listFiles returns null on an I/O error or for a non-directory, and that case
                // skips straight to deleting the entry itself.
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) deleteRecursively(child);
                }
            }
            // The exists check makes a missing path a no-op instead of a failed delete.
            if (file.exists() && !file.delete()) {
                file.getName();
            }
        } catch (Exception | Error e) {
            file.getName();
        }
    }

    /** @return true if the runnable completed within 10 seconds. */
    public static boolean runAndAwait(Runnable runnable) {
        // The latch and the ran flag are both handed to TaskWithLatch on Dispatcher2. The result
        // is true only when the latch opens within 10 seconds and the flag is set, so a timeout or
        // an unset flag gives false and the caller abandons its step.
        CountDownLatch latch = new CountDownLatch(1);
        AtomicBoolean ran = new AtomicBoolean(false);
        Dispatcher2.execute(new TaskWithLatch(2, runnable, ran, latch));
        try {
            return latch.await(10L, TimeUnit.SECONDS) && ran.get();
        } catch (InterruptedException e) {
            // Restores the interrupt status that await cleared, so code further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Makes the local settings readable (the settings store records the app context) before the migration state is read. */
    public static void prepare(Context context) {
        SettingsStore.getInstance(context, LocalSettings.NAME);
    }

    /**
     * The legacy app's settings file ("my_preferences", the one the settings step migrates); it
     * also holds the flags the legacy app recorded, such as its upgrade notification being shown.
     */
    public static android.content.SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }

    public static void start(Context context) {
        // Only the application context is captured by the two queued runs, so they do not keep a
        // shorter-lived context alive.
        Context appContext = context.getApplicationContext();
        // The immediate run, posted to the primary executor under a named task.
        AppUtil.runOnPrimaryExecutor(() -> runGuarded(appContext), "UpgradeMigration.run");
        // Runs the migration now and once more after a delay.
        if (runScheduled.compareAndSet(false, true)) {
            // Because runScheduled is never cleared, a process gets at most one delayed run
            // however often start is called.
            Dispatcher2.executeDelayed(() -> runGuarded(appContext),
                    RUN_DELAY_MS);
        }
    }

    /** Runs the migration steps unless another run is already in progress. */
    private static void runGuarded(Context context) {
        // A call that finds a run in progress is dropped, not queued.
        if (!running.compareAndSet(false, true)) return;
        try {
            runMigrationSteps(context);
        } finally {
            // Cleared in finally so that an exception from a step cannot leave the guard stuck and
            // block every later run.
            running.set(false);
        }
    }

    public static File paperCopyFile(Context context) {
        // No-backup storage keeps this file out of Android backups and restores.
        return new File(context.getNoBackupFilesDir(), PAPER_COPY_FILE);
    }

    /** Unsubscribes from the legacy app's topics; the guard is released again on failure. */
    public static void migrateOldTopics(Context context,
                                        final LocalSettings settings) {
        // A second call while unsubscribes are in flight returns at once.
        if (!topicsStarted.compareAndSet(false, true)) return;
        try {
            AlertSubscriptions.initializeSubscriptions(context);
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            List<String> topics = LegacyDefaults.oldTopics;
            // The listeners share one countdown that starts at the number of legacy topics, plus
            // one reported flag that starts true.
            AtomicInteger pending = new AtomicInteger(topics.size());
            AtomicBoolean reported = new AtomicBoolean(true);
            for (final String topic : topics) {
                // Each unsubscribe completes asynchronously, and every completion goes to an
                // ActionDispatcher holding the topic, the shared counters and the settings.
                messaging.unsubscribeFromTopic(topic)
                        .addOnCompleteListener(new ActionDispatcher(reported, topic, pending, settings));
            }
        } catch (Exception | Error e) {
            // Only a synchronous failure while starting re-arms the guard here, so a later call
            // can try again.
            topicsStarted.set(false);
        }
    }

    /**
     * Post-registration follow-ups: start the legacy topic unsubscribes when
     * they are pending, then run the registration helper.
     */
    public static void migrateAfterRegistration(Context context) {
        try {
            // Nothing is done until push sending is allowed for this context.
            if (!PushRegistration.isSendAllowed(context)) return;
            LocalSettings settings = LocalSettings.getInstance(context);
            // The unsubscribes start only once the first run has marked them pending and the
            // settings step is done.
            if (LocalSettings.getBool(KEY_OLD_TOPICS_PENDING) && LocalSettings.getBool(KEY_SETTINGS_DONE))
                migrateOldTopics(context, settings);
            // Runs whether or not the unsubscribes started.
            LegacyIdsReporter.sendIfDue(context);
        } catch (Exception | Error e) {
            // Any failure is reported and swallowed, so callers inside the migration run never see
            // an exception from here.
            AppUtil.reportSafely("UpgradeMigration.afterRegistered", e);
        }
    }

    public static Set<String> readBlockedChannels(Context context) {
        File file = new File(context.getNoBackupFilesDir(), BLOCKED_CHANNELS_FILE);
        // A missing file, or one over 4096 bytes, gives an empty set, which also keeps the int
        // cast of the length below in range.
        if (!file.isFile() || file.length() > 4096) return Collections.emptySet();
        try (InputStream is = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            // A single read fills the buffer. Math.max turns a -1 end-of-stream result into an
            // empty string instead of a negative length.
            int read = is.read(data);
            String[] parts = new String(data, 0, Math.max(read, 0),
                    StandardCharsets.UTF_8).split(",");
            // Trimmed, non-empty ids keep the file's order and lose duplicates, so "
            // NC_EEW,,NC_NORMAL ,NC_EEW" yields {NC_EEW, NC_NORMAL}.
            Set<String> set = new LinkedHashSet<>();
            for (String part : parts) {
                String id = part.trim();
                if (!id.isEmpty()) set.add(id);
            }
            return set;
        } catch (Exception | Error e) {
            // A read or decode failure is treated the same as having no blocked channels.
            return Collections.emptySet();
        }
    }

    public static void runMigrationSteps(Context context) {
        // Makes the LocalSettings instance available to the static getters and setters used
        // throughout this method.
        LocalSettings.getInstance(context);
        int step = LocalSettings.getInt(KEY_STEP, 0);
        // Once KEY_STEP reaches 1, the migration is finished for good and no legacy source is
        // looked at again.
        if (step >= 1) return;

        // A fresh view of the legacy sources for this run. Its stamp is sampled before and after
        // reads to detect changes in between.
        LegacyDataSources signal = new LegacyDataSources(context);
        // Legacy data counts as present if any one of the three sources is found: the prefs file,
        // a resolvable settings file or the favorites database.
        boolean hasLegacySignal = ((File) signal.prefsFile).exists()
                || PrefsXmlReader.resolve((File) signal.settingsFile) != null
                || ((File) signal.favoritesDb).exists();
        boolean started = LocalSettings.getBool(KEY_STARTED);

        // The code passed to StringUtils.ordinal is 3 when a legacy source exists, 4 when none
        // does but a run has started, and 2 otherwise. The resulting action picks an early exit
        // below or falls through to the steps.
        final int action = StringUtils.ordinal(step >= 1 ? 1 : hasLegacySignal ? 3 : started ? 4 : 2);
        if (action == 0) return;
        // Actions 1 and 3 both finish the migration immediately by setting KEY_STEP to 1, so no
        // step runs.
        if (action == 1) {
            LocalSettings.setInt(1, KEY_STEP);
            return;
        }
        if (action == 3) {
            LocalSettings.setInt(1, KEY_STEP);
            return;
        }

        String defaultSource = "upgrade";
        // First-run bookkeeping. KEY_STARTED is written last, so a failure part-way through
        // repeats all of it on the next run.
        if (!LocalSettings.getBool(KEY_STARTED)) {
            String firstSource;
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                // A first-install time that is missing or not earlier than the last update time
                // means the app was never updated, which is recorded as "restore". For example, an
                // install at 1000 and an update at 5000 gives "upgrade".
                if (firstInstallTime <= 0L || firstInstallTime >= lastUpdateTime) {
                    firstSource = "restore";
                } else {
                    firstSource = "upgrade";
                }
            } catch (Exception | Error e) {
                firstSource = "upgrade";
            }
            LocalSettings.setString(KEY_SOURCE, firstSource);
            LocalSettings.setLong(KEY_STARTED_VERSION,
                    LegacyIdsReporter.getVersionCode(context));
            // Marks the legacy topic unsubscribes as pending for migrateAfterRegistration.
            LocalSettings.setBool(KEY_OLD_TOPICS_PENDING, true);
            LocalSettings.setBool(KEY_STARTED, true);
        }
        String source = LocalSettings.getString(KEY_SOURCE, "upgrade");

        // Legacy identifiers.
        if (!LocalSettings.getBool(KEY_LEGACY_IDS_SAVED)) {
            // The stamp is taken before the three reads and compared after them. Only a matching
            // stamp lets the identifiers be saved and the step marked done.
            int generation = signal.stamp;
            String sns = TownPreferences.trimToNull(
                    signal.readValue("KNY_MESSAGE_END_POINT"));
            String fcm = TownPreferences.trimToNull(
                    signal.readValue("FIREBASE_DEVICE_TOKEN"));
            String kny = TownPreferences.trimToNull(
                    signal.readValue("KNY_UUID"));
            // Save the identifiers unless the legacy state changed meanwhile.
            if (signal.stamp == generation) {
                String savedSource = source != null ? source : defaultSource;
                LocalSettings.getInstance(context);
                // Missing or blank identifiers are stored as empty strings, never as null.
                LocalSettings.setString("LEGACY_ID_SNS_ENDPOINT", sns != null ? sns : "");
                LocalSettings.setString("LEGACY_ID_FCM_TOKEN", fcm != null ? fcm : "");
                LocalSettings.setString("LEGACY_ID_KNY_UUID", kny != null ? kny : "");
                LocalSettings.setString("LEGACY_IDS_SOURCE", savedSource);
                // The status code is 1 when none of the three identifiers exists and 2 when at
                // least one does.
                LocalSettings.setString("LEGACY_IDS_STATUS",
                        MessageUtils.sendStatusName(sns == null
                                && fcm == null && kny == null
                                ? 1 : 2));
                // The attempt counter, timestamps and last code all start at zero alongside the
                // saved identifiers.
                LocalSettings.setInt(0, "LEGACY_IDS_ATTEMPTS");
                LocalSettings.setLong("LEGACY_IDS_FIRST_TRY_AT", 0L);
                LocalSettings.setLong("LEGACY_IDS_FIRST_404_AT", 0L);
                LocalSettings.setLong("LEGACY_IDS_NEXT_AT", 0L);
                LocalSettings.setInt(0, "LEGACY_IDS_LAST_CODE");
                LocalSettings.setBool(KEY_LEGACY_IDS_SAVED, true);
            }
        }

        // Becomes true when any later step runs in this pass. It decides between the follow-up
        // path and the cleanup path at the end.
        boolean anyStepRan;
        // Settings: the legacy settings file plus the legacy preference flags.
        if (!LocalSettings.getBool(KEY_SETTINGS_DONE)) {
            int generation = signal.stamp;
            Map<String, ?> oldPrefs;
            // With no settings file, or one that fails to parse, the step goes ahead with an empty
            // map; a parse error is recorded on the signal.
            File settingsFile = PrefsXmlReader.resolve((File) signal.settingsFile);
            if (settingsFile == null) {
                oldPrefs = Collections.emptyMap();
            } else {
                try {
                    oldPrefs = PrefsXmlReader.parse(settingsFile);
                } catch (Exception | Error e) {
                    signal.recordError(e);
                    oldPrefs = Collections.emptyMap();
                }
            }
            // readFlag yields a Boolean that is null when the flag is absent, and only an explicit
            // FALSE has any effect below.
            Boolean oldWeather =
                    signal.readFlag("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR");
            Boolean oldEewReceived = signal.readFlag("eew_received");
            Boolean oldShowAdByUser =
                    signal.readFlag("SHOW_AD_BY_USER");
            Set<String> blocked = readBlockedChannels(context);

            if (oldPrefs == null) oldPrefs = Collections.emptyMap();
            if (blocked == null) blocked = Collections.emptySet();

            // True when the legacy app had the weather-on-notification flag off in either place,
            // or had its weather channel blocked. In that case background task 15 is run before
            // any store writes.
            boolean enableWeatherNow = Boolean.FALSE.equals(oldWeather)
                    || Boolean.FALSE.equals(oldPrefs.get(
                    "show_weather_info_on_notificationbar"))
                    || blocked.contains("NC_HOME_LOCATION_WEATHER_NOW");
            boolean disableEew = Boolean.FALSE.equals(oldEewReceived)
                    || Boolean.FALSE.equals(oldPrefs.get("eew_received"));
            // EEW notifications are turned off when EEW itself was off or when the EEW channel was
            // blocked.
            boolean disableEewNotifications = disableEew
                    || blocked.contains("NC_EEW");

            // The legacy intensity is an integer string 0..7.
            Float eewIntensity = null;
            Object rawIntensity = oldPrefs.get("eew_intensity");
            String intensityStr = rawIntensity instanceof String ? (String) rawIntensity : null;
            if (intensityStr != null) {
                try {
                    // A value such as " 5 " becomes 5.0f. "8" or a non-number leaves the intensity
                    // null, so no threshold is written.
                    int v = Integer.parseInt(intensityStr.trim());
                    if (v >= 0 && v <= 7) eewIntensity = (float) v;
                } catch (NumberFormatException e) {
                    eewIntensity = null;
                }
            }
            // The all-region switches are copied only when the legacy value is an explicit false.
            boolean disableVibrateAll =
                    Boolean.FALSE.equals(oldPrefs.get("eew_vibrate_all"));
            boolean disableFlashlightAll =
                    Boolean.FALSE.equals(oldPrefs.get("eew_flashlight_all"));
            boolean disableSoundAll =
                    Boolean.FALSE.equals(oldPrefs.get("eew_sound_all"));

            // Per-region switches, and volumes that differ from the default (clamped to 0..100).
            Set<String> disableVibrateRegions = new LinkedHashSet<>();
            Set<String> disableFlashlightRegions = new LinkedHashSet<>();
            Set<String> disableSoundRegions = new LinkedHashSet<>();
            Map<String, Integer> restoreVolumeRegions = new LinkedHashMap<>();
            for (String region : (List<String>) LegacyDefaults.regions) {
                if (Boolean.FALSE.equals(oldPrefs.get("eew_vibrate_" + region)))
                    disableVibrateRegions.add(region);
                if (Boolean.FALSE.equals(oldPrefs.get("eew_flashlight_" + region)))
                    disableFlashlightRegions.add(region);
                if (Boolean.FALSE.equals(oldPrefs.get("eew_sound_" + region)))
                    disableSoundRegions.add(region);
                // A volume is carried over only when it differs from that region's default, and it
                // is clamped to 0..100. With a default of 80, 120 becomes 100 and 80 is skipped. A
                // region with no default is skipped too.
                Integer oldVolume = LegacyDefaults.readInt("eew_sound_volume_" + region, oldPrefs);
                Integer defaultVolume = (Integer) LegacyDefaults.defaultVolumes.get(region);
                Integer restored = null;
                if (oldVolume != null && defaultVolume != null
                        && !oldVolume.equals(defaultVolume)) {
                    restored = LegacyDefaults.readInt("eew_sound_volume_" + region, oldPrefs);
                    if (restored != null) {
                        restored = Math.max(0, Math.min(100, restored));
                    }
                }
                if (restored != null) {
                    restoreVolumeRegions.put(region, restored);
                }
            }

            boolean disableEarthquakeReport =
                    Boolean.FALSE.equals(oldPrefs.get("earthquake_report_received"));
            Float earthquakeMagnitude = null;
            Object rawMagnitude = oldPrefs.get("earthquake_report_magnitude");
            String magnitudeStr = rawMagnitude instanceof String ? (String) rawMagnitude : null;
            if (magnitudeStr != null) {
                // Legacy menu positions "0" to "5" become magnitudes 0, 3, 4, 5, 6 and 7, so "2"
                // becomes 4f. Any other string leaves the magnitude unset and nothing is written.
                switch (magnitudeStr.trim()) {
                    case "0": earthquakeMagnitude = 0f; break;
                    case "1": earthquakeMagnitude = 3f; break;
                    case "2": earthquakeMagnitude = 4f; break;
                    case "3": earthquakeMagnitude = 5f; break;
                    case "4": earthquakeMagnitude = 6f; break;
                    case "5": earthquakeMagnitude = 7f; break;
                    default: earthquakeMagnitude = null; break;
                }
            }
            boolean disableShowAd = Boolean.FALSE.equals(oldShowAdByUser);
            boolean disableNormal = blocked.contains("NC_NORMAL");
            // Disaster messages are turned off only when all three of the warning, emergency and
            // super channels were blocked.
            boolean disableDisaster = blocked.contains("NC_WARNING")
                    && blocked.contains("NC_EMERGENCY")
                    && blocked.contains("NC_SUPER");

            Objects.toString(eewIntensity != null ? eewIntensity : "不動");
            Objects.toString(earthquakeMagnitude != null ? earthquakeMagnitude : "不動");
            Objects.toString(restoreVolumeRegions);

            // Each of these background tasks must finish within runAndAwait's 10 seconds. A
            // failure returns before any store write, with KEY_SETTINGS_DONE unset, so the whole
            // step repeats on the next run.
            if (enableWeatherNow && !runAndAwait(new BackgroundTask2(15)))
                return;
            if (disableShowAd && !runAndAwait(new BackgroundTask2(16)))
                return;

            EewPreferenceManager.getInstance();
            // Only settings the legacy app had turned off, or had explicitly set, are written;
            // everything else keeps the current app's value.
            if (disableEew)
                SettingsStore.getInstanceIfInitialized("earthquake_settings")
                        .putBoolean("eew_received", false);
            if (disableEewNotifications)
                SettingsStore.getInstanceIfInitialized("earthquake_settings")
                        .putBoolean("eew_notification_enabled", false);
            // One legacy intensity sets both the full-screen and the notification threshold.
            if (eewIntensity != null) {
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue(
                        "eew_intensity", eewIntensity,
                        new TextKey("eew_intensity"));
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue(
                        "eew_notification_intensity", eewIntensity,
                        new TextKey("eew_notification_intensity"));
            }
            if (disableVibrateAll)
                SettingsStore.getInstanceIfInitialized("earthquake_settings")
                        .putBoolean("eew_vibrate_all", false);
            if (disableFlashlightAll)
                SettingsStore.getInstanceIfInitialized("earthquake_settings")
                        .putBoolean("eew_flashlight_all", false);
            if (disableSoundAll)
                SettingsStore.getInstanceIfInitialized("earthquake_settings")
                        .putBoolean("eew_sound_all", false);
            for (String region : disableVibrateRegions)
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean(
                        "eew_vibrate_" + region, false);
            for (String region : disableFlashlightRegions)
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean(
                        "eew_flashlight_" + region, false);
            for (String region : disableSoundRegions)
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean(
                        "eew_sound_" + region, false);
            // setSoundVolumeFor takes the volume first and the region second.
            for (Map.Entry<String, Integer> e
                    : restoreVolumeRegions.entrySet())
                EewPreferenceManager
                        .setSoundVolumeFor(e.getValue(), e.getKey());
            if (earthquakeMagnitude != null)
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue(
                        "earthquake_report_magnitude",
                        earthquakeMagnitude,
                        new TextKey(
                                "earthquake_report_magnitude"));
            // These three kinds of message are switched off through AlertSubscriptions, not
            // through the earthquake_settings store.
            if (disableEarthquakeReport)
                AlertSubscriptions.setSubscription(
                        context, "earthquake-report", false);
            if (disableNormal)
                AlertSubscriptions.setSubscription(
                        context, "general-message", false);
            if (disableDisaster)
                AlertSubscriptions.setSubscription(
                        context, "disaster-warning", false);

            // Post-write verification: re-read every written value; the step
            // is retried if any did not take.
            Map<String, Object> vibrateNow = new LinkedHashMap<>();
            Map<String, Object> flashlightNow = new LinkedHashMap<>();
            Map<String, Object> soundNow = new LinkedHashMap<>();
            Map<String, Object> volumeNow = new LinkedHashMap<>();
            Boolean weatherNowState = (Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().entries).getValue();
            // A null state from either holder counts as on, so a missing value also fails the
            // check below.
            boolean weatherNowOn = weatherNowState == null || weatherNowState;
            Boolean showAdState = (Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().source).getValue();
            boolean showAdOn = showAdState == null || showAdState;
            boolean eewReceivedNow = EewPreferenceManager.isEewReceived();
            boolean eewNotificationNow = EewPreferenceManager.isNotificationEnabled();
            float eewIntensityNow = EewPreferenceManager.getEewIntensity();
            float eewNotificationIntensityNow = EewPreferenceManager.getNotificationIntensity();
            boolean vibrateAllNow = EewPreferenceManager.isAllVibrateEnabled();
            boolean flashlightAllNow = EewPreferenceManager.isAllFlashlightEnabled();
            boolean soundAllNow = EewPreferenceManager.isAllSoundEnabled();
            for (String region : (List<String>) LegacyDefaults.regions) {
                vibrateNow.put(region, EewPreferenceManager.isVibrateEnabledFor(region));
                flashlightNow.put(region, EewPreferenceManager.isFlashlightEnabledFor(region));
                soundNow.put(region, EewPreferenceManager.isSoundEnabledFor(region));
                volumeNow.put(region, EewPreferenceManager.getSoundVolumeFor(region));
            }
            boolean earthquakeReportNow = LocalSettings.isEarthquakeReportEnabled();
            float reportMagnitudeNow = EewPreferenceManager.getEarthquakeReportMagnitude();
            boolean generalMessageNow = LocalSettings.isGeneralMessageEnabled();
            boolean disasterWarningNow = LocalSettings.isDisasterWarningEnabled();

            // Collects a label for each written setting whose re-read value still differs from
            // what was written.
            List<String> changes = new ArrayList<>();
            if (enableWeatherNow && weatherNowOn)
                changes.add("常駐天氣");
            if (disableEew && eewReceivedNow)
                changes.add("速報全螢幕");
            if (disableEewNotifications && eewNotificationNow)
                changes.add("速報通知列");
            // An exact float comparison works here because each intensity check compares against
            // the same float that was written.
            if (eewIntensity != null
                    && (eewIntensityNow != eewIntensity.floatValue()
                    || eewNotificationIntensityNow != eewIntensity.floatValue()))
                changes.add("速報門檻");
            if (disableVibrateAll && vibrateAllNow)
                changes.add("振動總開關");
            if (disableFlashlightAll && flashlightAllNow)
                changes.add("手電筒總開關");
            if (disableSoundAll && soundAllNow)
                changes.add("語音總開關");
            // A region that is missing from the re-read map also counts as not taken, because only
            // an explicit FALSE passes.
            for (String region : disableVibrateRegions)
                if (!Boolean.FALSE.equals(vibrateNow.get(region)))
                    changes.add("振動 " + region);
            for (String region : disableFlashlightRegions)
                if (!Boolean.FALSE.equals(flashlightNow.get(region)))
                    changes.add("手電筒 " + region);
            for (String region : disableSoundRegions)
                if (!Boolean.FALSE.equals(soundNow.get(region)))
                    changes.add("語音 " + region);
            for (Map.Entry<String, Integer> e
                    : restoreVolumeRegions.entrySet())
                if (!e.getValue().equals(volumeNow.get(e.getKey())))
                    changes.add("音量 " + e.getKey());
            if (disableEarthquakeReport && earthquakeReportNow)
                changes.add("地震報告");
            if (earthquakeMagnitude != null
                    && reportMagnitudeNow != earthquakeMagnitude.floatValue())
                changes.add("地震報告門檻");
            if (disableNormal && generalMessageNow)
                changes.add("一般消息");
            if (disableDisaster && disasterWarningNow)
                changes.add("災害警示");
            if (disableShowAd && showAdOn) changes.add("顯示廣告");
            // Any mismatch ends the whole run here, leaving the settings flag unset, and the
            // location and later steps wait for the next run.
            if (!changes.isEmpty()) {
                changes.toString();
                return;
            }
            // A changed stamp leaves the step undone for a repeat, though the step still counts as
            // having run in this pass.
            if (signal.stamp == generation)
                LocalSettings.setBool(KEY_SETTINGS_DONE, true);
            anyStepRan = true;
        } else {
            anyStepRan = false;
        }

        // Home location.
        StationIndex legacyStations;
        if (!LocalSettings.getBool(KEY_LOCATION_DONE)) {
            HashMap<String, String> townIds = new HashMap<>();
            HashMap<String, String> cityIds = new HashMap<>();
            // loadIdMapping fills both maps: town keys to current ids, and city ids keyed by
            // legacy town.
            IntensityColors.loadIdMapping(context.getApplicationContext(), townIds, cityIds);
            legacyStations = new StationIndex(townIds, cityIds);
            // Without a town mapping nothing can be resolved, so the run stops and the step is
            // retried later.
            if (legacyStations.townIds.isEmpty()) return;
            int generation = signal.stamp;
            Boolean oldAutoDetect =
                    signal.readFlag("IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT");
            String cityId;
            try {
                // A read failure is recorded and treated as having no saved city.
                cityId = ((LegacyValueSource) signal.cityIdSource).read();
            } catch (Exception | Error e) {
                signal.recordError(e);
                cityId = null;
            }
            Map<String, String> stationNames = legacyStations.townIds;
            ButtonText plan;
            // Auto-detect on gives status 2. A resolvable city gives status 3 with its current id.
            // Anything else gives status 1.
            if (Boolean.TRUE.equals(oldAutoDetect)) {
                plan = new ButtonText(2, null);
            } else {
                String resolvedId = null;
                if (cityId != null) {
                    String name = cityId.trim();
                    if (!name.isEmpty()) {
                        // The saved value is tried first as a legacy key, then as an id that is
                        // already current. With the mapping {A→B}, both "A" and "B" resolve to B,
                        // and "C" does not resolve.
                        String mapped = stationNames.get(name);
                        if (mapped != null) {
                            resolvedId = mapped;
                        } else if (stationNames.containsValue(name)) {
                            resolvedId = name;
                        }
                    }
                }
                if (resolvedId != null) {
                    plan = new ButtonText(3, resolvedId);
                } else {
                    plan = new ButtonText(1, null);
                }
            }
            // From here cityId holds the plan's id, which is set only for the resolved-city plan.
            cityId = plan.message;
            TownPreferences h =
                    TownPreferences.getInstance(context);
            boolean locationCommitted;
            switch (StringUtils.ordinal(plan.status)) {
                case 1:
                    h.setAutoMode(true);
                    h.refreshLocation();
                    // Auto mode counts as committed only if resolveAutoMode reports it active
                    // after the refresh.
                    locationCommitted = h.resolveAutoMode();
                    break;
                case 2: {
                    TownInfoRepository townRepository =
                            TownInfoRepository.getInstance(context);
                    TownInfo town = (TownInfo) townRepository.getTownsById().get(cityId);
                    // An id missing from a loaded, non-empty town table is accepted with nothing
                    // saved. An empty table, or a null or empty id, leaves the step to retry.
                    if (town == null) {
                        if (cityId != null && !cityId.isEmpty()) {
                            Map<?, ?> towns = townRepository.getTownsById();
                            locationCommitted = !towns.isEmpty()
                                    && !towns.containsKey(cityId);
                        } else {
                            locationCommitted = false;
                        }
                    } else {
                        // The town is saved with auto mode off, then verified by reading back the
                        // stored town id and checking that auto mode is no longer active.
                        h.saveTown(town, false);
                        h.setAutoMode(false);
                        h.resetLocation();
                        HomeLocationHelper.onHomeTownChanged(town.townId);
                        locationCommitted = town.townId
                                .equals(h.getTownId())
                                && !h.resolveAutoMode();
                    }
                    break;
                }
                // Any other plan finishes the step without writing a location.
                default:
                    locationCommitted = true;
                    break;
            }
            // An uncommitted location stops the run, so the favorites and later steps wait for the
            // next run.
            if (!locationCommitted) return;
            if (signal.stamp == generation)
                LocalSettings.setBool(KEY_LOCATION_DONE, true);
            anyStepRan = true;
        } else {
            legacyStations = null;
        }

        // Favorites, read directly from the legacy town_favorite.db.
        if (!LocalSettings.getBool(KEY_FAVORITES_DONE)) {
            // The mapping is loaded here only when the location step was already done before this
            // run.
            if (legacyStations == null) {
                HashMap<String, String> townIds = new HashMap<>();
                HashMap<String, String> cityIds = new HashMap<>();
                IntensityColors.loadIdMapping(context.getApplicationContext(), townIds, cityIds);
                legacyStations = new StationIndex(townIds, cityIds);
            }
            if (legacyStations.townIds.isEmpty()) return;
            // With no legacy database file, the step falls through and is marked done without
            // adding anything.
            if (((File) signal.favoritesDb).exists()) {
                File favoritesDb = (File) signal.favoritesDb;
                List<FavoriteRow> rows = null;
                SQLiteDatabase db = null;
                Cursor c = null;
                try {
                    // Opened read-only and without localized collator setup, so the legacy file is
                    // only read.
                    db = SQLiteDatabase.openDatabase(
                            favoritesDb.getPath(), null,
                            SQLiteDatabase.OPEN_READONLY
                                    | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                    // A database without the town_favorite table yields an empty row list and the
                    // step completes with nothing to add.
                    c = db.rawQuery("SELECT name FROM sqlite_master "
                            + "WHERE type='table' AND name='town_favorite'",
                            null);
                    boolean hasTable = c.moveToFirst();
                    c.close();
                    c = null;
                    rows = new ArrayList<>();
                    if (hasTable) {
                        // ORDER BY ID keeps the legacy favorites in their saved order. Each row
                        // keeps the city name, the town key and the town name.
                        c = db.rawQuery("SELECT CITYID, CITYNAME, TOWNID, TOWNNAME "
                                + "FROM town_favorite ORDER BY ID", null);
                        while (c.moveToNext()) {
                            c.getString(0);
                            rows.add(new FavoriteRow(c.getString(1), c.getString(2), c.getString(3)));
                        }
                    }
                } catch (Exception | Error e) {
                    // Any failure opening or reading the database leaves rows null, and the run
                    // stops so the step can retry.
                    rows = null;
                } finally {
                    // The cursor and database are closed on every path, and errors from closing
                    // are ignored.
                    try {
                        if (c != null) c.close();
                        if (db != null) db.close();
                    } catch (Exception | Error ignored) {
                    }
                }
                if (rows == null) return;
                // Resolve each row's town to a current id; unresolvable rows are dropped.
                Map<String, String> stationNames = legacyStations.townIds;
                Map<String, String> cityIndex = legacyStations.cityIds;
                List<LocaleInfo> resolved = new ArrayList<>();
                List<String> unresolved = new ArrayList<>();
                Set<String> seen = new LinkedHashSet<>();
                for (FavoriteRow row : rows) {
                    String townId = null;
                    String legacyTown = row.townId;
                    // Town keys resolve the same way as the home location: first as a legacy key,
                    // then as a current id.
                    if (legacyTown != null) {
                        String name = legacyTown.trim();
                        if (!name.isEmpty()) {
                            String mapped = stationNames.get(name);
                            if (mapped != null) {
                                townId = mapped;
                            } else if (stationNames.containsValue(name)) {
                                townId = name;
                            }
                        }
                    }
                    if (townId == null) {
                        unresolved.add(String.valueOf(legacyTown));
                        continue;
                    }
                    // Duplicates after resolution are skipped, so the first row for a town wins.
                    if (!seen.add(townId)) continue;
                    String cityDisplay = cityIndex.get(
                            legacyTown != null ? legacyTown.trim() : "");
                    // Without a city entry, the first five characters of the town id are used, so
                    // "ABCDEFG" gives "ABCDE" and an id shorter than five gives "".
                    if (cityDisplay == null) {
                        cityDisplay = townId.length() >= 5
                                ? townId.substring(0, 5) : "";
                    }
                    resolved.add(new LocaleInfo(townId, cityDisplay,
                            row.cityName, row.townName));
                }
                resolved = Collections.unmodifiableList(resolved);
                unresolved = Collections.unmodifiableList(unresolved);
                if (!unresolved.isEmpty()) {
                    unresolved.toString();
                }

                // Add the rows, preferring the current town table's names.
                if (!resolved.isEmpty()) {
                    TownInfoRepository townRepository =
                            TownInfoRepository.getInstance(context);
                    FavoriteLoader loader = new FavoriteLoader(context);
                    for (LocaleInfo fav : resolved) {
                        // Names and the city id come from the current town table when it has them,
                        // and otherwise from the legacy row.
                        TownInfo canonicalTown = (TownInfo) townRepository.getTownsById().get(fav.first);
                        String cityId = canonicalTown != null
                                && canonicalTown.cityId != null
                                ? canonicalTown.cityId : fav.second;
                        String cityName = canonicalTown != null
                                && canonicalTown.cityName != null
                                ? canonicalTown.cityName : fav.third;
                        String townId = fav.first;
                        String townName = canonicalTown != null
                                && canonicalTown.townName != null
                                ? canonicalTown.townName : fav.fourth;
                        loader.add(cityId, cityName, townId, townName);
                    }
                    // Every added town must be readable back before the step counts as done.
                    for (LocaleInfo fav : resolved) {
                        String townId = fav.first;
                        // A blank id, or a town that cannot be read back, returns before the flag
                        // is set, so the whole step, including the adds, runs again next time.
                        Object stored = townId.trim().isEmpty() ? null
                                : (SessionData) androidx.room.util.DBUtil.performBlocking(
                                        (TownFavoriteDatabase) loader.owner,
                                        true, false, new DatabaseTask(townId, 21));
                        if (stored == null) return;
                    }
                    // After verification, a refresh task is posted to the primary executor.
                    AppUtil.runOnPrimaryExecutor(new ContextTask(context, 24),
                            "UpgradeMigration.refreshFavorites");
                    resolved.size();
                }
            }
            // Reached with no database file, an empty or missing table, all rows unresolved, or
            // every favorite verified.
            LocalSettings.setBool(KEY_FAVORITES_DONE, true);
            anyStepRan = true;
        }

        // Legacy background work.
        if (!LocalSettings.getBool(KEY_OLD_WORK_DONE)) {
            boolean workDone;
            try {
                WorkManager wm = WorkManager.getInstance(context);
                // Cancelling by the class name as tag stops the legacy workers (WorkManager tags
                // each request with its worker class name).
                Future future = wm.cancelAllWorkByTag(
                        "com.drameto.TaiwanWeatherInformation.worker.WeatherNotificationWorker").getResult();
                TimeUnit unit = TimeUnit.SECONDS;
                // Each cancel gets at most 5 seconds. A timeout or failure leaves the flag unset
                // so the cancel is retried.
                future.get(5L, unit);
                wm.cancelAllWorkByTag(
                        "com.drameto.TaiwanWeatherInformation.worker.sakura.SakuraWorker").getResult()
                        .get(5L, unit);
                workDone = true;
            } catch (Exception | Error e) {
                workDone = false;
            }
            if (workDone) {
                LocalSettings.setBool(KEY_OLD_WORK_DONE, true);
            }
            // The step counts as run even when the cancel failed, so this run takes the follow-up
            // path and cleanup is put off.
            anyStepRan = true;
        }

        // When anything ran, task 23 and the post-registration follow-ups run and cleanup is
        // skipped. Because committedThisRun then stays true for the rest of the process, deletion
        // can happen only in a later process that finds every flag already set.
        if (anyStepRan) {
            committedThisRun = true;
            Dispatcher2.execute(new ContextTask(context, 23));
            migrateAfterRegistration(context);
            return;
        }

        // Cleanup needs every step flag and no commit earlier in this process.
        if (!committedThisRun
                && LocalSettings.getBool(KEY_LEGACY_IDS_SAVED)
                && LocalSettings.getBool(KEY_SETTINGS_DONE)
                && LocalSettings.getBool(KEY_LOCATION_DONE)
                && LocalSettings.getBool(KEY_FAVORITES_DONE)
                && LocalSettings.getBool(KEY_OLD_WORK_DONE)) {
            // Every step succeeded: delete everywhere the legacy app stored data.
            deleteRecursively((File) signal.prefsFile);
            // The shared preferences and the databases are removed through the Context APIs; the
            // rest are deleted as plain files and directories.
            context.deleteSharedPreferences("my_preferences");
            context.deleteDatabase("town_favorite.db");
            deleteRecursively(new File(context.getCacheDir(), "HttpCache"));
            // External storage may be unavailable, and then getExternalFilesDir returns null and
            // the image folders are left alone.
            File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (pictures != null) {
                deleteRecursively(new File(pictures, "KNY_IMAGES"));
                deleteRecursively(new File(pictures, "KNY_EQRP"));
            }
            deleteRecursively(new File(context.getFilesDir(), "mmkv"));
            context.deleteDatabase("evernote_jobs.db");
            context.deleteSharedPreferences("evernote_jobs");
            deleteRecursively(new File(
                    context.getNoBackupFilesDir(), BLOCKED_CHANNELS_FILE));
            // Mark the migration finished only when no legacy source reappeared.
            if (!((File) signal.prefsFile).exists()
                    && PrefsXmlReader.resolve((File) signal.settingsFile) == null
                    && !((File) signal.favoritesDb).exists()) {
                LocalSettings.setInt(1, KEY_STEP);
            }
        }
    }
}
