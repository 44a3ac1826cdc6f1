/*
 * Hosts the early-warning settings layout under a toolbar whose home button closes the screen.
 * While the screen is in the foreground, onResume saves the music stream volume, switches audio to
 * in-communication mode with the speakerphone on, and raises music to its maximum. onPause turns
 * the speakerphone off, returns to normal mode and writes the saved volume back. Both methods
 * replace the held MediaPlayer with a new one playing R.raw.none. audioMusicVolume is shared by
 * the two methods, so the restore depends on onResume having run first.
 */
package com.drameto.earthquake.eew.setting;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.drameto.common.preferences.AppSetting;
import com.drameto.common.app.BaseFragmentActivity;
import com.drameto.earthquake.R;
import com.drameto.knylibrary.Analytics.GA;

public class EEWPreferenceActivity extends BaseFragmentActivity {

    /**
     * Passed to analytics as the screen name in onCreate.
     */
    private final static String TAG5 = EEWPreferenceActivity.class.getSimpleName();

    private AudioManager audioManager;
    /**
     * Set in onResume before the volume is raised. If that read throws, the previous value stays,
     * so the first onPause would write 0.
     */
    private int audioMusicVolume = 0;
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new StringBuilder().append("onCreate() called with: savedInstanceState = [").append(savedInstanceState).append("]");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);

        setShowInterstitial(false);
        initToolbar();
        setTitle("地震速報");

        new StringBuilder().append("EEW DEMO KEY :").append(new AppSetting(this).getEEWDemoKey());

        GA.trackScreenName(TAG5);


        // Held for the whole lifetime; onResume and onPause skip all audio work when it is null.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    @Override
    public void onResume() {
        if(audioManager!=null) {

            try {
                // Normal mode is set before reading the volume, then the next block switches to
                // in-communication mode. Each try swallows its own exception so one failing call
                // does not stop the rest.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                new StringBuilder().append("get audioMusicVolume = ").append(audioMusicVolume);
            }catch(Exception e){}
            try{
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);         // 外部扬声器
            }catch(Exception e){}

            // Releases the previous player before creating a new one, so only one player is held
            // at a time.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.none);

            mediaPlayer.setLooping(false);
            mediaPlayer.start();

            // For example, if the maximum is 15, music is set to 15. Flag 0 changes the volume
            // without showing the system volume panel.
            int maxRingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxRingVolume, 0);
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if(audioManager!=null) {

            try{
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }catch(Exception e){}

            // Releases the player created in onResume before starting another one.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(this, R.raw.none);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();

            // restore the music volume saved in onResume
            new StringBuilder().append("set audioMusicVolume = ").append(audioMusicVolume);
                // Runs after the mode is back to normal, and writes the value saved in onResume.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioMusicVolume, 0);
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        }
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed and always act on STREAM_MUSIC with the volume panel
        // shown, instead of the stream the system would choose. Other keys fall through to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity, and the item is still passed to super.
        if ( item.getItemId() == android.R.id.home ) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after setContentView, because it looks up R.id.toolbar in the layout.
     * getSupportActionBar is non-null only after setSupportActionBar.
     */
    public void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
