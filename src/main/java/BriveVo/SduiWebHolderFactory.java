package BriveVo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.Callable;

/**
 * Builds the holder of an SDUI web block around a pooled WebView (layout sdui_block_web).
 */
public final class SduiWebHolderFactory implements Callable {
    public final SduiBlockAdapter adapter;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final WebView webView;

    public SduiWebHolderFactory(SduiBlockAdapter adapter, LayoutInflater inflater, ViewGroup parent, WebView webView) {
        this.adapter = adapter;
        this.inflater = inflater;
        this.parent = parent;
        this.webView = webView;
    }

    @Override
    public final Object call() {
        return new WebViewHolder(adapter, inflater.inflate(SduiLayoutIds.sdui_block_web, parent, false), webView);
    }
}
