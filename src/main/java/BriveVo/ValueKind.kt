// Reaches library internals (okio, protobuf, material tabs).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package BriveVo

import android.app.Application
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ViewUtils
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.protobuf.CodedInputStream as CodedReader
import com.google.protobuf.CodedInputStreamReader as XBounds
import com.google.protobuf.GeneratedMessageLite as FullMessageBase
import com.google.protobuf.UnknownFieldSetLite as UnknownFieldSet
import androidx.datastore.preferences.protobuf.GeneratedMessageLite as GeneratedMessageBase
import androidx.datastore.preferences.protobuf.UnknownFieldSetLite as UnknownFieldsLite
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.ResponseBody
import okhttp3.ResponseBody as HttpBody
import okio.Buffer as Buffer2
import okio.ByteString
import com.google.android.material.tabs.TabLayout
import com.drameto.TaiwanWeatherInformation.common.action.MenuTarget
import com.drameto.TaiwanWeatherInformation.common.action.NativeTargets
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity
import com.drameto.TaiwanWeatherInformation.weatherforecast.SummaryActivity
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executor

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as a single object behind many interfaces. Its behaviour depends only on the override
 * being called, except toString, which reads kind. The companion holds the shared instances and
 * the stateless byte, tab, protobuf and payload helpers.
 */
class ValueKind(@JvmField val kind: Int) : ValueCallbacks, SettingsParser, ValueProvider, ResourceContext, NativeTargets, ResourceTranscoder<GifDrawable, ByteArray>, ActivityResolver, FactoryPools.Factory<Any?>, ConfigSource, Decoder, RewardItem {
	
	
	/**
	 * The reward amount is fixed at 1 for every instance, whatever its kind.
	 */
	override fun getAmount(): Int {
		return 1
	}
	override fun getType(): String {
		return ""
	}
	/**
	 * Builds an instance with kind 23. The activity argument is not stored.
	 */
	constructor(activity: RainfallActivity):this(23){
	
	
	
	}
	override fun restoreState(i: Bundle?) {
	
	
	}
	
	override fun clearCache() {
	
	
	}
	
	override fun onDetail(error: String?) {
		RainfallActivity.optionMap
		
		
		
		"detail" == error
	}
	
	override fun onDispose() {
		RainfallActivity.optionMap
		
	}
	
	override fun onReset() {
		RainfallActivity.optionMap
		
		
				}
	
	override fun trimMemory(level: Int) {
	
	
	}
	
	
	
	
	companion object{
		
		/**
		 * Shared instances for kinds 1 to 5. Callers can reuse these instead of constructing new
		 * ones.
		 */
		@JvmField
		val KIND_FIVE: ValueKind = ValueKind(5)
		@JvmField
		val KIND_FOUR: ValueKind = ValueKind(4)
		@JvmField
		val KIND_ONE: ValueKind = ValueKind(1)
		@JvmField
		val KIND_THREE: ValueKind = ValueKind(3)
		@JvmField
		val KIND_TWO: ValueKind = ValueKind(2)
		
		/**
		 * Encodes v as UTF-8 bytes. It also stores v in the ByteString's utf8 field, so the text
		 * and its encoding stay paired.
		 */
		@JvmStatic
		fun bytesOfUtf8(v: String): ByteString {
			var i = ByteString(v.toByteArray(Charsets.UTF_8))
			// Assigning the cached string here means a later read of the text returns v directly.
			i.utf8 = v
			return i
		}
		/**
		 * Copies the whole array into a new ByteString, so later writes to v do not change the
		 * result.
		 */
		@JvmStatic
	 	fun copyBytes(v: ByteArray):ByteString{
			val i = ByteString.EMPTY
			val arr = v.size
			okio.checkOffsetAndCount(v.size.toLong(), 0L, arr.toLong())
			// Copying the range 0 until size takes every byte. For an empty array it yields an
			// empty ByteString.
			return ByteString(v.copyOfRange(0, arr))
			
		}
		/**
		 * Returns the rectangle the tab indicator should cover for one tab view. A null view gives
		 * an all-zero RectF.
		 */
		@JvmStatic
	    fun tabIndicatorBounds(tab: TabLayout, tabView: View?):RectF {
	        if (tabView == null) {
	            return RectF()
	        }
	
	        // This branch applies only when the indicator is not full width and the view is a
	        // TabView. It centres a box of the tab's content size on the view. Any other view gets
	        // its full left, top, right and bottom edges.
	        if (!tab.tabIndicatorFullWidth && tabView is TabLayout.TabView) {
	
	            val content: TabLayout.TabView
	
	
	                content = tabView
				
	
	            var contentWidth = content.getContentWidth()
	            val contentHeight = content.getContentHeight()
	            // Content narrower than 24dp is widened to that minimum, so short labels still get
	            // a visible indicator.
	            val minWidthPx = ViewUtils.dpToPx(tabView.context, 24).toInt()
	
	            contentWidth = if (contentWidth < minWidthPx) minWidthPx else contentWidth
	
	            val centerX = (tabView.left + tabView.right) / 2
	            val centerY = (tabView.top + tabView.bottom) / 2
	
	            // Worked example: a view spanning left 100 to right 300 has centerX 200. With
	            // contentWidth 60, the box runs from 170 to 230.
	            val left = centerX - contentWidth / 2
	            val right = centerX + contentWidth / 2
	            val top = centerY - contentHeight / 2
	            val bottom = centerX / 2 + centerY
	
	            return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
	        } else {
		        return RectF(
		            tabView.left.toFloat(),
		            tabView.top.toFloat(),
		            tabView.right.toFloat(),
		            tabView.bottom.toFloat()
		        )
		    }
	
	    }
	/**
	 * Decodes Base64 text and accepts both the standard and URL-safe alphabets. It returns null
	 * for any character outside them that is not whitespace, and for a dangling single character.
	 */
	@JvmStatic
	fun decodeBase64Url(c: String): ByteString? {
	    val base64StandardAlphabet = okio.BASE64
	
	    var c1: Char
	    var outCount: Int
	    var inCount: Int
	    var word: Int
	
	    var limit = c.length
	    // Walks back from the end and drops trailing '=', newline, carriage return, space and tab,
	    // so padding never reaches the decode loop.
	    while (limit > 0) {
	        c1 = c[limit - 1]
	        if (c1.code != 0x3D
	            && c1.code != 0x0A
	            && c1.code != 0x0D
	            &&  c1.code != 0x20
	            && (c1.code) != 9
	        ) {
	            break
	        } else {
	            limit--
	        }
	    }
	
	    outCount = 0
	    inCount = 0
	    word = 0
	
	    // Six bits per character gives an upper bound on the output size. For example, 6
	    // significant characters give 36 bits, so the array has 4 bytes.
	    val bytesToThrow = ByteArray((limit * 6L / 8L).toInt())
	    var i = 0
	
	    while (i < limit) {
	        c1 = c[i]
	        var j: Int;
	        // Upper-case letters map to 0–25, lower-case to 26–51 and digits to 52–61. For
	        // example, '0' (code 48) plus 4 gives 52.
	        if (0x41 <= c1.code && c1.code < 0x5B) {
	            j = c1.code - 65
	        } else if (0x61 <= c1.code && c1.code < 0x7B) {
	            j = c1.code - 71
	        } else if (0x30 <= c1.code && c1.code < 0x3A) {
	            j = c1.code + 4
	        } else if (c1.code == 0x2B || c1.code == 0x2D) {
	            // Both '+' and '-' map to 62, so either alphabet decodes.
	            j = 0x3E
	        } else if (c1.code == 0x2F || c1.code == 0x5F) {
	            // Both '/' and '_' map to 63.
	            j = 0x3F
	        } else if ((c1.code != 0x0A) &&
	            (c1.code != 0x0D) &&
	            c1.code != 0x20 &&
	            (c1.code != 0x09)
	        ) {
	            // Any other non-whitespace character makes the whole input invalid.
	            return null
	        } else {
	            // Whitespace inside the text is skipped without adding bits. This can leave the
	            // array larger than the output, which is trimmed at the end.
	            i++;
	            continue
	        }
	
	        // Each character appends 6 bits to word. The higher bits overflow away, and only the
	        // low 24 are read when bytes are emitted.
	        word = word.shl(6) or j
	        inCount++
	        if (inCount % 4 == 0) {
	            // Every fourth character completes 24 bits, which are split into three bytes from
	            // high to low.
	            bytesToThrow[outCount++] = (word.shr(16)).toByte()
	            bytesToThrow[outCount++] = (word.shr(8)).toByte()
	            bytesToThrow[outCount++] = word.toByte()
	        }
	        i++
	    }
	
	    // Leftover characters after the last full group decide the tail. With 6 characters, 2 are
	    // left, so 4 bytes result in total.
	    val t = inCount % 4
	    // One leftover character carries only 6 bits, less than a byte, so the input is rejected.
	    if (t == 1) {
	        return null
	    } else if (t == 2) {
	        // Two leftover characters hold 12 bits. Shifting left 12 and then right 16 yields
	        // their top 8 bits as one byte.
	        bytesToThrow[outCount++] = (word.shl(12).shr(16)).toByte()
	    } else if (t == 3) {
	        // Three leftover characters hold 18 bits. Shifting by 6 lines them up as 24 bits, and
	        // the top two bytes are emitted.
	        word = word shl 6
	        bytesToThrow[outCount++] = (word.shr(16)).toByte()
	        bytesToThrow[outCount++] = (word.shr(8)).toByte()
	    }
	    // When no whitespace was skipped, the array is already exact and is used without copying.
	    if (outCount == bytesToThrow.size) {
	        return ByteString(bytesToThrow)
	    }
	    return ByteString(bytesToThrow.copyOf(outCount))
	}
	
	/**
	 * Decodes hex text two characters per byte, with the first digit as the high nibble. Input of
	 * odd length goes to failWithValue with the text, and the method returns null.
	 */
	@JvmStatic
	fun decodeHex(s: String):ByteString? {
	    if (s.length % 2 == 0) {
	        val byteCount = s.length / 2;
	        val data = ByteArray(byteCount);
	        for (i in 0 until byteCount) {
	            // The first digit is shifted left by 4. For example, "3f" gives 3 shl 4 = 48, plus
	            // 15, for 63.
	            val d1 = JsonParser.hexDigitToInt(s[i * 2]) shl 4;
	            data[i] = (d1 + JsonParser.hexDigitToInt(s[i * 2 + 1])).toByte();
	        }
	        return ByteString(data);
	    }

		MultiTypeHandler.failWithValue("Unexpected hex string: ${s}")
		return null;
		}
	
	  /**
	   * Returns a unknown-field set for a message of the full protobuf runtime that can hold new
	   * entries for that message alone.
	   */
	  @JvmStatic
	  fun getUnknownFields(`object`: Any):UnknownFieldSet {
	        val message = `object` as FullMessageBase<*, *>
	        val unknownFields: UnknownFieldSet = message.unknownFields
	
	        // The shared DEFAULT_INSTANCE is swapped for a fresh set stored on the message. This
	        // way, adding fields never changes the default that other messages share.
	        return if (unknownFields === UnknownFieldSet.DEFAULT_INSTANCE) {
	            val newUnknownFields = UnknownFieldSet.newInstance()
	            message.unknownFields = newUnknownFields
	            newUnknownFields
	        } else {
	            unknownFields
	        }
	  }
	    /**
	     * Same as getUnknownFields, but for messages of the datastore copy of the protobuf lite
	     * runtime.
	     */
	    @JvmStatic
	    fun getUnknownFieldSet(`object`: Any):UnknownFieldsLite {
	        val message = `object` as GeneratedMessageBase<*, *>
	        val unknownFields: UnknownFieldsLite = message.unknownFields
			
	        return if (unknownFields === UnknownFieldsLite.DEFAULT_INSTANCE) {
	            val newUnknownFields = UnknownFieldsLite.newInstance()
	            message.unknownFields = newUnknownFields
	            newUnknownFields
	        } else {
	            unknownFields
	        }
	    }

	   /**
	    * Reads the field whose tag was just read from input and stores it in unknownFields (a
	    * datastore UnknownFieldSetLite). Nested groups are handled by recursing with depth. It
	    * returns false when an end-group tag closes a nested group.
	    */
	   @JvmStatic
	   @Throws(IOException::class)
	   fun skipField(depth: Int, `input`: XBounds, `unknownFields`: Any?): Boolean {
	        val reader = `input`.input as CodedReader
	        val tag: Int = `input`.tag
	        // A protobuf tag packs the field number above a 3-bit wire type. For example, tag 26
	        // is field 3 with wire type 2.
	        val fieldNumber: Int = tag ushr 3
	        // Wire types: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 group start, 4 group
	        // end, 5 fixed 32-bit.
	        when (tag and 7) {
	            // The varint is stored as a 64-bit value under the tag rebuilt from the field
	            // number and type 0.
	            0 -> {
	                `input`.requireWireType(0)
	                (`unknownFields` as UnknownFieldsLite).storeField(
	                    fieldNumber shl 3,
	                    reader.readInt64()
	                )
	                return true
	            }
	
	            // A fixed 64-bit value is stored under the same field number with wire type 1.
	            1 -> {
	                `input`.requireWireType(1)
	                (`unknownFields` as UnknownFieldsLite).storeField(
	                    fieldNumber shl 3 or 1,
	                    reader.readFixed64()
	                )
	                return true
	            }
	
	            // Length-delimited data is read as bytes and kept whole, unparsed.
	            2 -> {
	                (`unknownFields` as UnknownFieldsLite).storeField(
	                    fieldNumber shl 3 or 2,
	                    `input`.readBytes()
	                )
	                return true
	            }
	
	            // A group is collected into its own set, which is then stored as a single entry
	            // with wire type 3.
	            3 -> {
	                val subUnknownFields: UnknownFieldsLite = UnknownFieldsLite.newInstance()
	                val endGroupTag = fieldNumber shl 3 or 4
	                val nextDepth = depth + 1
	                // Nesting is capped at 100 levels. The return after the exception call is
	                // reached only if that call returns.
	                if (nextDepth >= 100) {
	                    ResultMerger.throwLiteProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
	                    return false
	                }
	
	
	                // reads nested fields until the end of input or a field that ends the group
	                while (true) {
	                    // A field number of Int.MAX_VALUE marks the end of input, which stops the
	                    // loop.
	                    val nextTag2: Int = `input`.getFieldNumber()
	                    val shouldStop = nextTag2 == Int.MAX_VALUE
	                    if (shouldStop) break
	                    // The nested call runs at depth + 1. So an end-group tag there returns
	                    // false instead of raising, which ends this group.
	                    if (!skipField(nextDepth, `input`, subUnknownFields)) break
				
	                }
	                // After the loop, the last tag read must be this group's end tag. Otherwise
	                // the input ends or closes a different group.
	                if (endGroupTag != `input`.tag) {
	                    ResultMerger.throwLiteProtocolException("Protocol message end-group tag did not match expected tag.")
	                    return false
	                }
	                // The finished nested set is made immutable before it is stored.
	                if (subUnknownFields.isMutable) {
	                    subUnknownFields.isMutable = false
	                }
	                (`unknownFields` as UnknownFieldsLite).storeField(
	                    fieldNumber shl 3 or 3,
	                    subUnknownFields
	                )
	                return true
	            }
	
	            // An end-group tag below the top level signals the caller's loop to stop. At depth
	            // 0 no group is open, so it is an error.
	            4 -> {
	                if (depth != 0) {
	                    return false
	                }
	
	                ResultMerger.throwLiteProtocolException("Protocol message end-group tag did not match expected tag.")
	                return false
	            }
	
	            // A fixed 32-bit value is stored under the field number with wire type 5.
	            5 -> {
	                `input`.requireWireType(5)
	                (`unknownFields` as UnknownFieldsLite).storeField(
	                    5 or (fieldNumber shl 3),
	                    reader.readFixed32()
	                )
	                return true
	            }
	
	            else -> {
	                // Wire types 6 and 7 are not valid and go to the wire-type exception call.
	                ResultMerger.throwLiteWireTypeException()
	                return false
	            }
	        }
	    }

	    /**
	     * Mirrors skipField step for step, but stores into the full protobuf runtime's
	     * UnknownFieldSetLite and reports errors through the non-lite exception helpers.
	     */
	    @JvmStatic
	    @Throws(IOException::class)
	    fun skipFieldSet(depth: Int, `input`: XBounds, `unknownFields`: Any?): Boolean {
	        val reader = `input`.input as CodedReader
	        val tag: Int = `input`.tag
	        val fieldNumber: Int = tag ushr 3
	        when (tag and 7) {
	            0 -> {
	                `input`.requireWireType(0)
	                (`unknownFields` as UnknownFieldSet).storeField(
	                    fieldNumber shl 3,
	                    reader.readInt64()
	                )
	                return true
	            }
	
	            1 -> {
	                `input`.requireWireType(1)
	                (`unknownFields` as UnknownFieldSet).storeField(
	                    fieldNumber shl 3 or 1,
	                    reader.readFixed64()
	                )
	                return true
	            }
	
	            2 -> {
	                (`unknownFields` as UnknownFieldSet).storeField(
	                    fieldNumber shl 3 or 2,
	                    `input`.readBytes()
	                )
	                return true
	            }
	
	            3 -> {
	                val subUnknownFields: UnknownFieldSet = UnknownFieldSet.newInstance()
	                val endGroupTag = fieldNumber shl 3 or 4
	                val nextDepth = depth + 1
	                // The same 100-level cap as skipField applies. Each group level adds one to
	                // depth.
	                if (nextDepth >= 100) {
	                    ResultMerger.throwProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
	                    return false
	                }
	
	
	                // reads nested fields until the end of input or a field that ends the group
	                while (true) {
	                    val nextTag2: Int = `input`.getFieldNumber()
	                    val shouldStop = nextTag2 == Int.MAX_VALUE
	                    if (shouldStop) break
	                    if (!skipFieldSet(nextDepth, `input`, subUnknownFields)) break
					
	                }
	                if (endGroupTag != `input`.tag) {
	                    ResultMerger.throwProtocolException("Protocol message end-group tag did not match expected tag.")
	                    return false
	                }
	                if (subUnknownFields.isMutable) {
	                    subUnknownFields.isMutable = false
	                }
	                (`unknownFields` as UnknownFieldSet).storeField(
	                    fieldNumber shl 3 or 3,
	                    subUnknownFields
	                )
	                return true
	            }
	
	            4 -> {
	                if (depth != 0) {
	                    return false
	                }
	
	                ResultMerger.throwProtocolException("Protocol message end-group tag did not match expected tag.")
	                return false
	            }
	
	            5 -> {
	                `input`.requireWireType(5)
					(`unknownFields` as UnknownFieldSet).storeField(
	                    5 or (fieldNumber shl 3),
	                    reader.readFixed32()
	                )
	                return true
	            }
	
	            else -> {
	                ResultMerger.throwWireTypeException()
	                return false
	            }
	        }
	    }

	/**
	 * Checks an earthquake-early-warning payload. It needs cwaeew present and an identifier that
	 * is not blank. On success it returns a CameraHelper with isValid set and the payload
	 * attached. Otherwise it logs with code 10 and returns a CameraHelper(false) with no payload.
	 */
	@JvmStatic
	fun validateEewPayload(
	    payload: Payload
	): CameraHelper {
	
	    val errorResult = CameraHelper(false)
	    val cwaeew = payload.cwaeew
	    if (cwaeew == null) {
	        EewErrorLogger.logWithDetail(
	            
	            10, "EEW payload missing cwaeew data", "Version: ${payload.version}"
	        )
	    } else {
	        // 檢查 EEW 核心欄位
	        val identifier = cwaeew.identifier
	        // Trimming drops every character up to and including space, so an identifier made only
	        // of spaces or control characters counts as empty.
	        if (identifier.isNullOrEmpty() || identifier.trim { it <= ' ' }.isEmpty()) {
	            EewErrorLogger.log(
	                10, null, "EEW cwaeew.identifier is null or empty"
	            )
	        } else {
	            // EEW 驗證通過
	            return CameraHelper(false).apply {
	                isValid = true
	               this.payload = payload
	            }
	        }
	    }
	
	return errorResult
	    
	}
		}
	/**
	 * Maps four menu targets to the activity classes that open them. Every other target yields
	 * null, which callers must handle.
	 */
	override fun activityFor(target: MenuTarget): Class<out android.app.Activity>? = when (target) {
	 	MenuTarget.IMAGE_PLAYER -> WeatherImagePlayerActivity::class.java
	    MenuTarget.ANALYSIS_IMAGE -> AnalysisAndPredictImageActivity::class.java
	    MenuTarget.TIDE_IMAGE -> TidePredictImageActivity::class.java
	    MenuTarget.SUMMARY_NATIVE -> SummaryActivity::class.java
	    else -> null
	}

	/**
	 * Builds Crashlytics Settings from a JSON object, using defaults for every optional key. The
	 * "features" object is required, because getJSONObject throws JSONException when it is absent.
	 */
	@Throws(JSONException::class)
	override fun parseSettings(ctx: CurrentTimeProvider, json: JSONObject): Settings {
			val settingsVersion = json.optInt("settings_version", 0)
	
	        val cacheDuration = json.optInt("cache_duration", 3600)
			// An explicit expires_at wins. Otherwise expiry is now plus cache_duration seconds.
			// For example, the default 3600 adds 3,600,000 ms.
			val l = if (json.has("expires_at")) {
	            json.optLong("expires_at")
	        } else {
	            val currentTimeMillis = System.currentTimeMillis()
	            val cacheDurationMillis = cacheDuration.toLong() * 1000
	            currentTimeMillis + cacheDurationMillis
	        }
			//session
	        val sessionObj: Settings.SessionData
	        // A missing "session" object falls back to an empty one. That way the same optInt
	        // default of 8 applies, and the second SessionData argument is always 3.
	        if (json.has("session") ) {
	            val sessionJson = json.getJSONObject("session")
	            val maxEvents = sessionJson.optInt("max_custom_exception_events", 8)
	            sessionObj = Settings.SessionData(maxEvents, 3)
	        } else {
	            val sessionJson = JSONObject()
	            val maxEvents = sessionJson.optInt("max_custom_exception_events", 8)
	            sessionObj = Settings.SessionData(maxEvents, 3)
	        }
			//features
	        val featuresJson = json.getJSONObject("features")
	        val collectReports = featuresJson.optBoolean("collect_reports", true)
	        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
	        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
	
	        val featuresObj = Settings.FeatureFlagData(collectReports, collectAnrs, collectBuildIds)
	
	        // The on-demand upload limits default to 10 per minute, a backoff base of 1.2 and a
	        // 60-second step.
	        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
	        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
	        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
	
			return Settings(l, sessionObj, featuresObj, settingsVersion, cacheDuration, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds)
	
	    }

	/**
	 * Pool factory. Each created object wraps its own SHA-256 MessageDigest. A platform without
	 * SHA-256 raises a RuntimeException wrapping the original.
	 */
	override fun create(): Any? {
		try {
			return	Sha256Hasher(MessageDigest.getInstance("SHA-256"))
		} catch (e: NoSuchAlgorithmException) {
			throw RuntimeException(e)
			return null
		}
	}
	/**
	 * Both bitmap factories allocate a new bitmap of the exact size and config and never reuse
	 * one.
	 */
	override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap{
		return Bitmap.createBitmap(width, height, config)

	}
	override fun createBitmapFromConfig(width: Int,height: Int, config: Bitmap.Config):Bitmap{
		return Bitmap.createBitmap(width, height, config)

	}

	/**
	 * Turns a GIF drawable's backing buffer into a byte-array resource.
	 */
	override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
		val buffer: ByteBuffer = resource.get().buffer.asReadOnlyBuffer()
		val bufferRef = ByteBufferHelper.BUFFER_REF
		val slice: ArraySlice?
		if (!buffer.isReadOnly && buffer.hasArray()) {
			slice = ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
		} else {
			slice = null
		}
		val bytes: ByteArray
		// the backing array is used directly only when it covers exactly the buffer's content
		if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
			// Returning the backing array without copying shares it with the drawable, so changes
			// to one show in the other.
			bytes = buffer.array()
		} else {
			// This copy path reads from position 0 up to limit, so the result holds exactly the
			// buffer's content whatever its current position.
			val copy = buffer.asReadOnlyBuffer()
			bytes = ByteArray(copy.limit())
			(copy as Buffer).position(0)
			copy.get(bytes)
		}
		return BytesResource(bytes)
	}

	/**
	 * Looks up the Executor registered under the PlacesClientActivity qualifier and wraps it as a
	 * coroutine dispatcher. The cast needs the container to return a non-null Executor.
	 */
	override fun provide(context: ComponentContainer): Any? {
	   var safe =
	            Qualified(
	                PlacesClientActivity::class.java,
				
	                Executor::class.java
	            )
	       val value: Any? = context.get(safe)
	

	    return (value as Executor).asCoroutineDispatcher()
	
	}
	/**
	 * Reads an okhttp body fully into memory and returns a new body with the same content type and
	 * length. That copy can still be read after the network source is closed.
	 */
	override fun bufferBody(body: Any): Any {
		val httpBody = body as HttpBody
		return try{
			val buffer = Buffer2()
			httpBody.source().readAll(buffer)
			// The returned body is served from the in-memory buffer, not the original source.
			ResponseBody.create(httpBody.contentType(), httpBody.contentLength(), buffer)
		} finally {
			// Closing in finally releases the original body even when reading fails part way.
			httpBody.close()
		}
		

	}
		/**
		 * After recycle the bitmap's pixels are freed and it must not be drawn or reused.
		 */
		override fun releaseBitmap(bitmap: Bitmap) {
			bitmap.recycle()
		}
	/**
	 * Lets runner register deferred actions through a MapContext. Once runner returns, it runs
	 * them all in order.
	 */
	suspend fun mapSuspend(keys: List<Any>, runner: suspend (MapContext) -> Unit) {

	    val  results = ArrayList<() -> Any?>()
	    val   mapContext = MapContext(keys, results, null)
	
	    // Actions are only collected here. None of them runs until runner has finished.
	    runner.invoke(mapContext)
	
	    var  firstException: Throwable? = null
	    // Every action runs even if an earlier one throws, so one failure does not skip the rest.
	    for (item in results) {
	        try {
	            item()
			
	        } catch (e: Throwable) {
	            // The first failure is kept and later ones are attached to it as suppressed.
	            // Rethrowing it therefore reports all of them.
	            if (firstException == null) {
	                firstException = e
	            } else {
	                firstException.addSuppressed(e)
	            }
	        }
	    }
	
	    if (firstException != null) {
	        throw firstException
	    }
	}
	
	/**
	 * Moves the indicator between the start and end tabs by position, where 0 is at start and 1 is
	 * at end. Only its left and right edges change.
	 */
	fun drawTabIndicator(
	    tabLayout: TabLayout,
	    start: View?,
	    end: View?,
	    position: Float,
	    indicator: Drawable
	) {
	
	
	    val startBounds = tabIndicatorBounds(tabLayout, start)
	    val endBounds = tabIndicatorBounds(tabLayout, end)
	
	    // Each edge is interpolated separately. For example, left 0 to 200 at position 0.5 gives
	    // 100. A null view contributes edges of 0.
	    val left = AnimationUtils.lerp(startBounds.left.toInt(), endBounds.left.toInt(), position)
	    val right = AnimationUtils.lerp(startBounds.right.toInt(), endBounds.right.toInt(), position)
	
	    // Top and bottom come from the indicator's current bounds, so its vertical placement is
	    // kept.
	    indicator.setBounds(left, indicator.bounds.top, right, indicator.bounds.bottom)
	}
	/**
	 * Validates an incoming push payload by its type. It returns the CameraHelper(false) error
	 * result for a null payload, a blank type, or any exception during the per-type checks. Each
	 * of these cases is logged.
	 */
	fun validatePayload(payload: Payload?
	): CameraHelper {
	
	    val errorResult = CameraHelper(false)
	
	    // A null payload is logged with code 4 and a blank type with code 5, each before returning
	    // the error result.
	    if (payload == null) {
	        EewErrorLogger.log(4, null, "Payload is null")
	        return errorResult
	    }
	
	    // 檢查必須欄位：type
	    val type = payload.type
	    if (type.isNullOrEmpty() || type.trim { it <= ' ' }.isEmpty()) {
	        EewErrorLogger.logWithDetail(5, "Payload type is null or empty", "Version: ${payload.version}")
	        return errorResult
	    }
	   if (payload.version <= 0L) {
	           "Payload version is invalid: ${payload.version}"
	        }
	    // The type is lower-cased with the default locale before matching, so "EEW" and "eew"
	    // select the same branch.
	    val lowerType = type.lowercase(Locale.getDefault())
	
	    // 根據 type 進行特定驗證
	    try {
	        // "command", "heart-beat" and "notification" return CameraHelper(true) with the
	        // payload. "eew" defers to validateEewPayload. "earthquake_report" and unknown types
	        // return CameraHelper(false) with isValid set and the payload attached.
	        return when (lowerType) {
	            "command" -> {
	                CameraHelper(true).apply { this.payload = payload }
	            }
	          "heart-beat" ->       CameraHelper(true).apply { this.payload = payload }
	       
	    
		 
		
	            "eew" -> {
	                // 驗證 EEW payload
	                validateEewPayload(payload)
	            }
	            "earthquake_report" -> {
	                // 驗證地震報告 payload（可選的驗證）
	                val reportPayload = payload.earthquakeReport
	                if (reportPayload == null) {
	                    CameraHelper(false).apply {
	                        isValid = true
	                        this.payload = payload
	                    }
	                } else {
	                    CameraHelper(false).apply {
	                        isValid = true
	                        this.payload = payload
	                    }
	                }
	            }
	            "notification" -> {
	
	           		 CameraHelper(true).apply { this.payload = payload }.also {
	
	                val title = payload.title
			
	                if (title.isNullOrEmpty() || title.trim().isEmpty()) {
	                    val messageBody = payload.contentText
	                    if (messageBody != null) {
	                        messageBody.trim()
				
	                    }
	                }
				}
				}
	           
	        
			
	            else -> {
	                CameraHelper(false).apply {
	                    isValid = true
	                    this.payload = payload
	                }
	            }
			
			}
	     
			} catch (e: Exception) {
	           
			     e.message
			    
	        // The lower-cased type is included in the log so the failing branch can be identified.
	        EewErrorLogger.log(
	            5, e, "Payload field validation failed for type: $lowerType"
	        )
	        return errorResult
	    }
	}

	/**
	 * Only kind 28 gets a custom string: the hash code in hex inside a CreationExtras.Key label.
	 * For example, a hash of 255 shows as "ff". Other kinds use the default Object string.
	 */
	override fun toString(): String {
		when (kind) {
			28 -> return "CreationExtras.Key@${hashCode().toString(16)}<${Application::class.qualifiedName}>"
			else -> return super.toString()
		}
	}
	
}
