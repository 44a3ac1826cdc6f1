package com.drameto.TaiwanWeatherInformation.common.action;

import java.util.LinkedHashMap;
import java.util.Map;

public class MenuLaunchPlan {
    /** 最終目標。 */
    public final MenuTarget target;

    /**
     * 給 MenuActionLauncher 的附加資訊(各 target 會取自己認識的 key)。
     *   WEB_INTERNAL:title, url, showAd, canOpenBrowser, banner_unit_id, ad_slot
     *   EXTERNAL_BROWSER:url
     *   DEEP_LINK:url
     *   INTENT:intent
     *   IMAGE_PLAYER:category, type, area, title
     *   ANALYSIS_IMAGE / TIDE_IMAGE:title
     *   SUMMARY_NATIVE:title, source
     */
    public final Map<String, Object> extras;

    /**
     * extras is stored as given and not copied. The DEEP_LINK launch branch copies it before
     * removing keys.
     */
    public MenuLaunchPlan(MenuTarget target, Map<String, Object> extras) {
        this.target = target;
        this.extras = extras;
    }

    public static MenuLaunchPlan skip() {
        // Each call creates a fresh mutable map, so adding to one SKIP plan's extras never affects
        // another.
        return new MenuLaunchPlan(MenuTarget.SKIP, new LinkedHashMap<>());
    }

    /** 取字串 extra;找不到回 null。 */
    public String extraString(String key) {
        Object v = extras.get(key);
        // Non-String values, such as the Boolean showAd, also return null.
        return (v instanceof String) ? (String) v : null;
    }
}
