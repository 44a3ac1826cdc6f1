// Reaches library internals (protobuf, Room, Tink copies).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package BriveVo

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Size
import android.util.SizeF
import android.view.Display
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.Transformation
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageItem
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView
import com.drameto.TaiwanWeatherInformation.common.utils.BrightnessTransformation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.ServiceConfigurationError
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.columnIndexOf
import androidx.room.util.TableInfo as TextValue
import com.google.protobuf.ExtensionRegistryLite as ExtensionRegistryLoader
import kotlin.text.Charsets as ProtoCharsets
import kotlinx.coroutines.flow.FlowCollector as CollectorScope
import kotlin.collections.builders.MapBuilder as LinkedMapBuilder
import kotlin.collections.builders.SetBuilder as ForeignKeySet
import androidx.room.util.TableInfo.ForeignKey as TableForeignKey
import BriveVo.UnpairedSurrogateException2 as UnpairedSurrogateError

class AppUtils(variant: Int) {
	@JvmField
	val variant: Int = variant
	
	companion object{
		const val defaultIndex = 0
		
		@JvmField
		val controlTypes = arrayOf("command", "heart-beat")
		@JvmField
		val reportTypes = arrayOf("eew", "emergency-message", "earthquake-report", "disaster-warning", "general-message")
		@JvmField
		val testTypes = arrayOf("test", "exercise")
		@JvmField
		val lunarMonthData = intArrayOf(
			150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 164, 150, 150, 151, 135, 121,
			121, 121, 105, 120, 120, 150, 165, 135, 150, 135, 135, 121, 105, 105, 105, 120, 120, 134, 165, 150, 165,
			150, 151, 136, 120, 120, 121, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150,
			164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120, 150, 165, 135, 150, 135, 135, 121, 105, 105, 105,
			120, 120, 134, 165, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120,
			121, 121, 105, 120, 119, 150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120, 150, 165, 135, 150,
			135, 135, 121, 105, 105, 105, 120, 120, 134, 165, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 149,
			180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 180, 150, 166, 151, 151, 121, 121, 121, 105,
			120, 120, 150, 165, 151, 150, 151, 135, 121, 121, 105, 105, 120, 120, 150, 165, 150, 165, 150, 151, 136,
			120, 120, 121, 119, 135, 149, 180, 150, 166, 150, 151, 120, 121, 120, 105, 120, 135, 150, 180, 150, 166,
			151, 151, 121, 121, 121, 105, 120, 119, 150, 165, 151, 150, 151, 135, 121, 121, 105, 105, 120, 120, 150,
			165, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 149, 180, 150, 165, 150, 151, 120, 121, 120, 105,
			120, 135, 150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 119, 150, 164, 150, 150, 151, 135, 121,
			121, 105, 105, 120, 120, 150, 165, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 149, 180, 150, 165,
			150, 151, 120, 121, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150,
			164, 150, 150, 151, 135, 121, 121, 121, 105, 120, 120, 150, 165, 150, 165, 150, 150, 136, 120, 120, 120,
			135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 150, 180, 150, 166, 151, 151, 120,
			121, 121, 105, 120, 119, 150, 164, 150, 150, 151, 135, 121, 121, 121, 105, 120, 120, 150, 165, 150, 165,
			150, 150, 136, 120, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150,
			180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 164, 150, 150, 151, 151, 121, 121, 121, 105,
			120, 120, 150, 165, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136,
			120, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 164, 150, 150,
			151, 151, 121, 121, 121, 105, 120, 120, 150, 165, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 149,
			180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105,
			120, 119, 150, 164, 150, 150, 151, 151, 121, 121, 121, 105, 120, 120, 150, 165, 150, 165, 166, 150, 136,
			120, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 149, 180, 150, 166,
			151, 151, 120, 121, 120, 105, 120, 119, 150, 180, 150, 166, 151, 151, 121, 121, 121, 105, 120, 120, 150,
			165, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135, 165, 180, 150, 165, 150, 151, 136, 121, 120, 121,
			119, 135, 149, 180, 150, 165, 150, 151, 120, 121, 120, 105, 120, 119, 150, 180, 150, 166, 151, 151, 121,
			121, 121, 105, 120, 120, 150, 165, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135, 165, 180, 150, 165,
			150, 151, 136, 120, 120, 121, 119, 135, 149, 180, 150, 165, 150, 151, 120, 121, 120, 104, 120, 135, 150,
			180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 165, 165, 165, 166, 150, 136, 136, 120, 120,
			135, 135, 165, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 149, 180, 150, 165, 150, 151, 136,
			120, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 164, 165, 165,
			166, 150, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 150,
			180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105,
			120, 119, 150, 164, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136,
			120, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150, 180, 150, 166,
			151, 151, 120, 121, 121, 105, 120, 119, 150, 164, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135, 165,
			180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 105,
			120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 121, 105, 120, 119, 150, 164, 165, 165, 166, 166, 136,
			136, 136, 120, 135, 135, 165, 181, 150, 165, 166, 150, 136, 120, 120, 120, 135, 135, 149, 180, 150, 165,
			150, 151, 136, 120, 120, 105, 120, 135, 150, 180, 150, 166, 151, 151, 120, 121, 120, 105, 120, 119, 150,
			164, 165, 181, 166, 166, 136, 137, 136, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136, 136, 120, 120,
			135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 120, 135, 150, 180, 150, 166, 150, 151, 120,
			121, 120, 105, 120, 119, 150, 164, 165, 181, 166, 166, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165,
			166, 150, 136, 136, 120, 120, 119, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 149,
			180, 150, 165, 150, 151, 120, 121, 120, 105, 120, 119, 150, 180, 165, 181, 166, 166, 135, 136, 136, 120,
			135, 135, 165, 180, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135, 165, 180, 150, 165, 150, 151, 136,
			120, 120, 121, 119, 135, 149, 180, 150, 165, 150, 151, 136, 121, 120, 105, 120, 135, 150, 180, 165, 181,
			166, 166, 135, 136, 136, 120, 135, 134, 165, 180, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135, 165,
			180, 150, 165, 150, 150, 136, 120, 120, 121, 119, 135, 149, 180, 150, 165, 134, 151, 136, 120, 120, 105,
			120, 135, 150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134, 165, 179, 165, 165, 166, 150, 136,
			136, 136, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 149, 180, 150, 165,
			150, 151, 136, 118, 120, 105, 120, 135, 150, 180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134, 165,
			179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136, 120, 120, 120,
			135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150, 180, 165, 181, 166, 166, 135,
			136, 136, 120, 135, 134, 165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165,
			150, 150, 136, 120, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 105, 120, 135, 150,
			180, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134, 165, 179, 165, 165, 166, 166, 136, 136, 136, 120,
			135, 135, 165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136,
			120, 120, 105, 120, 135, 150, 180, 165, 181, 166, 166, 135, 136, 135, 120, 135, 134, 165, 179, 165, 181,
			166, 166, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135, 149,
			180, 150, 165, 150, 151, 136, 120, 120, 121, 120, 135, 150, 180, 165, 181, 165, 166, 135, 136, 135, 120,
			135, 134, 165, 179, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135, 165, 180, 150, 165, 166, 150, 136,
			136, 120, 120, 135, 135, 149, 180, 150, 165, 150, 151, 136, 120, 120, 121, 119, 135, 149, 180, 165, 180,
			165, 166, 135, 136, 135, 120, 135, 134, 165, 195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135, 165,
			180, 166, 165, 166, 150, 136, 136, 120, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136, 120, 120, 121,
			119, 135, 149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 134, 165, 195, 165, 181, 166, 166, 135,
			136, 136, 120, 135, 134, 165, 180, 165, 165, 166, 150, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165,
			150, 150, 136, 120, 120, 121, 119, 135, 149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150, 165,
			195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134, 165, 179, 165, 165, 166, 166, 136, 136, 136, 120,
			135, 135, 165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 149, 180, 165, 180, 165, 166, 151,
			135, 135, 120, 135, 150, 165, 195, 165, 181, 166, 166, 135, 136, 136, 120, 135, 134, 165, 179, 165, 165,
			166, 166, 136, 136, 136, 120, 135, 135, 165, 180, 150, 165, 150, 150, 136, 120, 120, 120, 135, 135, 149,
			180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150, 165, 195, 165, 181, 166, 166, 136, 136, 136, 120,
			135, 134, 165, 179, 165, 165, 166, 166, 136, 120, 136, 120, 135, 135, 165, 180, 150, 165, 166, 150, 136,
			136, 120, 120, 135, 135, 149, 180, 165, 180, 165, 166, 151, 135, 135, 120, 135, 150, 165, 195, 165, 181,
			166, 166, 135, 136, 136, 120, 135, 134, 165, 179, 165, 165, 166, 166, 136, 136, 136, 120, 135, 135, 165,
			180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135, 149, 180, 165, 180, 165, 166, 151, 135, 135, 120,
			135, 150, 165, 195, 165, 181, 165, 166, 135, 136, 135, 120, 135, 134, 165, 179, 165, 181, 166, 166, 136,
			136, 136, 120, 135, 135, 165, 180, 150, 165, 166, 150, 136, 136, 120, 120, 135, 135, 149, 180, 165, 180,
			165, 166, 151, 135, 135, 136, 135, 150, 165, 195, 165, 180, 165, 166, 135, 136, 135, 120, 135, 134, 165,
			179, 165, 181, 166, 166, 135, 136, 136, 120, 135, 135, 165, 180, 150, 165, 166, 150, 136, 136, 120, 120,
			135, 135, 149, 180, 165, 180, 165, 165, 151, 135, 135, 136, 134, 150, 164, 195, 165, 165, 165, 166, 151,
			135, 135, 120, 135, 134, 165, 195, 165, 181, 166, 166, 135, 136, 120, 120, 135, 135
		)
		@JvmField
		val solarTermNames = arrayOf("小寒", "大寒", "立春", "雨水", "驚蟄", "春分",
			"清明", "穀雨", "立夏", "小滿", "芒種", "夏至", "小暑", "大暑", "立秋", "處暑",
			"白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至")
		@JvmField
		val primaryExecutor = PrimaryExecutor(12)
		@JvmField
		val lookupTable = PrimaryExecutor(4)
		@JvmField
		val defaultValue: PrimaryExecutor = PrimaryExecutor(1)
		
		/**
		 * Converts magnitude, epicentral distance, depth and a site factor into a stepped
		 * intensity level. The hypocentral distance is the hypotenuse of epicentral distance and
		 * depth. The raw value falls off as that distance to the power -1.837 and grows with
		 * exp(1.31 × magnitude). Example: magnitude 5, epicentral distance 30, depth 40 and
		 * siteFactor 1 give r = 50 and a raw value of about 8699 × 0.000757 ≈ 6.6, which maps to
		 * level 2.0.
		 */
		@JvmStatic
		fun estimateIntensity(magnitude: Double, epicentralDistance: Double, depth: Double, siteFactor: Double): Float {

			// 計算震源距離
			val depthSquared = depth.pow(2.0)
			val distance = sqrt(epicentralDistance.pow(2.0) + depthSquared)
			// A zero epicentral distance with zero depth would make r.pow(-1.837) infinite, so
			// only that case is replaced by 0.1.
			val r = if ((distance <= 0.0)) 0.1 else distance // 避免距離為 0

			// 計算PGA (Peak Ground Acceleration)
			val attenuation = exp(magnitude * 1.31) * 12.44

			val intensity = r.pow(-1.837) * attenuation * siteFactor

			// Thresholds are tested in ascending order, so each branch covers the range from the
			// previous threshold up to, but not including, its own. The returned levels are
			// exactly the values that defaultIntensityColor and getIntensityTextColor match on.
			return when {
				intensity < 0.8 -> 0.0f
				intensity < 2.5 -> 1.0f
				intensity < 8.0 -> 2.0f
				intensity < 25.0 -> 3.0f
				intensity < 80.0 -> 4.0f
				intensity < 140.0 -> 5.0f
				intensity < 250.0 -> 5.5f
				intensity < 440.0 -> 6.0f
				intensity < 800.0 -> 6.5f
				else -> 7.0f
			}
		}
		
		/**
		 * Sizes a fixed pool to one less than the processor count, clamped to between 2 and 4.
		 * With 8 processors, min(7, 4) gives 4; with 3 processors it gives 2; with a single
		 * processor, min(0, 4) gives 0, which is raised to 2. Threads come from a
		 * WorkThreadFactory built with the globalPool flag.
		 */
		@JvmStatic
		fun createThreadPool(globalPool: Boolean): ExecutorService {
			val threadFactory = WorkThreadFactory(globalPool)
			// 獲取可用的處理器數量
			val processors = Runtime.getRuntime().availableProcessors()
			// 最少有2個執行緒，最多不超過4個執行緒
			val threadCount = max(2, min((processors - 1), 4))
			return Executors.newFixedThreadPool(threadCount, threadFactory)
		}
		
		/**
		 * Shows label only when it has at least one character above a space, which is the same
		 * test the trim predicate uses. Otherwise the view is set to GONE so it takes no layout
		 * space. A null view is ignored.
		 */
		@JvmStatic
		fun setTagText(view: TextView?, label: String?, outline: Boolean) {
			if (view == null) return
			if (label != null && label.trim { it <= ' ' }.isNotEmpty()) {
				view.visibility = View.VISIBLE
				view.text = label
				// Outline tags get the outline background with no tint, and filled tags get the
				// source-tag background tinted with the ARGB colour 0x22FFFFFF. Both properties
				// are assigned on every call, so a view that switches style never keeps the
				// previous style's tint.
				view.setBackgroundResource(if (outline) MapDrawableIds.bg_tag_outline else MapDrawableIds.bg_source_tag)
				view.backgroundTintList = if (outline) null else ColorStateList.valueOf(0x22FFFFFF)
				return
			}
			view.visibility = View.GONE
		}
		
		/**
		 * Returns true only when the default display reports HDR and its capabilities list Dolby
		 * Vision among the supported types. A missing display service, display or capabilities
		 * object gives false, and other HDR types on their own do not count.
		 */
		@JvmStatic
		fun supportsHdr(context: Context): Boolean {
			val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
			val display: Display? = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
			if (display != null && display.isHdr) {
				val hdrCapabilities = display.hdrCapabilities ?: return false
				for (type: Int in hdrCapabilities.supportedHdrTypes) {
					if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
						return true
					}
				}
			}
			return false
		}
		
		/**
		 * Builds the result from the providers list. A single entry is returned as it is, an empty
		 * list gives null, and two or more entries are merged through the combine method found on
		 * ExtensionRegistryLite by reflection.
		 */
		@JvmStatic
		fun loadService(): ExtensionRegistryLoader? {
			val loader: ClassLoader? = AppUtils::class.java.classLoader
			if (ExtensionRegistryLoader::class.java == ExtensionRegistryLoader::class.java) {
				val blazeLoader: Class<*>? = try {
					// forName with initialize set to true loads and initialises the class through
					// this class's loader. A ClassNotFoundException becomes null, so a missing
					// class is not treated as an error.
					Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, loader)
				} catch (e: ClassNotFoundException) {
					null
				}
				if (blazeLoader != null) {
					try {
						if (blazeLoader.getConstructor().newInstance() != null) {
							throw ClassCastException()
						}
					} catch (e: ReflectiveOperationException) {
						// Reflection failures while constructing the loaded class are rethrown as
						// IllegalStateException, with the original exception as the cause.
						throw IllegalStateException(e)
					}
					throw NullPointerException()
				}
			}
			val it: Iterator<AppUtils?> = try {
				Arrays.asList(*arrayOfNulls<AppUtils>(0)).iterator()
			} catch (e: Throwable) {
				// Any failure while building the iterator is reported as a
				// ServiceConfigurationError that carries the original message and cause.
				throw ServiceConfigurationError(e.message, e)
			}
			val providers: MutableList<ExtensionRegistryLoader> = ArrayList<ExtensionRegistryLoader>()
			while (it.hasNext()) {
				try {
					if (it.next() != null) {
						throw ClassCastException()
					}
				} catch (e: ServiceConfigurationError) {
					// A ServiceConfigurationError for one entry is logged at SEVERE under the
					// protobuf loader's logger name, and the loop moves on to the next entry
					// instead of failing.
					Logger.getLogger("com.google.protobuf.GeneratedExtensionRegistryLoader")
						.logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
							"Unable to load " + ExtensionRegistryLoader::class.java.simpleName, e)
					continue
				}
				throw NullPointerException()
			}
			
			if (providers.size == 1) return providers.get(0)
			else if (providers.size == 0) return null
			
			return try {
				// combine is looked up as a static method that takes a Collection, so it is
				// invoked with a null receiver. Reflective failures propagate to the caller.
				val combineMethod = ExtensionRegistryLoader::class.java.getMethod("combine", Collection::class.java)
				combineMethod.invoke(null, providers) as ExtensionRegistryLoader
			} catch (e: ReflectiveOperationException) {
				throw e
				null
			}
		}
		
		/**
		 * Decides which of the two tag views shows which label. When isAd is true, adView shows
		 * the trimmed adLabel, or the fallback AD 廣告, in outline style, and adKitView shows the
		 * trimmed adKitLabel filled. Otherwise the adKit label moves into adView in filled style
		 * and adKitView is hidden. Example: isAd false with adKitLabel " Sponsored " puts
		 * "Sponsored" in adView and hides adKitView.
		 */
		@JvmStatic
		fun bindAdLabels(
			container: View?,
			adView: TextView?,
			adKitView: TextView?,
			isAd: Boolean?,
			adLabel: String?,
			adKitLabel: String?
		) {
			val normalizedAdLabel = if (isAd == true) {
				// isAd is nullable and only an explicit true counts. A blank or null adLabel still
				// produces the fallback text, so an ad always shows a label.
				if (adLabel != null && adLabel.trim { it <= ' ' }.isNotEmpty()) adLabel.trim { it <= ' ' } else "AD 廣告"
			} else null

			val normalizedAdKitLabel =
				if (adKitLabel != null && adKitLabel.trim { it <= ' ' }.isNotEmpty()) adKitLabel.trim { it <= ' ' } else null

			if (normalizedAdLabel != null) {
				setTagText(adView, normalizedAdLabel, true)
				setTagText(adKitView, normalizedAdKitLabel, false)
			} else {
				setTagText(adView, normalizedAdKitLabel, outline = false)
				setTagText(adKitView, null, outline = false)
			}

			// The container stays visible while at least one label exists and collapses only when
			// both labels are absent.
			container?.visibility =
				if (normalizedAdLabel == null && normalizedAdKitLabel == null) View.GONE else View.VISIBLE
		}
		
		/**
		 * Throws IllegalArgumentException when list has fewer than minParamSize entries. Example:
		 * name add, minimum 2 and a one-element list give "add operation requires at least 2
		 * parameters found 1".
		 */
		@JvmStatic
		fun  checkMinArgs(minParamSize: Int, name: String, list: List<*>) {
			if (list.size < minParamSize) {
				val size = list.size
				val errorMsg = StringBuilder(name).append(" operation requires at least ").append(minParamSize)
					.append(" parameters found ").append(size).toString()

				throw IllegalArgumentException(errorMsg)
			}
		}
		
		/**
		 * Accepts only the HashType constants at ordinals 2, 3 and 4, so reordering or inserting
		 * enum constants before them changes which hashes pass. Any other constant raises a
		 * GeneralSecurityException that names it.
		 */
		@JvmStatic
		fun checkHashType(il: HashType) {
			val ordinal = il.ordinal
			if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
				throw GeneralSecurityException("Unsupported hash: " + il.name)
			}
		}
		
		/**
		 * Takes the next element and removes it, so repeated calls drain the collection behind the
		 * iterator. An exhausted iterator gives null, which a caller cannot tell apart from a
		 * stored null element.
		 */
		@JvmStatic
		fun nextOrNull(iterator: MutableIterator<*>): Any? {
			if (iterator.hasNext()) {
				val value = iterator.next()
				iterator.remove()
				return value
			}
			return null
		}
		
		/**
		 * Writes value only when condition holds and value is non-null. Otherwise the bundle keeps
		 * whatever the key held before.
		 */
		@JvmStatic
		fun putStringIf(bundle: Bundle, key: String, value: String?, condition: Boolean){
			if(condition && value != null){
				bundle.putString(key, value)
			}
		}
		
		/**
		 * Rejects moduli under 2048 bits first. While FipsMode.isEnabled() is true, only exactly
		 * 2048 or 3072 are allowed, so a 4096-bit modulus passes normally but fails in that mode.
		 */
		@JvmStatic
		fun checkRsaModulus(modulusSize: Int) {
			if (modulusSize < 2048) {
				throw GeneralSecurityException(
					String.format("Modulus size is %d; only modulus size >= 2048-bit is supported",
					modulusSize))
			}
			if (FipsMode.isEnabled() && modulusSize != 2048 && modulusSize != 3072) {
				throw GeneralSecurityException(
					String.format("Modulus size is %d; only modulus size of 2048- or 3072-bit is supported in FIPS mode.",
					modulusSize))
			}
		}
		
		@JvmStatic
		fun readTableSchema(connection: SQLiteConnection, tableName: String): TextValue {
			val cursor: SQLiteStatement =
				connection.prepare("PRAGMA table_info(`" + tableName + "`)")
			val columns = try {
				// step() has to succeed once before the column indexes are looked up. If
				// table_info returns no rows, for example for a missing table, the result is an
				// empty column map.
				if (!cursor.step()) {
					emptyMap<String, TextValue.Column>()
				} else {
					val nameIndex = cursor.columnIndexOf("name")
					val typeIndex = cursor.columnIndexOf("type")
					val notNullIndex = cursor.columnIndexOf("notnull")
					val primaryKeyIndex = cursor.columnIndexOf("pk")
					val defaultTextIndex = cursor.columnIndexOf("dflt_value")
					val builder = LinkedMapBuilder<String, TextValue.Column>()
					do {
						val name = cursor.getText(nameIndex)
						val type = cursor.getText(typeIndex)
						val notNull = cursor.getLong(notNullIndex) != 0L
						// Following SQLite's table_info output, pk is 0 for a column outside the
						// primary key and its 1-based position within the key otherwise.
						val primaryKeyPosition = cursor.getLong(primaryKeyIndex).toInt()
						val defaultText = if (cursor.isNull(defaultTextIndex)) null else cursor.getText(defaultTextIndex)
						builder.put(name, TextValue.Column(name, type, notNull, primaryKeyPosition, defaultText, 2))
					} while (cursor.step())
					builder.build()
				}
			} catch (e: Throwable) {
				cursor.closeFinally(e)
				throw e
			}
			cursor.closeFinally(null)

			val foreignKeySet: SQLiteStatement =
				connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)")
			val foreignKeys: Set<TableForeignKey> = try {
				val idIndex = foreignKeySet.columnIndexOf("id")
				val seqIndex = foreignKeySet.columnIndexOf("seq")
				val tableIndex = foreignKeySet.columnIndexOf("table")
				val onDeleteIndex = foreignKeySet.columnIndexOf("on_delete")
				val onUpdateIndex = foreignKeySet.columnIndexOf("on_update")
				// readForeignKeyColumns receives this same statement. reset() then rewinds it so
				// the loop below walks the rows again from the first one.
				val fieldMappings = SchemaReader.readForeignKeyColumns(foreignKeySet)
				foreignKeySet.reset()
				val builder = ForeignKeySet<TableForeignKey>()
				while (foreignKeySet.step()) {
					// foreign_key_list returns one row per column of each constraint, numbered by
					// seq. Keeping only seq 0 yields one TableForeignKey per constraint id, with
					// its column pairs collected from fieldMappings instead. Example: a two-column
					// key with id 1 has rows with seq 0 and 1; only the first row builds the key,
					// and that key holds both from/to pairs.
					if (foreignKeySet.getLong(seqIndex) != 0L) {
						continue
					}
					val id = foreignKeySet.getLong(idIndex).toInt()
					val fromColumns = ArrayList<String>()
					val toColumns = ArrayList<String>()
					val matching = ArrayList<ForeignKeyColumn>()
					for (mapping in fieldMappings) {
						if ((mapping as ForeignKeyColumn).id == id) {
							matching.add(mapping)
						}
					}
					// Pairs are added in the order fieldMappings lists them for this id, so the
					// from and to lists stay aligned by position.
					for (mapping in matching) {
						fromColumns.add(mapping.from)
						toColumns.add(mapping.to)
					}
					builder.add(
						TableForeignKey(
							foreignKeySet.getText(tableIndex),
							foreignKeySet.getText(onDeleteIndex),
							foreignKeySet.getText(onUpdateIndex),
							fromColumns,
							toColumns
						)
					)
				}
				builder.build()
			} catch (e: Throwable) {
				foreignKeySet.closeFinally(e)
				throw e
			}
			foreignKeySet.closeFinally(null)

			val indexList: SQLiteStatement =
				connection.prepare("PRAGMA index_list(`" + tableName + "`)")
			val indices: Set<TextValue.Index>? = try {
				val nameIndex = indexList.columnIndexOf("name")
				val originIndex = indexList.columnIndexOf("origin")
				val uniqueIndex = indexList.columnIndexOf("unique")
				// If index_list lacks any of the three needed columns, indices is null rather than
				// an empty set.
				if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
					null
				} else {
					val builder = ForeignKeySet<TextValue.Index>()
					var incomplete = false
					while (indexList.step()) {
						// Origin c marks indexes created with CREATE INDEX. Indexes that SQLite
						// creates itself for UNIQUE or PRIMARY KEY constraints are skipped.
						if ("c" != indexList.getText(originIndex)) {
							continue
						}
						val index = SchemaReader.readIndex(
							connection,
							indexList.getText(nameIndex),
							indexList.getLong(uniqueIndex) == 1L
						)
						// A single unreadable index makes the whole set null instead of leaving a
						// partial set, and no further rows are read.
						if (index == null) {
							incomplete = true
							break
						}
						builder.add(index)
					}
					if (incomplete) null else builder.build()
				}
			} catch (e: Throwable) {
				indexList.closeFinally(e)
				throw e
			}
			indexList.closeFinally(null)
			return TextValue(tableName, columns, foreignKeys, indices)
		}
		
		/**
		 * Passes when 0 <= fromIdx <= toIdx <= len, and otherwise the message names the first
		 * offending bound. Example: fromIdx 3, toIdx 2 and len 5 give "end index (2) must not be
		 * less than start index (3)". fromIdx -1 gets the start index message from
		 * checkIndexMessage, and toIdx 7 with len 5 gets the end index message.
		 */
		@JvmStatic
		fun  checkRangeBounds(fromIdx: Int, toIdx: Int, len: Int) {
			if (fromIdx < 0 || toIdx < fromIdx || toIdx > len) {
				val msg = if (fromIdx >= 0 && fromIdx <= len) {
					if (toIdx >= 0 && toIdx <= len) {
						MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)",
							toIdx, fromIdx
						)
					} else {
						checkIndexMessage(toIdx, len, "end index")
					}
				} else {
					checkIndexMessage(fromIdx, len, "start index")
				}
				throw IndexOutOfBoundsException(msg)
			}
		}
		
		/**
		 * Upper-bound counterpart of checkMinArgs. An ArrayList with more than maxParamSize
		 * entries raises IllegalArgumentException with a message of the same shape.
		 */
		@JvmStatic
		fun  checkMaxArgs(maxParamSize: Int, name: String, list: ArrayList<*>) {
			if (list.size > maxParamSize) {
				val size = list.size
				val errorMsg = StringBuilder(name).append(" operation requires at most ").append(maxParamSize)
					.append(" parameters found ").append(size).toString()
				throw IllegalArgumentException(errorMsg)
			}
		}
		
		/**
		 * 計算兩個經緯度之間的直線距離（Haversine公式）
		 *
		 * @param lat1 第一點緯度
		 * @param lon1 第一點經度
		 * @param lat2 第二點緯度
		 * @param lon2 第二點經度
		 * @return 兩點間距離，單位：公里
		 */
		@JvmStatic
		fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
			val radian = 0.017453292519943295  // 每度的弧度
			// Multiplying by the diameter equals 2 × radius × asin(sqrt(h)). Example: two points
			// one degree apart on the same meridian give sin(0.5°)² ≈ 7.615e-5, its square root ≈
			// 0.0087265, asin ≈ 0.0087266, and times 12756.274 about 111.3 km.
			val latTerm = sin((lat1 - lat2) / 2.0 * radian).pow(2.0)
			val cosProduct = cos(lat2 * radian) * cos(lat1 * radian)

			// 12756.274 為地球直徑，公里
			return asin(sqrt(sin((lon1 - lon2) / 2.0 * radian).pow(2.0) * cosProduct + latTerm)) * 12756.274
		}
		
		/**
		 * Inserts a MediaStore image row under Pictures/SkyPictures with IS_PENDING set to 1,
		 * writes a quality-100 PNG into it, then clears the flag so other apps only ever see a
		 * complete file. Any failure deletes the inserted row, ignoring errors from the delete,
		 * and returns null. A null context or bitmap returns null at once. RELATIVE_PATH and
		 * IS_PENDING are MediaStore columns that exist from API 29.
		 */
		@JvmStatic
		fun saveBitmapToGallery(context: Context?, bitmap: Bitmap?, fileName: String): Uri? {
			if (context == null || bitmap == null) return null
			val resolver = context.contentResolver
			val contentValues = ContentValues().apply {
				put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
				put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
				put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SkyPictures")
				put(MediaStore.MediaColumns.IS_PENDING, 1)
			}
			var uri: Uri? = null
			return try {
				uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
				uri?.let {
					// A null output stream and a false compress result both become an IOException,
					// so the catch below removes the half-written entry.
					resolver.openOutputStream(it)?.use { stream ->
						if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream).not()) {
							throw IOException("compress failed")
						}
					} ?: throw IOException("compress failed")
					// The values are cleared so the update changes only IS_PENDING and does not
					// rewrite the name, type or path.
					contentValues.clear()
					contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
					resolver.update(it, contentValues, null, null)
				}
				// When insert returned null, nothing was written and the let block was skipped, so
				// the result is null.
				uri
			} catch (e: Exception) {
				uri?.let {
					try {
						resolver.delete(it, null, null)
					} catch (deleteEx: Exception) {
					}
				}
				null
			}
		}
		
		/**
		 * Writes value only when condition holds. There is no null case, because the value is a
		 * primitive Int.
		 */
		@JvmStatic
		fun putIntIf(bundle: Bundle, key: String, value: Int, condition: Boolean){
			if(condition){
				bundle.putInt(key, value)
			}
		}
		
		/**
		 * Builds the out-of-range message for one index. A negative index is reported first;
		 * otherwise the index is reported as exceeding size. Example: index 7, size 5 and desc end
		 * index give "end index (7) must not be greater than size (5)". A negative size goes to
		 * Failures.illegalArgument instead, and null is returned if that call returns.
		 */
		@JvmStatic
		fun  checkIndexMessage(index: Int, size: Int, desc: String): String? {
			if (index < 0) {
				return MessageFormatter.lenientFormat("%s (%s) must not be negative", desc, index)
			}
			if (size >= 0) {
				return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
			}
			Failures.illegalArgument("negative size: " + size)
			return null
		}
		
		/**
		 * Opens a system chooser for an ACTION_SEND intent that carries imageUri as EXTRA_STREAM.
		 * FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read a content URI, such as the
		 * FileProvider URI from saveBitmapForShare. Any exception, for example when no activity
		 * can handle the intent, becomes a long toast instead of a crash.
		 */
		@JvmStatic
		fun shareImageUri(activity: Activity, imageUri: Uri, mimeType: String, chooserTitle: String){
			try {
				val shareIntent = Intent(Intent.ACTION_SEND).apply {
					type = mimeType
					putExtra(Intent.EXTRA_STREAM, imageUri)
					addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				}

				activity.startActivity(Intent.createChooser(shareIntent, chooserTitle))
			} catch (e: Exception) {
				Toast.makeText(activity, "圖片分享失敗", Toast.LENGTH_LONG).show()
			}
		}
		
		@JvmStatic
		fun putBooleanIf(bundle: Bundle, key: String, value: Boolean, condition: Boolean){
			if(condition){
				bundle.putBoolean(key, value)
			}
		}
		
		/**
		 * Requires an odd exponent greater than 65536. Examples: 65537 passes, 65538 fails as not
		 * odd, and 3 fails the size check. Failures go through SecurityErrors.fail, and the return
		 * after it ends the method only if that call returns.
		 */
		@JvmStatic
		fun checkPublicExponent(publicExponent: BigInteger) {
			if (publicExponent.testBit(0)) {
				if (publicExponent > BigInteger.valueOf(65536L)) return
				SecurityErrors.fail("Public exponent must be greater than 65536.")
				return
			}
			SecurityErrors.fail("Public exponent must be odd.")
		}
		
		/**
		 * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn once, at its
		 * intrinsic size, into a new RGB_565 bitmap, which has no alpha channel, so transparency
		 * is not kept. A drawable without a positive intrinsic width and height, a recycled bitmap
		 * or any exception gives null.
		 */
		@JvmStatic
		fun drawableToBitmap(imageView: ImageView?): Bitmap? {
			if (imageView == null) return null
			return try {
				val drawable = imageView.drawable ?: return null
				val bitmap = when (drawable) {
					is BitmapDrawable -> drawable.bitmap
					else -> {
						val width = drawable.intrinsicWidth
						val height = drawable.intrinsicHeight
						if (width <= 0 || height <= 0) return null
						val createdBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
						val canvas = Canvas(createdBitmap)
						drawable.setBounds(0, 0, canvas.width, canvas.height)
						drawable.draw(canvas)
						createdBitmap
					}
				}

				if (bitmap == null || bitmap.isRecycled) null else bitmap
			} catch (_: Exception) {
				null
			}
		}
		
		/**
		 * Loads item.imageUrl through Glide into the parallax background, sized to the view, or to
		 * the screen when the view has not been measured yet. The method first registers itself as
		 * the view's size-change reloader, so a later size change repeats the load with the
		 * measured size. Null arguments or a blank URL return early. Every Exception and Error is
		 * swallowed, so a failed background never reaches the caller.
		 */
		@JvmStatic
		fun loadBackgroundImage(
			context: Context?,
			backgroundView: MotionParallaxBackgroundView?,
			item: BackgroundImageItem?
		) {
			if (context == null || backgroundView == null || item == null) return
			try {
				val imageUrl = item.imageUrl
				if (imageUrl == null || imageUrl.trim { it <= ' ' }.isEmpty()) return

				backgroundView.setSizeChangedReloader(Runnable {
					loadBackgroundImage(context, backgroundView, item)
				})

				val hasMeasuredSize = backgroundView.width > 0 && backgroundView.height > 0
				val displayWidth = if (hasMeasuredSize) {
					backgroundView.width
				} else {
					context.resources.displayMetrics.widthPixels
				}
				val displayHeight = if (hasMeasuredSize) {
					backgroundView.height
				} else {
					context.resources.displayMetrics.heightPixels
				}
				// The height is scaled by 1.3, so 2400 px becomes 3120 px.
				// ParallaxBackgroundTarget receives both the display height and this target
				// height.
				val targetHeight = (displayHeight * 1.3f).toInt()

				// skipMemoryCache keeps these large bitmaps out of Glide's memory cache while disk
				// caching stays on. disallowHardwareConfig forces a software bitmap, whose pixels
				// the blur and brightness transformations can read.
				val baseRequest: BaseRequestOptions<*> = RequestOptions()
					.set(DownsampleStrategy.OPTION, DownsampleStrategy.DEFAULT)
					.override(displayWidth, targetHeight)
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
					.disallowHardwareConfig()

				val transformations = ArrayList<Transformation<Bitmap>>()
				val blurRadius = item.blur
				val brightness = item.brightness
				if (blurRadius > 0) {
					// The blur radius is capped at 25 with a sampling of 1, and a zero or negative
					// blur adds nothing.
					transformations.add(BlurTransformation(min(blurRadius, 25), 1))
				}
				// Only a brightness below 1 adds a BrightnessTransformation; a value of 1 or more
				// leaves the colours untouched.
				if (brightness < 1f) {
					transformations.add(BrightnessTransformation(brightness))
				}
				// When both transformations are present, they run in list order, blur before
				// brightness, as one MultiTransformation. When neither is present, the base
				// options are used, so no empty MultiTransformation is applied.
				val transformedRequest: BaseRequestOptions<*> =
					if (transformations.isEmpty()) baseRequest
					else baseRequest.transform(MultiTransformation(transformations))

				val preRegisterRequest = Glide.with(context)
					.asBitmap()
					.load(imageUrl)
					.apply(transformedRequest)
				preRegisterRequest.into(ParallaxBackgroundTarget(displayWidth, displayHeight, targetHeight, backgroundView))
			} catch (_: Exception) {
			} catch (_: Error) {
			}
		}
		
		/**
		 * True for non-negative values with no fractional part. Examples: 3.0 passes, while 3.5,
		 * -1.0, NaN and a null value fail. Positive infinity passes, because floor returns it
		 * unchanged.
		 */
		@JvmStatic
		fun isWholeNumber(value: ScriptValue?): Boolean {
			if (value == null) return false
			val number = value.numberValue()
			return number.isNaN().not() && number >= 0.0 && number.equals(floor(number))
		}
		
		/**
		 * A non-empty id is parsed as a decimal Int and looked up in CommandType.byId, so a
		 * non-numeric string throws NumberFormatException from toInt. An empty, null or unknown id
		 * goes to Failures.illegalArgument with the raw id in the message.
		 */
		@JvmStatic
		fun parseCommandId(commandId: String?): CommandType? {
			val parsedCommandId: CommandType? = if (commandId != null && commandId.isNotEmpty()) {
				CommandType.byId.get(commandId.toInt()) as CommandType?
			} else {
				null
			}

			if (parsedCommandId != null) return parsedCommandId
			Failures.illegalArgument(TextBuild.concat("Unsupported commandId ", commandId))
			return null
		}
		
		/**
		 * Copies the ImageView's picture to a JPEG file through drawableToBitmap and
		 * saveBitmapForShare, and opens the share chooser for it. It then logs a share analytics
		 * event with the payload's eventType and screenName, but only when eventType is non-empty.
		 * A missing bitmap, or any exception before logging, shows a toast and returns false.
		 * Logging failures of any kind are ignored, so once the bitmap exists and saving has not
		 * thrown, the method returns true.
		 */
		@JvmStatic
		fun shareImage(activity: Activity, imageView: ImageView?, payload: ShareParams, fileTag: String?): Boolean {
			if (imageView == null) return false

			try {
				val bitmap = drawableToBitmap(imageView)
				if (bitmap == null) {
					Toast.makeText(activity, "無法取得圖片進行分享", Toast.LENGTH_LONG).show()
					return false
				}
				val filename = payload.fileName(fileTag)
				val imageUrl = saveBitmapForShare(activity, bitmap, payload.directory, filename, Bitmap.CompressFormat.JPEG)
				// When saving returns null, no chooser opens; saveBitmapForShare has already shown
				// a toast for some of those failures.
				if (imageUrl != null) shareImageUri(activity, imageUrl, "image/jpeg", "分享圖片")
				val eventType = payload.eventType
				if (eventType == null || eventType.isEmpty()) {
					return true
				}
			} catch (e: Exception) {
				Toast.makeText(activity, "分享圖片時發生錯誤", Toast.LENGTH_SHORT).show()
				return false
			}
			try {
				Analytics.logEvent(
					"share",
					Analytics.bundleOf(
						"type",
						payload.eventType,
						"screen",
						payload.screenName
					)
				)
			} catch (_: Exception) {
			} catch (_: Error) {
			}
			return true
		}
		
		/**
		 * The key comes first here, unlike in putStringIf. A null value leaves the key untouched
		 * rather than storing null.
		 */
		@JvmStatic
		fun putNullableString(key: String, bundle: Bundle, value: String?){
			if(value != null){
				bundle.putString(key, value)
			}
		}
		
		/**
		 * Values of different runtime classes are never equal, so a NumberValue never equals a
		 * StringValue that holds the same digits. Null and undefined values equal any value of
		 * their own class. Numbers compare by value, with NaN unequal even to itself. Strings and
		 * booleans compare by content, and every other type, such as objects and arrays, compares
		 * by identity.
		 */
		@JvmStatic
		fun valuesEqual(a: ScriptValue, b: ScriptValue): Boolean {
			// 類型檢查優先
			if (a.javaClass != b.javaClass) return false

			return when (a) {
				is NullValue -> true
				is UndefinedValue -> true

				is NumberValue -> {
					// NaN 一律不相等
					!a.numberValue().isNaN() && !b.numberValue().isNaN() && a.numberValue().equals(b.numberValue())
				}

				is StringValue -> a.stringValue().equals(b.stringValue())

				is BooleanValue -> a.booleanValue().equals(b.booleanValue())

				// 其餘類型使用引用相等
				else -> a === b
			}
		}
		
		/**
		 * Copies each pair into a new Bundle sized for the pair count, choosing the typed put
		 * method by the value's runtime type. Branch order matters: a String is both a
		 * CharSequence and Serializable, and it is stored by the CharSequence branch because that
		 * branch comes first. Primitive arrays are handled before the generic Array branch.
		 * Example: ("id", 5) stores an Int.
		 */
		@JvmStatic
		fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle? {
			val bundle = Bundle(pairs.size)
			for (pair in pairs) {
				val key = pair.first as String
				val value = pair.second
				when (value) {
					// A null value is stored through putString, which records the key with a null
					// value.
					null -> bundle.putString(key, null)

					is Boolean -> bundle.putBoolean(key, value)

					is Byte -> bundle.putByte(key, value)

					is Char -> bundle.putChar(key, value)

					is Double -> bundle.putDouble(key, value)

					is Float -> bundle.putFloat(key, value)

					is Int -> bundle.putInt(key, value)

					is Long -> bundle.putLong(key, value)

					is Short -> bundle.putShort(key, value)

					is Bundle -> bundle.putBundle(key, value)

					is CharSequence -> bundle.putCharSequence(key, value)

					is Parcelable -> bundle.putParcelable(key, value)

					is BooleanArray -> bundle.putBooleanArray(key, value)

					is ByteArray -> bundle.putByteArray(key, value)

					is CharArray -> bundle.putCharArray(key, value)

					is DoubleArray -> bundle.putDoubleArray(key, value)

					is FloatArray -> bundle.putFloatArray(key, value)

					is IntArray -> bundle.putIntArray(key, value)

					is LongArray -> bundle.putLongArray(key, value)

					is ShortArray -> bundle.putShortArray(key, value)

					is Array<*> -> {
						// A Kotlin Array<*> is a typed JVM array, so its component type can be
						// read by reflection, and the checks run from most to least specific.
						// Example: Array<String> goes to putStringArray, while Array<Int> falls
						// through to the Serializable branch because Integer is Serializable.
						val componentType = value.javaClass.componentType!!

						@Suppress("UNCHECKED_CAST") // Checked by reflection.
						when {
							Parcelable::class.java.isAssignableFrom(componentType) -> {
								bundle.putParcelableArray(key, value as Array<Parcelable>)
							}

							String::class.java.isAssignableFrom(componentType) -> {
								bundle.putStringArray(key, value as Array<String>)
							}

							CharSequence::class.java.isAssignableFrom(componentType) -> {
								bundle.putCharSequenceArray(key, value as Array<CharSequence>)
							}

							// A non-Serializable component type cannot be stored at all. The type
							// and key go to Failures.illegalArgument, and if that call returns,
							// the method returns null and discards the pairs already written.
							!Serializable::class.java.isAssignableFrom(componentType) -> {
								val valueType = componentType.canonicalName
								Failures.illegalArgument(
									TextBuild.concat(
										"Illegal value array type ",
										valueType,
										" for key \"",
										key,
										"\""
									)
								)
								return null
							}

							else -> {
								bundle.putSerializable(key, value as Serializable)
							}
						}
					}

					is Serializable -> bundle.putSerializable(key, value)

					is IBinder -> bundle.putBinder(key, value)

					is Size -> bundle.putSize(key, value)

					is SizeF -> bundle.putSizeF(key, value)

					else -> {
						// A value that matches no branch is handled the same way: the type and key
						// are reported, and null is returned if the report returns.
						val valueType = value.javaClass.canonicalName
						Failures.illegalArgument(
							TextBuild.concat(
								"Illegal value type ",
								valueType,
								" for key \"",
								key,
								"\""
							)
						)
						return null
					}
				}
			}
			return bundle
		}
		
		/**
		 * Picks one of two coefficient pairs depending on whether depth is at most 40. It then
		 * combines distance and depth through arctangents into ln(tan(S / 2) / tan(K / 2)) / bb.
		 * Ri divides by distance * 2, so a distance of zero gives an infinite or NaN result.
		 */
		@JvmStatic
		fun wavePathAngle(distance: Double, depth: Double): Double {
			val R = depth * 1.0
			val a = if (depth <= 40.0) 5.10298 else 7.804799
			val bb = if (depth <= 40.0) 0.06659 else 0.004573
			val Eb = a / bb
			val Ho = Eb * -1.0
			val Ri = (distance.pow(2.0) - Eb * 2.0 * R - R.pow(2.0)) / (distance * 2.0)
			var S = atan((R - Ho) / Ri)
			// atan returns a value in (-π/2, π/2). Adding π to a negative result moves S into (0,
			// π) before it is mirrored as π - S.
			if (S < 0) {
				S += PI
			}
			S = PI - S
			val K = atan(Ho * -1.0 / (distance - Ri))
			return ln(tan(S / 2.0) / tan(K / 2.0)) * (1.0 / bb)
		}
		
		/**
		 * Maps a level to a colour resource by exact float match, so only the values
		 * estimateIntensity returns (0 to 7, plus 5.5 and 6.5) get their own colour. A value in
		 * between, such as 2.5, falls back to scale 00, and every value at or above 7 takes scale
		 * 07.
		 */
		@JvmStatic
		fun defaultIntensityColor(context: Context, level: Float): Int {
			val colorRes = when {
				level <= 0f -> BriveVoResourceIds.earthquake_intensity_scale_00
				level == 1f -> BriveVoResourceIds.earthquake_intensity_scale_01
				level == 2f -> BriveVoResourceIds.earthquake_intensity_scale_02
				level == 3f -> BriveVoResourceIds.earthquake_intensity_scale_03
				level == 4f -> BriveVoResourceIds.earthquake_intensity_scale_04
				level == 5f -> BriveVoResourceIds.earthquake_intensity_scale_05_lower
				level == 5.5f -> BriveVoResourceIds.earthquake_intensity_scale_05_upper
				level == 6f -> BriveVoResourceIds.earthquake_intensity_scale_06_lower
				level == 6.5f -> BriveVoResourceIds.earthquake_intensity_scale_06_upper
				level >= 7f -> BriveVoResourceIds.earthquake_intensity_scale_07
				else -> BriveVoResourceIds.earthquake_intensity_scale_00
			}
			// getColor with a null theme resolves the colour without theme attributes.
			return context.resources.getColor(colorRes, null)
		}
		
		/**
		 * Bits that are set in mask but clear in inFields mark required elements that were not
		 * read, and each is named by its element index in messageType. Example: mask 0b111 and
		 * inFields 0b101 leave 0b010, so only element 1 is listed. Only the low 32 bits are
		 * scanned, and the method throws MissingFieldException even when no bit is set.
		 */
		@JvmStatic
		fun throwMissingFields(inFields: Int, mask: Int, messageType: SerialDescriptor): Nothing {
			val missingFields = ArrayList<String>()
			var bit = 0
			var bitmask = mask and inFields.inv()
			while (bit < 32) {
				if (bitmask and 0x1 != 0) {
					missingFields.add(messageType.getElementName(bit))
				}
				bit++
				bitmask = bitmask ushr 1
			}
			throw MissingFieldException(missingFields, messageType.serialName)
		}

		/**
		 * Truncates toward zero, reduces modulo 2^32 and keeps the low 32 bits as a signed Int.
		 * Examples: 4294967297.0 gives 1; 3e9 gives the Int -1294967296, which has the same bits
		 * as the unsigned 3000000000; -1.5 gives -1. NaN, the infinities and both zeros give 0.
		 */
		@JvmStatic
		fun toUint32(x: Double): Int {
			// 對於 NaN, 無窮大, 正負 0, 返回 0
			if (x.isNaN() || x.isInfinite() || x == 0.0) return 0

			val sign = if (x > 0.0) 1 else -1

			// 取整後對 2^32 取模
			return (sign * floor(abs(x)) % 4.294967296E9).toLong().toInt()
		}

		/**
		 * Rounds toward zero, so 2.7 gives 2.0 and -2.7 gives -2.0. NaN becomes 0.0, while the
		 * infinities and both signed zeros are returned as they are.
		 */
		@JvmStatic
		fun truncate(x: Double): Double {
			// 對小數點後碼做處理
			if (x.isNaN()) return 0.0

			if (x.isInfinite() || x == 0.0) return x

			val result = (if (x > 0) 1.0 else -1.0) * floor(abs(x))

			return result
		}
		
		/**
		 * Writes the bitmap at quality 100, in the given format, to dir/filename inside the app's
		 * external Pictures folder, and returns a FileProvider content URI for it. An existing
		 * file with the same name is overwritten. The authority, packageName followed by
		 * .fileprovider, has to match a provider declared in the manifest. Otherwise getUriForFile
		 * throws, and the catch shows a toast and returns null.
		 */
		@JvmStatic
		fun saveBitmapForShare(activity: Activity, bitmap: Bitmap?, dir: String, filename: String, format: Bitmap.CompressFormat): Uri? {
			if (bitmap == null) return null
			return try {
				val imageDir = File(
					activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
					dir
				)
				// exists is checked first so that an existing folder is not an error. The method
				// gives up only when the folder is missing and mkdirs fails.
				if (!(imageDir.exists() || imageDir.mkdirs())) {
					Toast.makeText(activity, "圖片儲存失敗", Toast.LENGTH_LONG).show()
					return null
				}
				val imageFile = File(imageDir, filename)
				// An IOException while writing returns null without a toast, unlike the other
				// failure paths.
				try {
					FileOutputStream(imageFile).use { stream ->
						bitmap.compress(format, 100, stream)
					}
				} catch (_: IOException) {
					return null
				}

				FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", imageFile)
			} catch (e: Exception) {
				Toast.makeText(activity, "圖片分享失敗", Toast.LENGTH_LONG).show()
				null
			}
		}
		
		/**
		 * Converts a script value into plain Kotlin data. The null value becomes null, the empty
		 * value becomes an empty string, objects become a HashMap through toNativeMap, and arrays
		 * become a list converted element by element. Array elements that convert to null are
		 * dropped, so later elements shift down: [1, null, 2] becomes [1.0, 2.0].
		 */
		@JvmStatic
		fun toNativeValue(value: ScriptValue?): Any? {
			if (ScriptValue.NULL_VALUE == value) return null
			
			if (ScriptValue.EMPTY_VALUE == value) return ""
			
			if (value is ObjectValue) return toNativeMap(value)
			
			if (value is ArrayValue) {
				val result = mutableListOf<Any?>()
				
				var index = 0
				while (index < value.length()) {
					if (index >= value.length()) {
						val message = TextBuild.appendIndex(
							index,
							"Out of bounds index: ",
							StringBuilder(index.toString().length + 21)
						)
						throw NoSuchElementException(message)
					}
					val current = index
					index = current + 1
					val nativeElement = toNativeValue(value.elementAt(current))
					if (nativeElement != null) result.add(nativeElement)
				}
				
				return result
			}
			
			// numberValue is tried first, and only a NaN reading falls back to stringValue. Any
			// value with a numeric reading therefore comes back as a Double.
			return if (!value!!.numberValue().isNaN()) value.numberValue() else value.stringValue()
		}

		/**
		 * The property names are copied into a new list before the loop, so the live key set is
		 * not iterated while property() is being called. Properties that convert to null are left
		 * out, so such a key is absent from the result rather than mapped to null.
		 */
		@JvmStatic
		fun toNativeMap(value: ObjectValue): HashMap<String, Any?> {
			val result = HashMap<String, Any?>()

			for (name in ArrayList(value.properties.keys)) {
				val key = name as String
				val nativeValue = toNativeValue(value.property(key))

				if (nativeValue != null) result[key] = nativeValue
			}

			return result
		}
		
		/**
		 * Uses the same exact-match ladder as defaultIntensityColor but picks text colour
		 * resources, so fill and text colours stay paired for each level, including the fallback
		 * to 00 for in-between values.
		 */
		@JvmStatic
		fun getIntensityTextColor(context: Context, scale: Float): Int {
			val colorRes = when {
				scale <= 0f -> BriveVoResourceIds.earthquake_intensity_scale_text_00
				scale == 1f -> BriveVoResourceIds.earthquake_intensity_scale_text_01
				scale == 2f -> BriveVoResourceIds.earthquake_intensity_scale_text_02
				scale == 3f -> BriveVoResourceIds.earthquake_intensity_scale_text_03
				scale == 4f -> BriveVoResourceIds.earthquake_intensity_scale_text_04
				scale == 5f -> BriveVoResourceIds.earthquake_intensity_scale_text_05_lower
				scale == 5.5f -> BriveVoResourceIds.earthquake_intensity_scale_text_05_upper
				scale == 6f -> BriveVoResourceIds.earthquake_intensity_scale_text_06_lower
				scale == 6.5f -> BriveVoResourceIds.earthquake_intensity_scale_text_06_upper
				scale >= 7f -> BriveVoResourceIds.earthquake_intensity_scale_text_07
				else -> BriveVoResourceIds.earthquake_intensity_scale_text_00
			}
			return context.resources.getColor(colorRes, null)
		}
		
		/**
		 * Starts a KeySetBuilder with defaultValue as its defaults, then files each key by its
		 * repeating flag. Repeating keys go into repeatedEntries marked REPEATED, and the others
		 * go into singleEntries marked SINGLE. Each key is removed from the other map first, so no
		 * key sits in both maps.
		 */
		@JvmStatic
		fun createKeySet(keys: Set<EntryKey>): KeySetBuilder? {
			val result = KeySetBuilder()
			result.defaults = defaultValue
			for (key in keys) {
				val repeated = key.repeating
				val immutableMap = result.repeatedEntries
				val mutableMap = result.singleEntries
				if (repeated) {
					if (repeated) {
						mutableMap.remove(key)
						immutableMap[key] = KeySetBuilder.REPEATED
						continue
					}
					Failures.illegalArgument("key must be repeating")
					return null
				}
				immutableMap.remove(key)
				mutableMap[key] = KeySetBuilder.SINGLE
			}
			return result
		}
		
		/**
		 * Enforces a limit of 1000000 on runtime.counter. The method reads the counter, adds 1,
		 * wraps the result through toUint32 and stores it back while it is at most 1000000.
		 * Example: 999999 becomes 1000000 and is stored; at 1000000 the next call computes 1000001
		 * and goes to Failures.illegalState without storing it.
		 */
		@JvmStatic
		fun incrementCounter(context: ScriptScope) {
			val counterValue = toUint32(context.lookup("runtime.counter").numberValue() + 1.0)
			if (counterValue <= 1000000) {
				context.assign("runtime.counter", NumberValue(counterValue.toDouble()))
				return
			}
			Failures.illegalState("Instructions allowed exceeded")
		}
		
		/**
		 * A missing entry yields a new empty Bundle that is not stored in extras, so changes to it
		 * are lost unless the caller puts it back.
		 */
		@JvmStatic
		fun getOrCreateBundle(key: String, extras: Bundle): Bundle {
			return extras.getBundle(key) ?: Bundle()
		}
		
		/**
		 * Runs the same computation as wavePathAngle with both coefficients divided by 1.732. Eb =
		 * (a / 1.732) / (bb / 1.732) reduces to a / bb, so S and K are unchanged and only the
		 * final factor 1 / bAdj = 1.732 / bb differs. The result is therefore 1.732 times
		 * wavePathAngle for the same inputs.
		 */
		@JvmStatic
		fun wavePathAngleScaled(distance: Double, depth: Double): Double {
			val R = depth * 1.0
			val bAdj = (if (depth <= 40.0) 0.06659 else 0.004573) / 1.732

			val Eb = (if (depth <= 40.0) 5.10298 else 7.804799) / 1.732 / bAdj
			val Ho = Eb * -1.0
			val Ri = (distance.pow(2.0) - Eb * 2.0 * R - R.pow(2.0)) / (distance * 2.0)
			var S = atan((R - Ho) / Ri)
			if (S < 0) S += PI
			S = PI - S
			val K = atan(Ho * -1.0 / (distance - Ri))
			return ln(tan(S / 2.0) / tan(K / 2.0)) * (1.0 / bAdj)
		}
		
		/**
		 * Returns an entry of solarTermNames when the date matches one of its month's two table
		 * days. It returns an empty string when neither day matches, when the year is outside 1901
		 * to 2050, or when parsing fails. Both days are formatted as yyyy-MM-dd, parsed back and
		 * compared field by field with the input in the default time zone. Example: a January date
		 * that matches the second day returns solarTermNames[1].
		 */
		@JvmStatic
		fun getSolarTerm(date: Date): String {
			val cal = Calendar.getInstance()
			cal.time = date

			val year = cal.get(Calendar.YEAR)
			val monthIndex = cal.get(Calendar.MONTH)
			val month = monthIndex + 1
			val day = cal.get(Calendar.DAY_OF_MONTH)

			var solarTermDates: Array<Date?>? = null

			// 獲取該月的節氣日期
			val monthDays = if (year >= 1901 && year <= 2050 && month >= 1 && month <= 12) {
				// The first day is 15 minus (packed shr 4) and the second is (packed and 0xf) plus
				// 15. The first therefore falls on or before the 15th, and the second on or after
				// it.
				val packed = lunarMonthData[(year - 1901) * 12 + monthIndex]
				intArrayOf(
					15 - (packed shr 4),
					(packed and 0xf) + 15
				)
			} else {
				null
			}

			if (monthDays != null && monthDays.size >= 2) {
				val parsedDates = arrayOfNulls<Date>(2)
				val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
				// A ParseException leaves solarTermDates null, which makes the method return an
				// empty string.
				try {
					// 建立前半月日期
					parsedDates[0] = df.parse(year.toString() + "-" + month + "-" + monthDays[0])

					// 建立後半月日期
					parsedDates[1] = df.parse(year.toString() + "-" + month + "-" + monthDays[1])
					solarTermDates = parsedDates
				} catch (e: ParseException) {
				}
			}

			if (solarTermDates != null) {
				val tempCal = Calendar.getInstance()
				var idx = 0

				// Checks the two dates in order for one with the same year, month and day. idx
				// becomes -1 when neither matches, and that also yields an empty string.
				while (true) {
					if (idx >= 2 || idx >= solarTermDates.size) {
						idx = -1
						break
					}
					tempCal.time = solarTermDates[idx]

					val termYear = tempCal.get(Calendar.YEAR)
					val termMonth = tempCal.get(Calendar.MONTH) + 1
					val termDay = tempCal.get(Calendar.DAY_OF_MONTH)

					if (termYear == year && termMonth == month && termDay == day) {
						break
					}
					idx++
				}

				if (idx < 0) return ""

				// 返回對應的節氣名稱
				return solarTermNames[monthIndex * 2 + idx]
			}

			return ""
		}
		
		/**
		 * Accepts only 16- or 32-byte keys. The message reports the size in bits, so a 24-byte key
		 * fails with "invalid key size 192".
		 */
		@JvmStatic
		fun checkAesKeySize(keySizeInBytes: Int) {
			if (keySizeInBytes != 16 && keySizeInBytes != 32) {
				throw InvalidAlgorithmParameterException(
					String.format(
						"invalid key size %d; only 128-bit and 256-bit AES keys are supported",
						keySizeInBytes * 8)
				)
			}
		}
		
		/**
		 * Passes when 0 <= index < size. Otherwise a negative index is reported first, and a
		 * non-negative index with a negative size goes to Failures.illegalArgument. Every other
		 * failure reports the size: index 5 with size 5 gives "index (5) must be less than size
		 * (5)".
		 */
		@JvmStatic
		fun checkIndexBound(index: Int, size: Int) {
			if (index >= 0 && index < size) {
				return
			}
			val message: String
			if (index >= 0) {
				if (size < 0) {
					Failures.illegalArgument("negative size: " + size)
					return
				}
				message = MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
			} else {
				message = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", index)
			}
			throw IndexOutOfBoundsException(message)
		}
		
		/**
		 * Runs action on the collector with an optional earlier error. If action throws something
		 * other than that error, the earlier error is attached to it as suppressed before it
		 * propagates, so neither is lost. If action completes normally, the earlier error is not
		 * rethrown here.
		 */
		@JvmStatic
		suspend fun runCoroutine(
			context: CollectorScope<*>,
			action: suspend CollectorScope<*>.(Throwable?) -> Unit,
			error: Throwable?
		) {
			try {
				action(context, error)
			} catch (e: Throwable) {
				if (error != null && error !== e) {
					e.addSuppressed(error)
				}
				throw e
			}
		}
		
		/**
		 * Requires exactly expected entries. Example: expected 2 with three entries gives "name
		 * operation requires 2 parameters found 3".
		 */
		@JvmStatic
		fun checkArgCount(expected: Int, name: String, list: List<*>) {
			if (list.size != expected) {
				throw IllegalArgumentException(name + " operation requires " + expected + " parameters found " + list.size)
			}
		}
		
		/**
		 * Appends className.methodName:lineNumber from thisRef, for example Foo.bar:42, and
		 * returns true. This happens only when kvarStateProvider equals 1 and thisRef is not
		 * FrameInfo.NONE; in every other case builder is left untouched and false is returned.
		 */
		@JvmStatic
		fun  appendQualifiedName(kvarStateProvider: Int, thisRef: FrameInfo, builder: StringBuilder): Boolean {
			if (kvarStateProvider -1 == 0 && thisRef != FrameInfo.NONE) {
				builder.append(thisRef.className())
				builder.append('.')
				builder.append(thisRef.methodName())
				builder.append(':')
				builder.append(thisRef.lineNumber())
				return true
			} else {
				return false
			}
		}
		
		
	}
	
	/**
	 * Decodes size bytes from offset as UTF-8 and throws InvalidProtocolBufferException on
	 * malformed input. Variant 0 walks the bytes by hand, and every other variant decodes with the
	 * UTF-8 Charset and then checks that the result round-trips.
	 */
	@Throws(InvalidProtocolBufferException::class)
	fun decodeUtf8(bytes: ByteArray, offset: Int, size: Int): String{
		when (variant) {
			0 -> {
				// OR-ing offset, size and the bytes left after the range gives a negative number
				// if any of them is negative, so one comparison checks all three. Example: 10
				// bytes, offset 8 and size 4 leave 10 - 8 - 4 = -2, which throws.
				if ((offset or size or bytes.size - offset - size) < 0) {
					throw ArrayIndexOutOfBoundsException(
						String.format(
							"buffer length=%d, index=%d, size=%d", bytes.size, offset, size))
				}

				var offset = offset
				val offsetLimit: Int = offset + size
				// size chars are always enough: a byte yields at most one char, and a four-byte
				// sequence yields only two.
				val tempResult = CharArray(size)
				
				var resultIndex = 0
				// 先處理開頭的 ASCII
				while (offset < offsetLimit) {
					// Bytes are signed, so any value of 0 or more is ASCII. This leading run is
					// copied without further checks until the first multi-byte lead byte.
					val b = bytes[offset]
					if (b < 0) {
						break
					}
					offset++
					tempResult[resultIndex++] = b.toInt().toChar()
				}
				while (offset < offsetLimit) {
					val byte1 = bytes[offset++]
					// After an ASCII byte, the inner loop copies the rest of that ASCII run
					// directly instead of going through the branch chain once per byte.
					if (byte1 >= 0) {
						tempResult[resultIndex++] = byte1.toInt().toChar()
						while (offset < offsetLimit) {
							val b = bytes[offset]
							if (b < 0) {
								break
							}
							offset++
							tempResult[resultIndex++] = b.toInt().toChar()
						}
					} else if (byte1 < -32) {
						// 兩位元組序列
						if (offset >= offsetLimit) {
							throw InvalidProtocolBufferException.invalidUtf8()
						}
						val byte2 = bytes[offset++]
						// Signed lead bytes below -32 cover 0x80 to 0xDF. Rejecting those below
						// -62 removes stray continuation bytes and the overlong leads 0xC0 and
						// 0xC1, leaving 0xC2 to 0xDF.
						if (byte1 < -62 || CommonUtils.isNotUtf8ContinuationByte(byte2)) {
							throw InvalidProtocolBufferException.invalidUtf8()
						}
						tempResult[resultIndex++] =
							((byte2.toInt() and 0x3F) or ((byte1.toInt() and 0x1F) shl 6)).toChar()
					} else if (byte1 < -16) {
						// 三位元組序列
						if (offset >= offsetLimit - 1) {
							throw InvalidProtocolBufferException.invalidUtf8()
						}
						val byte2 = bytes[offset++]
						val byte3 = bytes[offset++]
						// Lead 0xE0 (-32) needs a second byte of at least 0xA0, which rules out
						// overlong forms. Lead 0xED (-19) needs a second byte below 0xA0, so no
						// surrogate code point is ever decoded.
						if (CommonUtils.isNotUtf8ContinuationByte(byte2)
							|| (byte1.toInt() == -32 && byte2 < -96)
							|| (byte1.toInt() == -19 && byte2 >= -96)
							|| CommonUtils.isNotUtf8ContinuationByte(byte3)
						) {
							throw InvalidProtocolBufferException.invalidUtf8()
						}
						tempResult[resultIndex++] =
							(((byte2.toInt() and 0x3F) shl 6) or ((byte1.toInt() and 0x0F) shl 12) or (byte3.toInt() and 0x3F)).toChar()
					} else {
						// 四位元組序列，輸出為代理對
						if (offset >= offsetLimit - 2) {
							throw InvalidProtocolBufferException.invalidUtf8()
						}
						val byte2 = bytes[offset++]
						val byte3 = bytes[offset++]
						val byte4 = bytes[offset++]
						// Besides the continuation checks, the shifted-sum test rejects lead and
						// second-byte combinations that the four-byte form does not allow.
						if (CommonUtils.isNotUtf8ContinuationByte(byte2)
							|| ((byte2.toInt() + 112 + (byte1.toInt() shl 28)) shr 30) != 0
							|| CommonUtils.isNotUtf8ContinuationByte(byte3)
							|| CommonUtils.isNotUtf8ContinuationByte(byte4)
						) {
							throw InvalidProtocolBufferException.invalidUtf8()
						}
						val codePoint: Int =
							((byte2.toInt() and 0x3F) shl 12) or ((byte1.toInt() and 0x07) shl 18) or
								((byte3.toInt() and 0x3F) shl 6) or (byte4.toInt() and 0x3F)

						// Subtracting 0x10000 and adding 0xD800 combine into adding 0xD7C0 to
						// codePoint ushr 10. Example: U+1F600 gives 0x7D + 0xD7C0 = 0xD83D, and
						// 0x200 + 0xDC00 = 0xDE00.
						tempResult[resultIndex] = ((codePoint ushr 10) + 0xD7C0).toChar()
						tempResult[resultIndex + 1] = ((codePoint and 0x3FF) + 0xDC00).toChar()
						resultIndex += 2
					}
				}
				// Only the filled part of the array becomes the string, because multi-byte
				// sequences produce fewer chars than bytes.
				return String(tempResult, 0, resultIndex)
			}
			else -> {
				val charset: Charset = ProtoCharsets.UTF_8
				val ret: String = String(bytes, offset, size, charset)
				// The decoder replaces invalid input with U+FFFD. The result is rejected only if
				// it contains that char and re-encoding does not reproduce the input bytes, so a
				// genuine U+FFFD in valid input is accepted.
				if (ret.indexOf('\uFFFD') >= 0
					&& !Arrays.equals(ret.toByteArray(charset), Arrays.copyOfRange(bytes, offset, size + offset))
				) {
					throw InvalidProtocolBufferException.invalidUtf8()
				}
				return ret
			}
		}
	}
	
	/**
	 * Encodes cSeq as UTF-8 into array starting at pos, writing at most maxSize bytes, and returns
	 * the position just after the last byte written. An unpaired surrogate raises
	 * UnpairedSurrogateError, and running out of room raises ArrayIndexOutOfBoundsException.
	 */
	fun encodeUtf8(cSeq: String, array: ByteArray, pos: Int, maxSize: Int): Int{
		when (variant) {
			0 -> {
				val ii = cSeq.length
				val limit = maxSize + pos
				var i = 0
				while (i < ii) {
					val pos2 = i + pos
					// The fast path stops at the byte limit or at the first non-ASCII char. When
					// it consumes every char, the end position is simply pos plus the length.
					if (pos2 >= limit) break
					val charInt = cSeq[i]
					if (charInt >= '\u0080') break
					array[pos2] = charInt.code.toByte()
					i++
				}
				var j: Int
				if (i == ii) {
					j = pos + ii
				} else {
					j = pos + i  //　從i的位置開始繼續處理
					while (i < ii) {
						val charInt = cSeq[i]
						if (charInt < '\u0080' && j < limit) {
							array[j++] = charInt.code.toByte()
						} else if (charInt < '\u0800' && j <= limit - 2) {
							// 0x3C0 has 0xC0 in its low byte, so after toByte this is 0xC0 | (c
							// ushr 6). Example: é (U+00E9) encodes as 0xC3 0xA9.
							array[j++] = (charInt.code ushr 6 or 0x3C0).toByte()
							array[j++] = (charInt.code and 0x3F or 0x80).toByte()
						} else {
							// This branch handles surrogates and chars that have no room for three
							// bytes. A high surrogate followed by its low surrogate, with four
							// bytes free, becomes one four-byte sequence and both chars are
							// consumed. Otherwise an unpaired surrogate throws
							// UnpairedSurrogateError, and a lack of space throws
							// ArrayIndexOutOfBoundsException.
							if ((charInt >= '\uD800' && '\uDFFF' >= charInt) || j > limit - 3) {
								if (j <= limit - 4) {
									val next = i + 1
									if (next != cSeq.length) {
										val charIntNext = cSeq[next]
										if (Character.isSurrogatePair(charInt, charIntNext)) {
											val codePoint = Character.toCodePoint(charInt, charIntNext)
											array[j] = (codePoint ushr 18 or 0xF0).toByte()
											array[j + 1] = (codePoint ushr 12 and 0x3F or 0x80).toByte()
											array[j + 2] = (codePoint ushr 6 and 0x3F or 0x80).toByte()
											array[j + 3] = (codePoint and 0x3F or 0x80).toByte()
											j += 4
											i = next + 1
											continue
										}
										i = next
									}
									// When a following char exists, i has already been advanced to
									// it, so i - 1 is the index of the surrogate that failed to
									// pair.
									throw UnpairedSurrogateError(i - 1, ii)
								}
								if ('\uD800' <= charInt && charInt <= '\uDFFF') {
									val next = i + 1
									if (next == cSeq.length
										|| !Character.isSurrogatePair(charInt, cSeq[next])
									) {
										throw UnpairedSurrogateError(i, ii)
									}
								}
								throw ArrayIndexOutOfBoundsException(
									"Failed writing " + charInt + " at index " + j)
							}
							// As in the two-byte case, 0x1E0 has 0xE0 in its low byte. Example: 中
							// (U+4E2D) encodes as 0xE4 0xB8 0xAD.
							array[j] = (charInt.code ushr 12 or 0x1E0).toByte()
							array[j + 1] = (charInt.code ushr 6 and 0x3F or 0x80).toByte()
							array[j + 2] = (charInt.code and 0x3F or 0x80).toByte()
							j += 3
						}
						i++
					}
				}

				return j
			}
			else -> {
				var offset: Long = pos.toLong()
				val limit: Long = maxSize + offset
				val charLength: Int = cSeq.length
				// This variant checks capacity up front: more chars than maxSize, or a range that
				// runs past the end of the array, throws before anything is written.
				if (charLength > maxSize || array.size - maxSize < pos) {
					throw ArrayIndexOutOfBoundsException(
						"Failed writing " + cSeq[charLength - 1] + " at index " + (pos + maxSize)
					)
				}

				// 先處理開頭的 ASCII
				var index = 0
				while (index < charLength) {
					val char = cSeq[index]
					if (char >= '\u0080') {
						break
					}
					// UnsafeBytes.putByte writes at offset, which starts at pos. This ASCII loop
					// has no per-byte limit test, because the check above guarantees that one byte
					// per char fits.
					UnsafeBytes.putByte(array, offset, char.code.toByte())
					index++
					offset += 1L
				}

				if (index != charLength) {
					while (index < charLength) {
						val char = cSeq[index]
						if (char < '\u0080' && offset < limit) {
							UnsafeBytes.putByte(array, offset, char.code.toByte())
							offset += 1L
						} else if (char < '\u0800' && offset <= limit - 2L) {
							UnsafeBytes.putByte(array, offset, (char.code ushr 6 or 0x3C0).toByte())
							UnsafeBytes.putByte(array, offset + 1L, (char.code and 0x3F or 0x80).toByte())
							offset += 2L
						} else {
							// Same surrogate-pairing and out-of-space handling as variant 0, using
							// Long offsets against the Long limit.
							if ((char >= '\uD800' && '\uDFFF' >= char) || offset > limit - 3L) {
								val current = index
								if (offset <= limit - 4L) {
									index = current + 1
									if (index != charLength) {
										val charNext = cSeq[index]
										if (Character.isSurrogatePair(char, charNext)) {
											val codePoint = Character.toCodePoint(char, charNext)
											UnsafeBytes.putByte(array, offset, (codePoint ushr 18 or 0xF0).toByte())
											UnsafeBytes.putByte(array, offset + 1L, (codePoint ushr 12 and 0x3F or 0x80).toByte())
											UnsafeBytes.putByte(array, offset + 2L, (codePoint ushr 6 and 0x3F or 0x80).toByte())
											UnsafeBytes.putByte(array, offset + 3L, (codePoint and 0x3F or 0x80).toByte())
											offset += 4L
											index++
											continue
										}
									} else {
										index = current
									}
									throw UnpairedSurrogateError(index - 1, charLength)
								}
								if ('\uD800' <= char && char <= '\uDFFF') {
									val nextPos = current + 1
									if (nextPos == charLength
										|| !Character.isSurrogatePair(char, cSeq[nextPos])
									) {
										throw UnpairedSurrogateError(current, charLength)
									}
								}
								throw ArrayIndexOutOfBoundsException(
									"Failed writing " + char + " at index " + offset)
							}
							UnsafeBytes.putByte(array, offset, (char.code ushr 12 or 0x1E0).toByte())
							UnsafeBytes.putByte(array, offset + 1L, (char.code ushr 6 and 0x3F or 0x80).toByte())
							UnsafeBytes.putByte(array, offset + 2L, (char.code and 0x3F or 0x80).toByte())
							offset += 3L
						}
						index++
					}
				}
				// offset started at pos, so converting it back gives the end position in the same
				// terms as variant 0's return value.
				return offset.toInt()
			}
		}
	}
}
