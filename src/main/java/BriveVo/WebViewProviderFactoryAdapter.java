package BriveVo;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * The WebView provider's factory boundary seen as a WebViewProviderFactory: each call goes to
 * androidx.webkit's adapter, which turns the provider's invocation handlers into the boundary
 * interfaces.
 */
public final class WebViewProviderFactoryAdapter implements WebViewProviderFactory {
    public final androidx.webkit.internal.WebViewProviderFactoryAdapter adapter;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface boundary) {
        this.adapter = new androidx.webkit.internal.WebViewProviderFactoryAdapter(boundary);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return adapter.createWebView(webView);
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return adapter.getProfileStore();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return adapter.getStatics();
    }

    @Override
    public String[] getSupportedFeatures() {
        return adapter.getWebViewFeatures();
    }
}
