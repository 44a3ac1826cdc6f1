/*
 * Builds a list item that hosts a WebView. The view is added to the item's container at full width
 * and 200 dp tall, configured, and given a client built around this holder.
 */
package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class WebViewHolder extends BaseViewHolder {
  public String html;
  public boolean loading;
  public String url;
  public final SduiBlockAdapter host;
  public final WebView webView;

  public WebViewHolder(SduiBlockAdapter host, View itemView, WebView webView) {
    super(itemView);
    this.host = host;
    this.webView = webView;
    ViewGroup container = (ViewGroup) itemView.findViewById(ViewIds.webview_container);
    container.addView(webView, new ViewGroup.LayoutParams(-1, host.dpToPx(200)));
    CommonUtils2.configureWebView(webView, true);
    webView.setWebViewClient(new MenuWebViewClient(this));
    ((HashSet) host.extraData).add(webView);
    // Drops any earlier registry entry for this view, then adds a weak reference so the registry
    // does not keep the view alive.
    WebViewRegistry.unregister(webView);
    WebViewRegistry.webViews.add(new WeakReference(webView));
  }
}
