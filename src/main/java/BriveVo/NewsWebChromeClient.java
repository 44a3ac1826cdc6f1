package BriveVo;

import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.weathernews.NewsReaderActivity;

import java.util.List;

public final class NewsWebChromeClient extends BaseWebChromeClient {
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Reading this static field initialises NewsReaderActivity if it is not already; the local
        // is not used further.
        List list = NewsReaderActivity.googleHosts;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        List list = NewsReaderActivity.googleHosts;
    }

    /**
     * The int goes unchanged to BaseWebChromeClient.
     */
    public NewsWebChromeClient(int i) {
        super(i);
    }
}
