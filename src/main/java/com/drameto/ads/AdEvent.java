/*
 * Holds one ad event whose fields are serialized under their JSON names, plus the string constants
 * those fields take. of stamps the time, type and unit, and each chained setter fills a group of
 * fields and returns the same object. level reads source, so source must be set first for the
 * level rule to see it. utc renders epoch milliseconds as a UTC timestamp to the second, which the
 * batch envelope also uses.
 */
package com.drameto.ads;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** 單一廣告事件；欄位以 JSON 名稱序列化。 */
public class AdEvent {
	// type 常數
	public static final String TYPE_REQUEST          = "request";
	public static final String TYPE_FILL             = "fill";
	public static final String TYPE_IMPRESSION       = "impression";
	public static final String TYPE_RENDER           = "render";
	public static final String TYPE_CLICK            = "click";
	public static final String TYPE_CLOSE            = "close";
	public static final String TYPE_SKIP             = "skip";
	public static final String TYPE_REWARD           = "reward";
	public static final String TYPE_ADMOB_IMPRESSION = "admob_impression";
	public static final String TYPE_ADMOB_PAID       = "admob_paid";
	public static final String TYPE_ADMOB_RESPONSE   = "admob_response";

	// source 常數
	public static final String SOURCE_HOUSE = "house";
	public static final String SOURCE_ADMOB = "admob";
	public static final String SOURCE_ENTRY = "entry";
	public static final String SOURCE_NONE  = "none";

	// fallback 原因
	public static final String FALLBACK_NETWORK     = "network";
	public static final String FALLBACK_HTTP_ERROR  = "http_error";
	public static final String FALLBACK_TIMEOUT     = "timeout";
	public static final String FALLBACK_NO_FILL     = "no_fill";
	public static final String FALLBACK_ASSET_FAILED = "asset_failed";
	public static final String FALLBACK_BAD_FILE    = "bad_file";

	// 跳過原因
	public static final String SKIP_NOT_READY  = "not_ready";
	public static final String SKIP_NOT_USER_EXIT  = "not_user_exit";
	public static final String SKIP_LOCKED  = "locked";
	public static final String SKIP_REPLACED  = "replaced";
	public static final String SKIP_AD_FREE    = "ad_free";

	// 沒秀出廣告的原因
	public static final String NO_FILL_NOT_READY = "not_ready";
	/**
	 * No-fill reasons go to noFillReason, so the "not_ready" value here can match SKIP_NOT_READY,
	 * which goes to skipReason.
	 */
	public static final String NO_FILL_NO_MATCH = "no_match";
	public static final String NO_FILL_NOT_FIT = "not_fit";
	public static final String NO_FILL_CAP_REACHED = "cap_reached";
	public static final String NO_FILL_LOAD_FAILED = "load_failed";
	public static final String NO_FILL_STOPPED = "stopped";

	// 產生時間（UTC ISO）
	@SerializedName("t")           public String t;
	@SerializedName("type")        public String type;
	@SerializedName("adId")        public String adId;
	@SerializedName("level")       public String level;
	@SerializedName("pv")          public Integer pv;
	@SerializedName("unitId")      public String unitId;
	@SerializedName("unitVersion") public Integer unitVersion;
	@SerializedName("source")      public String source;
	@SerializedName("fallback")    public String fallback;
	@SerializedName("hearts")      public Double hearts;
	@SerializedName("grantSec")    public Long grantSec;
	@SerializedName("button")      public String button;
	@SerializedName("addedSec")    public Long addedSec;
	@SerializedName("noAddReason") public String noAddReason;
	@SerializedName("noFillReason") public String noFillReason;
	@SerializedName("now")         public AdNow now;
	@SerializedName("skipReason")  public String skipReason;
	/**
	 * Set through shownMs(), which records negative durations as 0.
	 */
	@SerializedName("shownMs")     public Long shownMs;
	/** response：是否成功。 */
	@SerializedName("ok")          public Boolean ok;
	/** response：失敗時的錯誤碼。 */
	@SerializedName("errorCode")   public Integer errorCode;
	/** admob_paid：金額（micros）。 */
	@SerializedName("valueMicros") public Long valueMicros;
	/** admob_paid：幣別。 */
	@SerializedName("currency")    public String currency;
	/** admob_paid：精確度名稱，見 {@link #precisionName(int)}。 */
	@SerializedName("precision")   public String precision;
	/** reward：免廣告到期時間（UTC）。 */
	@SerializedName("adFreeUntil") public String adFreeUntil;

	public static AdEvent of(String type, String unitId, long nowMs) {
		AdEvent e = new AdEvent();
		// Every other field stays null until a chained setter fills it.
		e.t = utc(nowMs); e.type = type; e.unitId = unitId;
		return e;
	}
	/** 只有 house/admob 來源才記 adId。 */
	public AdEvent source(String source, String adId) {
		this.source = source;
		// For example, source("entry", "x") records the source but leaves adId null.
		this.adId = (SOURCE_HOUSE.equals(source) || SOURCE_ADMOB.equals(source)) ? adId : null;
		return this;
	}
	public AdEvent button(String button) { this.button = button; return this; }
	/** 負值一律記為 0；adFreeUntil ≤ 0 時不記。 */
	public AdEvent reward(long grantSec, long addedSec, String noAddReason, double addedHearts, long adFreeUntil) {
		// Clamping means a grant of -5 is recorded as 0, and the same goes for negative added
		// seconds and hearts.
		this.grantSec = Math.max(0L, grantSec); this.addedSec = Math.max(0L, addedSec);
		this.noAddReason = noAddReason;
		this.hearts = Math.max(0.0, addedHearts);
		// adFreeUntil is in epoch milliseconds; 0 or a negative value leaves the field null
		// instead of formatting the epoch start.
		this.adFreeUntil = adFreeUntil > 0L ? utc(adFreeUntil) : null;
		return this;
	}
	public AdEvent fallback(String reason) { this.fallback = reason; return this; }
	public AdEvent shownMs(long ms) { this.shownMs = Math.max(0L, ms); return this; }
	public AdEvent skipReason(String reason) { this.skipReason = reason; return this; }
	/** source 為 none 或 level 為 null 時記 null；general/important 照記，其餘一律記為 ad。 */
	public AdEvent level(String level) {
		// With source "admob", "important" stays as it is and any other non-null level such as
		// "banner" becomes "ad". If source is still null the condition passes, so only an explicit
		// "none" clears the level.
		this.level = (!SOURCE_NONE.equals(source) && level != null)
			? ("general".equals(level) || "important".equals(level) ? level : "ad")
			: null;
		return this;
	}
	public AdEvent noFillReason(String reason) { this.noFillReason = reason; return this; }
	/** 成功時不記錯誤碼。 */
	public AdEvent response(boolean ok, Integer errorCode) {
		this.ok = ok;
		// When ok is true the error code passed in is dropped, so response(true, 3) records only
		// ok.
		this.errorCode = ok ? null : errorCode;
		return this;
	}
	public AdEvent paid(long valueMicros, String currency, int precisionType) {
		this.valueMicros = Math.max(0L, valueMicros);
		this.currency = currency;
		// The integer code is stored by name, e.g. 3 gives "PRECISE" and 0 gives "UNKNOWN".
		this.precision = precisionName(precisionType);
		return this;
	}
	public AdEvent version(Integer unitVersion) { this.unitVersion = unitVersion; return this; }
	/** 精確度代碼轉名稱。 */
	public static String precisionName(int type) {
		// Codes outside 1 to 3 all fall to UNKNOWN instead of failing.
		switch (type) {
			case 1:  return "ESTIMATED";
			case 2:  return "PUBLISHER_PROVIDED";
			case 3:  return "PRECISE";
			default: return "UNKNOWN";
		}
	}

	public static String utc(long ms) {
		// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe, across threads. The Z is a literal, so the zone must be set to UTC below
		// for it to be true.
		DateFormat f =
			new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		// For example, utc(0) gives "1970-01-01T00:00:00Z"; milliseconds are truncated.
		return f.format(new Date(ms));
	}
}
