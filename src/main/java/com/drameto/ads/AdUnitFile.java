package com.drameto.ads;

import BriveVo.FieldName;
import BriveVo.JsonElement;
import BriveVo.JsonObject;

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

    @FieldName("orientation") public String orientation;

    @FieldName("meta") public Meta meta;
    @FieldName("unitId") public String unitId;
    @FieldName("name") public String name;
    @FieldName("format") public String format;
    @FieldName("enabled") public Boolean enabled;

    @FieldName("rulesFrom") public String rulesFrom; // 借用其他 unitId 的規則

    @FieldName("minHeightDp") public Integer minHeightDp;
    @FieldName("selectMode") public String selectMode; // rotate/percent
    @FieldName("rotateSec") public Integer rotateSec;

    @FieldName("texts") public Texts texts;
    @FieldName("loadDelaySec") public Integer loadDelaySec;

    @FieldName("houseAds") public List<HouseAd> houseAds;
    @FieldName("sources") public List<Source> sources;

    /**
     * Only the daterow and background formats count as native. A null or unknown format returns
     * false.
     */
    public boolean isNative() {
        return FORMAT_DATEROW.equals(format) || FORMAT_BACKGROUND.equals(format);
    }

    /**
     * Only "rotate" rotates. A null selectMode, "percent" or any other value returns false.
     */
    public boolean rotates() {
        return SELECT_ROTATE.equals(selectMode);
    }

    public static class Meta {
        @FieldName("version") public Integer version;
        @FieldName("publishedAt") public String publishedAt;
    }

    // 等級上限
    @FieldName("levelCaps") public LevelCaps levelCaps;
    @FieldName("card") public Card card;
    @FieldName("hearts") public Hearts hearts;

    @FieldName("rewardedAdmobUnitId") public String rewardedAdmobUnitId;
    @FieldName("earnCooldownSec") public Long earnCooldownSec;
    @FieldName("maxAdFreeSec") public Long maxAdFreeSec;
    @FieldName("grantSec") public Long grantSec;
    @FieldName("capGroup") public String capGroup;

    public static class Card {
        @FieldName("html") public String html;
        @FieldName("licensedHtml") public String licensedHtml;
    }

    public static class Hearts {
        @FieldName("perWatch") public Double perWatch;          // 每觀看一段廣告獲得愛心數
        @FieldName("max") public Long max;                      // 愛心上限
        @FieldName("keepDays") public Double keepDays;          // 愛心保留天數
    }

    public static class Source {
        // source
        public static final String ADMOB = "admob";

        @FieldName("source") public String source;
        @FieldName("percent") public Integer percent;
        @FieldName("priority") public Integer priority;
        @FieldName("admobUnitId") public String admobUnitId;
    }

    public static class HouseAd {
        @FieldName("id") public String id;
        @FieldName("percent") public Integer percent;
        @FieldName("capPerDay") public Integer capPerDay;
        @FieldName("closeDelaySec") public Integer closeDelaySec;
        // general/ad/important
        @FieldName("level") public String level;
        @FieldName("schedule") public Schedule schedule;
        @FieldName("creative") public Creative creative;

        /**
         * Kept as a raw JsonElement so the condition may be any JSON shape. Nothing in this class
         * interprets it.
         */
        @FieldName("when") public JsonElement when;
        @FieldName("priority") public Integer priority;
        @FieldName("label") public Label label;

        /**
         * Raw object, which hasAction inspects. Button.action uses the same type.
         */
        @FieldName("action") public JsonObject action;
    }

    public static class Creative {
        // type
        public static final String URL = "url";
        public static final String HTML = "html";
        public static final String CHOICE = "choice";
        public static final String BACKGROUND = "background";
        public static final String DATEROW = "daterow";

        @FieldName("type") public String type;
        @FieldName("html") public String html;
        @FieldName("assets") public List<String> assets;

        @FieldName("imageUrl") public String imageUrl;
        @FieldName("url") public String url;
        @FieldName("title") public String title;
        @FieldName("content") public String content;
        @FieldName("textSize") public Integer textSize;
        @FieldName("buttons") public List<Button> buttons;
        @FieldName("template") public JsonObject template;

        @FieldName("textColor") public String textColor;
        @FieldName("textAlign") public String textAlign;
        // background 渲染器：webview（WebView+HTML）/ textview（原生 TextView）
        public static final String RENDERER_WEBVIEW = "webview";
        public static final String RENDERER_TEXTVIEW = "textview";
        @FieldName("renderer") public String renderer;

        @FieldName("transform") public Transform transform;
        // titleBackgroundColor 給標題列
        @FieldName("backgroundColor") public String backgroundColor;
        @FieldName("titleBackgroundColor") public String titleBackgroundColor;
        @FieldName("blockWidth") public String blockWidth;
        @FieldName("scrollable") public Boolean scrollable;
        // webview 廣告連結處理
        @FieldName("webviewLinkMode") public String webviewLinkMode;
    }

    public static class Transform {
        @FieldName("blur") public Integer blur;
        @FieldName("brightness") public Double brightness;
    }

    public static class Button {
        @FieldName("id") public String id;
        @FieldName("text") public String text;
        @FieldName("action") public JsonObject action;
    }

    /**
     * False for a null ad, a null action, or an action object with no members. An empty {}
     * therefore counts as having no action.
     */
    public static boolean hasAction(AdUnitFile.HouseAd ad) {
        if (ad == null) return false;
        JsonObject action = ad.action;
        return action != null && action.members.size > 0;
    }

    public static class Label {
        public static final String TOP_RIGHT = "top-right";
        public static final String TOP_LEFT = "top-left";
        public static final String BOTTOM_LEFT = "bottom-left";
        public static final String BOTTOM_RIGHT =  "bottom-right";

        @FieldName("text") public String text;
        @FieldName("corner") public String corner;
    }

    /**
     * The keys match the level values listed on HouseAd.level (general/ad/important). Any cap left
     * out of the JSON is null.
     */
    public static class LevelCaps {
        @FieldName("general") public LevelCap general;
        @FieldName("ad") public LevelCap ad;
        @FieldName("important") public LevelCap important;
    }

    /**
     * Both fields are boxed, so either may be null when the key is absent.
     */
    public static class LevelCap {
        @FieldName("periodSec") public Long periodSec;
        @FieldName("count") public Integer count;
    }

    public static class Schedule {
        @FieldName("start") public String start;
        @FieldName("end") public String end;
    }

    public static class Texts {
        @FieldName("counting") public String counting;
        @FieldName("canWatch") public String canWatch;
        @FieldName("cooldown") public String cooldown;
        @FieldName("full") public String full;
        @FieldName("licensed") public String licensed;
        @FieldName("noAd") public String noAd;
        @FieldName("title") public String title;
    }
}
