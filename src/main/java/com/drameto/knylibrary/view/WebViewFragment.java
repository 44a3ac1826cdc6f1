/*
 * A fragment that shows a WebView with a progress bar and reports each load's outcome to an
 * optional listener. onCreateView inflates the layout, configures the settings and installs two
 * clients. The chrome client drives the progress bar and reports success when progress reaches
 * 100. The web client sends URLs marked newwindow=true to an external intent and replaces a failed
 * page with an inline error message. loadUrl only works after onCreateView has created the
 * WebView, and onDestroy detaches both clients and drops the WebView.
 */
package com.drameto.knylibrary.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.drameto.knylibrary.R;
import com.drameto.knylibrary.utils.UriActionIntent;

public class WebViewFragment extends Fragment {
    private static final String TAG = WebViewFragment.class.getSimpleName();
    private Activity activity;
    private View rootView;

    private WebView webView;
    private ProgressBar progressBar;

    // 是否處理url
    private boolean processUrl = false;

    public boolean isProcessUrl() {
        return processUrl;
    }

    public void setProcessUrl(boolean processUrl) {
        this.processUrl = processUrl;
    }

    private OnLoadDataCompletedListener loadDataCompletedListener;

    // 是否已經載入頁面內容
    private boolean pageLoaded = false;

    /**
     * Listener
     */
    public void setOnLoadDataCompletedListener(OnLoadDataCompletedListener listener) {
        this.loadDataCompletedListener = listener;
    }

    public interface OnLoadDataCompletedListener {
        void onLoadDataCompletedListener(boolean isSuccess);
    }

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Kept so the web client can build and dispatch intents for newwindow=true URLs.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the container does not supply the root view's layout
        // parameters.
        rootView = inflater.inflate(R.layout.fragment_webview, null);
        if (rootView != null) {
            webView = (WebView) rootView.findViewById(R.id.webview);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

            // Cache and history are wiped every time the view is created, so each fragment view
            // starts empty.
            webView.clearCache(true);
            webView.clearHistory();
            final WebSettings setting = webView.getSettings();
            setting.setBuiltInZoomControls(true);
            // setDisplayZoomControls exists from API 11 on. It hides the on-screen zoom buttons
            // while pinch zoom stays enabled.
            if (Build.VERSION.SDK_INT >= 11) {
                setting.setDisplayZoomControls(false);
            }

            // 添加對JavaScript的支援
            setting.setJavaScriptEnabled(true);
            // 設定為無限大的Layout為了適用手機螢幕解析度
            setting.setUseWideViewPort(true);
            // 設定是否以概覽模式載入頁面（縮小至螢幕寬度）
            setting.setLoadWithOverviewMode(true);
            // 啟用scale支援
            setting.setSupportZoom(true);
            // 優先使用cache，否則從網路載入
            setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // 設定是否允許HTML中的Javascript啟動新的視窗。例如window.open方法。
            setting.setJavaScriptCanOpenWindowsAutomatically(true);

            // 顯示載入進度條
            webView.setWebChromeClient(new WebChromeClient() {
                public final void onProgressChanged(WebView webview, int percent) {
                    super.onProgressChanged(webview, percent);
                    // Every load that reaches 100 percent reports true, including the inline error
                    // page loaded by onReceivedError. As a result, the listener can receive false
                    // and then true for one failed URL.
                    if (percent < 100) {
                        progressBar.setProgress(percent);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        // pageLoaded is set here only and is never cleared by the shown code.
                        pageLoaded = true;
                        progressBar.setVisibility(View.GONE);
                        if (loadDataCompletedListener != null) {
                            loadDataCompletedListener.onLoadDataCompletedListener(true);
                        }
                    }
                }
            });

            // 處理應用程式的綱要
            webView.setWebViewClient(new WebViewClient() {

                public final void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean processed = false;
                    if (url != null && url.indexOf("newwindow=true") > 0) {
                        // 如果有此url,啟用系統瀏覽器
                        if (url != null) {
                            try {
                                final Intent intent = UriActionIntent.getUrlIntent(activity, url);

                                // If processIntent reports the intent as not consumed, the URL
                                // loads in this WebView instead. Exceptions are swallowed, and the
                                // URL still counts as handled below.
                                boolean consumed = UriActionIntent.processIntent(activity, intent);
                                if (!consumed) {
                                    view.loadUrl(url);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // 表示已處理
                        processed = true;
                    } else {
                        // The default implementation returns false, which lets the WebView load
                        // the URL itself.
                        processed = super.shouldOverrideUrlLoading(view, url);
                    }
                    return processed;
                }

                public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // 顯示錯誤訊息
                    if (loadDataCompletedListener != null) {
                        loadDataCompletedListener.onLoadDataCompletedListener(false);
                    }
                    // The error page is built inline and declares UTF-8 so the Chinese message
                    // renders correctly; it is loaded in place of the failed page.
                    final String message = "載入失敗，可能資料不存在，或是網路連接錯誤。";
                    final String data = "<html>" +
                            " <meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\">" +
                            " <H1>" +
                            message +
                            "</H1>" +
                            "</html>";
                    view.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
            });


        }
        return rootView;
    }

    public void loadUrl(String url) {
        // Only strings starting with "http", which includes "https", are loaded. A null URL, any
        // other scheme, or a call before onCreateView reports false to the listener.
        if (webView != null && url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            if (loadDataCompletedListener != null) {
                loadDataCompletedListener.onLoadDataCompletedListener(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // have to stop the video, audio
            webView.stopLoading();

            // Clients are removed before the blank load and reload, so those loads do not reach
            // the listener or the progress bar during teardown.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadData("", "text/html", "utf-8");
            webView.reload();
            webView.removeAllViews();
            webView.clearHistory();
            // Once this is null, later loadUrl calls report false instead of loading.
            webView = null;
        }
        super.onDestroy();
    }
}
