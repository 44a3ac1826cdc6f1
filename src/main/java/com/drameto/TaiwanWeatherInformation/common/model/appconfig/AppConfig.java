/*
 * Maps the remote configuration JSON onto public fields that Gson fills by reflection, and answers
 * questions about that configuration. defaults() builds a new, fully populated config on every
 * call. mergeDefaults() copies default sections or fields into any the server left null. adEnabled
 * and adSystemTimeoutMs consult the received values and defaults() each time they are asked. The
 * urls, purchaseReport, userlog and nested usage blocks go through their own TypeAdapters. Three
 * of these mark a malformed block unreadable instead of failing the whole parse and keep its node,
 * so it is written back unchanged. urls always keeps and writes back its parsed node.
 */
package com.drameto.TaiwanWeatherInformation.common.model.appconfig;

import com.google.gson.reflect.TypeToken;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 遠端設定 JSON 的對應物件。
 *
 * <p>缺少的區塊或欄位由 {@link #mergeDefaults()} 用 {@link #defaults()} 補上。
 */
public class AppConfig implements Serializable {

	/**
	 * Used by adSystemTimeoutMs whenever ads.adSystemTimeoutSec is null or outside 1..30, giving
	 * 6000 ms.
	 */
	public static final int DEFAULT_AD_SYSTEM_TIMEOUT_SEC = 6;

	/**
	 * Every section field stays null when its key is absent from the JSON; mergeDefaults is what
	 * fills them, so callers that skip it must handle null sections.
	 */
	@SerializedName("meta") public Meta meta;
	@SerializedName("maintenance") public Maintenance maintenance;
	@SerializedName("ads") public Ads ads;
	@SerializedName("tracking") public Tracking tracking;
	@SerializedName("version") public Version version;
	@SerializedName("refresh") public Refresh refresh;
	@SerializedName("links") public Links links;
	@SerializedName("texts") public Texts texts;

	/**
	 * 廣告版位識別碼（ads.*.placements 的 key）。
	 */
	public static final class Placement {
		/** 內建瀏覽器 */
		public static final String WEB_INSIDE = "web_inside";
		/** 外開瀏覽器 */
		public static final String WEB_OUTSIDE = "web_outside";
		/**
		 * Listed with enabled false in both the banner and fullscreen default placement tables
		 * built by defaults().
		 */
		public static final String WEB_CAPS = "web_caps";
		/** 最新消息 */
		public static final String NEWS = "news";
		/** 影片 */
		public static final String VIDEO = "video";
		/** 地震報告 */
		public static final String QUAKE_REPORT = "quake_report";
		/** 測試警報 */
		public static final String EEW_TEST = "eew_test";
		public static final String EEW = "eew";
		/** 觀測 */
		public static final String OBSERVE = "observe";
		public static final String CITY_TOWN = "city_town";
		/** 主頁 */
		public static final String HOME = "home";
		public static final String HOME_PAGER = "home_pager";
		public static final String IMAGE_PLAYER = "image_player";
		/** 返回鍵確認對話框的原生 (native) 廣告 */
		public static final String EXIT_DIALOG = "exit_dialog";
		/**
		 * Holds only key constants and is never instantiated.
		 */
		private Placement() {}
	}

	/** 廣告類型 */
	public enum AdKind { BANNER, FULLSCREEN, NATIVE, REWARD }

	/**
	 * defaults() sets version 1 and ttlSec 1800.
	 */
	public static class Meta implements Serializable {
		@SerializedName("version") public Integer version;
		@SerializedName("ttlSec") public Integer ttlSec;
	}

	/**
	 * A null scope is replaced by a new empty list from defaults(), so after mergeDefaults it is
	 * never null.
	 */
	public static class Maintenance implements Serializable {
		@SerializedName("enabled") public Boolean enabled;
		@SerializedName("title") public String title;
		@SerializedName("message") public String message;
		@SerializedName("scope") public List<String> scope;
	}

	/**
	 * adSystemTimeoutSec is not filled by mergeDefaults; an absent value is handled only when
	 * adSystemTimeoutMs reads it.
	 */
	public static class Ads implements Serializable {
		@SerializedName("banner") public AdUnit banner;
		/** 廣告系統逾時秒數；沒填或不在 1–30 秒內用 DEFAULT_AD_SYSTEM_TIMEOUT_SEC */
		@SerializedName("adSystemTimeoutSec") public Integer adSystemTimeoutSec;
		@SerializedName("native") public AdUnit nativeAd;
		@SerializedName("fullscreen") public AdFullscreen fullscreen;
		@SerializedName("reward") public AdReward reward;
	}

	/**
	 * Shared by banner and nativeAd; mergeDefaults fills only enabled and unitId here, never
	 * placements.
	 */
	public static class AdUnit implements Serializable {
		@SerializedName("enabled") public Boolean enabled;
		@SerializedName("unitId") public String unitId;
		/** 可選的版位層級設定（key = 版位識別碼） */
		@SerializedName("placements") public Map<String, AdPlacement> placements;
	}

	/**
	 * When the whole object is absent, mergeDefaults supplies cooldownSec 120, minSessionSec 30
	 * and everyNScreens 3 along with enabled true.
	 */
	public static class AdFullscreen implements Serializable {
		@SerializedName("enabled") public Boolean enabled;
		@SerializedName("unitId") public String unitId;
		@SerializedName("cooldownSec") public Integer cooldownSec;
		@SerializedName("minSessionSec") public Integer minSessionSec;
		@SerializedName("everyNScreens") public Integer everyNScreens;
		/** 可選版位層級；見 AdUnit.placements */
		@SerializedName("placements") public Map<String, AdPlacement> placements;
	}

	/** 版位層級覆寫；enabled 未設 = 繼承上層 */
	public static class AdPlacement implements Serializable {
		/**
		 * null means the placement lookup falls through to the defaults() table and then to
		 * enabled.
		 */
		@SerializedName("enabled") public Boolean enabled;
		@SerializedName("unitId") public String unitId;
	}

	/**
	 * Has no placements map, so placementEnabled always returns null for REWARD.
	 */
	public static class AdReward implements Serializable {
		@SerializedName("enabled") public Boolean enabled;
		@SerializedName("unitId") public String unitId;
		@SerializedName("text") public String text;
	}

	public static class Tracking implements Serializable {
		@SerializedName("userTracking") public Boolean userTracking;
		@SerializedName("intervalSec") public Integer intervalSec;
	}

	public static class Version implements Serializable {
		@SerializedName("latestVersionCode") public Integer latestVersionCode;
		@SerializedName("minSupportedVersionCode") public Integer minSupportedVersionCode;
		@SerializedName("updateLevel") public String updateLevel;
		@SerializedName("message") public String message;
		@SerializedName("downloadUrl") public String downloadUrl;
	}

	/**
	 * mergeDefaults fills this as a chain: a null refresh takes the whole default, a null
	 * notification takes the default notification, and only then is autoUpdateMin filled.
	 */
	public static class Refresh implements Serializable {
		@SerializedName("notification") public Notification notification;
		public static class Notification implements Serializable {
			@SerializedName("autoUpdateMin") public Integer autoUpdateMin;
		}
	}

	/**
	 * eula and privacy are replaced when blank or whitespace-only, while the other links are
	 * replaced only when null, so an empty string there survives mergeDefaults.
	 */
	public static class Links implements Serializable {
		@SerializedName("eula") public String eula;
		@SerializedName("privacy") public String privacy;
		@SerializedName("feedbackEmail") public String feedbackEmail;
		@SerializedName("facebook") public String facebook;
		@SerializedName("facebookDeepLink") public String facebookDeepLink;
		@SerializedName("redeem") public String redeem;
	}

	public static class Texts implements Serializable {
		@SerializedName("shareText") public String shareText;
		@SerializedName("updateHintRecommended") public String updateHintRecommended;
		@SerializedName("updateHintRequired") public String updateHintRequired;
	}

	/**
	 * userlog 區塊。解析不出來時保留原始節點（unreadable），寫回時原樣輸出。
	 */
	public static class UserLogBlock implements Serializable {
		/** 總開關 */
		@SerializedName("enabled") public Boolean enabled;
		/**
		 * These Long fields, and any number nested in localLog, must be whole numbers or Reader
		 * marks the entire block unreadable.
		 */
		@SerializedName("retrySec") public Long retrySec;
		@SerializedName("retryMaxSec") public Long retryMaxSec;
		@SerializedName("spreadSec") public Long spreadSec;
		@SerializedName("contactUpload") public Boolean contactUpload;
		/** 抽樣比例 (0..10000, 10000=100%) */
		@SerializedName("sampleOf10000") public Long sampleOf10000;
		@SerializedName("debug") public Boolean debug;
		@SerializedName("openEnabled") public Boolean openEnabled;
		@SerializedName("localLog") public LocalLog localLog;
		@SerializedName("alertOpenEnabled") public Boolean alertOpenEnabled;
		@SerializedName("intervalSec") public Long intervalSec;
		@SerializedName("quietAfterAlertSec") public Long quietAfterAlertSec;
		@SerializedName("refreshSec") public Long refreshSec;

		/**
		 * Set only by Reader when the block fails to parse; Gson skips transient fields, so
		 * neither flag nor node is ever serialized as a key.
		 */
		public transient boolean unreadable;
		transient JsonElement raw;

		/**
		 * usage 區塊，由自己的 Reader 逐欄檢查型別。
		 */
		@JsonAdapter(Usage.Reader.class)
		@SerializedName("usage") public Usage usage;

		public static final class Reader extends TypeAdapter<UserLogBlock> {

			private static final Gson PLAIN = new Gson();

			@Override
			public UserLogBlock read(JsonReader reader) throws IOException {
				// Consumes the whole userlog value into a tree first, so the same node can be
				// validated, bound, and kept as raw if binding fails.
				JsonElement node = JsonParser.parseReader(reader);
				// A JSON null maps to a null field, not to an unreadable block.
				if (node == null || node instanceof JsonNull) {
					return null;
				}
				try {
					// Throwing here lands in the catch below; for example, userlog set to [1] or
					// "x" becomes an unreadable block holding that node.
					if (!(node instanceof JsonObject))
						throw new JsonParseException("userlog 不是物件");
					JsonObject obj = node.getAsJsonObject();
					// 數值帶小數就整塊視為解析不出來；usage 由自己的 Reader 檢查
					for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
						// usage is skipped because Usage.Reader checks it itself and can mark only
						// that sub-block unreadable without rejecting userlog.
						if (!"usage".equals(e.getKey())) requireWholeNumbers(e.getValue());
					}
					// Reflective binding performs the remaining type checks; any RuntimeException
					// it throws is caught below.
					UserLogBlock block = PLAIN.fromJson(new JsonTreeReader(node), TypeToken.get(UserLogBlock.class));
					// Guarantees a non-null block for any JSON object that passed the checks.
					return block != null ? block : new UserLogBlock();
				} catch (RuntimeException e) {
					UserLogBlock u = new UserLogBlock();
					u.unreadable = true;
					u.raw = node;
					return u;
				}
			}

			/** 遞迴把所有數值節點斷言為整數（剝尾零後 scale 歸零）；有小數丟 exception */
			private static void requireWholeNumbers(JsonElement node) {
				// Recurses through nested objects such as localLog; a number is accepted when
				// stripping trailing zeros leaves no digits after the point, so 30, 30.0 and 300
				// pass while 2.5 throws.
				if (node instanceof JsonObject) {
					for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet())
						requireWholeNumbers(e.getValue());
				} else if (node instanceof JsonPrimitive && ((JsonPrimitive) node).isNumber()
						&& node.getAsBigDecimal().stripTrailingZeros().scale() > 0)
					throw new JsonParseException("有小數：" + node);
			}

			@Override
			public void write(JsonWriter out, UserLogBlock value) throws IOException {
				// A null block writes JSON null, mirroring how read maps JSON null to null.
				if (value == null) {
					out.nullValue();
					return;
				}
				// An unreadable block writes back exactly the node it was parsed from, dropping
				// any field values set on the object.
				if (value.unreadable && value.raw != null) {
					PLAIN.toJson(value.raw, out);
					return;
				}
				// Serializes reflectively into an in-memory tree and then copies that tree to out;
				// the transient flags never appear in the result.
				JsonTreeWriter tree = new JsonTreeWriter();
				PLAIN.toJson(value, UserLogBlock.class, tree);
				PLAIN.toJson(tree.get(), out);
			}

		}

	}

	/**
	 * Read only through Usage.Reader, which checks each field by hand: enabled must be a JSON
	 * boolean and the Long fields must be whole JSON numbers.
	 */
	public static class Usage implements Serializable {

		@SerializedName("enabled") public Boolean enabled;
		/** 抽樣比例 (0..10000, 10000=100%) */
		@SerializedName("sampleOf10000") public Long sampleOf10000;
		@SerializedName("foregroundIntervalSec") public Long foregroundIntervalSec;
		@SerializedName("sendIntervalSec") public Long sendIntervalSec;
		@SerializedName("batchMax") public Long batchMax;
		@SerializedName("queueMax") public Long queueMax;
		@SerializedName("pushDelaySec") public Long pushDelaySec;
		@SerializedName("spreadSec") public Long spreadSec;
		@SerializedName("retryMaxSec") public Long retryMaxSec;

		/**
		 * Like UserLogBlock, raw is set only when unreadable is set, and Gson skips both because
		 * they are transient.
		 */
		transient JsonElement raw;
		public transient boolean unreadable;
		public static final class Reader extends TypeAdapter<Usage> {

			private static final Gson PLAIN = new Gson();

			@Override
			public Usage read(JsonReader reader) throws IOException {
				// Reads the whole usage value as a tree so it can be kept as raw when a field
				// check fails.
				JsonElement node = JsonParser.parseReader(reader);
				if (node == null || node instanceof JsonNull)
					return null;
				try {
					// A non-object usage, such as 5 or "on", becomes an unreadable block.
					if (!(node instanceof JsonObject))
						throw new JsonParseException("usage 不是物件");
					JsonObject o = node.getAsJsonObject();
					// Only the nine known keys are copied; unknown keys are ignored, and a key
					// that is absent or JSON null leaves its field null.
					Usage u = new Usage();
					u.enabled = bool(o.get("enabled"));
					u.sampleOf10000 = whole(o.get("sampleOf10000"));
					u.foregroundIntervalSec = whole(o.get("foregroundIntervalSec"));
					u.sendIntervalSec = whole(o.get("sendIntervalSec"));
					u.batchMax = whole(o.get("batchMax"));
					u.queueMax = whole(o.get("queueMax"));
					u.pushDelaySec = whole(o.get("pushDelaySec"));
					u.spreadSec = whole(o.get("spreadSec"));
					u.retryMaxSec = whole(o.get("retryMaxSec"));
					return u;
				} catch (RuntimeException e) {
					Usage u = new Usage();
					u.unreadable = true;
					u.raw = node;
					return u;
				}
			}

			/** 只認整數；帶小數或超出 long 範圍丟 exception */
			private static Long whole(JsonElement e) {
				// Rejects numeric strings such as "60" because only JSON number primitives pass;
				// longValueExact then throws ArithmeticException for 2.5 or 1e20, while 3.0 yields
				// 3.
				if (e == null || e instanceof JsonNull) return null;
				if (!(e instanceof JsonPrimitive && ((JsonPrimitive) e).isNumber()))
					throw new JsonParseException("不是整數：" + e);
				return e.getAsBigDecimal().longValueExact();
			}

			/** 只認真布林；字串 "true" 不算 */
			private static Boolean bool(JsonElement e) {
				// Only JSON true or false pass; the string "true" or the number 1 throws, marking
				// usage unreadable.
				if (e == null || e instanceof JsonNull) return null;
				if (!(e instanceof JsonPrimitive && ((JsonPrimitive) e).isBoolean()))
					throw new JsonParseException("不是 true／false：" + e);
				return e.getAsBoolean();
			}

			@Override
			public void write(JsonWriter out, Usage value) throws IOException {
				// Mirrors read: null writes JSON null and an unreadable block writes its raw node.
				if (value == null) {
					out.nullValue();
					return;
				}
				if (value.unreadable && value.raw != null) {
					PLAIN.toJson(value.raw, out);
					return;
				}
				// Usage has no class-level adapter, so the reflective toJson here does not call
				// back into this Reader.
				JsonTreeWriter tree = new JsonTreeWriter();
				PLAIN.toJson(value, Usage.class, tree);
				PLAIN.toJson(tree.get(), out);
			}

		}

	}

	/** 本機記錄設定 */
	public static class LocalLog implements Serializable {

		/**
		 * A plain reflective class with no custom reader; the enclosing UserLogBlock.Reader still
		 * rejects fractional numbers such as maxKB 1.5.
		 */
		@SerializedName("enabled") public Boolean enabled;
		/** 檔大小上限（KB） */
		@SerializedName("maxKB") public Long maxKB;
		/** 本機記錄的類型清單 */
		@SerializedName("types") public List<String> types;

	}

	/**
	 * The URL map goes through Urls.Reader, which never rejects input and always keeps the parsed
	 * node.
	 */
	@JsonAdapter(Urls.Reader.class)
	@SerializedName("urls") public Urls urls;

	/**
	 * purchaseReport and userlog each have their own reader that turns malformed JSON into an
	 * unreadable block instead of a parse failure.
	 */
	@JsonAdapter(PurchaseReportBlock.Reader.class)
	@SerializedName("purchaseReport") public PurchaseReportBlock purchaseReport;
	@JsonAdapter(UserLogBlock.Reader.class)
	@SerializedName("userlog") public UserLogBlock userlog;

	/**
	 * 購買回報開關：區塊不是物件或 enabled 不是布林 = 解析不出來，視為關閉。
	 */
	public static class PurchaseReportBlock implements Serializable {
		/**
		 * null means absent, which purchaseReportEnabled treats as off.
		 */
		@SerializedName("enabled") public Boolean enabled;

		public transient boolean unreadable;
		transient JsonElement raw;

		public static final class Reader extends TypeAdapter<PurchaseReportBlock> {
			/**
			 * Plain Gson with no adapters, used only to write raw nodes and reflective output.
			 */
			private static final Gson PLAIN = new Gson();

			@Override
			public PurchaseReportBlock read(JsonReader reader) throws IOException {
				// Unlike the other readers, this one throws nothing itself; it decides readability
				// with one explicit test.
				JsonElement node = JsonParser.parseReader(reader);
				if (node == null || node instanceof JsonNull) return null;
				PurchaseReportBlock block = new PurchaseReportBlock();
				// Only an object is searched for enabled; any other node leaves e null and then
				// fails ok.
				JsonElement e = node instanceof JsonObject ? node.getAsJsonObject().get("enabled") : null;
				// For example {} or {"enabled":null} is readable with enabled null,
				// {"enabled":true} gives TRUE, while {"enabled":"true"}, true or [ ] are
				// unreadable.
				boolean ok = node instanceof JsonObject
					&& (e == null || e instanceof JsonNull
					|| e instanceof JsonPrimitive && ((JsonPrimitive) e).isBoolean());
				if (!ok) {
					block.unreadable = true;
					block.raw = node;
				} else block.enabled = e == null || e instanceof JsonNull ? null : e.getAsBoolean();
				return block;
			}

			@Override
			public void write(JsonWriter out, PurchaseReportBlock value) throws IOException {
				// A null block writes JSON null, the same as read produces for JSON null.
				if (value == null) {
					out.nullValue();
					return;
				}
				// An unreadable block is written back as the exact node it was parsed from.
				if (value.unreadable && value.raw != null) {
					PLAIN.toJson(value.raw, out);
					return;
				}
				// PLAIN 不帶本 Reader，直接以反射序列化，不會遞迴回來
				JsonTreeWriter tree = new JsonTreeWriter();
				PLAIN.toJson(value, PurchaseReportBlock.class, tree);
				PLAIN.toJson(tree.get(), out);
			}
		}
	}

	/**
	 * Off when the block is absent, unreadable, or enabled is null or false; mergeDefaults never
	 * fills this block, so the absent case stays off.
	 */
	public boolean purchaseReportEnabled() {
		return purchaseReport != null && !purchaseReport.unreadable && Boolean.TRUE.equals(purchaseReport.enabled);
	}

	/**
	 * Not bound by reflection at all: entries is transient, so only Urls.Reader fills it and only
	 * raw is ever written back.
	 */
	public static class Urls implements Serializable {

		/**
		 * 已攤平的位址群組：每群組一組有序位址清單。非字串的項目略過，沒有位址的群組不列入。
		 */
		public transient Map<String, List<String>> entries = Collections.emptyMap();
		// 解析時的原始節點，寫回時原樣輸出
		transient JsonElement raw;

		/**
		 * Flattens the urls object into entries while keeping the whole node in raw; read never
		 * throws for type mismatches.
		 */
		public static final class Reader extends TypeAdapter<Urls> {
			private static final Gson PLAIN = new Gson();

			@Override
			public Urls read(JsonReader reader) throws IOException {
				// A JSON null maps to a null field; any other node, even a non-object, yields a
				// Urls with raw set.
				JsonElement node = JsonParser.parseReader(reader);
				if (node == null || node instanceof JsonNull) return null;
				Urls urls = new Urls();
				urls.raw = node;
				// For a non-object node such as a string or array, entries stays the empty map.
				if (node instanceof JsonObject) {
					Map<String, List<String>> out = new LinkedHashMap<>();
					// For example {"api":["a",1,"b"],"cdn":"c","x":[]} gives api→[a,b] and
					// cdn→[c]; x is left out because nothing in it is a string.
					for (Map.Entry<String, JsonElement> e : node.getAsJsonObject().entrySet()) {
						List<String> candidates = new ArrayList<>();
						JsonElement value = e.getValue();
						if (isString(value)) {
							candidates.add(value.getAsString());
						} else if (value instanceof JsonArray) {
							for (JsonElement item : value.getAsJsonArray())
								if (isString(item)) candidates.add(item.getAsString());
						}
						// The LinkedHashMap keeps JSON key order and array order, and both the
						// list and the map are wrapped read-only.
						if (!candidates.isEmpty()) out.put(e.getKey(), Collections.unmodifiableList(candidates));
					}
					urls.entries = Collections.unmodifiableMap(out);
				}
				return urls;
			}

			@Override
			public void write(JsonWriter out, Urls value) throws IOException {
				// Changes to entries are never written; a value with a raw node writes that node,
				// and anything else writes null.
				if (value != null && value.raw != null) {
					PLAIN.toJson(value.raw, out);
					return;
				}
				out.nullValue();
			}

			/**
			 * Numbers and booleans are not strings here, so 1 or true inside a group are skipped.
			 */
			private static boolean isString(JsonElement e) {
				return e != null && e instanceof JsonPrimitive && ((JsonPrimitive) e).isString();
			}
		}
	}

	/**
	 * 物件本身有 enabled 就用它，否則看預設值（只有 TRUE 算啟用）。
	 */
	private static boolean pickEnabled(AdUnit unit, Boolean fallback) {
		// An explicit enabled on the unit wins, even false over a true fallback; otherwise only a
		// fallback of TRUE counts as on, so a null fallback means off.
		if (unit != null && unit.enabled != null) return unit.enabled;
		return Boolean.TRUE.equals(fallback);
	}

	/** fullscreen 版本：同上挑選邏輯（型別不同）。 */
	private static boolean pickEnabled(AdFullscreen unit, Boolean fallback) {
		// Same rule as the AdUnit overload, applied to the fullscreen type.
		if (unit != null && unit.enabled != null) return unit.enabled;
		return Boolean.TRUE.equals(fallback);
	}

	/** reward 版本：同上挑選邏輯（型別不同）。 */
	private static boolean pickEnabled(AdReward unit, Boolean fallback) {
		// Same rule as the AdUnit overload, applied to the reward type.
		if (unit != null && unit.enabled != null) return unit.enabled;
		return Boolean.TRUE.equals(fallback);
	}

	/** 查版位層級覆寫值：沒有版位表、沒有該版位或 enabled 未設 → null（繼承上層）。 */
	private Boolean placementEnabled(AdKind kind, String sectionKey) {
		// Works on whichever config it is called on, so adEnabled uses it for both the received
		// config and a defaults() instance.
		if (ads == null) return null;
		Map<String, ? extends AdPlacement> map = null;
		switch (kind) {
			case BANNER: map = ads.banner != null ? ads.banner.placements : null; break;
			case FULLSCREEN: map = ads.fullscreen != null ? ads.fullscreen.placements : null; break;
			case NATIVE: map = ads.nativeAd != null ? ads.nativeAd.placements : null; break;
			default: break; // REWARD 沒有版位層級
		}
		// The placements map may be absent on a received unit, since mergeDefaults never copies it
		// from defaults.
		if (map == null) return null;
		// Looking up an unknown key returns null, so an unlisted placement inherits the level
		// above.
		AdPlacement p = map.get(sectionKey);
		return p != null ? p.enabled : null;
	}

	/**
	 * 某種廣告在某版位（sectionKey，null 或空 = 不分版位）是否啟用。
	 * 上層總開關關閉 = 關；否則依序看服務端版位值、本機 defaults 版位值，都沒有就啟用。
	 */
	public boolean adEnabled(AdKind kind, String sectionKey) {
		// The top-level switch for the kind always wins; no placement can turn on a kind that is
		// off.
		if (!adEnabled(kind)) return false;
		if (sectionKey == null || sectionKey.isEmpty()) return true; // 不分版位時只看上層開關
		// The received placement value is checked before the defaults() table, so a server-sent
		// true for news overrides its default false.
		Boolean vp = placementEnabled(kind, sectionKey);
		if (vp != null) return vp;
		// For example, banner with "news" and no received placement table gives false from
		// defaults(), while banner with "home" is unlisted in both tables and falls through to
		// true.
		Boolean dp = defaults().placementEnabled(kind, sectionKey);
		if (dp != null) return dp;
		return true;
	}

	/** 某種廣告目前是否啟用（未下發時用 defaults）。 */
	public boolean adEnabled(AdKind kind) {
		// Builds a new defaults object on every call, so changes made to an earlier defaults()
		// result never affect this answer.
		AppConfig d = defaults();
		switch (kind) {
			// Each case passes the received unit, or null when ads is absent, together with the
			// default enabled value, which defaults() sets to TRUE for all four kinds.
			case BANNER:     return pickEnabled(ads != null ? ads.banner     : null, d.ads.banner.enabled);
			case FULLSCREEN: return pickEnabled(ads != null ? ads.fullscreen : null, d.ads.fullscreen.enabled);
			case NATIVE:     return pickEnabled(ads != null ? ads.nativeAd   : null, d.ads.nativeAd.enabled);
			case REWARD:     return pickEnabled(ads != null ? ads.reward     : null, d.ads.reward.enabled);
			default:         return true;
		}
	}

	/** 廣告系統逾時（毫秒）；沒填或不在 1–30 秒內用 {@link #DEFAULT_AD_SYSTEM_TIMEOUT_SEC}。 */
	public long adSystemTimeoutMs() {
		// A null ads section or a null field both lead to the default.
		Integer sec = ads != null ? ads.adSystemTimeoutSec : null;
		// For example, 10 gives 10000 ms, while null, 0 or 45 each give 6 × 1000 = 6000 ms.
		long clamped = (sec != null && sec >= 1 && sec <= 30) ? sec : DEFAULT_AD_SYSTEM_TIMEOUT_SEC;
		return clamped * 1000L;
	}

	/**
	 * 回傳 client 預設值。
	 */
	public static AppConfig defaults() {
		// Each call creates new objects, so mergeDefaults can hand these sub-objects to a received
		// config without sharing them with other callers; urls, purchaseReport and userlog stay
		// null.
		AppConfig c = new AppConfig();
		c.meta = new Meta();
		c.meta.version = 1;
		c.meta.ttlSec = 1800;

		c.maintenance = new Maintenance();
		c.maintenance.enabled = Boolean.FALSE;
		c.maintenance.title = "";
		c.maintenance.message = "";
		c.maintenance.scope = new ArrayList<>();

		c.ads = new Ads();
		c.ads.banner = new AdUnit();
		c.ads.banner.enabled = Boolean.TRUE;
		c.ads.banner.unitId = "";
		c.ads.fullscreen = new AdFullscreen();
		c.ads.fullscreen.enabled = Boolean.TRUE;
		c.ads.fullscreen.unitId = "";
		c.ads.fullscreen.cooldownSec = 120;
		c.ads.fullscreen.minSessionSec = 30;
		c.ads.fullscreen.everyNScreens = 3;
		c.ads.nativeAd = new AdUnit();
		c.ads.nativeAd.enabled = Boolean.TRUE;
		c.ads.nativeAd.unitId = "";
		c.ads.reward = new AdReward();
		c.ads.reward.enabled = Boolean.TRUE;
		c.ads.reward.unitId = "";
		c.ads.reward.text = "\u89c0\u770b\u5ee3\u544a\u89e3\u9396";
		// 預設版位表：列出的版位預設關閉
		c.ads.banner.placements = new HashMap<>();
		putPlacement(c.ads.banner.placements, Placement.WEB_INSIDE,  false);
		putPlacement(c.ads.banner.placements, Placement.WEB_OUTSIDE, false);
		putPlacement(c.ads.banner.placements, Placement.WEB_CAPS,   false);
		putPlacement(c.ads.banner.placements, Placement.NEWS,      false);
		putPlacement(c.ads.banner.placements, Placement.VIDEO,     false);
		// The fullscreen table repeats the banner's five placements, all set to false.
		c.ads.fullscreen.placements = new HashMap<>();
		putPlacement(c.ads.fullscreen.placements, Placement.WEB_INSIDE,  false);
		putPlacement(c.ads.fullscreen.placements, Placement.WEB_OUTSIDE, false);
		putPlacement(c.ads.fullscreen.placements, Placement.WEB_CAPS,   false);
		putPlacement(c.ads.fullscreen.placements, Placement.NEWS,      false);
		putPlacement(c.ads.fullscreen.placements, Placement.VIDEO,     false);
		// native 層（返回鍵確認對話框原生廣告）
		c.ads.nativeAd.placements = new HashMap<>();
		putPlacement(c.ads.nativeAd.placements, Placement.EXIT_DIALOG, false);

		c.tracking = new Tracking();
		c.tracking.userTracking = Boolean.TRUE;
		c.tracking.intervalSec = 3600;

		c.version = new Version();
		// Both version codes default to 0 with updateLevel "none".
		c.version.latestVersionCode = 0;
		c.version.minSupportedVersionCode = 0;
		c.version.updateLevel = "none";
		c.version.message = "";
		c.version.downloadUrl = "https://play.google.com/store/apps/details?id=com.drameto.TaiwanWeatherInformation";

		c.refresh = new Refresh();
		c.refresh.notification = new Refresh.Notification();
		c.refresh.notification.autoUpdateMin = 60;

		c.links = new Links();
		c.links.eula = "https://app.example/eula.html";
		c.links.privacy = "https://app.example/privacy.html";
		c.links.feedbackEmail = "service@app.example";
		c.links.facebook = "https://www.facebook.com/pages/example/000000000000000";
		c.links.facebookDeepLink = "fb://page/000000000000000";
		c.links.redeem = "https://play.google.com/redeem?code=";

		c.texts = new Texts();
		c.texts.shareText = "Hi\uff0c\u6211\u8981\u8ddf\u60a8\u5206\u4eab\u4e00\u500b\u975e\u5e38\u597d\u7528\u7684App\uff1a";
		c.texts.updateHintRecommended = "\ud83d\udca1 \u5efa\u8b70\u66f4\u65b0\u4ee5\u7372\u5f97\u66f4\u597d\u7684\u4f7f\u7528\u9ad4\u9a57";
		c.texts.updateHintRequired = "\u26a0\ufe0f \u6b64\u70ba\u91cd\u8981\u66f4\u65b0\uff0c\u5efa\u8b70\u7acb\u5373\u66f4\u65b0";

		return c;
	}

	/**
	 * 在版位表放一筆只設 {@code enabled} 的條目。
	 */
	private static void putPlacement(Map<String, AdPlacement> m, String section, boolean enabled) {
		// Only enabled is set; unitId stays null in default placement entries.
		AdPlacement p = new AdPlacement();
		p.enabled = enabled;
		m.put(section, p);
	}

	/**
	 * 用 defaults 補齊缺少的區塊與欄位（eula/privacy 空白也補），回傳自己。
	 */
	public AppConfig mergeDefaults() {
		// A new defaults() result, so whole sections taken from it below become owned by this
		// config.
		AppConfig d = defaults();

		// Each section follows the same pattern: if the whole section is null the default object
		// is taken, otherwise only its null fields are filled one by one.
		if (meta == null) meta = d.meta;
		else {
			if (meta.version == null) meta.version = d.meta.version;
			if (meta.ttlSec == null) meta.ttlSec = d.meta.ttlSec;
		}
		if (maintenance == null) maintenance = d.maintenance;
		else {
			if (maintenance.enabled == null) maintenance.enabled = d.maintenance.enabled;
			if (maintenance.title == null) maintenance.title = d.maintenance.title;
			if (maintenance.message == null) maintenance.message = d.maintenance.message;
			if (maintenance.scope == null) maintenance.scope = d.maintenance.scope;
		}
		if (ads == null) ads = d.ads;
		else {
			// mergeAdUnit fills only enabled and unitId; received placement maps are left as they
			// are, and adEnabled consults the default placement tables separately.
			ads.banner = mergeAdUnit(ads.banner, d.ads.banner);
			ads.nativeAd = mergeAdUnit(ads.nativeAd, d.ads.nativeAd);
			// Fullscreen is merged inline because AdFullscreen has more fields than AdUnit; its
			// placements are not merged either.
			if (ads.fullscreen == null) ads.fullscreen = d.ads.fullscreen;
			else {
				AdFullscreen df = d.ads.fullscreen;
				if (ads.fullscreen.enabled == null) ads.fullscreen.enabled = df.enabled;
				if (ads.fullscreen.unitId == null) ads.fullscreen.unitId = df.unitId;
				if (ads.fullscreen.cooldownSec == null) ads.fullscreen.cooldownSec = df.cooldownSec;
				if (ads.fullscreen.minSessionSec == null) ads.fullscreen.minSessionSec = df.minSessionSec;
				if (ads.fullscreen.everyNScreens == null) ads.fullscreen.everyNScreens = df.everyNScreens;
			}
			if (ads.reward == null) ads.reward = d.ads.reward;
			else {
				AdReward dr = d.ads.reward;
				if (ads.reward.enabled == null) ads.reward.enabled = dr.enabled;
				if (ads.reward.unitId == null) ads.reward.unitId = dr.unitId;
				if (ads.reward.text == null) ads.reward.text = dr.text;
			}
		}
		if (tracking == null) tracking = d.tracking;
		else {
			if (tracking.userTracking == null) tracking.userTracking = d.tracking.userTracking;
			if (tracking.intervalSec == null) tracking.intervalSec = d.tracking.intervalSec;
		}
		if (version == null) version = d.version;
		else {
			if (version.latestVersionCode == null) version.latestVersionCode = d.version.latestVersionCode;
			if (version.minSupportedVersionCode == null) version.minSupportedVersionCode = d.version.minSupportedVersionCode;
			if (version.updateLevel == null) version.updateLevel = d.version.updateLevel;
			if (version.message == null) version.message = d.version.message;
			if (version.downloadUrl == null) version.downloadUrl = d.version.downloadUrl;
		}
		if (refresh == null) refresh = d.refresh;
		else if (refresh.notification == null) refresh.notification = d.refresh.notification;
		else if (refresh.notification.autoUpdateMin == null)
			refresh.notification.autoUpdateMin = d.refresh.notification.autoUpdateMin;
		if (links == null) links = d.links;
		else {
			// isBlank also catches "" and "   ", so an empty eula or privacy from the server still
			// gets the default, unlike the null-only checks that follow.
			if (isBlank(links.eula)) links.eula = d.links.eula;
			if (isBlank(links.privacy)) links.privacy = d.links.privacy;
			if (links.feedbackEmail == null) links.feedbackEmail = d.links.feedbackEmail;
			if (links.facebook == null) links.facebook = d.links.facebook;
			if (links.facebookDeepLink == null) links.facebookDeepLink = d.links.facebookDeepLink;
			if (links.redeem == null) links.redeem = d.links.redeem;
		}
		if (texts == null) texts = d.texts;
		else {
			if (texts.shareText == null) texts.shareText = d.texts.shareText;
			if (texts.updateHintRecommended == null) texts.updateHintRecommended = d.texts.updateHintRecommended;
			if (texts.updateHintRequired == null) texts.updateHintRequired = d.texts.updateHintRequired;
		}
		// Returns this so a caller can chain, for example parsing and then merging in one
		// expression; the config is mutated in place.
		return this;
	}

	/**
	 * Changes mine in place when it exists; when mine is null, the default unit itself is returned
	 * and used.
	 */
	private static AdUnit mergeAdUnit(AdUnit mine, AdUnit theirs) {
		if (mine == null) return theirs;
		if (mine.enabled == null) mine.enabled = theirs.enabled;
		if (mine.unitId == null) mine.unitId = theirs.unitId;
		return mine;
	}

	/**
	 * Treats null, "" and whitespace-only strings as blank.
	 */
	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
