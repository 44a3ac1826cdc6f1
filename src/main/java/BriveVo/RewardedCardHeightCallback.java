/*
 * Resizes a card's web view to fit its content, using a string that reports the content height and
 * width.
 */
package BriveVo;

import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.drameto.ads.AdRewardedCardView;

public final class RewardedCardHeightCallback implements ValueCallback {
    public final AdRewardedCardView card;

    public RewardedCardHeightCallback(AdRewardedCardView card) {
        this.card = card;
    }

    @Override
    public final void onReceiveValue(Object value) {
        double scale;
        String str = (String) value;
        String str2 = AdRewardedCardView.cardHtml;
        AdRewardedCardView adRewardedCardView = this.card;
        WebView webView = adRewardedCardView.webView;
        if (webView != null && str != null) {
            try {
                // Input looks like "[300,360]": the brackets are stripped, the first number is the
                // content height and the second is the content width.
                String strReplace = str.replace("[", "").replace("]", "");
                String[] strArrSplit = strReplace.split(",");
                if (strArrSplit.length >= 2) {
                    double contentHeight = Double.parseDouble(strArrSplit[0].trim());
                    double contentWidth = Double.parseDouble(strArrSplit[1].trim());
                    // Non-positive heights and parse failures leave the size unchanged.
                    if (!(contentHeight <= 0.0d)) {
                        // Content is scaled to the view's width. For example, a view width of 1080
                        // over a content width of 360 gives 3, so a height of 300 becomes 900.
                        // When either width is unknown, the display density is used instead.
                        if (contentWidth <= 0.0d || webView.getWidth() <= 0) {
                            scale = adRewardedCardView.getResources().getDisplayMetrics().density;
                        } else {
                            scale = webView.getWidth() / contentWidth;
                        }
                        int iCeil = (int) Math.ceil(contentHeight * scale);
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        // Layout params are reassigned only when the height actually changes,
                        // which avoids needless layout passes.
                        if (layoutParams != null && layoutParams.height != iCeil) {
                            layoutParams.height = iCeil;
                            webView.setLayoutParams(layoutParams);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
