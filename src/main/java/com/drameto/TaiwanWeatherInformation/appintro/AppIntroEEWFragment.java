/*
 * Intro page about earthquake early-warning alerts. On resume, on API 23 and later, it checks
 * whether the app may draw over other apps. It stores the answer under the preference key
 * eew_received and shows or clears a warning. The demo controls build a randomized sample alert,
 * serialize it through AlertParser and open EEWActivity with it, while the settings button opens
 * EarthquakeSettingsActivity. getWindowPermission asks for the overlay permission through xApp and
 * updates the status text from the user's choice.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drameto.TaiwanWeatherInformation.R;
import BriveVo.AlertParser;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.app.xApp;
import com.drameto.knylibrary.utils.DoPreferences;

import java.util.Calendar;
import java.util.TimeZone;

public class AppIntroEEWFragment extends Fragment {

    private static final String TAG = AppIntroEEWFragment.class.getSimpleName();

    private Unbinder unbinder;
    private View rootView;

    @BindView(R.id.eew_receive_status)
    public TextView eew_receive_status;


    public AppIntroEEWFragment() {
    }

    public static AppIntroEEWFragment newInstance() {

        return new AppIntroEEWFragment();
    }

    /**
     * The status text changes only for the two dialog choices, and the null checks skip the update
     * once unbind has cleared the field.
     */
    public void getWindowPermission(int requestCode)
    {
        xApp.getWindowsOverlayPermission(getActivity(), requestCode, new xApp.OnWindowsOverlayPermissionListener() {
            @Override
            public void onClickReject() {
                if ( eew_receive_status != null ) eew_receive_status.setText("您關閉了接收地震速報功能");
            }

            @Override
            public void onClickAllow() {
                if ( eew_receive_status != null ) eew_receive_status.setText("");
            }

            @Override
            public void onPermissionReject() {

            }

            @Override
            public void onPermissionAllow() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_page_eew, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
    public void onDestroyView() {

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The overlay check runs only from API 23; on older versions nothing is saved and the text
        // is left as it is.
        if(Build.VERSION.SDK_INT >= 23) {

            // Null after onDestroyView has unbound the views.
            if ( eew_receive_status != null )
            {
                if(Settings.canDrawOverlays(getActivity())) {
                    DoPreferences.savePreferences(getActivity(),"eew_received",true);
                    eew_receive_status.setText("");
                } else {
                    DoPreferences.savePreferences(getActivity(),"eew_received",false);
                    eew_receive_status.setText("您未授權，地震速報無法接收，如要開啟，請按 設定");
                }
            }
        }
    }

    /**
     * Bound to both the image and the demo button. The sample time is ten seconds before now.
     * Math.random returns values in [0, 1), so depth falls in [5, 35), magnitude in [5, 8),
     * latitude in [22, 25) and longitude in [120, 122). With 0.5 drawn each time, the values would
     * be depth 20, magnitude 6.5, latitude 23.5 and longitude 121.
     */
    @OnClick({R.id.image_eew, R.id.button_eew_demo})
    public void onEEWDemo() {

        GA.trackEvent("AppIntro", "click","eew_demo", 0);

        // getTimeInMillis is epoch milliseconds whatever the calendar's time zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        CWAEEW eew = new CWAEEW();
        eew.t = cal.getTimeInMillis() - 10000L;
        eew.depth = (float) (5 + Math.random() * 30);
        eew.magnitude = (float) (5 + Math.random() * 3);
        eew.pgaAdj = 1;

        eew.lat = (float) (22 + Math.random() * 3);
        eew.lon = (float) (120 + Math.random() * 2);
        eew.exerciseCode = "local_demo";

        eew.identifier = "demo";
        eew.exitAction = "interstitial";

        Bundle bundle = new Bundle();
        // EEWActivity receives the alert as JSON in the extra eew_json.
        bundle.putString("eew_json", AlertParser.INSTANCE.toJson(eew));

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(),EEWActivity.class);
        startActivity(intent);

    }

    @OnClick({ R.id.button_eew_setting})
    public void onEEWSetting() {

        GA.trackEvent("AppIntro", "click","eew_setting", 0);

        // An empty bundle, so the settings activity gets no extras.
        Bundle bundle = new Bundle();

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), EarthquakeSettingsActivity.class);
        startActivity(intent);

    }
}
