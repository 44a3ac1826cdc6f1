/*
 * Intro page that shows upgrade notes from a bundled HTML asset in a WebView with a transparent
 * background and long press turned off. All WebView setup sits in a try block that swallows any
 * Throwable, so if the WebView cannot be found or set up, the inflated layout is shown without
 * content and the intro does not crash.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroUpgradeInfoFragment extends Fragment {
    private static final String TAG =  AppIntroUpgradeInfoFragment.class.getSimpleName();
    private View rootView;

    /**
     * a static method to get instance.
     *
     * @return a new instance
     */
    public static AppIntroUpgradeInfoFragment newInstance() {
        return new AppIntroUpgradeInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_page_upgrade_info, container, false);

        try {
            WebView wvContent = (WebView) rootView.findViewById(R.id.webview);

            // 透明背景色
            wvContent.setBackgroundColor(Color.TRANSPARENT);

            // Returning true marks the long press as handled, so the WebView's own text selection
            // or context menu does not open; setLongClickable(false) below also stops long clicks
            // from being delivered.
            wvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            wvContent.setLongClickable(false);

            wvContent.loadUrl("file:///android_asset/html/upgrade_info.html");
        }catch (Throwable t) {
            // ignored
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
