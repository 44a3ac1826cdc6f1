package BriveVo;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of the ad WebViews (kind 0): a page may not put up alert, confirm or prompt
 * dialogs (each is answered as cancelled) and its console output is not logged.
 */
public final class SilentWebChromeClient extends WebChromeClient {
    public final int kind;

    public SilentWebChromeClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        result.cancel();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.cancel();
        return true;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
