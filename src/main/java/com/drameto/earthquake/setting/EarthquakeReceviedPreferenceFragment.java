package com.drameto.earthquake.setting;

import BriveVo.EewPrefs;
import BriveVo.AppPrefs;
import BriveVo.NotificationHelper;
import BriveVo.XmlRes;
import androidx.preference.PreferenceFragmentCompat;
import BriveVo.PreferenceManagerConfig;
import BriveVo.PreferenceActionListener;
import BriveVo.AutoScreenshotListener;
import BriveVo.ApiResponseHandler;
import BriveVo.GoogleMapWrapper;
import BriveVo.MapReadyListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

import io.paperdb.Paper;

import java.util.Objects;

/**
 * Listens for preference changes only between onResume and onPause.
 */
public class EarthquakeReceviedPreferenceFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public MediaPlayer alertPlayer;
    public CheckBoxPreference eewReceivedPref;
    
    public String pendingKey = null;
    
    //TODO::: LIFECYCLE
    @Override
    public void onCreatePreferences(String rootKey, Bundle savedInstanceState)
    {
        Objects.toString(savedInstanceState);
        
        // These settings must be in place before addPreferencesFromResource so the preferences
        // bind to the private "my_preferences" file.
        PreferenceManagerConfig config = preferenceConfig;
        config.sharedPreferencesName = "my_preferences";
        config.sharedPreferences = null;
        config.sharedPreferencesMode = Context.MODE_PRIVATE;
        config.sharedPreferences = null;
        addPreferencesFromResource(rootKey, XmlRes.earthquake_recevied_preferences);
        
        
    }
    //TODO::: stopAlertSound
    public void stopAlertSound () {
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

        // Undoes the registration made at the end of onResume, so the listener is registered at
        // most once while visible.
        PreferenceManagerConfig manager = preferenceConfig.preferenceScreen.x;
        (manager != null ? manager.getSharedPreferences() : null).unregisterOnSharedPreferenceChangeListener(this);
        stopAlertSound();
        // Restores the volume saved at the last onResume after any preview sound has stopped.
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
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // Saved on every resume so onPause can restore it. If the lookup fails, 0 is saved.
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) ;
        } catch (Exception e) {
        }
        int paperState = AppPrefs.paperState;

        Paper.book().write("ORIGINAL_VOLUME", originalVolume);


        EewPrefs.isVolumeLimited(getContext());


        Context context1 = getContext();




        ListPreference eewIntensityPref = (ListPreference) findPreference("earthquake_report_magnitude");
        if (eewIntensityPref != null) {
            eewIntensityPref.A(eewIntensityPref.z());
            eewIntensityPref.setOnPreferenceChangeListener(new PreferenceActionListener(this));
        }

        eewReceivedPref = (CheckBoxPreference) findPreference("eew_received");
        if (eewReceivedPref != null) {

            // Handles changes to the EEW reception switch.
            eewReceivedPref.setOnPreferenceChangeListener(new GoogleMapWrapper(19, this)); // 添加攔截

            // 檢查懸浮視窗權限狀態
            if (Settings.canDrawOverlays(getActivity())) {


                // The stored Paper value overrides the checkbox only when overlay permission is
                // granted. A missing or null value counts as enabled.
                Boolean storedEnabled = Paper.book().read("eew_received", Boolean.TRUE); // 預設為 true
                boolean isEnabled = storedEnabled != null ? storedEnabled.booleanValue() : true;
                eewReceivedPref.setChecked(isEnabled); // 設置開關狀態
            }
        }

        CheckBoxPreference eewScreenshotPref = (CheckBoxPreference)findPreference("eew_auto_screent_shot");
        if (eewScreenshotPref != null) {
              eewScreenshotPref.setOnPreferenceChangeListener(new AutoScreenshotListener(17, this)); // 添加攔截
        }




        PreferenceScreen eewDemoScreenPref = (PreferenceScreen)findPreference("eew_demo_screen");
        if (eewDemoScreenPref != null) {
            eewDemoScreenPref.setOnPreferenceClickListener(new ApiResponseHandler(16, this)); // 添加攔截
        }

        PreferenceScreen eewTestMessagePref = (PreferenceScreen)findPreference("eew_test_message");
        if (eewTestMessagePref != null) {
            eewTestMessagePref.setOnPreferenceClickListener(new PreferenceActionListener(this)); // 添加攔截
        }

        ListPreference eewIntensityPref2 = (ListPreference) findPreference("eew_intensity");
        if (eewIntensityPref2 != null) {
            eewIntensityPref2.A(eewIntensityPref2.z());
            eewIntensityPref2.setOnPreferenceChangeListener(new MapReadyListener(18, this)); // 添加攔截
        }

        // All volume bars share one try, so the first missing key or failed cast skips the bars
        // after it.
        try {
            SeekBarPreference play_audio_level_3_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_0");
            play_audio_level_3_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_2_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_1");
            play_audio_level_2_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_1_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_2");
            play_audio_level_1_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_4_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_3");
            play_audio_level_4_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_5_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_4");
            play_audio_level_5_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_6_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_5_0");
            play_audio_level_6_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_7_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_5_5");
            play_audio_level_7_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_8_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_6_0");
            play_audio_level_8_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_9_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_6_5");
            play_audio_level_9_seekbar_sec.y() ;

            SeekBarPreference play_audio_level_10_seekbar_sec = (SeekBarPreference) findPreference("eew_sound_volume_7");
            play_audio_level_10_seekbar_sec.y() ;



        } catch (Exception e) {
            e.printStackTrace();
        }



        try {
            // The stop and play entries for each level share one listener type that carries its
            // key. A missing entry skips only itself.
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
                if (preference != null) {
                    preference.setOnPreferenceClickListener(new NotificationHelper(this, 5, key));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        // Registered last, after all listeners above are attached. onPause removes it.
        PreferenceManagerConfig manager = preferenceConfig.preferenceScreen.x;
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
