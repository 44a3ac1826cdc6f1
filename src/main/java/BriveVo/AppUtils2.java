/*
 * Static helpers for bundle and deep-link parsing, collection-to-array copying, context checks,
 * number-size limits, reflective platform lookups, station and site validation that returns a
 * message or null, subtitle cue emission, and a Poly1305 tag. computeMac builds on readUint32LE
 * and writeUint32LE, parseBigDecimal runs checkNumberLength first, and the station checks use
 * isBlank. isInstantApp keeps its cache in two static fields under the class monitor, and the
 * initialized flag makes repeat registerTypeAdapters calls return at once.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AppUtils2 {
	public static final Object lock;

	public static final int ZERO = 0;



	public static int counter;
	public static boolean flagEnabled;


	/**
	 * Cache pair for isInstantApp: cachedInstantApp is valid only for the application context
	 * stored in appContext.
	 */
	public static Boolean cachedInstantApp;
	public static Context appContext;
	public static final double[][] PERIODIC_TERMS = new double[][]{{0.0, 0.0, 1.0, 0.0, 6288774.0}, {2.0, 0.0, -1.0, 0.0, 1274027.0}, {2.0, 0.0, 0.0, 0.0, 658314.0}, {0.0, 0.0, 2.0, 0.0, 213618.0}, {0.0, 1.0, 0.0, 0.0, -185116.0}, {0.0, 0.0, 0.0, 2.0, -114332.0}, {2.0, 0.0, -2.0, 0.0, 58793.0}, {2.0, -1.0, -1.0, 0.0, 57066.0}, {2.0, 0.0, 1.0, 0.0, 53322.0}, {2.0, -1.0, 0.0, 0.0, 45758.0}, {0.0, 1.0, -1.0, 0.0, -40923.0}, {1.0, 0.0, 0.0, 0.0, -34720.0}, {0.0, 1.0, 1.0, 0.0, -30383.0}, {2.0, 0.0, 0.0, -2.0, 15327.0}, {0.0, 0.0, 1.0, 2.0, -12528.0}, {0.0, 0.0, 1.0, -2.0, 10980.0}, {4.0, 0.0, -1.0, 0.0, 10675.0}, {0.0, 0.0, 3.0, 0.0, 10034.0}, {4.0, 0.0, -2.0, 0.0, 8548.0}, {2.0, 1.0, -1.0, 0.0, -7888.0}, {2.0, 1.0, 0.0, 0.0, -6766.0}, {1.0, 0.0, -1.0, 0.0, -5163.0}, {1.0, 1.0, 0.0, 0.0, 4987.0}, {2.0, -1.0, 1.0, 0.0, 4036.0}, {2.0, 0.0, 2.0, 0.0, 3994.0}, {4.0, 0.0, 0.0, 0.0, 3861.0}, {2.0, 0.0, -3.0, 0.0, 3665.0}, {0.0, 1.0, -2.0, 0.0, -2689.0}, {2.0, 0.0, -1.0, 2.0, -2602.0}, {2.0, -1.0, -2.0, 0.0, 2390.0}, {1.0, 0.0, 1.0, 0.0, -2348.0}, {2.0, -2.0, 0.0, 0.0, 2236.0}, {0.0, 1.0, 2.0, 0.0, -2120.0}, {0.0, 2.0, 0.0, 0.0, -2069.0}, {2.0, -2.0, -1.0, 0.0, 2048.0}, {2.0, 0.0, 1.0, -2.0, -1773.0}, {2.0, 0.0, 0.0, 2.0, -1595.0}, {4.0, -1.0, -1.0, 0.0, 1215.0}, {0.0, 0.0, 2.0, 2.0, -1110.0}, {3.0, 0.0, -1.0, 0.0, -892.0}, {2.0, 1.0, 1.0, 0.0, -810.0}, {4.0, -1.0, -2.0, 0.0, 759.0}, {0.0, 2.0, -1.0, 0.0, -713.0}, {2.0, 2.0, -1.0, 0.0, -700.0}, {2.0, 1.0, -2.0, 0.0, 691.0}, {2.0, -1.0, 0.0, -2.0, 596.0}, {4.0, 0.0, 1.0, 0.0, 549.0}, {0.0, 0.0, 4.0, 0.0, 537.0}, {4.0, -1.0, 0.0, 0.0, 520.0}, {1.0, 0.0, -2.0, 0.0, -487.0}, {2.0, 1.0, 0.0, -2.0, -399.0}, {0.0, 0.0, 2.0, -2.0, -381.0}, {1.0, 1.0, 1.0, 0.0, 351.0}, {3.0, 0.0, -2.0, 0.0, -340.0}, {4.0, 0.0, -3.0, 0.0, 330.0}, {2.0, -1.0, 2.0, 0.0, 327.0}, {0.0, 2.0, 1.0, 0.0, -323.0}, {1.0, 1.0, -1.0, 0.0, 299.0}, {2.0, 0.0, 3.0, 0.0, 294.0}};
	public static volatile boolean initialized;
	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

	public static final PooledArrayCache POOL;
	public static final PooledArrayCache QUEUE;
	static {
		lock = new Object();
		POOL = new PooledArrayCache(12);
		QUEUE = new PooledArrayCache(20);
	}

	/**
	 * Returns obj when the key is absent and the stored value when it is an instance of cls; on a
	 * type mismatch it warns and returns null rather than obj. For example, a String stored where
	 * Long.class is expected gives the warning and null.
	 */
	public static Object getConditionalValue(Bundle bundle, String str, Class cls, Object obj) {
		Object obj2 = bundle.get(str);
		if (obj2 == null) {
			return obj;
		}
		if (cls.isAssignableFrom(obj2.getClass())) {
			return obj2;
		}
		String canonicalName = cls.getCanonicalName();
		String actualName = obj2.getClass().getCanonicalName();
		DataKind.warn("Invalid conditional user property field type. '" + str
				+ "' expected [" + canonicalName + "] but was [" + actualName + "]");
		return null;
	}

	public abstract int getOffset();

	public abstract int getViewSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

	public abstract ViewPropertyAnimator animateView(View view, int i);

	public abstract boolean matches(char c);

	/**
	 * Accepts only URIs whose scheme equals the fixed string exactly, which is case-sensitive, and
	 * that have a host; all other URIs yield null.
	 */
	public static DeepLinkRequest parseDeepLink(Uri uri) {
		if ("knytweew".equals(uri.getScheme())) {
			String host = uri.getHost();
			if (host != null) {
				return new DeepLinkRequest(uri, host);
			}
		}
		return null;
	}

	/**
	 * Reads four bytes from offset as an unsigned little-endian value, so bytes 01 02 03 04 give
	 * 0x04030201; offset+3 must lie inside the array.
	 */
	public static long readUint32LE(byte[] bytes, int offset) {
		int b0 = bytes[offset] & 0xff;
		int b1 = bytes[offset + 1] & 0xff;
		int b2 = bytes[offset + 2] & 0xff;
		// The OR is done in int, where a top byte of 0x80 or more makes the result negative; the
		// long mask turns it back into the unsigned value.
		return ((bytes[offset + 3] & 0xff) << 24 | (b1 << 8 | b0 | b2 << 16)) & 0xffffffffL;
	}

	/**
	 * Copies by iterating rather than trusting size(): the array starts with size() slots and is
	 * trimmed if the iterator ends early or grown if it yields more, so the result holds exactly
	 * the elements seen.
	 */
	public static final Object[] toArray(Collection collection) {
		int size = collection.size();
		if (size == 0) {
			return EMPTY_OBJECT_ARRAY;
		}
		Iterator it = collection.iterator();
		if (!it.hasNext()) {
			return EMPTY_OBJECT_ARRAY;
		}
		Object[] objArr = new Object[size];
		int index = 0;
		while (true) {
			int next = index + 1;
			objArr[index] = it.next();
			if (next >= objArr.length) {
				if (!it.hasNext()) {
					return objArr;
				}
				// Grows by about half, so next 4 gives (4*3+1)>>>1 = 6; if the arithmetic
				// overflows, the length is pinned at 2147483645, and a full array of that length
				// raises OutOfMemoryError.
				int newSize = ((next * 3) + 1) >>> 1;
				if (newSize <= next) {
					if (next >= 2147483645) {
						throw new OutOfMemoryError();
					}
					newSize = 2147483645;
				}
				objArr = Arrays.copyOf(objArr, newSize);
			} else if (!it.hasNext()) {
				return Arrays.copyOf(objArr, next);
			}
			index = next;
		}
	}

	public static synchronized boolean isInstantApp(Context context) {
		Context applicationContext = context.getApplicationContext();
		Context cachedContext = appContext;
		if (cachedContext != null) {
			Boolean cached = cachedInstantApp;
			if (cached != null && cachedContext == applicationContext) {
				return cached;
			}
		}
		// Clearing first means that if the package-manager call throws, no old answer stays paired
		// with appContext and the next call queries again.
		cachedInstantApp = null;
		Boolean result = cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
		appContext = applicationContext;
		return result;
	}

	/**
	 * Loads the class through WebView's own class loader without initializing it at load time,
	 * then invokes its static no-argument method; every reflection failure propagates.
	 */
	public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
				WebView.getWebViewClassLoader()).getDeclaredMethod("createWebViewProviderFactory", (Class<?>[]) null)
				.invoke(null, (Object[]) null);
	}

	/**
	 * True for null, empty or whitespace-only text; trim strips every character up to U+0020, so
	 * control characters count as blank.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	/**
	 * CallbackToFutureAdapter passes its completer to an IndexedResolver holding the executor,
	 * block and name, and the returned future is the one that completer settles.
	 */
	public static final com.google.common.util.concurrent.ListenableFuture runAsync(Executor executor, String name, kotlin.jvm.functions.Function0 block) {
		return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new IndexedResolver(7, executor, block, name));
	}

	/**
	 * Maps 0 through 12 to the next integer and every other value to 0, so 12 gives 13 while 13
	 * and -1 give 0.
	 */
	public static int nextIndexOrZero(int value) {
		switch (value) {
			case 0:
				return 1;
			default:
				return 0;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 6;
			case 6:
				return 7;
			case 7:
				return 8;
			case 8:
				return 9;
			case 9:
				return 10;
			case 10:
				return 11;
			case 11:
				return 12;
			case 12:
				return 13;
		}
	}

	public static void registerTypeAdapters() {
		if (initialized) {
			return;
		}
		initialized = true;
		ForecastDataChecker.register(UVIDataLast.class, new CheckRule(0));
		ForecastDataChecker.register(ERMIDataLast.class, new CheckRule(1));
		ForecastDataChecker.register(AirQualityDataLast.class, new CheckRule(2));
		ForecastDataChecker.register(WeatherNowNearest.class, new CheckRule(3));
		ForecastDataChecker.register(UVIAllData.class, new CheckRule(4));
		ForecastDataChecker.register(ERMIAllData.class, new CheckRule(5));
		ForecastDataChecker.register(AirQualityAllData.class, new CheckRule(6));
		ForecastDataChecker.register(RainfallAllData.class, new CheckRule(7));
		ForecastDataChecker.register(ImageIndex.class, new CheckRule(8));
	}

	/**
	 * zza() bounds the event indexes and zzb(index) gives each event time. Each non-empty cue list
	 * is emitted as TimedCues lasting until the next event's time.
	 */
	public static void emitCues(RangeIndex subtitle, androidx.core.util.Consumer consumer) {
		for (int index = 0; index < subtitle.zza(); index++) {
			long eventTime = subtitle.zzb(index);
			ArrayList cues = subtitle.getCaptionCuesAt(eventTime);
			if (!cues.isEmpty()) {
				// The last event has no following time to end its cues, so a non-empty list there
				// goes to a failed state check instead of being emitted.
				if (index == subtitle.zza() - 1) {
					Checks.checkState(false);
					return;
				}
				long duration = subtitle.zzb(index + 1) - subtitle.zzb(index);
				// Equal or decreasing event times emit nothing; times 1000 and 1000 give duration
				// 0 and are skipped.
				if (duration > 0) {
					consumer.accept(new TimedCues(cues, eventTime, duration));
				}
			}
		}
	}

	/**
	 * The first failing check picks the message, in the order no station, blank stationId, then no
	 * reading; null means all checks passed.
	 */
	public static String getStationMessage(String stationId, boolean hasStation, boolean hasReading) {
		if (!hasStation) {
			return "\u6c92\u6709\u6e2c\u7ad9";
		}
		if (isBlank(stationId)) {
			return "\u6e2c\u7ad9\u6c92\u6709 stationId";
		}
		if (hasReading) {
			return null;
		}
		return "\u6c92\u6709\u8b80\u6578";
	}

	/**
	 * Reflection lets this run where the class is absent; any Throwable, including
	 * ClassNotFoundException, yields the empty set.
	 */
	public static Set getEmojiConsistencySet() {
		try {
			Object result = Class.forName("android.text.EmojiConsistency")
					.getMethod("getEmojiConsistencySet", (Class<?>[]) null).invoke(null, (Object[]) null);
			if (result == null) {
				return Collections.EMPTY_SET;
			}
			Set set = (Set) result;
			Iterator iterator = set.iterator();
			// The set is returned only if every element is an int[]; the first element of any
			// other type gives the empty set, and an empty set is returned as is.
			do {
				if (!iterator.hasNext()) {
					return set;
				}
			} while (iterator.next() instanceof int[]);
			return Collections.EMPTY_SET;
		} catch (Throwable e) {
			return Collections.EMPTY_SET;
		}
	}

	/**
	 * The length cap runs before BigDecimal parses; the scale check then rejects input such as
	 * 1e-20000, whose scale of 20000 is over the limit.
	 */
	public static BigDecimal parseBigDecimal(String str) {
		checkNumberLength(str);
		BigDecimal decimal = new BigDecimal(str);
		// Widening to long before abs keeps a scale of Integer.MIN_VALUE positive; abs on the int
		// would stay negative and pass.
		if (Math.abs((long) decimal.scale()) >= 10000L) {
			throw new NumberFormatException("Number has unsupported scale: ".concat(str));
		}
		return decimal;
	}

	/**
	 * Unwraps ContextWrapper layers until it finds an Activity, which is alive only if it is
	 * neither finishing nor destroyed. Null is not alive, and a chain with no Activity counts as
	 * alive.
	 */
	public static boolean isContextAlive(Context context) {
		if (context == null) {
			return false;
		}
		Context baseContext;
		for (; context instanceof ContextWrapper; context = baseContext) {
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				return !activity.isFinishing() && !activity.isDestroyed();
			}
			baseContext = ((ContextWrapper) context).getBaseContext();
			// A wrapper whose base is itself would loop forever, so unwrapping stops and the
			// context counts as alive.
			if (baseContext == context) {
				break;
			}
		}
		return true;
	}

	/**
	 * Prefers the application context so every caller opens the same preferences; mode 0 is
	 * Context.MODE_PRIVATE.
	 */
	public static SharedPreferences getMessagingPreferences(Context context) {
		Context applicationContext = context.getApplicationContext();
		return (applicationContext != null ? applicationContext : context)
				.getSharedPreferences("com.google.firebase.messaging", 0);
	}

	/**
	 * Fills target when size() fits and otherwise allocates an array of target's component type.
	 * Like the one-argument version, it grows or trims when the iterator disagrees with size().
	 */
	public static final Object[] toArray(Collection collection, Object[] target) {
		int size = collection.size();
		int index = 0;
		if (size == 0) {
			// Empty collection: a non-empty target gets null at index 0 to mark where its contents
			// end.
			if (target.length > 0) {
				target[0] = null;
				return target;
			}
		} else {
			Iterator iterator = collection.iterator();
			if (iterator.hasNext()) {
				Object[] result;
				if (size <= target.length) {
					result = target;
				} else {
					result = (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
				}
				while (true) {
					int next = index + 1;
					result[index] = iterator.next();
					if (next >= result.length) {
						if (!iterator.hasNext()) {
							return result;
						}
						int newSize = next * 3 + 1 >>> 1;
						if (newSize <= next) {
							newSize = 2147483645;
							if (next >= 2147483645) {
								throw new OutOfMemoryError();
							}
						}
						result = Arrays.copyOf(result, newSize);
					} else if (!iterator.hasNext()) {
						// With spare room in target, a null after the last element marks the end,
						// so 3 elements in a length-5 target set target[3] to null.
						if (result == target) {
							target[next] = null;
							return target;
						}
						return Arrays.copyOf(result, next);
					}
					index = next;
				}
			}
			if (target.length > 0) {
				target[0] = null;
			}
		}
		return target;
	}

	/**
	 * Null or empty sites give the no-station message. Otherwise the first entry whose value is
	 * null or has a blank id gives a message naming its key. HashMap order decides which entry is
	 * reported when several are bad.
	 */
	public static String validateSites(HashMap sites, boolean hasData, DataKind kind) {
		if (sites != null && !sites.isEmpty()) {
			for (Map.Entry entry : (Set<Map.Entry>) sites.entrySet()) {
				Object value = entry.getValue();
				StringBuilder builder;
				String key;
				String suffix;
				if (value == null) {
					builder = new StringBuilder("\u6e2c\u7ad9\u300c");
					key = (String) entry.getKey();
					suffix = "\u300d\u662f\u7a7a\u7684";
				} else {
					String siteId;
					// kind.type picks the item class: 6 is UVISiteItem, 7 ERMISiteItem, 8
					// RainfallSiteItem and anything else AirQualitySiteItem. A value of another
					// class throws ClassCastException.
					switch (kind.type) {
						case 6:
							siteId = ((UVISiteItem) value).siteId;
							break;
						case 7:
							siteId = ((ERMISiteItem) value).SiteId;
							break;
						case 8:
							siteId = ((RainfallSiteItem) value).id;
							break;
						default:
							siteId = ((AirQualitySiteItem) value).id;
							break;
					}
					if (!isBlank(siteId)) {
						continue;
					}
					builder = new StringBuilder("\u6e2c\u7ad9\u300c");
					key = (String) entry.getKey();
					suffix = "\u300d\u6c92\u6709 stationId";
				}
				return StringUtils.appendAll(builder, key, suffix, "");
			}
			// Every site passed, so hasData alone decides between null and the no-data message.
			if (hasData) {
				return null;
			}
			return "\u6c92\u6709\u8cc7\u6599";
		}
		return "\u6c92\u6709\u6e2c\u7ad9";
	}

	/**
	 * Any string this long is far over 30 characters, so the substring for the message cannot
	 * fail.
	 */
	public static void checkNumberLength(String str) {
		if (str.length() > 10000) {
			throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
		}
	}

	/**
	 * Stores under the single key "value": Double and Long keep their type, and anything else,
	 * such as Integer 5, becomes the string "5"; a null value throws at toString.
	 */
	public static void putValue(Bundle bundle, Object value) {
		if (value instanceof Double) {
			bundle.putDouble("value", (Double) value);
			return;
		}
		if (value instanceof Long) {
			bundle.putLong("value", (Long) value);
			return;
		}
		bundle.putString("value", value.toString());
	}

	public static void logIfEnabled(String message) {
		if ((Boolean) AdFlags.LOGGING.value()) {
			int level = zze.zza;
			zzo.zzd(message);
		}
	}

	// Poly1305 tag of data under a 32-byte key, using 26-bit limbs.
	public static byte[] computeMac(byte[] key, byte[] data) {
		// r comes from key bytes 0 to 15 as five 26-bit limbs, read at byte offsets 0, 3, 6, 9 and
		// 12 and shifted by 0, 2, 4, 6 and 8 bits; the masks also apply Poly1305's clamping.
		long r0 = readUint32LE(key, 0) & 0x3ffffffL;
		long r1 = readUint32LE(key, 3) >> 2 & 0x3ffff03L;
		long r2 = readUint32LE(key, 6) >> 4 & 0x3ffc0ffL;
		long r3 = readUint32LE(key, 9) >> 6 & 0x3f03fffL;
		long r4 = readUint32LE(key, 12) >> 8 & 0xfffffL;
		byte[] block = new byte[17];
		long h2 = 0L;
		long h1 = 0L;
		long h3 = 0L;
		long h4 = 0L;
		long h0 = 0L;
		int offset = 0;
		while (true) {
			int length = data.length;
			if (offset >= length) {
				break;
			}
			int blockSize = Math.min(16, length - offset);
			System.arraycopy(data, offset, block, 0, blockSize);
			// A partial block of n bytes gets 0x01 at index n and zeros after it. A full block
			// keeps the 1 in byte 16, which adds bit 2^128 through the top limb.
			block[blockSize] = 1;
			if (blockSize != 16) {
				blockSize++;
				Arrays.fill(block, blockSize, 17, (byte) 0);
			}
			// Because 2^130 is congruent to 5 modulo 2^130-5, products that reach past limb 4 are
			// folded back multiplied by 5.
			long s4 = r4 * 5L;
			long s3 = r3 * 5L;
			long s2 = r2 * 5L;
			long a0 = h0 + (readUint32LE(block, 0) & 0x3ffffffL);
			long a1 = h1 + (readUint32LE(block, 3) >> 2 & 0x3ffffffL);
			long a2 = h2 + (readUint32LE(block, 6) >> 4 & 0x3ffffffL);
			long a3 = h3 + (readUint32LE(block, 9) >> 6 & 0x3ffffffL);
			long a4 = h4 + (readUint32LE(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);
			// Schoolbook multiply of the accumulator by r: each d collects products whose limb
			// indices sum to i or i+5, and bits above 26 carry into the next limb.
			long d0 = r1 * 5L * a4 + (a3 * s2 + (a2 * s3 + (a1 * s4 + a0 * r0)));
			long d1 = s2 * a4 + (a3 * s3 + (a2 * s4 + (a0 * r1 + a1 * r0))) + (d0 >> 26);
			long d2 = s3 * a4 + (a3 * s4 + (a0 * r2 + a1 * r1 + a2 * r0)) + (d1 >> 26);
			long d3 = a4 * s4 + (a0 * r3 + a1 * r2 + a2 * r1 + a3 * r0) + (d2 >> 26);
			long d4 = a0 * r4 + a1 * r3 + a2 * r2 + a3 * r1 + a4 * r0 + (d3 >> 26);
			// d4's overflow wraps to limb 0 times 5, and one more carry reaches h1, leaving the
			// limbs only partly reduced for the next block.
			long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
			h1 = (d1 & 0x3ffffffL) + (carry >> 26);
			offset += 16;
			h2 = d2 & 0x3ffffffL;
			h3 = d3 & 0x3ffffffL;
			h4 = d4 & 0x3ffffffL;
			h0 = carry & 0x3ffffffL;
		}
		// Full carry through the limbs, then m holds h+5-2^130; subtracting 2^26 from the top limb
		// is what removes 2^130.
		long t2 = h2 + (h1 >> 26);
		long g2 = t2 & 0x3ffffffL;
		long t3 = h3 + (t2 >> 26);
		long g3 = t3 & 0x3ffffffL;
		long t4 = h4 + (t3 >> 26);
		long g4 = t4 & 0x3ffffffL;
		long t0 = (t4 >> 26) * 5L + h0;
		long g0 = t0 & 0x3ffffffL;
		long m0 = g0 + 5L;
		long g1 = (h1 & 0x3ffffffL) + (t0 >> 26);
		long m1 = g1 + (m0 >> 26);
		long m2 = g2 + (m1 >> 26);
		long m3 = g3 + (m2 >> 26);
		long m4 = g4 + (m3 >> 26) + -67108864L;
		// mask is all ones when m4 is negative, meaning h is below 2^130-5 and is kept; otherwise
		// it is zero and h minus p is chosen, without a branch.
		long mask = m4 >> 63;
		long notMask = ~mask;
		long f1 = g1 & mask | m1 & 0x3ffffffL & notMask;
		long f2 = g2 & mask | m2 & 0x3ffffffL & notMask;
		long f3 = g3 & mask | m3 & 0x3ffffffL & notMask;
		// Packs the limbs into four 32-bit words at bit offsets 0, 26, 52, 78 and 104, then adds
		// key bytes 16 to 31, so key must hold 32 bytes.
		long w0 = readUint32LE(key, 16) + ((m0 & 0x3ffffffL & notMask | g0 & mask | f1 << 26) & 0xffffffffL);
		long w1 = readUint32LE(key, 20) + ((f1 >> 6 | f2 << 20) & 0xffffffffL);
		long w2 = readUint32LE(key, 24) + ((f3 << 14 | f2 >> 12) & 0xffffffffL);
		long w3 = readUint32LE(key, 28) + ((f3 >> 18 | (g4 & mask | m4 & notMask) << 8) & 0xffffffffL);
		byte[] mac = new byte[16];
		writeUint32LE(mac, w0 & 0xffffffffL, 0);
		// Carries pass from word to word and the last one is dropped, giving the sum modulo 2^128;
		// for empty data the loop is skipped and the tag equals key bytes 16 to 31.
		long c1 = w1 + (w0 >> 32);
		writeUint32LE(mac, c1 & 0xffffffffL, 4);
		long c2 = w2 + (c1 >> 32);
		writeUint32LE(mac, c2 & 0xffffffffL, 8);
		writeUint32LE(mac, w3 + (c2 >> 32) & 0xffffffffL, 12);
		return mac;
	}

	public static void writeUint32LE(byte[] bytes, long value, int offset) {
		for (int index = 0; index < 4; index++) {
			bytes[offset + index] = (byte) (int) (0xffL & value);
			value >>= 8;
		}
	}
}
