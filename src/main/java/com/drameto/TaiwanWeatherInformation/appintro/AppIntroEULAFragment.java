/*
 * Intro page that shows the bundled eula.html asset in a WebView. Setup sits inside a catch-all,
 * so a failure while configuring or loading still returns the inflated page, just without the
 * content.
 */
package com.drameto.TaiwanWeatherInformation.appintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import android.support.v4.app.Fragment;

import com.drameto.TaiwanWeatherInformation.R;

public class AppIntroEULAFragment extends Fragment {

    private static final String TAG = AppIntroEULAFragment.class.getSimpleName();

    private View rootView;

    public AppIntroEULAFragment() {
    }

    public static AppIntroEULAFragment newInstance() {

        return new AppIntroEULAFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_intro_page_eula, container, false);

        try {
            WebView tv = (WebView) rootView.findViewById(R.id.webview);

            // Fully transparent colour, so the layout's background shows through behind the page.
            tv.setBackgroundColor(0x00000000);

            // Returning true consumes the long press, and setLongClickable(false) turns it off as
            // well, so the WebView's own long-press handling does not run.
            tv.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    // Consume the long click
                    return true;
                }
            });
            tv.setLongClickable(false);

            tv.loadUrl("file:///android_asset/html/eula.html");
        } catch (Throwable t) {

        }
        return rootView;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

}
