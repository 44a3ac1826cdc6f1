package BriveVo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.drameto.ads.AdUnitFile;
import com.drameto.ads.AdUnitParser;
import com.drameto.ads.AdViewHolder;
import com.drameto.ads.CreativeUtils;
import com.drameto.ads.FullPageActivity;
import com.drameto.ads.RewardedAdController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class FullPageWebViewClient extends FullPageWebViewClient2 {
    public final int actionIndex;
    public final FullPageActivity activity2;

    public FullPageWebViewClient(FullPageActivity activity, int i) {
        super(activity);
        this.actionIndex = i;
        this.activity2 = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int i = this.actionIndex;
        FullPageActivity activity = this.activity2;
        switch (i) {
            case 0:
                return AdRuntime.routeWebLink(activity, request);
            default:
                // A request with no URL yields null, which later sends it to routeWebLink.
                String uri = request.getUrl() != null ? request.getUrl().toString() : null;
                LinkedHashSet<String> linkedHashSet = CreativeUtils.creativeTypes;
                String str = null;
                if (uri != null) {
                    String trim = uri.trim();
                    // The scheme test ignores case, but the id is taken from the trimmed original
                    // string, so the id keeps its case.
                    if (trim.toLowerCase(Locale.ROOT).startsWith("knyad://choice/")) {
                        String substring = trim.substring(15);
                        // cut the id at the first '?', '#' or '/'
                        int end = substring.length();
                        char[] delimiters = {'?', '#', '/'};
                        for (int k = 0; k < 3; k++) {
                            int indexOf = substring.indexOf(delimiters[k]);
                            if (indexOf >= 0 && indexOf < end) {
                                end = indexOf;
                            }
                        }
                        String substring2 = substring.substring(0, end);
                        java.util.regex.Pattern pattern = AdUnitParser.slugPattern;
                        // An id that fails the slug pattern leaves str null, so the knyad: link is
                        // still consumed but no button runs.
                        if (pattern.matcher(substring2).matches()) {
                            str = substring2;
                        }
                    }
                }
                if (str != null) {
                    // Only taps the user makes act; loads of the same link without a gesture are
                    // consumed with no effect.
                    if (request.hasGesture()) {
                        HashMap map = FullPageActivity.pendingTokens;
                        AdViewHolder adViewHolder = activity.pendingAd;
                        // A set closeLogged disables buttons, as does having no pending ad.
                        if (adViewHolder != null && !activity.closeLogged) {
                            AdUnitFile.Creative creative = adViewHolder.houseAd.creative;
                            LinkedHashSet<String> linkedHashSet2 = CreativeUtils.creativeTypes;
                            AdUnitFile.Button findButton = null;
                            if (creative != null) {
                                List<AdUnitFile.Button> buttons = creative.buttons;
                                if (buttons != null) {
                                    Iterator<AdUnitFile.Button> iterator = buttons.iterator();
                                    // Picks the first non-null button whose id equals the link id;
                                    // later buttons with the same id are ignored.
                                    while (iterator.hasNext()) {
                                        AdUnitFile.Button candidate = iterator.next();
                                        if (candidate != null && str.equals(candidate.id)) {
                                            findButton = candidate;
                                            break;
                                        }
                                    }
                                }
                            }
                            String pageAdButtonKind = null;
                            if (findButton != null) {
                                com.google.gson.JsonObject action = findButton.action;
                                pageAdButtonKind = CreativeUtils.getStringField(action, "kind");
                                // A kind is kept only if it is rewarded with a rewarded unit id,
                                // close, or one of CreativeUtils.creativeTypes. Any other kind, or
                                // a missing one, becomes null and the tap does nothing.
                                if (pageAdButtonKind == null || ("rewarded".equals(pageAdButtonKind)
                                        ? CreativeUtils.getRewardedUnitId(action) == null
                                        : !"close".equals(pageAdButtonKind) && !CreativeUtils.creativeTypes.contains(pageAdButtonKind))) {
                                    pageAdButtonKind = null;
                                }
                            }
                            if (pageAdButtonKind != null) {
                                // The click event, tagged with the button id, is queued before the
                                // action runs.
                                PendingEventQueue.addEvent(FullPageActivity.buildEvent("click", adViewHolder).button(str));
                                if ("close".equals(pageAdButtonKind)) {
                                    activity.close();
                                } else if ("rewarded".equals(pageAdButtonKind)) {
                                    String rewardedUnitId = CreativeUtils.getRewardedUnitId(findButton.action);
                                    if (rewardedUnitId != null) {
                                        RewardedAdController rewardedAdController = RewardedAdController.getInstance(rewardedUnitId);
                                        long currentTimeMillis = System.currentTimeMillis();
                                        EewCountdownState state = rewardedAdController.getStatus();
                                        // The cooldown state, computed from the controller status
                                        // and the current time, is reduced to its ordinal. 0 shows
                                        // the ad, 1 waits until the state's endTime, and any other
                                        // value reinitialises the controller and shows a no-ad
                                        // hint.
                                        int cooldown = StringUtils.ordinal(CreativeUtils.getCooldownState(state, currentTimeMillis));
                                        if (cooldown == 0) {
                                            // When show returns false, a no-ad hint is displayed
                                            // for 3000 ms.
                                            if (!rewardedAdController.show(activity, new TaskDispatcher(28, activity))) {
                                                activity.showHint(activity.getString(com.drameto.TaiwanWeatherInformation.R.string.ads_choice_no_ad), 3000L);
                                            }
                                        } else if (cooldown != 1) {
                                            rewardedAdController.init(activity);
                                            activity.showHint(activity.getString(com.drameto.TaiwanWeatherInformation.R.string.ads_choice_no_ad), 3000L);
                                        } else {
                                            // hintUntil takes the cooldown's endTime before
                                            // updateWaitHint refreshes the hint.
                                            activity.hintUntil = state.endTime;
                                            activity.updateWaitHint();
                                        }
                                    }
                                } else {
                                    // Any other kind opens the button action. A failure is logged,
                                    // and the screen closes either way.
                                    try {
                                        AdRuntime.openAdMenuAction(activity, findButton.action, null);
                                    } catch (Exception | Error e) {
                                        AdRuntime.logAdError("按鈕打不開", e);
                                    }
                                    activity.close();
                                }
                            }
                        }
                    }
                } else if (uri == null || !uri.toLowerCase(Locale.ROOT).startsWith("knyad:")) {
                    return AdRuntime.routeWebLink(activity, request);
                }
                // true is returned for every knyad: link, whether or not it acted, so WebView
                // never tries to load it.
                return true;
        }
    }
}
