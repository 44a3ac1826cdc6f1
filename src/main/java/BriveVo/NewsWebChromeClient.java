/*
 * Chrome client for the news reader that forwards progress and title updates to the platform
 * client and keeps its default behaviour.
 */
package BriveVo;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.util.List;

public final class NewsWebChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Calling super keeps the default WebChromeClient handling for each update.
        super.onProgressChanged(view, newProgress);
        List list = NewsReaderActivity.googleHosts;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        List list = NewsReaderActivity.googleHosts;
    }

    /**
     * The int (the reader's client kind) is not needed by the platform client.
     */
    public NewsWebChromeClient(int i) {
        super();
    }
}
