/*
 * Build flag that is enabled only when the base flag is on and the WebView reports multi-process
 * mode. It returns false when the base flag is off or the feature name is not supported.
 */
package BriveVo;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

public final class MultiProcessFeature extends BuildFlag {
    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        if (WebViewFeatureInternal.isSupported("MULTI_PROCESS")) {
            int defaultValue = WebViewCompat.DEFAULT_VALUE;
            // Once the name check has passed, a WebView lacking MULTI_PROCESS makes this method
            // throw instead of returning false.
            if (!WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView()) {
                throw WebViewFeatureInternal.getUnsupportedOperationException();
            }
            return WebViewGlueCommunicator.getFactory().getStatics().isMultiProcessEnabled();
        }
        return false;
    }

    public MultiProcessFeature(int level, String key, String name) {
        super(level, key, name);
    }
}
