/*
 * Welcome page of the intro that shows the app's version name, prefixed with "V", in a TextView
 * bound by ButterKnife. The tvVersion field is valid only between onCreateView and onDestroyView,
 * where the Unbinder clears it again.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drameto.TaiwanWeatherInformation.R;
import BriveVo.AppInfo;

public class AppIntroWelcomeFragment extends Fragment {
    private static final String TAG =  AppIntroWelcomeFragment.class.getSimpleName();
    private View rootView;
    private Unbinder unbinder;

    @BindView(R.id.version)
    TextView tvVersion;

    /**
     * a static method to get instance.
     *
     * @return a new instance
     */
    public static AppIntroWelcomeFragment newInstance() {
        return new AppIntroWelcomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_welcome, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The text is set only after binding, because tvVersion is null before that; AppInfo reads
        // the version name through the hosting activity, so a version name of 2.3 is shown as
        // V2.3.
        tvVersion.setText("V"+AppInfo.getVersionName(getActivity()));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
