/*
 * Shows the early-warning preferences, stored in the shared-preferences file named by
 * DoPreferences.getSPFName() and inflated from R.xml.eew_preferences. onResume attaches the widget
 * listeners. The demo screen builds a random CWAEEW and opens EEWActivity with it as JSON. The
 * sound checkbox sets playAlertSound, and the intensity list keeps its summary in step with the
 * choice. onResume also registers the fragment as a shared-preference listener, and onPause
 * removes it. When an eew_sound_volume_N value changes, the key is saved in pendingKey and
 * soundRunnable is posted 300 ms later, cancelling any earlier post. The runnable plays that key's
 * alert sound at the stored volume through the shared mediaPlayer field, which stopSound releases.
 */
package com.drameto.earthquake.eew.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.preference.XpPreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.earthquake.R;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import BriveVo.AlertParser;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.utils.DoPreferences;

import java.util.Calendar;
import java.util.TimeZone;

import net.xpece.android.support.preference.CheckBoxPreference;
import net.xpece.android.support.preference.EditTextPreference;
import net.xpece.android.support.preference.ListPreference;
import net.xpece.android.support.preference.PreferenceScreenNavigationStrategy;
import net.xpece.android.support.preference.SeekBarPreference;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EEWPreferenceFragment extends XpPreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    static final String TAG = EEWPreferenceFragment.class.getSimpleName();
    /**
     * Shared by soundRunnable and stopSound. It is null whenever nothing is held.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Looked up in onResume. onSharedPreferenceChanged refreshes its summary when eew_demo_key
     * changes.
     */
    EditTextPreference demoKeyPreference;
    /**
     * Captured in onCreateView. Used as the Context for loading preferences, creating players and
     * launching the demo.
     */
    Activity activity;
    /**
     * Stays null until the first volume change. A fresh Handler replaces it each time a preview is
     * scheduled.
     */
    private Handler handler = null;
    /**
     * Holds the most recently changed volume key. soundRunnable reads it when it finally runs.
     */
    private String pendingKey = null;
    /**
     * Copies the checkbox value. onResume reloads it with a default of true.
     */
    boolean playAlertSound = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        activity = getActivity();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreatePreferences2(final Bundle savedInstanceState, final String rootKey) {
        // Must be set before addPreferencesFromResource, so the widgets read and write the same
        // file that DoPreferences loads from.
        getPreferenceManager().setSharedPreferencesName(DoPreferences.getSPFName());
        addPreferencesFromResource(R.xml.eew_preferences);

        PreferenceScreenNavigationStrategy.ReplaceFragment.onCreatePreferences(this, rootKey);
    }

    @Override
    public void onResume() {
        super.onResume();

        final int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // The listeners are set again on every resume. Each setter replaces the previous listener,
        // so they do not pile up.
        PreferenceScreen demoPreference = (PreferenceScreen) findPreference("eew_demo_screen");
        demoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                GA.trackEvent("Preference_EEW", "click", "eew_demo", 0);


                Calendar systemCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

                // random demo earthquake around Taiwan
                CWAEEW eew = new CWAEEW();

                // Backdated by 10000 ms, so the demo event is dated ten seconds before now.
                eew.t = systemCal.getTimeInMillis() - 10000L;
                // Math.random is in [0,1), giving depth in [5,35), magnitude in [5,8), lat in
                // [22,25) and lon in [120,122). A random value of 0.5 gives depth 20 and magnitude
                // 6.5.
                eew.depth = (float) ( Math.random() * 30 + 5);
                eew.magnitude = (float) ( Math.random() * 3 + 5);
                eew.pgaAdj = 1.0f;
                eew.lat = (float) ( Math.random() * 3 +22);
                eew.lon = (float) ( Math.random() * 2 + 120);

                // These fixed strings are serialized into the JSON that EEWActivity receives.
                eew.exerciseCode = "local_demo";
                eew.identifier = "demo";
                eew.exitAction = "interstitial";

                Bundle b = new Bundle();
                b.putString("eew_json", AlertParser.INSTANCE.toJson(eew));
                Intent intent = new Intent();
                intent.putExtras(b);
                intent.setClass(EEWPreferenceFragment.this.activity, EEWActivity.class);
                // Started from the host activity with request code 0, so any result goes to the
                // activity, not to this fragment.
                EEWPreferenceFragment.this.activity.startActivityForResult(intent, 0);


                return true;
            }
        });


        final CheckBoxPreference audioPreference = (CheckBoxPreference) findPreference("eew_play_alert_sound");
        audioPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The value is converted through toString and Boolean.valueOf, so only "true" (any
                // case) enables sound. Turning sound off stops any preview that is playing.
                playAlertSound = (Boolean.valueOf(newValue.toString()));
                new StringBuilder().append("onPreferenceChange: bPlayEEWSound ").append(playAlertSound);

                if(!playAlertSound) {
                    stopSound();
                }

                // Returning true lets the checkbox store the new value.
                return true;
            }
        });

        demoKeyPreference = (EditTextPreference) findPreference("eew_demo_key");

        if (demoKeyPreference != null) {

            demoKeyPreference.setDialogLayoutResource(R.layout.prefs_edit_example_text);

            // Uses an empty string when no key is stored, which leaves the summary blank.
            String key = DoPreferences.loadPreferences(activity, "eew_demo_key", "");

            demoKeyPreference.setSummary(key);
        }

        //eew_intensity
        final ListPreference eewPreferenceIntensity = (ListPreference) findPreference("eew_intensity");
        if (eewPreferenceIntensity != null) {
            // Starts from the current entry label. The listener then reads the new value as an
            // index into R.array.eew_intensity_title; for example, "2" shows arrayList[2]. An
            // out-of-range index keeps the old summary, and a non-numeric value throws
            // NumberFormatException.
            eewPreferenceIntensity.setSummary(eewPreferenceIntensity.getEntry());
            eewPreferenceIntensity.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    ListPreference listPreference = (ListPreference) preference;
                    if (listPreference != null) {
                        final String[] arrayList = getResources().getStringArray(R.array.eew_intensity_title);
                        int i = Integer.valueOf(String.valueOf(newValue));
                        if (i >= 0 && i < arrayList.length) {
                            listPreference.setSummary(arrayList[i]);
                        }
                    }
                    return true;
                }
            });
        }

        // Hides the numeric value on all eight volume sliders, eew_sound_volume_0 to _7.
        final SeekBarPreference eew0 = (SeekBarPreference) findPreference("eew_sound_volume_0");
        eew0.setShowSeekBarValue(false);

        final SeekBarPreference eew1 = (SeekBarPreference) findPreference("eew_sound_volume_1");
        eew1.setShowSeekBarValue(false);

        final SeekBarPreference eew2 = (SeekBarPreference) findPreference("eew_sound_volume_2");
        eew2.setShowSeekBarValue(false);

        final SeekBarPreference eew3 = (SeekBarPreference) findPreference("eew_sound_volume_3");
        eew3.setShowSeekBarValue(false);

        final SeekBarPreference eew4 = (SeekBarPreference) findPreference("eew_sound_volume_4");
        eew4.setShowSeekBarValue(false);

        final SeekBarPreference eew5 = (SeekBarPreference) findPreference("eew_sound_volume_5");
        eew5.setShowSeekBarValue(false);

        final SeekBarPreference eew6 = (SeekBarPreference) findPreference("eew_sound_volume_6");
        eew6.setShowSeekBarValue(false);

        final SeekBarPreference eew7 = (SeekBarPreference) findPreference("eew_sound_volume_7");
        eew7.setShowSeekBarValue(false);

        playAlertSound = DoPreferences.loadPreferences(activity, "eew_play_alert_sound", true);

        // Changes are heard only between this call and the unregister call in onPause.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    // plays the alert sound of the changed volume preference at its new volume
    private Runnable soundRunnable = new Runnable() {

        // Stops and releases any current player, then creates a player for the eew_alert_N
        // resource that matches pendingKey. The stored value, 0 to 100 with a default of 100, is
        // scaled to a player volume; for example, 40 becomes 0.4f on both channels.
        public void run() {

            if (mediaPlayer != null) {
                stopSound();
            }

            // After stopSound the field is null, so a bare player is made here. idlePlayer keeps a
            // reference to it so it can be released once create has replaced it.
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();

            if (pendingKey != null) {
                final MediaPlayer idlePlayer = mediaPlayer;
                if (pendingKey.equalsIgnoreCase("eew_sound_volume_0")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_0);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_1")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_1);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_2")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_2);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_3")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_3);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_4")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_4);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_5")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_5);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_6")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_6);
                } else if (pendingKey.equalsIgnoreCase("eew_sound_volume_7")) {
                    mediaPlayer = MediaPlayer.create(activity, R.raw.eew_alert_7);
                }
                if (idlePlayer != null && idlePlayer != mediaPlayer)
                    idlePlayer.release();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(1.0f, 1.0f);
                float vol = DoPreferences.loadPreferences(activity, pendingKey, 100);
                // Analytics receives the raw 0 to 100 value before scaling.
                GA.trackEvent("Preference_EEW", "change", pendingKey, (int) vol);
                vol = ((float) vol) / 100.0f;
                mediaPlayer.setVolume(vol, vol);
                mediaPlayer.start();
            }

        }
    };

    @Override
    public void onPause() {
        // Stops the preview and stops listening, so nothing plays after the screen leaves the
        // foreground.
        stopSound();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        stopSound();
        super.onDestroy();
    }

    /**
     * Does nothing when no player is held, so repeated calls from the listeners, onPause and
     * onDestroy are harmless.
     */
    final void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        new StringBuilder().append("onSharedPreferenceChanged() called with: sharedPreferences = [").append(sharedPreferences)
                .append("], key = [").append(key).append("]");

        // A null key or null preferences ends the call without doing anything.
        if (sharedPreferences == null || key == null)
            return;

        if (key.startsWith("eew_sound_volume_")) {

            new StringBuilder().append("playSound: key=").append(key).append("   bPlayEEWSound=").append(playAlertSound);

            // Only the last key survives a burst of changes. For example, with changes at 0, 100
            // and 250 ms, each call removes the prior post, and one preview plays at about 550 ms.
            pendingKey = key;
            // The pending callback is removed even when sound is off, so turning sound off cancels
            // a preview that has not started yet.
            if (handler != null)
                handler.removeCallbacks(soundRunnable);

            if (playAlertSound) {
                handler = null;
                // A Handler created with no arguments uses the current thread's Looper, here the
                // thread that delivered the change.
                handler = new Handler();
                handler.postDelayed(soundRunnable, 300);
            }

            final Preference preference = findPreference(key);

        }else if(key.equals("eew_demo_key")){
            String keyValue = DoPreferences.loadPreferences(activity, "eew_demo_key", "");
            // Keeps the summary in step with the key whenever it is edited.
            demoKeyPreference.setSummary(keyValue);
        }
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        new StringBuilder().append("onRequestPermissionsResult() called with: requestCode = [").append(requestCode)
                .append("], permissions = [").append(permissions).append("], grantResults = [").append(grantResults)
                .append("]");

        // Passes the result to the generated PermissionsDispatcher helper, which dispatches to the
        // annotated methods below.
        EEWPreferenceFragmentPermissionsHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The storage permission handlers below have empty bodies, so a grant, a denial or
     * never-ask-again has no further effect here.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void accessStorage() {
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    static void onStorageDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    static void onStorageNeverAskAgain() {
    }
}
