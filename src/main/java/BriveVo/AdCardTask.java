/*
 * Runs one operation on a StoreRewardedCard's rewardedCardView, chosen by the action code fixed at
 * construction: 0 unregisters the card and stops loading, 1 sets the unit and listener, 2 tears
 * the view down and destroys its WebView, 3 starts loading, and any other value hides the view.
 */
package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.drameto.ads.AdRewardedCardView;
import com.drameto.ads.RewardedAdController;

/**
 * 看廣告卡片的各項操作，依 action 決定要執行哪一項。
 */
public final class AdCardTask implements Runnable {

    public final int action;
    public final StoreRewardedCard card;

    public AdCardTask(final StoreRewardedCard card, final int action) {
        this.action = action;
        this.card   = card;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                RewardedAdController.listeners.remove(card);
                card.rewardedCardView.stopLoading();
                break;
            case 1:
                card.rewardedCardView.setUnitId("YOUR_REWARDED_UNIT_ID");
                card.rewardedCardView.setListener(new CacheFailedCallback(10, card));
                break;
            case 2:
                AdRewardedCardView cardView = card.rewardedCardView;
                cardView.stopLoading();
                cardView.disabled = true;
                cardView.rewardState = null;
                // The view's webView field is cleared before destruction, so the view drops its
                // reference even when destroy throws.
                WebView wv = cardView.webView;
                cardView.webView = null;
                if (wv != null) {
                    try {
                        // The WebView is taken out of its parent before destroy() because Android
                        // expects a WebView being destroyed to be out of the view hierarchy.
                        ViewParent parent = wv.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(wv);
                        }
                        wv.stopLoading();
                        wv.destroy();
                    } catch (final Exception | Error e) {
                        // Any Exception or Error from teardown is logged and not rethrown, so
                        // run() still returns normally.
                        AdRuntime.logAdError("看廣告卡片收掉時 WebView 銷毀失敗", e);
                    }
                }
                break;
            case 3:
                card.rewardedCardView.loadCard();
                break;
            default: {
                final View hiddenView = card.rewardedCardView;
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
