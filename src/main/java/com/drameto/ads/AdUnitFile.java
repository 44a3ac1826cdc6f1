/*
 * Gson model of one ad unit's configuration JSON. Each @SerializedName field maps one key, and the
 * nested static classes map the nested objects. Numbers and flags are boxed, so an absent key
 * stays null instead of becoming zero or false. The string constants are the values that format,
 * selectMode, source, creative type, renderer and label corner are compared against. Open-ended
 * parts (when, action, template) are kept as raw Gson trees.
 */
package com.drameto.ads;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class AdUnitFile {
    // format
    public static final String FORMAT_BANNER = "banner";
    public static final String FORMAT_DATEROW = "daterow";
    public static final String FORMAT_BACKGROUND = "background";
    public static final String FORMAT_FULLPAGE = "fullpage";
    public static final String FORMAT_REWARDED = "rewarded";

    // selectMode
    public static final String SELECT_ROTATE = "rotate";
    public static final String SELECT_PERCENT = "percent";

    @SerializedName("orientation") public String orientation;

    @SerializedName("meta") public Meta meta;
    @SerializedName("unitId") public String unitId;
    @SerializedName("name") public String name;
    @SerializedName("format") public String format;
    @SerializedName("enabled") public Boolean enabled;

    @SerializedName("rulesFrom") public String rulesFrom; // 借用其他 unitId 的規則

    @SerializedName("minHeightDp") public Integer minHeightDp;
    @SerializedName("selectMode") public String selectMode; // rotate/percent
    @SerializedName("rotateSec") public Integer rotateSec;

    @SerializedName("texts") public Texts texts;
    @SerializedName("loadDelaySec") public Integer loadDelaySec;

    @SerializedName("houseAds") public List<HouseAd> houseAds;
    @SerializedName("sources") public List<Source> sources;

    /**
     * This is true only for daterow and background. Comparing from the constant side means a null
     * format just gives false.
     */
    public boolean isNative() {
        return FORMAT_DATEROW.equals(format) || FORMAT_BACKGROUND.equals(format);
    }

    /**
     * Only "rotate" counts; "percent", any other value and a missing selectMode all return false.
     */
    public boolean rotates() {
        return SELECT_ROTATE.equals(selectMode);
    }

    /**
     * version and publishedAt are kept as read, and publishedAt is not parsed into a time here.
     */
    public static class Meta {
        @SerializedName("version") public Integer version;
        @SerializedName("publishedAt") public String publishedAt;
    }

    // 等級上限
    @SerializedName("levelCaps") public LevelCaps levelCaps;
    @SerializedName("card") public Card card;
    @SerializedName("hearts") public Hearts hearts;

    @SerializedName("rewardedAdmobUnitId") public String rewardedAdmobUnitId;
    @SerializedName("earnCooldownSec") public Long earnCooldownSec;
    @SerializedName("maxAdFreeSec") public Long maxAdFreeSec;
    @SerializedName("grantSec") public Long grantSec;
    @SerializedName("capGroup") public String capGroup;

    public static class Card {
        @SerializedName("html") public String html;
        @SerializedName("licensedHtml") public String licensedHtml;
    }

    /**
     * perWatch and keepDays are doubles, so fractional values such as 0.5 parse; max is a whole
     * Long.
     */
    public static class Hearts {
        @SerializedName("perWatch") public Double perWatch;          // 每觀看一段廣告獲得愛心數
        @SerializedName("max") public Long max;                      // 愛心上限
        @SerializedName("keepDays") public Double keepDays;          // 愛心保留天數
    }

    /**
     * One ad source entry: source is compared against ADMOB, and percent and priority are boxed,
     * so an entry may leave out either.
     */
    public static class Source {
        // source
        public static final String ADMOB = "admob";

        @SerializedName("source") public String source;
        @SerializedName("percent") public Integer percent;
        @SerializedName("priority") public Integer priority;
        @SerializedName("admobUnitId") public String admobUnitId;
    }

    /**
     * One house ad, whose id is used as the source id in logged events. when accepts any JSON
     * shape (object, array or primitive), and action stays a raw object that hasAction tests.
     */
    public static class HouseAd {
        @SerializedName("id") public String id;
        @SerializedName("percent") public Integer percent;
        @SerializedName("capPerDay") public Integer capPerDay;
        @SerializedName("closeDelaySec") public Integer closeDelaySec;
        // general/ad/important
        @SerializedName("level") public String level;
        @SerializedName("schedule") public Schedule schedule;
        @SerializedName("creative") public Creative creative;

        @SerializedName("when") public JsonElement when;
        @SerializedName("priority") public Integer priority;
        @SerializedName("label") public Label label;

        @SerializedName("action") public JsonObject action;
    }

    /**
     * Creative content: type is compared against the five constants below. template stays a raw
     * JsonObject, and textSize and scrollable are boxed, so their absence can be told apart.
     */
    public static class Creative {
        // type
        public static final String URL = "url";
        public static final String HTML = "html";
        public static final String CHOICE = "choice";
        public static final String BACKGROUND = "background";
        public static final String DATEROW = "daterow";

        @SerializedName("type") public String type;
        @SerializedName("html") public String html;
        @SerializedName("assets") public List<String> assets;

        @SerializedName("imageUrl") public String imageUrl;
        @SerializedName("url") public String url;
        @SerializedName("title") public String title;
        @SerializedName("content") public String content;
        @SerializedName("textSize") public Integer textSize;
        @SerializedName("buttons") public List<Button> buttons;
        @SerializedName("template") public JsonObject template;

        @SerializedName("textColor") public String textColor;
        @SerializedName("textAlign") public String textAlign;
        // background 渲染器：webview（WebView+HTML）/ textview（原生 TextView）
        public static final String RENDERER_WEBVIEW = "webview";
        public static final String RENDERER_TEXTVIEW = "textview";
        @SerializedName("renderer") public String renderer;

        @SerializedName("transform") public Transform transform;
        // titleBackgroundColor 給標題列
        @SerializedName("backgroundColor") public String backgroundColor;
        @SerializedName("titleBackgroundColor") public String titleBackgroundColor;
        @SerializedName("blockWidth") public String blockWidth;
        @SerializedName("scrollable") public Boolean scrollable;
        // webview 廣告連結處理
        @SerializedName("webviewLinkMode") public String webviewLinkMode;
    }

    /**
     * blur is a whole number and brightness a fraction; both are null when absent.
     */
    public static class Transform {
        @SerializedName("blur") public Integer blur;
        @SerializedName("brightness") public Double brightness;
    }

    public static class Button {
        @SerializedName("id") public String id;
        @SerializedName("text") public String text;
        @SerializedName("action") public JsonObject action;
    }

    /**
     * This returns false for a null ad, a null action and an empty object {}, so only an action
     * with at least one key counts.
     */
    public static boolean hasAction(AdUnitFile.HouseAd ad) {
        if (ad == null) return false;
        JsonObject action = ad.action;
        return action != null && action.size() > 0;
    }

    /**
     * corner is a plain string compared against the four corner values, so an unknown corner is
     * not rejected at parse time.
     */
    public static class Label {
        public static final String TOP_RIGHT = "top-right";
        public static final String TOP_LEFT = "top-left";
        public static final String BOTTOM_LEFT = "bottom-left";
        public static final String BOTTOM_RIGHT =  "bottom-right";

        @SerializedName("text") public String text;
        @SerializedName("corner") public String corner;
    }

    /**
     * Holds caps keyed by the three level names (general, ad, important) that HouseAd.level takes;
     * any of them is null when missing from the JSON.
     */
    public static class LevelCaps {
        @SerializedName("general") public LevelCap general;
        @SerializedName("ad") public LevelCap ad;
        @SerializedName("important") public LevelCap important;
    }

    /**
     * count and periodSec are both boxed, so a missing key is null and must be checked before
     * unboxing.
     */
    public static class LevelCap {
        @SerializedName("periodSec") public Long periodSec;
        @SerializedName("count") public Integer count;
    }

    /**
     * start and end are kept as unparsed strings; no date handling happens here.
     */
    public static class Schedule {
        @SerializedName("start") public String start;
        @SerializedName("end") public String end;
    }

    /**
     * Display strings keyed by state name; each is null when its key is missing.
     */
    public static class Texts {
        @SerializedName("counting") public String counting;
        @SerializedName("canWatch") public String canWatch;
        @SerializedName("cooldown") public String cooldown;
        @SerializedName("full") public String full;
        @SerializedName("licensed") public String licensed;
        @SerializedName("noAd") public String noAd;
        @SerializedName("title") public String title;
    }
}
