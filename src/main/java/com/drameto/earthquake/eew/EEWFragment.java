/*
 * Shows an earthquake early-warning screen on a Google Map fragment. onCreateView inflates the
 * layout, wires the mute button, saves the current media volume to the Paper book before raising
 * the alert volume, resolves the user's place, and posts countdownTask on mainHandler.
 * countdownTask reads the shared fields currentEew and userLocation, writes remainingTime, and
 * reposts itself every 100 ms until the estimated S-wave arrival. playAlertSound and
 * stopAlertSound own the single alertPlayer. onPause stops the sound, restores the volume and
 * removes the countdown; onResume restarts both only while a level is set and time remains.
 */
package com.drameto.earthquake.eew;

import BriveVo.CityCenter;
import BriveVo.CityCenterList;
import BriveVo.EewPreferenceManager;
import BriveVo.EewPrefs;
import BriveVo.AppPrefs;
import BriveVo.ExpectedLocation;
import BriveVo.LayoutRes;
import BriveVo.AlertSounds;
import BriveVo.IdRes;
import BriveVo.LocationResolver;
import BriveVo.TownInfoRepository;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.common.eventbus.Event_RECEIVER_ACTION_SCREEN_ON_OFF;

import io.paperdb.Paper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
地震速報頁面
*/
public class EEWFragment extends SupportMapFragment
{


    /**
     * Posts sWaveArrivalTimeAudioRunnable; the shown code does so only from onResume.
     */
    public final Handler waveHandler = new Handler(); //波 處理器
    /**
     * Read by sWaveArrivalTimeAudioRunnable: when false, the runnable posted on resume plays
     * nothing.
     */
    public boolean alertEnabled = true; //警報處理
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so countdownTask,
     * which sets view text, runs on that thread.
     */
    public final Handler mainHandler = new Handler(); //主要處理器

    /**
     * Whole seconds until the S wave arrives, clamped at 0 by countdownTask. Because it starts at
     * 99999, the remainingTime > 0 test in onResume passes before the first countdown tick has
     * run.
     */
    public int remainingTime=99999; //距離 抵達時間
    /**
     * Both coordinates are overwritten from the current alert on every countdown tick.
     */
    public double quakeLatitude ; //震央 y
    public double quakeLongitude ; //震央 x

    public double alertLatitude ; //S波警告範圍 震央
    public double alertLongitude ; //S波警告範圍 震央
    /**
     * Toggled by the sound button; while false, playAlertSound returns before touching the player.
     */
    public boolean soundEnabled=true;//聲音播放
    public Marker epicenterMarker;
    public Marker stationMarker;



    /**
     * Holds 22 county and city centres as name, latitude and longitude, filled once in the
     * constructor.
     */
    public final CityCenterList townLocations; // 各縣市代表座標
    public View rootView; //這個頁面
    public GoogleMap mapCallbackHolder;

    /**
     * Fragments are re-created through a public no-argument constructor, so this table must not
     * depend on arguments or saved state.
     */
    public EEWFragment() {
        CityCenterList locations = new CityCenterList();
        locations.add(new CityCenter("台北市", 25.037525, 121.563782));
        locations.add(new CityCenter("新北市", 24.9864195, 121.6447596));
        locations.add(new CityCenter("宜蘭縣", 24.730918, 121.763222));
        locations.add(new CityCenter("桃園市", 24.993416, 121.301025));
        locations.add(new CityCenter("新竹市", 24.806942, 120.9691027));
        locations.add(new CityCenter("新竹縣", 24.826921, 121.012895));
        locations.add(new CityCenter("苗栗縣", 24.564906, 120.820742));
        locations.add(new CityCenter("彰化縣", 24.0755032, 120.5441141));
        locations.add(new CityCenter("台中市", 24.161679, 120.646953));
        locations.add(new CityCenter("南投縣", 23.9024051, 120.6906086));
        locations.add(new CityCenter("雲林縣", 23.699157, 120.526328));
        locations.add(new CityCenter("嘉義市", 23.481315, 120.453599));
        locations.add(new CityCenter("嘉義縣", 23.4588799, 120.2932757));
        locations.add(new CityCenter("台南市", 23.311183, 120.314841));
        locations.add(new CityCenter("高雄市", 22.620431, 120.31201617));
        locations.add(new CityCenter("屏東縣", 22.683283, 120.487943));
        locations.add(new CityCenter("台東縣", 22.7564239, 121.1328625));
        locations.add(new CityCenter("花蓮縣", 23.9839385, 121.6071475));
        locations.add(new CityCenter("澎湖縣", 23.5701885, 119.5661441));
        locations.add(new CityCenter("基隆市", 25.12972, 121.7421555));
        locations.add(new CityCenter("連江縣", 26.158014, 119.9519285));
        locations.add(new CityCenter("金門縣", 24.4621155, 118.344623));
        townLocations = locations;
    }



    //::: 使用者即時位置
    public LatLng userLocation;

    //::: 地震訊號
    public CWAEEW currentEew;
    public long  lastAlertTime;

    //TODO::: 音效
    public float soundLevel = -1; //播放音效
    /**
     * Only one player is live at a time. Each new clip is created after stopAlertSound has
     * released the previous player, and the field is null whenever nothing is playing.
     */
    public MediaPlayer alertPlayer;
    /**
     * The level chooses both a clip and a volume from getSoundVolumeFor. That volume is scaled by
     * 0.01 to MediaPlayer's 0–1 range. Levels 5.5 and 6.5 use the clips and volumes of 5 and 6. A
     * negative level means no alert level is set; the field soundLevel starts at -1.
     */
    public void playAlertSound (float soundLevel  ) {
        if (soundLevel < 0) return;
        if (!soundEnabled) {   return;   }

        // Stopping first releases any clip still playing, so a new alert replaces it instead of
        // overlapping.
        stopAlertSound();

        // Every matched level overwrites this; a value of 100 becomes volume 1.0 below.
        float scale = 100;
        //:::: 音量控制 ////////////////////////////
        if (soundLevel == 0) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("0");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_0);
        } else if (soundLevel == 1) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("1");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_1);
        } else if (soundLevel == 2) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("2");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_2);
        } else if (soundLevel == 3) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("3");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_3);
        } else if (soundLevel == 4) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("4");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_4);
        } else if (soundLevel == 5 || soundLevel == 5.5f) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("5");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_5);
        } else if (soundLevel == 6 || soundLevel == 6.5f) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("6");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_6);
        } else if (soundLevel == 7) {
            //:::: 音量控制
            scale = EewPreferenceManager.getSoundVolumeFor("7");
            //:::: 音效選擇
            alertPlayer = MediaPlayer.create(getContext(), AlertSounds.eew_alert_7);
        }

        // Example: a setting of 80 gives 0.8.
        float realSoundLevel = scale * 0.01f;
        // Limited volume turns any audible level into 0.3; for example, both 0.8 and 0.1 become
        // 0.3. A volume of 0 stays silent.
        if(EewPrefs.isVolumeLimited(getContext()) && realSoundLevel != 0){
            realSoundLevel = 0.3f;
        }

        // 將媒體音量調到最大
        Context context = getContext();
        // Raising the music stream to its maximum leaves loudness to the per-player volume set
        // below. Any failure here is swallowed and playback goes on. onPause later puts back the
        // stored volume.
        try {
            AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } catch (Exception e) {
        }

        // On API 31 and up, the clip gets media attributes with FLAG_AUDIBILITY_ENFORCED. Older
        // versions only set the legacy stream. Both use STREAM_MUSIC, the stream just raised.
        if (Build.VERSION.SDK_INT >= 31) {
            alertPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        } else {
            alertPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }


        // 設置音量
        alertPlayer.setVolume(realSoundLevel , realSoundLevel );

        // A finished clip frees its player.
        alertPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopAlertSound();
            }
        });

        // The clip plays once; the completion listener then releases it.
        alertPlayer.setLooping(false); // 設置不循環播放
        alertPlayer.start();



    }

    /**
     * Stop, reset and release run in that order, and the field is then nulled. A second call is
     * therefore a no-op, and playAlertSound can create a fresh player.
     */
    public void stopAlertSound () {
        if (alertPlayer != null) {
            alertPlayer.stop(); alertPlayer
                    .reset(); alertPlayer
                    .release();alertPlayer = null;

        }
    }
    //TODO::: LifeCycle ONCREATE
    @Override
    public void onAttach( Activity activity) {
        super.onAttach( activity);

    }
    //TODO::: MAIN UI


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {





        // The map view built by SupportMapFragment is not used; the fragment returns its own
        // inflated layout instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, the layout params of the XML root are not applied.
        rootView =  inflater.inflate(LayoutRes.fragment_eew, null);

        soundButton = rootView.findViewById(IdRes.button_sound); //按鈕
        if (soundButton != null) {
            // The button mutes or unmutes the alert sound; muting stops a sound now playing.
            soundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected state of the button marks "muted". Muting also cuts the current
                    // clip at once rather than letting it finish.
                    soundEnabled = !soundEnabled;
                    soundButton.setSelected(!soundEnabled);
                    if (!soundEnabled) stopAlertSound();
                }
            });
        }

        //初始化目前 音效
        Context context = getContext();
        int soundStream = EewPrefs.soundStream;
        int originalVolume = 0;
        // The music volume is read before applyAlertVolume changes it, so ORIGINAL_VOLUME holds
        // the user's own level. If the read fails, 0 is stored.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) ;
        } catch (Exception e) {
        }
        Paper.book().write("ORIGINAL_VOLUME", originalVolume);
        EewPrefs.applyAlertVolume(getContext());


        //::: 當前使用者 地點
        double defaultLatitude = 25.0464921;
        double defaultLongitude = 121.5130607;
        // A value of exactly 0 in either coordinate counts as "not found" in all the checks below.
        double userLocationLatitude = 0;
        double userLocationLongitude = 0;
        // The EEW location of the earthquake settings: the newest fix in auto mode, the picked
        // town in manual mode.
        ExpectedLocation eewLocation = LocationResolver.resolve(context);
        // 位置不是手動設定時，使用保存的座標
        if (EewPreferenceManager.isLocationAutoMode()) {
            // 嘗試從保存的位置構建
            userLocationLatitude = eewLocation.latitude;
            userLocationLongitude = eewLocation.longitude;

            // Auto mode tries the resolver's coordinates first, then the town of
            // eewLocation.townId, then the default. Example: a fix of (0, 121.5) is rejected, and
            // the town is tried next.
            if (userLocationLatitude == 0 || userLocationLongitude == 0) {
                // 從保存的鄉鎮構建
                TownInfo townInfo = TownInfoRepository.getInstance(context).getTownInfo(eewLocation.townId);
                if (townInfo == null) {
                    // 最終默認位置 (例如，台北)
                    userLocationLongitude = defaultLongitude;
                    userLocationLatitude = defaultLatitude;
                } else {
                    // TownInfo.x is used as longitude and y as latitude.
                    userLocationLongitude = townInfo.x;
                    userLocationLatitude = townInfo.y;
                }
            }
        } else {

            // Manual mode reverses that order: the picked town first, then the resolver's
            // coordinates, then the default.
            TownInfo townInfo = TownInfoRepository.getInstance(context).getTownInfo(eewLocation.townId);
            if (townInfo == null) {
                userLocationLatitude = eewLocation.latitude;
                userLocationLongitude = eewLocation.longitude;

                if (userLocationLatitude == 0 || userLocationLongitude == 0) {
                    userLocationLongitude = defaultLongitude;
                    userLocationLatitude = defaultLatitude;
                }
            } else {
                userLocationLongitude = townInfo.x;
                userLocationLatitude = townInfo.y;
            }



            // Shown on every view creation while the location is set by hand.
            Toast.makeText(getActivity(), "您的位置目前是「手動設定」。", Toast.LENGTH_LONG).show();

        }

        // 如果仍然無效，則使用默認值
        if (userLocationLatitude == 0 || userLocationLongitude == 0) {
            userLocationLatitude = defaultLatitude;
            userLocationLongitude = defaultLongitude;
        }
        // Set once per view creation; countdownTask reads it on every tick.
        userLocation = new LatLng(userLocationLatitude, userLocationLongitude);


        if(rootView !=null) {
            // Any of these may be null if the layout lacks the id; countdownTask checks each one
            // before use.
            arrivalTimeView = (TextView) rootView.findViewById(IdRes.sWaveArrivalTime);
            sWaveCountDownTime_sec = (TextView) rootView.findViewById(IdRes.sWaveCountDownTime_sec);
            sWaveCountDownTime_ms = (TextView) rootView.findViewById(IdRes.sWaveCountDownTime_ms);
            alertInfoView = (TextView) rootView.findViewById(IdRes.alertInfo);
            earthquakeScaleView = (TextView) rootView.findViewById(IdRes.earthquakeScale);
            earthquakeScaleView_gi = (TextView) rootView.findViewById(IdRes.earthquakeScale_gi);

        }

        // The first tick runs at once. If currentEew is still null, it returns without reposting,
        // so the countdown only runs again when countdownTask is posted later, as onResume does
        // when a sound level is set.
        mainHandler.postDelayed(countdownTask, 0);

        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //TODO::: LIFE CYCLE
    @Override
    public void onStart() {
        super.onStart();

        // Paired with unregister in onStop, so the fragment receives events only while started and
        // is registered once.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    /**
     * A screen on or off event stops the countdown and runs a vibration pattern; -1 means the
     * pattern plays once without repeating.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_RECEIVER_ACTION_SCREEN_ON_OFF event) {
        Objects.toString(event);



        // Pending ticks are dropped; remainingTime keeps its last value.
        mainHandler.removeCallbacks(countdownTask);
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null)
            v.vibrate(new long[]{1000, 0}, -1);
    }

    //TODO::: LIFE CYCLE PAUSE
    @Override
    public void onPause() {


        // The order is: sound off, then the volume back to the saved level, then the countdown
        // stopped.
        stopAlertSound();


        //恢復 原本的音量
        int originalVolume = AppPrefs.getOriginalVolume();
        EewPrefs.restoreVolume(getContext(), originalVolume);


        // 暫停倒數計時 Handler
        if (mainHandler != null) {
            mainHandler.removeCallbacks(countdownTask);
        }

        super.onPause();

    }
    //TODO::: LIFE CYCLE RESUME
    @Override
    public void onResume() {



        // ORIGINAL_VOLUME is not read again on resume, so onPause later restores the value saved
        // in onCreateView.
        EewPrefs.applyAlertVolume(getContext());



        // Resumes only when a level is set (0 or more) and time remains.
        if(soundLevel >= 0 && remainingTime > 0) {
            // The runnable posted below also calls playAlertSound when alertEnabled is true. That
            // call stops this player and starts the same level again.
            playAlertSound(soundLevel);

            // 恢復倒數計時 Handler
            if (mainHandler != null) {
                mainHandler.postDelayed(countdownTask, 0);
            }
            // 恢復S波處理器
            if (waveHandler != null) {
                waveHandler.postDelayed(sWaveArrivalTimeAudioRunnable, 0);
            }


        }


        super.onResume();
    }












    //TODO:: ViewElement 音效控制 // ================= UI 元素 (來自佈局) =================
    public ImageButton soundButton;






    //TODOO::: 警報內容
    public TextView alertInfoView;
    public TextView  arrivalTimeView ;
    public TextView sWaveCountDownTime_sec;
    public TextView sWaveCountDownTime_ms;
    public TextView earthquakeScaleView;
    public TextView earthquakeScaleView_gi;

    public  final Runnable countdownTask = new Runnable() {
        /**
         * Counts the S wave down to the user's place: the alert's origin time plus the S-wave
         * travel time over the epicentral distance (EEWCalculator), shown in seconds and
         * hundredths with the estimated intensity there; repeats every 100 ms until it arrives.
         * Without an alert nothing is shown.
         */
        @Override
        public void run() {
            CWAEEW eew = currentEew;
            if (eew == null || userLocation == null) return;
            quakeLatitude = eew.lat;
            quakeLongitude = eew.lon;
            // The distance from the epicentre to the user feeds both the travel time and the
            // intensity below.
            double distance = EEWCalculator.calLatLng2Meter(eew.lat, eew.lon, userLocation.latitude, userLocation.longitude);
            double travelSeconds = EEWCalculator.calSWaveTravelTime(distance, eew.depth);
            // eew.t is in epoch milliseconds. Example: t = now − 5000 and a travel time of 12.3 s
            // give remainingMs = 7300, so the display reads 7 seconds and 30 hundredths.
            long remainingMs = eew.t + (long) (travelSeconds * 1000) - System.currentTimeMillis();
            // Integer division truncates, so 999 ms shows 0 seconds; a negative value is clamped
            // to 0.
            remainingTime = (int) Math.max(0, remainingMs / 1000);
            if (sWaveCountDownTime_sec != null) sWaveCountDownTime_sec.setText(String.valueOf(remainingTime));
            // Example: 50 ms gives 5 hundredths, shown as "05". After arrival, a negative
            // remainder is clamped and shows "00".
            if (sWaveCountDownTime_ms != null) sWaveCountDownTime_ms.setText(String.format("%02d", Math.max(0, remainingMs % 1000) / 10));
            if (alertInfoView != null) alertInfoView.setText(eew.location + "  M" + String.format("%.1f", eew.magnitude));
            if (earthquakeScaleView != null) {
                // The intensity comes from the alert, the distance, and a site value looked up at
                // the user's coordinates.
                int scale = EEWCalculator.calScale(eew, distance, EEWCalculator.getSi(userLocation.latitude, userLocation.longitude));
                earthquakeScaleView.setText(String.valueOf(scale));
            }
            // Reposting stops once the time is reached, and the arrival text is set instead.
            // Otherwise only onPause or a screen event removes the pending tick.
            if (remainingMs > 0) {
                mainHandler.postDelayed(this, 100);
            } else if (arrivalTimeView != null) {
                arrivalTimeView.setText("S波已抵達");
            }
        }
    };
    // Plays the alert sound of the current level while alerts are on (restarted on resume).
    public final Runnable sWaveArrivalTimeAudioRunnable = new Runnable() {
        @Override
        public void run() {
            if (alertEnabled) playAlertSound(soundLevel);
        }
    };
}
