/*
 * Intro page that checks, each time it resumes, whether the app is excluded from the system's
 * battery optimizations, shows the result, and offers a button that opens the system screen to
 * grant the exclusion. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView, so status and buttonGetPermission are usable only between those calls. A button
 * tap reports the click through GA and FA, then starts the intent built by PowerSaverHelper;
 * coming back from that screen runs onResume again, which refreshes the text.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.knylibrary.Analytics.FA;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.app.xApp;
import com.drameto.knylibrary.power.PowerSaverHelper;

public class AppIntroPowerSaverWhilteListFragment extends Fragment {
    private static final String TAG =  AppIntroPowerSaverWhilteListFragment.class.getSimpleName();
    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.button_get_permission)
    Button buttonGetPermission;

    /**
     * a static method to get instance.
     *
     * @return a new instance
     */
    public static AppIntroPowerSaverWhilteListFragment newInstance() {
        return new AppIntroPowerSaverWhilteListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_page_power_saver_white_list, container, false);
        // The Unbinder is kept so onDestroyView can clear the view fields; otherwise the fragment
        // would keep holding the destroyed view tree.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The check runs here rather than in onCreateView so the status is updated after the user
        // returns from the system settings screen.
        super.onResume();
        String Package = getContext().getPackageName();
        String Name = xApp.getAppName(getContext());

        PowerSaverHelper.WhiteListedInBatteryOptimizations nWhiteListedInBatteryOptimizations = PowerSaverHelper.getIfAppIsWhiteListedFromBatteryOptimizations(getContext(), Package);
        // Three outcomes: not white-listed shows a warning and leaves the button visible;
        // white-listed shows a confirmation and hides the button; any other result shows the app
        // name with an unknown-status message and also hides the button.
        if(nWhiteListedInBatteryOptimizations == PowerSaverHelper.WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED) {
            status.setText("注意：\n請務必同意，對本程式停止最佳化電池用量，以利能收到地震警報。\n\n" +
                    "如未同意，您的裝置可能會漏失警報的接收。");
        } else if(nWhiteListedInBatteryOptimizations == PowerSaverHelper.WhiteListedInBatteryOptimizations.WHITE_LISTED) {
            status.setText("您已經同意，您的裝置比較能優化警報的接收。");
            //隱藏"同意停止最佳化電池用量"按鈕
            buttonGetPermission.setVisibility(View.GONE);
        } else {
            status.setText(Name + " 電池最佳化狀態不明。");
            //隱藏"同意停止最佳化電池用量"按鈕
            buttonGetPermission.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*---------------------------------------button event---------------------------------------*/

    @OnClick(R.id.button_get_permission)
    public void get_permission(View view) {
        get_permission(getContext());
    }

    /**
     * The click is logged through GA and FA before startActivity, so it is recorded even if
     * launching the settings screen then fails.
     */
    public void get_permission(Context context) {
        String Package = getContext().getPackageName();
        //Track action
        GA.trackEvent("BATTERY_OPTIMIZATION", "click", "GET_PERMISSION");
        Bundle analytics__Params = new Bundle();
        analytics__Params.putString("click", "GET_PERMISSION");
        FA.logEvent("BATTERY_OPTIMIZATION", analytics__Params);

        startActivity(PowerSaverHelper.prepareIntentForWhiteListingOfBatteryOptimization(getContext(),Package,false));
    }
}
