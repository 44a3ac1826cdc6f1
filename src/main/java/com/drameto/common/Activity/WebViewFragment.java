/*
 * Supplies the WebView that WebActivity loads pages into. onCreateView inflates the layout, clears
 * the cache and history, turns on JavaScript, DOM storage, geolocation and zoom, and attaches a
 * chrome client and a web client that each get this fragment. onDestroy tears the view down and
 * sets webView back to null, so later callers see no view.
 */
package com.drameto.common.Activity;

import BriveVo.BaseFragment;
import BriveVo.FragmentLayouts;
import BriveVo.FragmentViewIds;
import BriveVo.WebChromeClientImpl;
import BriveVo.WebViewClientImpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebViewFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, the XML layout parameters of the root are not resolved against the
        // container.
        rootView = inflater.inflate(FragmentLayouts.fragment_webview, null);

        // If inflation yields no view, webView stays null, so callers such as WebActivity must
        // check it before loading.
        if (rootView != null) {
            webView = rootView.findViewById(FragmentViewIds.webview);
            progressBar = rootView.findViewById(FragmentViewIds.progressBar);

            // clearCache(true) also deletes the files on disk, so each new fragment starts with no
            // cached pages and no back history.
            webView.clearCache(true); //clear cache
            webView.clearHistory(); //clear history
            WebSettings webSettings = webView.getSettings();
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            // Pinch zoom stays available while setDisplayZoomControls(false) hides the on-screen
            // zoom buttons.
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webView.setWebChromeClient(new WebChromeClientImpl(this));
            webView.setWebViewClient(new WebViewClientImpl(0, this));
        }

        return rootView;
    } // END onCreateView

    @Override
    public final void onDestroy() {

        // Loading is stopped and the clients are detached first, so no callback reaches a
        // destroyed fragment. Blank content is then swapped in, and the reference is dropped last.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadData("", "text/html", "utf-8");
            webView.reload();
            webView.removeAllViews();
            webView.clearHistory();
            webView = null;
        }
        super.onDestroy();
    } // END onDestroy

}
