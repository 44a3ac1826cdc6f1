/*
 * Shows an earthquake early-warning alert over the lock screen and tells the user how far away the
 * quake is, when it arrives and how strong it will feel. onCreate inflates the layout, finds
 * EEWFragment and calls showEew with the alert from the intent extras, then registers on the event
 * bus so that later CWAEEW events redraw the same screen. showEew places the user from stored
 * preferences and computes distance and ray travel time. It estimates intensity and picks the
 * flashlight, sound and vibration settings for that level from EewPrefs, then fills the fragment's
 * fields and views. onPause and onResume switch the torch, keyguard and media player off and on
 * again.
 */
package com.drameto.earthquake.eew;

import BriveVo.AdBaseActivity;
import BriveVo.AppInfo;
import BriveVo.AppPrefs;
import BriveVo.DebugReportBuilder;
import BriveVo.DelayedAction;
import BriveVo.DrawableHelper;
import BriveVo.Drawables;
import BriveVo.EewPrefs;
import BriveVo.EventBusHolder;
import BriveVo.EventSubscriber;
import BriveVo.FlashlightController;
import BriveVo.Ids;
import BriveVo.Layouts;
import BriveVo.MapReadyCallback;
import BriveVo.RawResources;
import BriveVo.RefreshRunnable;
import BriveVo.ScreenEvent;
import BriveVo.StringUtils;
import BriveVo.EarthquakeMath;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.common.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;

/**
 * flashlight and eewFragment must be assigned before showEew runs, because showEew dereferences
 * eewFragment without a null check.
 */
public class EEWActivity extends AdBaseActivity {
    public MediaPlayer mediaPlayer;
    public FlashlightController flashlight;
    /**
     * Starts true and is overwritten in showEew by the per-level and master flashlight
     * preferences; onResume relights the torch only while it is true.
     */
    public boolean flashlightOn = true;
    /**
     * Whole-model arrival time in seconds from EarthquakeMath.travelTimeSeconds; showEew also
     * copies it to the fragment as arrivalSeconds.
     */
    public double secondsRemaining = 0d;
    public CWAEEW eewData;
    public EEWFragment eewFragment;
    /**
     * Static, so it is shared by every instance: set in onCreate and cleared in onDestroy.
     */
    public static boolean isActive = false;
    /**
     * Created lazily by setKeyguardEnabled, so the lock that disables the keyguard is the same one
     * that re-enables it.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CWAEEW event) {
        // Alerts that arrive while the activity is closing are dropped instead of touching views
        // that are being torn down.
        if (isFinishing())
            return;
        // showEew revalidates the activity's own intent extra, but computes distances from this
        // bus event.
        showEew(event);
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenEvent event) {
        // The keyguard is re-enabled before the finishing check, so it is restored even when the
        // activity is closing.
        setKeyguardEnabled(true);
        if (isFinishing())
            return;
        // 5 * 60 * 1000 = 300000 ms, so the DelayedAction runs five minutes after the screen
        // event.
        new Handler().postDelayed(new DelayedAction(14, this), 5 * 60 * 1000);

    }

    /**
     * Returns true only when the "eew" extra is present and has non-zero lat and lon; eewData may
     * still be assigned when the coordinates are zero and false is returned.
     */
    public final boolean loadEewFromIntent() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                return false;
            }
            if (null == bundle.getSerializable("eew")) {
                return false;
            }
            eewData = (CWAEEW) bundle.getSerializable("eew");
            if (eewData == null || eewData.lat == 0 || eewData.lon == 0) {
                return false;
            }

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Runs from onCreate with the intent's alert and from the bus handler with each new alert. The
     * steps run in order: validate, wake the screen, locate the user, compute distance, travel
     * time and intensity, then push all of it into eewFragment.
     */
    public final void showEew(CWAEEW event) {
        //read userPosition and eewPosition
        if (!loadEewFromIntent()) {
            String emailSubject = "[EEW] 參數錯誤, Android," + " " + getPackageName() + ", " + AppInfo.getVersionName(this) + ", " + AppInfo.getVersionCode(this);
            StringBuilder builder = new StringBuilder();
            builder.append("EEW 參數錯誤\n");
            if (eewData == null) {
                builder.append("CWBEEW: null\n");
            } else {
                builder.append("CWBEEW: " + eewData.toString() + "\n");
            }
            builder.append("\n\n\n");

            builder.append("PackageName : " + getPackageName() + "\n");
            builder.append("Version : " + AppInfo.getVersionCode(this) + "\n");
            builder.append("VersionName : " + AppInfo.getVersionName(this) + "\n");

            builder.append("Build.VERSION.RELEASE : " + android.os.Build.VERSION.RELEASE + "\n");
            builder.append("Build.VERSION.INCREMENTAL : " + android.os.Build.VERSION.INCREMENTAL + "\n");
            builder.append("Build.VERSION.SDK_INT : " + android.os.Build.VERSION.SDK_INT + "\n");
            builder.append("Build.MANUFACTURER : " + android.os.Build.MANUFACTURER + "\n");
            builder.append("Build.BRAND : " + android.os.Build.BRAND + "\n");
            builder.append("Build.BOARD  : " + android.os.Build.BOARD + "\n");
            builder.append("Build.DEVICE  : " + android.os.Build.DEVICE + "\n");
            builder.append("Build.HOST  : " + android.os.Build.HOST + "\n");
            builder.append("Build.ID  : " + android.os.Build.ID + "\n");
            builder.append("Build.MODEL  : " + android.os.Build.MODEL + "\n");
            builder.append("Build.PRODUCT : " + android.os.Build.PRODUCT + "\n");
            builder.append("Build.DISPLAY : " + android.os.Build.DISPLAY + "\n");
            builder.append("Build.FINGERPRINT : " + android.os.Build.FINGERPRINT + "\n");
            builder.append("Build.TAGS : " + android.os.Build.TAGS + "\n");
            builder.append("Build.TIME : " + android.os.Build.TIME + "\n");
            builder.append("Build.USER : ");

            // DebugReportBuilder joins the builder text, the Build.USER value and the trailing
            // separator into the final mail body.
            String emailBody = DebugReportBuilder.buildReport(builder, android.os.Build.USER, "\n\n\n\n");

            int prefsVersion = EewPrefs.version;
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@support.example"});
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

            emailIntent.setType("message/rfc822");
            // From API 31 Android requires an explicit mutability flag on a PendingIntent, so
            // FLAG_IMMUTABLE is added there.
            if (Build.VERSION.SDK_INT >= 31)
                PendingIntent.getActivity(this, 0, emailIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            else
                PendingIntent.getActivity(this, 0, emailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Returning here means no view is touched when the alert data is unusable.
            finish();
            return;
        }
        // Turns the screen on and dismisses the keyguard so the alert is visible on a locked
        // device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setKeyguardEnabled(false);


        //userPosition
        LatLng userPosition = new LatLng(25.0464921, 121.5130607);
        // These stay 0 unless a stored position is found; userPosition keeps its hard-coded
        // default in that case.
        double userLon = 0;
        double userLat = 0;
        // Auto location wins. If its coordinates are zero, the fallback pair is tried, and the
        // toast shows even when the fallback pair is usable.
        if (AppPrefs.hasAutoLocation()) {
            userLat = AppPrefs.getAutoLat();
            userLon = AppPrefs.getAutoLon();
            if (userLat == 0 || userLon == 0) {
                userLat = AppPrefs.getFallbackLat();
                userLon = AppPrefs.getFallbackLon();
                if (userLat != 0 && userLon != 0) {
                    userPosition = new LatLng(userLat, userLon);
                }
                Toast.makeText(this, "未自動定位到地點，暫以台北市為所在地", Toast.LENGTH_LONG).show();
            } else {
                userPosition = new LatLng(userLat, userLon);
            }
        } else {
            // Without auto location the selected town is used, where x holds the longitude and y
            // the latitude.
            TownInfo cityData = AppPrefs.getSelectedTown();
            if (cityData == null || cityData.x == 0 || cityData.y == 0) {
                Toast.makeText(this, "尚未選擇地點，暫以台北市為所在地", Toast.LENGTH_LONG).show();
            } else {
                userLon = cityData.x;
                userLat = cityData.y;
                userPosition = new LatLng(userLat, userLon);
            }
        }

        //findRegionOfCircle;
        double targetRegion = EarthquakeMath.regionOf(userLat, userLon);

        // Great-circle distance in km from the user to the epicentre; every later step uses it.
        double alertLongitude = EarthquakeMath.distanceBetween(userPosition.latitude, userPosition.longitude, event.lat, event.lon);


        // travel time along a ray in a velocity model that grows linearly with depth
        double h = 1.0 * event.depth;
        // Parameters of a velocity that grows linearly with depth, v = a + c·z; hypocentres 40 km
        // deep or shallower use the shallow pair.
        double a = 7.804799, c = 0.004573;
        if (event.depth <= 40) {
            a = 5.10298;
            c = 0.06659;
        }


        // In such a model every ray is a circular arc whose centre lies at depth -a/c, where the
        // velocity would reach zero.
        double aOverC = a / c;

        double k = -aOverC;
        double xh = alertLongitude;
        // b is the horizontal position of the arc's centre, found by making the circle pass
        // through both the source (0, h) and the receiver (xh, 0).
        double b = (xh * xh - aOverC * 2 * h - h * h) / (xh * 2);

        double pi = 3.141592653589793;
        // Angle of the source as seen from the arc's centre, folded into 0..π and then mirrored so
        // it is measured from the same side as the receiver angle.
        double val = Math.atan((h - k) / b);
        if (val < 0)
            val += pi;
        val = pi - val;

        // Angle of the receiver as seen from the arc's centre.
        double alertLatitude = Math.atan(k * -1 / (alertLongitude - b));

        // The travel time along the arc is ln(tan(θsource/2) / tan(θreceiver/2)) / c. For depth 10
        // and distance 50 km: a/c ≈ 76.63 and b ≈ 8.67, the angles are about 1.671 and 1.076 rad,
        // the tan ratio is about 1.85, and the time is about 9.3 s.
        alertLatitude = Math.tan(val / 2) / Math.tan(alertLatitude / 2);
        alertLatitude = Math.log(alertLatitude);
        alertLatitude = alertLatitude * (1 / c);



        // This separate estimate, not the arc time above, is what the countdown and the arrival
        // time use.
        secondsRemaining = EarthquakeMath.travelTimeSeconds(alertLongitude, event.depth);
        // Intensity is compared by exact float equality against 0..7 plus 5.5 and 6.5; a value
        // matching none of them leaves flashlightOn unchanged.
        float soundLevel = EarthquakeMath.estimateIntensity(event, alertLongitude, targetRegion);
        if (soundLevel == 0)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_0");
        else if (soundLevel == 1)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_1");
        else if (soundLevel == 2)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_2");
        else if (soundLevel == 3)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_3");
        else if (soundLevel == 4)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_4");
        else if (soundLevel == 5)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_5_0");
        else if (soundLevel == 5.5f)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_5_5");
        else if (soundLevel == 6)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_6_0");
        else if (soundLevel == 6.5f)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_6_5");
        else if (soundLevel == 7)
            flashlightOn = EewPrefs.isEnabled(this, "eew_flashlight_7");

            // The master switch is checked after the ladder for every level, so turning it off
            // overrides any per-level choice.
            if (!EewPrefs.isEnabled(this, "eew_flashlight_all"))
                flashlightOn = false;

        // Torch errors are ignored so that a missing or busy camera cannot stop the alert.
        try {
            if (flashlightOn && flashlight != null)
                flashlight.setTorch(true);
            else if (flashlight != null)
                flashlight.setTorch(false);
        } catch (Exception ex) {
        }

        // update the fragment with this alert
        EEWFragment fragment = eewFragment;
        // When the fragment has no map yet, an async map load is requested, but only if the map
        // fragment is declared in the layout.
        double arrivalSeconds = secondsRemaining;
        if (fragment.map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(Ids.map);
            if (mapFragment != null && mapFragment.isInLayout()) {
                mapFragment.getMapAsync(new MapReadyCallback(fragment));
            }
        }
        // Both speeds are distance over time: with 50 km and about 9.3 s, pWaveSpeed is about 5.4
        // km/s.
        fragment.eew = event;
        fragment.distance = alertLongitude;
        fragment.arrivalSeconds = arrivalSeconds;
        fragment.pWaveSpeed = alertLongitude / alertLatitude;
        fragment.sWaveSpeed = alertLongitude / arrivalSeconds;
        LatLng fragmentPosition = fragment.userPosition;
        // Intensity is recomputed with the fragment's own userPosition, and the sound, vibration
        // and scale displays below follow this value.
        fragment.intensity = EarthquakeMath.estimateIntensity(event, alertLongitude,
                EarthquakeMath.regionOf(fragmentPosition.latitude, fragmentPosition.longitude));
        // Setting and reading millis through a UTC calendar yields the same value as event.t; the
        // time zone affects only field access.
        Calendar originCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        originCalendar.setTimeInMillis(event.t);
        fragment.originTime = originCalendar.getTimeInMillis();

        float intensity = fragment.intensity;
        // Same exact-match ladder and master override as the flashlight, using the sound keys.
        if (intensity == 0)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_0");
        else if (intensity == 1)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_1");
        else if (intensity == 2)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_2");
        else if (intensity == 3)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_3");
        else if (intensity == 4)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_4");
        else if (intensity == 5)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_5_0");
        else if (intensity == 5.5f)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_5_5");
        else if (intensity == 6)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_6_0");
        else if (intensity == 6.5f)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_6_5");
        else if (intensity == 7)
            fragment.soundEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_sound_7");

        if (!EewPrefs.isEnabled(fragment.getContext(), "eew_sound_all"))
            fragment.soundEnabled = false;

        // The speaker icon shows the sound setting just chosen.
        ImageView speakerButton = fragment.speakerButton;
        if (speakerButton != null) {
            if (fragment.soundEnabled)
                speakerButton.setImageDrawable(DrawableHelper.getDrawable(fragment.getContext(), Drawables.speaker_on));
            else
                speakerButton.setImageDrawable(DrawableHelper.getDrawable(fragment.getContext(), Drawables.speaker_off));
        }

        intensity = fragment.intensity;
        // Vibration follows the same per-level ladder and master switch.
        if (intensity == 0)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_0");
        else if (intensity == 1)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_1");
        else if (intensity == 2)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_2");
        else if (intensity == 3)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_3");
        else if (intensity == 4)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_4");
        else if (intensity == 5)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_5_0");
        else if (intensity == 5.5f)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_5_5");
        else if (intensity == 6)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_6_0");
        else if (intensity == 6.5f)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_6_5");
        else if (intensity == 7)
            fragment.vibrateEnabled = EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_7");

        if (!EewPrefs.isEnabled(fragment.getContext(), "eew_vibrate_all"))
            fragment.vibrateEnabled = false;

        // demo message is hidden only for actual alerts
        TextView demoMessage = (TextView) fragment.rootView.findViewById(Ids.demo_message);
        // A missing status also counts as a non-actual alert, so the demo notice stays visible.
        String status = fragment.eew.status;
        demoMessage.setVisibility(status != null && status.equalsIgnoreCase("Actual") ? View.GONE : View.VISIBLE);
        // Minute, second and colon texts are all set to yellow together so the countdown reads as
        // one unit.
        fragment.minuteText.setTextColor(Color.YELLOW);
        fragment.secondText.setTextColor(Color.YELLOW);
        ((TextView) fragment.rootView.findViewById(Ids.colon)).setTextColor(Color.YELLOW);

        // The origin time is printed in the device's default time zone over two lines, followed by
        // distance, magnitude, depth, epicentre and source.
        Calendar eewCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        eewCalendar.setTimeInMillis(fragment.eew.t);
        DateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
        localFormat.setTimeZone(TimeZone.getDefault());
        String info = StringUtils.builderOf(localFormat.format(eewCalendar.getTime()), "\n")
                .append(String.format("距離 : %.1f km\n", Double.valueOf(fragment.distance)))
                .append(String.format("規模 : %.1f\n", Double.valueOf(fragment.eew.magnitude)))
                .append(String.format("深度 : %.1f km\n", Double.valueOf(fragment.eew.depth)))
                .append(String.format("震央 : (%.2f, %.2f)\n", Double.valueOf(fragment.eew.lat),
                        Double.valueOf(fragment.eew.lon)))
                .append("警報來源:\n" + fragment.eew.src).toString();
        fragment.infoText.setText(info);

        // eewCalendar is moved forward only after the info text is built, so that text keeps the
        // origin time. The cast truncates, so 9.8 s adds 9 s.
        DateFormat arrivalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        eewCalendar.add(Calendar.SECOND, (int) fragment.arrivalSeconds);
        fragment.arrivalTimeText.setText(arrivalFormat.format(eewCalendar.getTime()));

        intensity = fragment.intensity;
        // Defaults cover intensity 0 and any unmatched value. 5 and 5.5 both display "5" and
        // differ only in the weak or strong suffix, and 6 and 6.5 likewise.
        String scaleNumber = "0";
        String scaleSuffix = "級";
        if (intensity == 1) {
            scaleNumber = "1";
        } else if (intensity == 2) {
            scaleNumber = "2";
        } else if (intensity == 3) {
            scaleNumber = "3";
        } else if (intensity == 4) {
            scaleNumber = "4";
        } else if (intensity == 5) {
            scaleNumber = "5";
            scaleSuffix = "弱";
        } else if (intensity == 5.5f) {
            scaleNumber = "5";
            scaleSuffix = "強";
        } else if (intensity == 6) {
            scaleNumber = "6";
            scaleSuffix = "弱";
        } else if (intensity == 6.5f) {
            scaleNumber = "6";
            scaleSuffix = "強";
        } else if (intensity == 7) {
            scaleNumber = "7";
        }
        if (fragment.scaleText != null)
            fragment.scaleText.setText(scaleNumber);
        if (fragment.scaleSuffixText != null)
            fragment.scaleSuffixText.setText(scaleSuffix);

        // Background and text colours both come from EarthquakeMath for the same intensity, so
        // they stay paired.
        View scaleBackground = fragment.rootView.findViewById(Ids.intensity_scale_background);
        if (scaleBackground != null)
            scaleBackground.setBackgroundColor(EarthquakeMath.intensityBackgroundColor(fragment.getContext(), fragment.intensity));
        int scaleColor = EarthquakeMath.intensityTextColor(fragment.getContext(), fragment.intensity);
        TextView scaleTitle = (TextView) fragment.rootView.findViewById(Ids.earthquakeScale_title);
        if (scaleTitle != null)
            scaleTitle.setTextColor(scaleColor);
        if (fragment.scaleSuffixText != null)
            fragment.scaleSuffixText.setTextColor(scaleColor);
        if (fragment.scaleText != null)
            fragment.scaleText.setTextColor(scaleColor);
        fragment.applyIntensity(fragment.intensity);

        // Removing before posting leaves at most one pending refresh; a delay of 0 runs it on the
        // next loop pass.
        if (fragment.map != null) {
            Handler handler = fragment.handler;
            if (handler != null) {
                RefreshRunnable refreshRunnable = fragment.refreshRunnable;
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 0L);
            }
        }
    }

    /**
     * One lock is requested on the first call and reused afterwards. Any failure is swallowed so a
     * keyguard error cannot stop the alert screen.
     */
    public final void setKeyguardEnabled(boolean enable) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardLock == null)
                keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
            if (enable)
                keyguardLock.reenableKeyguard();
            else
                keyguardLock.disableKeyguard();
        } catch (Exception ex) {
        }

    }

    @Override
    public final void onAttachedToWindow() {
        // Mask and value are equal, so these four flags are switched on and every other window
        // flag is left unchanged; SHOW_WHEN_LOCKED lets the alert draw over the lock screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so other code can see the alert screen is open for the whole of
        // its life.
        isActive = true;


        setContentView(Layouts.activity_cwbeew);
        {
            // Without overlay permission the user is only warned; the screen still loads.
            if (!Settings.canDrawOverlays(EEWActivity.this)) {
                Toast.makeText(this, "您的裝置沒有權限，無法直接跳出地震速報畫面，請到設定重新取得授權。", Toast.LENGTH_LONG).show();
            }
        }
        // Read here only to set the title; showEew checks the intent again itself.
        loadEewFromIntent();
        setTitle("地震速報");
        if (eewData != null) {
            // Test messages get a title that tells a local simulation apart from a remote test.
            if ("EEW_TEST_MESSAGE".equalsIgnoreCase(eewData.identifier)) {
                if ("LOCAL_DEMO".equalsIgnoreCase(eewData.exerciseCode))
                    setTitle("地震速報-測試畫面-本地模擬");
                else
                    setTitle("地震速報-測試畫面-遠端訊息");
            }
        }

        // Preferences are refreshed before showEew reads the per-level switches.
        EewPrefs.refresh(this);


        String exerciseCode = eewData != null ? eewData.exerciseCode : null;

        View preview = findViewById(Ids.camera_preview);
        // The controller exists before showEew so the first alert can toggle the torch.
        flashlight = new FlashlightController();
        flashlight.preview = null;
        flashlight.context = this;

        // The fragment is looked up after setContentView, and before showEew, which dereferences
        // it.
        eewFragment = (EEWFragment) getSupportFragmentManager().findFragmentById(Ids.fragment_eew);
        showEew(eewData);


        // Registering after the first showEew means bus alerts are handled only once the initial
        // alert is drawn.
        EventBusHolder.getBus().register(this);

        setupBannerAd("ca-app-pub-0000000000000000/0000000001");
        setupInterstitialAd("ca-app-pub-0000000000000000/0000000002");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public final void onDestroy() {
        // The flag is cleared and the bus subscription dropped before anything else, so no more
        // alerts reach a dying activity.
        isActive = false;
        EventBusHolder.getBus().unregister(this);
        try {
            // If the app is not otherwise running, its main screen is started so the user is not
            // left outside the app.
            if (!AppInfo.isAppRunning(this)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        } catch (Exception ex) {
        } catch (Error er) {
        }


        // Both Exception and Error are caught above, so super.onDestroy is always reached.
        super.onDestroy();


    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            AudioManager audMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // Volume keys adjust the media stream and are consumed with true; every other key goes
            // to the default handling.
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    audMgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    return true;

                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    audMgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);

            }
        } catch (Exception ex) {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onPause() {

        //reset device
        try {
            // Any previous player is stopped and released before a new one is created, so at most
            // one is held.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, RawResources.none);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception ex) {
        }

        try {
            if (flashlight != null)
                flashlight.setTorch(false);
        } catch (Exception ex) {
        }
        // While the alert is not in front, the torch is off and the keyguard is back on.
        setKeyguardEnabled(true);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A repeat index of -1 plays the pattern once.
        v.vibrate(new long[]{1 * 1000, 0 * 500}, -1);

        super.onPause();
    }

    @Override
    public final void onResume() {
        try {
            // Mirrors onPause: preferences are restored and the player is rebuilt; both Error and
            // Exception are ignored.
            EewPrefs.restore(this);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, RawResources.none);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Error ex) {
        } catch (Exception ex) {
        }

        try {
            // The torch is relit only if showEew left flashlightOn true.
            if (flashlightOn && flashlight != null)
                flashlight.setTorch(true);
        } catch (Exception ex) {
        }
        // The keyguard stays disabled while the alert is in front.
        setKeyguardEnabled(false);
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
