/*
 * Intro page that lets the user turn automatic location detection on or off and shows the detected
 * city and town. It keeps three things in step: the switch, the auto-detect flag saved in
 * AppSetting, and the system location providers. Turning the switch on requests permission through
 * AppIntroDetectHereFragmentPermissionsDispatcher, and startDetectHereLocation enqueues a one-time
 * DetectLocationWorker; turning it off cancels that work. Town results and provider changes arrive
 * over EventBus while the fragment is started. The status and switch handlers do nothing until the
 * host sets the visible-hint flag through setmUserVisibleHint.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import BriveVo.AppIntroDetectHereFragmentPermissionsDispatcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import android.support.v4.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.worker.DetectLocationWorker;
import com.drameto.common.preferences.AppSetting;
import com.drameto.common.eventbus.EventDetectHereTownInfoItem;
import com.drameto.common.eventbus.EventLocationProviderChanged;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class AppIntroDetectHereFragment extends Fragment {

    private static final String TAG = AppIntroDetectHereFragment.class.getSimpleName();

    private Unbinder unbinder;
    private View rootView;

    /**
     * Visible from the moment detection work is enqueued until a town event arrives or the switch
     * is turned off.
     */
    @BindView(R.id.progressBar_location_detecting)
    ProgressBar progressBarLocationDetecting;
    @BindView(R.id.switch_detect_location)
    public SwitchCompat switchDetectLocation;

    @BindView(R.id.here_location)
    TextView here_location;
    @BindView(R.id.button_change_location_setting)
    Button buttonChangeLocationSetting;
    @BindView(R.id.status)
    TextView status;

    /**
     * Last detection work enqueued here, kept so a new start or switching off can cancel it by id;
     * null when nothing is tracked.
     */
    private OneTimeWorkRequest detectWorkRequest;
    public static AppIntroDetectHereFragment newInstance() {

        return new AppIntroDetectHereFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_auto_detect_location, container, false);

        // Binding fills the @BindView fields and attaches the switch and button listeners; unbind
        // in onDestroyView clears them again, so view fields can be null after that.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Registered only between onStart and onStop, so town and provider events sent while the
        // fragment is stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        // Re-syncs on every resume, for example when returning from the system location settings.
        updatePositioningStatus();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Gate checked by updatePositioningStatus and onLocationSwitchChange; while it is false both
     * return at once, so switch changes are not saved and no detection starts.
     */
    boolean userVisibleHint = false;



    public boolean ismUserVisibleHint() {
        return userVisibleHint;
    }

    public void setmUserVisibleHint(boolean mUserVisibleHint) {
        this.userVisibleHint = mUserVisibleHint;
    }

    /**
     * Returns true when the GPS or the network provider is enabled; for example GPS off and
     * network on gives true, and both off gives false.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean passiveEnable = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);

        if ((gpsEnable && networkEnable)||(!gpsEnable && networkEnable)||(gpsEnable && !networkEnable))
        {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Does nothing while location is off. When auto-detect is not yet saved, it shows a dialog
     * that back cannot dismiss; YES checks the switch and NO unchecks it, and the switch listener
     * calls onLocationSwitchChange only if the state actually changes.
     */
    public void setPositioningChecked(boolean value)
    {
        if(!isLocationEnabled())return;

        if(!AppSetting.isAutoDetectLocation())
        new AlertDialog.Builder(getActivity())
                .setMessage("請同意授權取得系統的定位，可以即時取得當地的天氣訊息，並且自動計算 地震速報 當地的震度。")
                .setCancelable(false)
                .setPositiveButton("YES，好的", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        switchDetectLocation.setChecked(true);
                    }
                })
                .setNegativeButton("NO，不用了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        switchDetectLocation.setChecked(false);
                    }
                })
                .show();

    }

    /**
     * Syncs the UI with the providers and the saved setting. A saved auto-detect turns the switch
     * on, which fires onLocationSwitchChange if the switch was off. With a provider on, the
     * warning text and settings button are hidden and detection is requested again when
     * auto-detect is saved. With both providers off they are shown so the user can open the
     * settings.
     */
    public void updatePositioningStatus()
    {
        if(!userVisibleHint){return;}
        boolean enabled = isLocationEnabled();

        if(AppSetting.isAutoDetectLocation())
        {
            switchDetectLocation.setChecked(true);
        }

        if(enabled) {
            status.setVisibility(View.INVISIBLE);
            buttonChangeLocationSetting.setVisibility(View.INVISIBLE);
            if(AppSetting.isAutoDetectLocation()) {
                AppIntroDetectHereFragmentPermissionsDispatcher.startDetectHereLocationWithPermissionCheck(this);
            }

        } else {
            status.setVisibility(View.VISIBLE);
            buttonChangeLocationSetting.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Saves the new state first. When checked, it requests permission and detection if a provider
     * is on; with none on, it reverts the setting and the switch and offers to open the system
     * location settings. Unchecking cancels tracked work and hides the progress bar.
     */
    @Optional
    @OnCheckedChanged(R.id.switch_detect_location)
    public void onLocationSwitchChange(boolean checked) {

        if(!userVisibleHint){return;}
        AppSetting.setAutoDetectLocation(checked);

        boolean enabled = isLocationEnabled();

        if (checked) {

            if(enabled)
            {
                AppIntroDetectHereFragmentPermissionsDispatcher.startDetectHereLocationWithPermissionCheck(this);
            }
            else
            {
                // Reverting the switch also re-enters this method with checked false, which
                // cancels any tracked work.
                AppSetting.setAutoDetectLocation(false);
                switchDetectLocation.setChecked(false);
                // notify user
                new AlertDialog.Builder(getActivity())
                        .setMessage("您的系統尚未開啟定位，是否要前往開啟")
                        .setPositiveButton("YES，好的", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton("NO，不用了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                        .show();
            }

        } else
            {
            AppSetting.setAutoDetectLocation(false);

            // Null when detection never started or was already cancelled.
            if(detectWorkRequest != null) {
                WorkManager.getInstance(getContext()).cancelWorkById(detectWorkRequest.getId());
            }
            detectWorkRequest = null;
            progressBarLocationDetecting.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_change_location_setting)
    public void onChangeLocationSetting(View view) {

        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

    }


    // Receive notifications from event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLocationProviderChanged event)
    {
        // Provider on/off changes re-run the status sync so the switch and warning follow the
        // system state.
        if(event == null)return;

        updatePositioningStatus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDetectHereTownInfoItem event)
    {

        if(event == null)return;

        TownInfo townInfo = event.getTownInfoItem();

        if (townInfo == null)return;

        // here_location is cleared by unbind after onDestroyView, so this skips updates when there
        // is no view. The text joins city and town with a space, e.g. cityName X and townName Y
        // gives "X Y".
        if ( here_location != null )
        {
            progressBarLocationDetecting.setVisibility(View.GONE);
            String where = townInfo.cityName + " " + townInfo.townName;
            here_location.setText(where);
        }
    }



    /**
     * Saves auto-detect as on, cancels any earlier tracked request, then enqueues a fresh
     * DetectLocationWorker, so at most one request is tracked here at a time.
     */
    public void startDetectHereLocation() {
        AppSetting.setAutoDetectLocation(true);

        if(detectWorkRequest != null) {
            WorkManager.getInstance(getContext()).cancelWorkById(detectWorkRequest.getId());
        }
        detectWorkRequest = new OneTimeWorkRequest.Builder(DetectLocationWorker.class).build();
        WorkManager.getInstance(getContext()).enqueue(detectWorkRequest);

        progressBarLocationDetecting.setVisibility(View.VISIBLE);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // delegate the permission handling to the generated dispatcher
        AppIntroDetectHereFragmentPermissionsDispatcher.onRequestPermissionsResult(AppIntroDetectHereFragment.this, requestCode, grantResults);

    }


    /**
     * Unchecking the switch fires onLocationSwitchChange with false, which saves the setting as
     * off and cancels tracked work; a long toast then tells the user.
     */
    public final void onLocationPermissionDenied() {
        // set original value
        switchDetectLocation.setChecked(false);

        Toast.makeText(getContext(), "您拒絕了自動定位授權", Toast.LENGTH_LONG).show();
    }


    /**
     * Continues the permission request at once without showing any rationale to the user.
     */
    public static void showLocationRationale(PermissionRequest request) {
        request.proceed();
    }
}
