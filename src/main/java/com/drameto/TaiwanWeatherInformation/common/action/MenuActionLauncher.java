/*
 * Turns a resolved MenuLaunchPlan into a startActivity call, choosing how to build the Intent from
 * plan.target and copying plan.extras into Intent extras through toBundle. Activities for the four
 * native targets come from a NativeTargets instance registered with setNativeTargets and read
 * through nativeActivityFor. Failures such as a missing url, no registered Activity or an
 * exception from startActivity return false rather than propagate, so callers only check the
 * boolean.
 */
package com.drameto.TaiwanWeatherInformation.common.action;

import BriveVo.AppUtil;
import BriveVo.IntentSpecParser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 實際執行 MenuLaunchPlan 的 Android 端入口。
 * <p>
 * 分派原則:
 * <ul>
 *   <li>WEB_INTERNAL → 啟動 [WebActivity] 並把 plan.extras 透過 Intent extras 傳入。</li>
 *   <li>EXTERNAL_BROWSER → 丟 ACTION_VIEW Intent 交給系統瀏覽器。</li>
 *   <li>DEEP_LINK → 經 DeepLinkIntentFactory 組 Intent,其餘 extras 一併帶入。</li>
 *   <li>INTENT → 依設定組出 Intent 後啟動。</li>
 *   <li>TIDE_IMAGE / ANALYSIS_IMAGE / IMAGE_PLAYER / SUMMARY_NATIVE → 由注入的 NativeTargets 查對應 Activity。</li>
 *   <li>SKIP → 什麼都不做。</li>
 * </ul>
 */
public final class MenuActionLauncher {

    private static final String TAG = "MenuActionLauncher";

    private MenuActionLauncher() {
    }

    /** 先解析 action 再啟動。 */
    public static boolean launch(Context context, MenuAction action, String fallbackName, boolean hasBanner) {
        // Resolution and launch in one call; a null action resolves to SKIP and so returns false.
        return launch(context, MenuActionResolver.resolve(action, fallbackName, hasBanner));
    }

    /**
     * 依 plan 啟動對應 Activity 或外部 Intent。
     *
     * @return true 代表 plan 已成功觸發;false 代表 plan 被 skip、找不到對應 Activity 或啟動失敗。
     */
    public static boolean launch(Context context, MenuLaunchPlan plan) {
        switch (plan.target) {
            case INTENT:
                // The value is the config Map stored by MenuActionResolver.resolveIntent;
                // launchIntent turns it into an Intent.
                return launchIntent(context, plan.extras.get("intent"));
            case WEB_INTERNAL: {
                try {
                    // Keys such as title, url, showAd, banner_unit_id and ad_slot reach
                    // WebActivity as extras under the same names.
                    Intent intent = new Intent(context, WebActivity.class);
                    // 把 plan.extras 原樣塞進 Intent
                    Bundle b = toBundle(plan.extras);
                    intent.putExtras(b);
                    // A non-Activity Context such as the Application cannot start an Activity
                    // without FLAG_ACTIVITY_NEW_TASK.
                    if (needsNewTask(context)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    AppUtil.reportSafely("MenuActionLauncher.launch(" + "WEB_INTERNAL)", e);
                    return false;
                }
            }
            case EXTERNAL_BROWSER: {
                String url = plan.extraString("url");
                // A missing or blank url counts as not launched instead of firing a VIEW Intent
                // with an empty URI.
                if (url == null || url.trim().isEmpty()) {
                    return false;
                }
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case IMAGE_PLAYER:
            case ANALYSIS_IMAGE:
            case TIDE_IMAGE:
            case SUMMARY_NATIVE: {
                // Null here means no NativeTargets is registered, it has no Activity for this
                // target, or its lookup threw.
                Class<? extends Activity> cls = nativeActivityFor(plan.target);
                if (cls == null) {
                    Objects.toString(plan.target);
                    return false;
                }
                try {
                    Intent intent = new Intent(context, cls);
                    Bundle b = toBundle(plan.extras);
                    intent.putExtras(b);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Objects.toString(plan.target);
                    return false;
                }
            }
            case DEEP_LINK: {
                String url = plan.extraString("url");
                if (url == null || url.trim().isEmpty()) {
                    return false;
                }
                try {
                    Intent intent = DeepLinkIntentFactory.forUrl(context, url);
                    // Copied so that removing url leaves the plan's own map intact; url already
                    // travels as the Intent data, so only the remaining keys become extras. Plans
                    // built by MenuActionResolver carry only url for DEEP_LINK, so normally
                    // nothing is added.
                    Map<String, Object> extras = new java.util.LinkedHashMap<>(plan.extras);
                    extras.remove("url");
                    if (!extras.isEmpty()) {
                        intent.putExtras(toBundle(extras));
                    }
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            // NATIVE_ROUTE has no case of its own and lands here too, returning false.
            case SKIP:
            default:
                return false;
        }
    }

    /**
     * 依 MenuTarget 查對應的原生 Activity;未注入 NativeTargets 或查詢失敗時回 null。
     */
    public static Class<? extends Activity> nativeActivityFor(MenuTarget target) {
        // Read once into a local so the null check and the call use the same instance even if
        // setNativeTargets runs on another thread in between.
        NativeTargets t = nativeTargets;
        if (t == null) {
            return null;
        }
        try {
            return t.activityFor(target);
        } catch (Exception e) {
            // 查詢失敗時不讓例外往外丟,視同找不到。
            Objects.toString(target);
            return null;
        }
    }

    public static boolean needsNewTask(Context context) {
        return !(context instanceof Activity);
    }

    /**
     * Only String, Boolean and other Serializable values are copied; null values and any other
     * type are dropped silently, so the target Activity just sees no extra for that key. Example:
     * {title="Radar", showAd=true} becomes putString("title") and putBoolean("showAd").
     */
    private static Bundle toBundle(Map<String, Object> map) {
        Bundle b = new Bundle();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) {
                b.putString(e.getKey(), (String) v);
            } else if (v instanceof Boolean) {
                b.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Serializable) {
                b.putSerializable(e.getKey(), (Serializable) v);
            }
        }
        return b;
    }

    private static boolean launchIntent(Context context, Object config) {
        int mode = IntentSpecParser.mode;
        if (context == null || config == null) {
            return false;
        }
        // A null result means the spec could not be turned into an Intent, so nothing is started.
        Intent intent = IntentSpecParser.toIntent(context, config);
        if (intent == null) {
            return false;
        }
        // Same rule as needsNewTask: a non-Activity context needs a new task to start an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- 原生 Activity 分派註冊表 ----
    // 走 setter 注入,避免 common 依賴 app。

    private static volatile NativeTargets nativeTargets;

    /**
     * 注入原生 Activity 分派實作。重複呼叫會覆蓋。
     */
    public static void setNativeTargets(NativeTargets targets) {
        // Assigning null unregisters the table, after which launch returns false for all four
        // native targets.
        nativeTargets = targets;
    }
}
