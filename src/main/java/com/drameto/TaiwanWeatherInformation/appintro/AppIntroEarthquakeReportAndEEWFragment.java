/*
 * Shows one intro page whose body is a bundled HTML asset rendered in a WebView with a transparent
 * background, so the page layout's own background shows behind the text. The fragment takes no
 * arguments and keeps no state of its own; newInstance returns an empty instance, and all content
 * is fixed by the asset path.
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

public class AppIntroEarthquakeReportAndEEWFragment extends Fragment {
    private static final String TAG =  AppIntroEarthquakeReportAndEEWFragment.class.getSimpleName();
    private View rootView;

    /**
     * a static method to get instance.
     *
     * @return a new instance
     */
    public static AppIntroEarthquakeReportAndEEWFragment newInstance() {
        return new AppIntroEarthquakeReportAndEEWFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        rootView = inflater.inflate(R.layout.app_intro_page_earthquake_report_and_eew, container, false);

        WebView wvContent = (WebView) rootView.findViewById(R.id.webview);

        /* 透明背景色 */
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        wvContent.loadUrl("file:///android_asset/html/earthquake_report_and_eew.html");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
