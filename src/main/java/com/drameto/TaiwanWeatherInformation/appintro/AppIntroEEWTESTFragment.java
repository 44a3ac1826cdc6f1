/*
 * Intro page whose image and button both open EEWTestMessageActivity after logging an analytics
 * click. Views are bound in onCreateView and unbound in onDestroyView; no other state is kept.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.knylibrary.Analytics.GA;

public class AppIntroEEWTESTFragment extends Fragment {

    private static final String TAG = AppIntroEEWTESTFragment.class.getSimpleName();

    private Unbinder unbinder;
    private View rootView;

    public AppIntroEEWTESTFragment() {
    }

    public static AppIntroEEWTESTFragment newInstance() {

        return new AppIntroEEWTESTFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_page_eew_test, container, false);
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

        // Unbinding removes the click listeners; the null check covers the case where onCreateView
        // never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {

        super.onResume();


    }


    /**
     * Opens EEWTestMessageActivity with an empty extras bundle, after tracking the click under the
     * AppIntro category.
     */
    @OnClick({R.id.image_eew_test_message, R.id.button_eew_test_message})
    public void onEEWTestMessage() {

        GA.trackEvent("AppIntro", "click","EEW-TEST-MESSAGE", 0);

        Bundle bundle = new Bundle();

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(getActivity(), EEWTestMessageActivity.class);
        startActivity(intent);

    }
}
