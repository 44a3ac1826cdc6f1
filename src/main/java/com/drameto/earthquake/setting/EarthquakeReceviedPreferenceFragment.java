/*
 * Shows the earthquake settings from an XML resource stored in the private "my_preferences" file,
 * and onResume wires each entry. List summaries follow the chosen entry, and the reception and
 * auto-screenshot switches are mirrored to the Paper book. A demo entry opens the EEW screen with
 * a generated alert, another opens the test-message screen, and play and stop entries preview each
 * level's sound. onResume saves the music volume and registers as a SharedPreferences listener;
 * onPause unregisters, stops the preview and restores the volume.
 */
package com.drameto.earthquake.setting;

import BriveVo.AlertParser;
import BriveVo.AlertSounds;
import BriveVo.EewPrefs;
import BriveVo.AppPrefs;
import BriveVo.XmlRes;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

public class EarthquakeReceviedPreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Preview player; at most one clip plays, because playAlertSound stops the previous one first.
     */
    public MediaPlayer alertPlayer;
    /**
     * Kept in a field so the hosting activity can check it after the permission page returns. It
     * stays null until the first onResume.
     */
    public CheckBoxPreference eewReceivedPref;
    
    public String pendingKey = null;
    
    //TODO::: LIFECYCLE
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        Objects.toString(savedInstanceState);
        
        PreferenceManager config = getPreferenceManager();
        // The name and mode must be set before setPreferencesFromResource, so that the inflated
        // entries read and write this file.
        config.setSharedPreferencesName("my_preferences");
        config.setSharedPreferencesMode(Context.MODE_PRIVATE);
        setPreferencesFromResource(XmlRes.earthquake_recevied_preferences, rootKey);
        
        
    }
    /** Shows the chosen entry of a list setting as its summary. */
    public final Preference.OnPreferenceChangeListener listSummaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // The cast holds because this listener is attached only to the two ListPreferences in
            // onResume.
            ListPreference listPreference = (ListPreference) preference;
            // An unknown value gives -1 and leaves the summary as it was.
            int index = listPreference.findIndexOfValue(String.valueOf(newValue));
            if (index >= 0) {
                listPreference.setSummary(listPreference.getEntries()[index]);
            }
            // Returning true accepts the change, so the new value is saved.
            return true;
        }
    };

    /**
     * Plays one level's alert sound at that level's volume setting ("eew_sound_volume_" + level,
     * 0 to 100, default 100); 5.0/5.5 and 6.0/6.5 share the clips of 5 and 6. Limited volume plays
     * any audible level at 0.3. A running preview is stopped first.
     */
    public void playAlertSound(String level) {
        stopAlertSound();
        int clip;
        // Matching is by the first character, so "5_5" maps to clip 5 and "6_0" to clip 6. Any
        // level not starting with 0 to 6, "7" included, falls through to clip 7.
        if (level.startsWith("0")) clip = AlertSounds.eew_alert_0;
        else if (level.startsWith("1")) clip = AlertSounds.eew_alert_1;
        else if (level.startsWith("2")) clip = AlertSounds.eew_alert_2;
        else if (level.startsWith("3")) clip = AlertSounds.eew_alert_3;
        else if (level.startsWith("4")) clip = AlertSounds.eew_alert_4;
        else if (level.startsWith("5")) clip = AlertSounds.eew_alert_5;
        else if (level.startsWith("6")) clip = AlertSounds.eew_alert_6;
        else clip = AlertSounds.eew_alert_7;
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        // Example: level "6_5" reads "eew_sound_volume_6_5"; a stored 60 gives 0.6.
        float volume = (preferences == null ? 100 : preferences.getInt("eew_sound_volume_" + level, 100)) * 0.01f;
        if (EewPrefs.isVolumeLimited(getContext()) && volume != 0) {
            volume = 0.3f;
        }
        alertPlayer = MediaPlayer.create(getContext(), clip);
        // MediaPlayer.create returns null when the clip cannot be prepared; the preview is then
        // silently skipped.
        if (alertPlayer == null) return;
        alertPlayer.setVolume(volume, volume);
        alertPlayer.setLooping(false);
        alertPlayer.start();
    }

    //TODO::: stopAlertSound
    public void stopAlertSound () {
        // Stop, reset and release, then null, so repeated calls do nothing after the first.
        if (alertPlayer != null) {
            alertPlayer.stop(); alertPlayer
                    .reset(); alertPlayer
                    .release();alertPlayer = null;
 
         }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    

    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    
    
    @Override
    public void onPause()
    {

        // Undoes the registration made at the end of onResume.
        PreferenceManager manager = getPreferenceManager();
        (manager != null ? manager.getSharedPreferences() : null).unregisterOnSharedPreferenceChangeListener(this);
        stopAlertSound();
        // Puts back the volume from AppPrefs.getOriginalVolume after the preview stops.
        int originalVolume = AppPrefs.getOriginalVolume();
        EewPrefs.restoreVolume(getContext(), originalVolume);

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();


        //初始化目前 音效
        Context context = getContext();
        int soundStream = EewPrefs.soundStream;
        int originalVolume = 0;
        // Saves the music volume under ORIGINAL_VOLUME on every resume; a failed read stores 0.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) ;
        } catch (Exception e) {
        }

        Paper.book().write("ORIGINAL_VOLUME", originalVolume);


        EewPrefs.isVolumeLimited(getContext());


        Context context1 = getContext();




        // The summary is set from the current entry when the screen resumes, and
        // listSummaryListener keeps it current after each change.
        ListPreference eewIntensityPref = (ListPreference) findPreference("earthquake_report_magnitude");
        if (eewIntensityPref != null) {
            eewIntensityPref.setSummary(eewIntensityPref.getEntry());
            eewIntensityPref.setOnPreferenceChangeListener(listSummaryListener);
        }

        // Listeners are attached again on every resume; each set call replaces the previous
        // listener.
        eewReceivedPref = (CheckBoxPreference) findPreference("eew_received");
        if (eewReceivedPref != null) {

            eewReceivedPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Boolean.TRUE.equals treats a null or non-Boolean value as off.
                    boolean enabled = Boolean.TRUE.equals(newValue);
                    // Receiving needs the overlay permission: without it the settings page is
                    // opened (request 1000, which the activity answers) and the switch stays off.
                    if (enabled && !Settings.canDrawOverlays(getActivity())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getActivity().getPackageName()));
                        getActivity().startActivityForResult(intent, 1000);
                        // Returning false rejects the change: the box stays unchecked and nothing
                        // is written to Paper.
                        return false;
                    }
                    // The Paper copy is written on every accepted change, besides the value
                    // SharedPreferences saves itself.
                    Paper.book().write("eew_received", enabled);
                    return true;
                }
            }); // 添加攔截

            // 檢查懸浮視窗權限狀態
            if (Settings.canDrawOverlays(getActivity())) {


                Boolean storedEnabled = Paper.book().read("eew_received", Boolean.TRUE); // 預設為 true
                // A stored null counts as on, the same default as a missing key.
                boolean isEnabled = storedEnabled != null ? storedEnabled.booleanValue() : true;
                eewReceivedPref.setChecked(isEnabled); // 設置開關狀態
            }
        }

        CheckBoxPreference eewScreenshotPref = (CheckBoxPreference)findPreference("eew_auto_screent_shot");
        if (eewScreenshotPref != null) {
              eewScreenshotPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                  @Override
                  public boolean onPreferenceChange(Preference preference, Object newValue) {
                      // Kept in the Paper book next to the reception switch.
                      Paper.book().write("eew_auto_screent_shot", Boolean.TRUE.equals(newValue));
                      return true;
                  }
              }); // 添加攔截
        }




        PreferenceScreen eewDemoScreenPref = (PreferenceScreen)findPreference("eew_demo_screen");
        if (eewDemoScreenPref != null) {
            eewDemoScreenPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // A local demo alert: a random quake around Taiwan, 10 s ago, shown on the EEW
                    // screen like the other demo entries.
                    CWAEEW eew = new CWAEEW();
                    // A UTC Calendar gives epoch milliseconds like any other zone. Setting the
                    // time 10 s back makes the countdown start partway.
                    eew.t = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() - 10000L;
                    // Math.random is in [0, 1). The ranges are therefore depth 5 to 35, magnitude
                    // 5 to 8, latitude 22 to 25 and longitude 120 to 122, each upper bound
                    // excluded.
                    eew.depth = (float) (5 + Math.random() * 30);
                    eew.magnitude = (float) (5 + Math.random() * 3);
                    eew.pgaAdj = 1;
                    eew.lat = (float) (22 + Math.random() * 3);
                    eew.lon = (float) (120 + Math.random() * 2);
                    eew.exerciseCode = "local_demo";
                    eew.identifier = "demo";
                    eew.exitAction = "interstitial";
                    Bundle bundle = new Bundle();
                    // The whole alert travels to the EEW screen as JSON in the "eew_json" extra.
                    bundle.putString("eew_json", AlertParser.INSTANCE.toJson(eew));
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), EEWActivity.class);
                    startActivity(intent);
                    return true;
                }
            }); // 添加攔截
        }

        PreferenceScreen eewTestMessagePref = (PreferenceScreen)findPreference("eew_test_message");
        if (eewTestMessagePref != null) {
            eewTestMessagePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(getActivity(), EEWTestMessageActivity.class));
                    return true;
                }
            }); // 添加攔截
        }

        // Set up the same way as the list above.
        ListPreference eewIntensityPref2 = (ListPreference) findPreference("eew_intensity");
        if (eewIntensityPref2 != null) {
            eewIntensityPref2.setSummary(eewIntensityPref2.getEntry());
            eewIntensityPref2.setOnPreferenceChangeListener(listSummaryListener); // 添加攔截
        }

        // Each per-level volume slider is looked up. Any failure is caught and printed, so the
        // sound entries below are still wired.
        try {
            SeekBarPreference play_audio_level_3_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_0");
            play_audio_level_3_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_2_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_1");
            play_audio_level_2_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_1_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_2");
            play_audio_level_1_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_4_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_3");
            play_audio_level_4_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_5_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_4");
            play_audio_level_5_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_6_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_5_0");
            play_audio_level_6_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_7_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_5_5");
            play_audio_level_7_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_8_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_6_0");
            play_audio_level_8_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_9_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_6_5");
            play_audio_level_9_seekbar_sec.getValue() ;

            SeekBarPreference play_audio_level_10_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_7");
            play_audio_level_10_seekbar_sec.getValue() ;



        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            // There is one stop entry and one play entry per level. The text after
            // "play_eew_sound_" is the level: "play_eew_sound_6_5" passes "6_5", which plays clip
            // 6 at the volume stored under "eew_sound_volume_6_5".
            String[] eewSoundPrefs = {
                    "stop_eew_sound_0",
                    "stop_eew_sound_1",
                    "stop_eew_sound_2",
                    "stop_eew_sound_3",
                    "stop_eew_sound_4",
                    "stop_eew_sound_5_0",
                    "stop_eew_sound_5_5",
                    "stop_eew_sound_6_0",
                    "stop_eew_sound_6_5",
                    "stop_eew_sound_7",
                    "play_eew_sound_0",
                    "play_eew_sound_1",
                    "play_eew_sound_2",
                    "play_eew_sound_3",
                    "play_eew_sound_4",
                    "play_eew_sound_5_0",
                    "play_eew_sound_5_5",
                    "play_eew_sound_6_0",
                    "play_eew_sound_6_5",
                    "play_eew_sound_7"
            };

            for (String key : eewSoundPrefs) {
                Preference preference = findPreference(key);
                // Keys missing from the XML are skipped.
                if (preference != null) {
                    preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            // A single listener serves both kinds of entry; the key prefix decides
                            // whether to stop or to play.
                            if (preference.getKey().startsWith("stop_")) {
                                stopAlertSound();
                            } else {
                                playAlertSound(preference.getKey().substring("play_eew_sound_".length()));
                            }
                            return true;
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        // Registered last, after all entries are wired; onPause undoes it.
        PreferenceManager manager = getPreferenceManager();
        (manager != null ? manager.getSharedPreferences() : null).registerOnSharedPreferenceChangeListener(this);


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {

    }














}
