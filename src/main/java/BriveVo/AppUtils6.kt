// Reaches library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package BriveVo

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Process
import android.os.UserManager
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.gms.ads.internal.client.zzay
import com.google.android.gms.ads.internal.util.client.zzf
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzt
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.OneLineChipRow

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import androidx.concurrent.futures.ResolvableFuture
import androidx.datastore.preferences.core.Preferences as KeyedValues
import com.bumptech.glide.util.pool.FactoryPools
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.perf.logging.AndroidLogger as PerfLogger
import java.nio.file.StandardOpenOption as WriteMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import okio.SegmentedByteString as SegmentedBytes
import BriveVo.ArrayValue as ScriptArray
import BriveVo.EewAreaInfo as QuakeReport
import BriveVo.NumberValue as ScriptNumber

abstract class AppUtils6 {
    abstract fun getElement(index: Int): Any?
    abstract fun indexOfElement(element: ElementNode): Any?
    abstract fun size(): Int
    abstract fun getNode(index: Int): ElementNode

    companion object {
        @Volatile
        @JvmField
        var userUnlocked = false

        /**
         * Null means the manifest flag has not yet been read successfully. isLogcatEnabled fills
         * it on the first successful read.
         */
        @JvmField
        var logcatEnabled: Boolean? = null

        /**
         * Filled lazily by isUserUnlocked. It is cleared again once the user is found unlocked or
         * after a NullPointerException, so a stale manager is not reused.
         */
        @JvmField
        var userManager: UserManager? = null

        /**
         * The resetter body is empty, so objects released back to any pool using it are not
         * cleared.
         */
        @JvmField
        val sharedCache = FactoryPools.Resetter<Any> { }

        /**
         * Holds 24 entries. With the 15-degree step per index in solarTermJulianDay, indices 0 to
         * 23 span the full 360 degrees.
         */
        @JvmField
        val solarTerms = arrayOf(
            "\u6625\u5206", "\u6e05\u660e", "\u7a40\u96e8", "\u7acb\u590f", "\u5c0f\u6eff",
            "\u8292\u7a2e", "\u590f\u81f3", "\u5c0f\u6691", "\u5927\u6691", "\u7acb\u79cb", "\u8655\u6691",
            "\u767d\u9732", "\u79cb\u5206", "\u5bd2\u9732", "\u971c\u964d", "\u7acb\u51ac", "\u5c0f\u96ea",
            "\u5927\u96ea", "\u51ac\u81f3", "\u5c0f\u5bd2", "\u5927\u5bd2", "\u7acb\u6625", "\u96e8\u6c34",
            "\u9a5a\u87c4"
        )

        @JvmField
        val sharedPool: PrimaryExecutor = PrimaryExecutor(13)

        @JvmField
        val sharedHolder: PooledArrayCache = PooledArrayCache(5)

        /** Raises the media stream to its maximum, remembering the original volume and output route once. */
        @JvmStatic
        fun borrowMaxVolume(context: Context?) {
            // Every failure, Errors included, is reported and swallowed, so callers never see an
            // exception from here.
            try {
                if (context != null) {
                    val audioManager = context.getSystemService("audio") as AudioManager?
                    if (audioManager != null) {
                        // Stream 3 is AudioManager.STREAM_MUSIC. The same stream is read, raised
                        // and later restored by restoreMediaVolume.
                        val streamMaxVolume = audioManager.getStreamMaxVolume(3)
                        // The original volume and route are saved only when no loan is active. A
                        // second call before restoreMediaVolume therefore keeps the first saved
                        // volume instead of overwriting it with the already maximised one.
                        if (!SettingsStore.getInstance(context, "my_preferences").getBoolean("eew_media_volume_loan_active", false)) {
                            val originalVolume = audioManager.getStreamVolume(3)
                            // A failed route lookup falls back to "UNKNOWN" rather than aborting.
                            // restoreMediaVolume compares routes, so a loan saved as "UNKNOWN" is
                            // only restored while the lookup there also yields "UNKNOWN".
                            val route: String = try {
                                TextHelper.routeName(PlatformUtil.currentAudioRoute(context))
                            } catch (e: Exception) {
                                AppUtil.reportSafely("MediaVolumeLoan.currentRoute", e)
                                "UNKNOWN"
                            } catch (e: Error) {
                                AppUtil.reportSafely("MediaVolumeLoan.currentRoute", e)
                                "UNKNOWN"
                            }
                            SettingsStore.getInstance(context, "my_preferences").putInt(originalVolume, "eew_media_volume_loan_original")
                            SettingsStore.getInstance(context, "my_preferences").putString("eew_media_volume_loan_route", route)
                            // The active flag is written after the volume and route are stored.
                            // restoreMediaVolume checks this flag before reading them.
                            SettingsStore.getInstance(context, "my_preferences").putBoolean("eew_media_volume_loan_active", true)
                            String.format(
                                "\u501f\u97f3\u91cf\uff1a\u539f\u503c %d/%d\uff0c\u8f38\u51fa = %s",
                                originalVolume, streamMaxVolume, route
                            )
                        }
                        // Runs on every call, whether or not a loan was already active. A flags
                        // value of 0 sets none of AudioManager's flags, so no volume panel is
                        // requested.
                        audioManager.setStreamVolume(3, streamMaxVolume, 0)
                        // The system can refuse or cap the change, so the volume is read back
                        // instead of assuming the set worked.
                        val streamVolume = audioManager.getStreamVolume(3)
                        if (streamVolume == streamMaxVolume) {
                            // A successful raise clears any earlier blocked timestamp.
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_blocked_at")
                            return
                        }
                        String.format(
                            "\u63a8\u5230\u6eff\u683c\u6c92\u6709\u751f\u6548\uff1a\u60f3\u8981 %d\uff0c\u5be6\u969b %d\u3002\u591a\u534a\u662f\u52ff\u64fe\u958b\u8457\u3001\u800c\u4e14\u6c92\u5141\u8a31\u5a92\u9ad4\u97f3\u6548\u2014\u2014\u8b66\u5831\u6703\u6c92\u8072\u97f3",
                            streamMaxVolume, streamVolume
                        )
                        // When the read-back stays below the maximum, the time of the attempt is
                        // stored under the blocked key. The loan flag stays set, so the original
                        // volume can still be restored.
                        val currentTimeMillis = System.currentTimeMillis()
                        SettingsStore.getInstance(context, "my_preferences").putLong("eew_media_volume_blocked_at", currentTimeMillis)
                    }
                }
            } catch (e: Exception) {
                AppUtil.reportSafely("MediaVolumeLoan\uff1a\u501f\u97f3\u91cf\u5931\u6557", e)
            } catch (e: Error) {
                AppUtil.reportSafely("MediaVolumeLoan\uff1a\u501f\u97f3\u91cf\u5931\u6557", e)
            }
        }

        @JvmStatic
        fun trackView(detail: EewDetail, method: String) {
            // Logs whether the detail is live or a replay, together with the caller-supplied
            // method. Logging failures are reported, never rethrown.
            try {
                AnalyticsEvents.logEvent(
                    "eew_history_view",
                    "earthquake",
                    "state",
                    (if (detail.isLive()) "live" else "replay"),
                    "method",
                    method
                )
            } catch (e: Exception) {
                AppUtil.reportSafely("EEWDetailBinder.trackView", e)
            } catch (e: Error) {
                AppUtil.reportSafely("EEWDetailBinder.trackView", e)
            }
        }

        @JvmStatic
        fun restoreVolume(context: Context?) {
            // Delegates with a fixed reason label, which only appears in the status and failure
            // text.
            restoreMediaVolume(context, "還音量")
        }

        /** Restores the media volume saved by [borrowMaxVolume] if the output route is still the same. */
        @JvmStatic
        fun restoreMediaVolume(context: Context?, reason: String) {
            try {
                // Nothing happens unless the loan flag from borrowMaxVolume is present; without it
                // the current volume is left as is.
                if (context != null && SettingsStore.getInstance(context, "my_preferences").getBoolean("eew_media_volume_loan_active", false)) {
                    val audioManager = context.getSystemService("audio") as AudioManager?
                    if (audioManager != null) {
                        // -1 marks a missing saved volume. That case only clears the loan keys and
                        // leaves the volume untouched.
                        val originalVolume = SettingsStore.getInstance(context, "my_preferences").getInt("eew_media_volume_loan_original", -1)
                        val savedRoute = SettingsStore.getInstance(context, "my_preferences").getString("eew_media_volume_loan_route", "")
                        val route: String = try {
                            TextHelper.routeName(PlatformUtil.currentAudioRoute(context))
                        } catch (e: Exception) {
                            AppUtil.reportSafely("MediaVolumeLoan.currentRoute", e)
                            "UNKNOWN"
                        } catch (e: Error) {
                            AppUtil.reportSafely("MediaVolumeLoan.currentRoute", e)
                            "UNKNOWN"
                        }
                        if (originalVolume < 0) {
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_loan_active")
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_loan_original")
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_loan_route")
                        } else if (savedRoute == route) {
                            // Restores only when the current output route equals the one saved at
                            // borrow time. On a different route all loan keys are kept, so a later
                            // call on the original route can still restore.
                            val streamMaxVolume = audioManager.getStreamMaxVolume(3)
                            // Clamps into 0..max. For example, a saved 20 with a current maximum
                            // of 15 restores 15.
                            val volume = Math.max(0, Math.min(originalVolume, streamMaxVolume))
                            audioManager.setStreamVolume(3, volume, 0)
                            // The keys are removed only after setStreamVolume returns, so a throw
                            // there leaves the loan active for a later call.
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_loan_active")
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_loan_original")
                            SettingsStore.getInstance(context, "my_preferences").remove2("eew_media_volume_loan_route")
                            String.format(
                                "%s\uff1a\u9084\u539f\u6210 %d/%d\uff08\u8f38\u51fa %s\uff09",
                                reason, volume, streamMaxVolume, route
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                AppUtil.reportSafely("MediaVolumeLoan\uff1a" + reason + "\u5931\u6557", e)
            } catch (e: Error) {
                AppUtil.reportSafely("MediaVolumeLoan\uff1a" + reason + "\u5931\u6557", e)
            }
        }

        @JvmStatic
        fun runWhenUnlocked(context: Context, callable: Callable<*>, executor: Executor): ListenableFuture<*> {
            val wrapped = callable
            // When already unlocked, the callable is handed to executor right away and task is
            // returned directly, with no receiver registered.
            if (isUserUnlocked(context)) {
                val task = ResolvableFuture.create<Any>()
                val runner = CallableRunner(task, wrapped)
                executor.execute(runner)
                return task
            }
            // While locked, result is returned at once and completes later. handled is shared with
            // the receiver; the recheck and the listener below each act only if they flip it from
            // false to true.
            val result = ResolvableFuture.create<Any>()
            val handled = AtomicBoolean()
            val receiver = UnlockReceiver(handled, context, result, wrapped, executor)
            // An unlock arriving after this registration reaches the receiver, so together with
            // the recheck below no unlock moment is missed.
            context.registerReceiver(receiver, IntentFilter("android.intent.action.USER_UNLOCKED"))
            // The user may have unlocked between the first check and the registration.
            if (isUserUnlocked(context) && handled.compareAndSet(false, true)) {
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    // receiver was already unregistered
                }
                val task = ResolvableFuture.create<Any>()
                val runner = CallableRunner(task, wrapped)
                executor.execute(runner)
                // result is bound to task, so callers holding result see the callable's outcome.
                result.setFuture(task)
                return result
            }
            // A cancelled wait unregisters the receiver unless the unlock was already handled.
            result.addListener({ if (handled.compareAndSet(false, true)) context.unregisterReceiver(receiver) }, Executor { it.run() })
            return result
        }

        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            // Fast path without locking. Once true, the answer is cached for the life of the
            // process.
            if (userUnlocked) {
                return true
            }
            // A class-level lock means only one thread queries UserManager at a time. A thread
            // that waited here finds the flag already set and returns true at the end.
            synchronized(AppUtils6::class.java) {
                if (!userUnlocked) {
                    var attemptCount = 1
                    var unlocked: Boolean
                    // Up to two attempts; a NullPointerException from the system service drops the cached manager.
                    while (true) {
                        unlocked = false
                        if (attemptCount <= 2) {
                            var manager = userManager
                            // The manager is fetched on first use or after it was dropped.
                            if (manager == null) {
                                manager = context.getSystemService(UserManager::class.java)
                                userManager = manager
                            }
                            // Without a UserManager the user is treated as unlocked.
                            if (manager == null) {
                                unlocked = true
                                break
                            }
                            try {
                                // A user that is not running also counts as unlocked, which lets
                                // runWhenUnlocked run the callable immediately.
                                if (manager.isUserUnlocked || !manager.isUserRunning(Process.myUserHandle())) {
                                    unlocked = true
                                }
                            } catch (e: NullPointerException) {
                                // Drops the cached manager and retries. After two failed queries
                                // the third pass skips the query, leaves unlocked false and
                                // returns false without caching.
                                userManager = null
                                attemptCount++
                                continue
                            }
                        }
                        if (unlocked) {
                            // The manager is no longer needed once the unlocked state is cached.
                            userManager = null
                        }
                        break
                    }
                    if (unlocked) {
                        userUnlocked = true
                    }
                    // Only true is cached; false is recomputed on the next call.
                    return unlocked
                }
            }
            // Reached when another thread set userUnlocked while this one waited for the lock.
            return true
        }

        /**
         * Each call gets a new SynchronizedObjectPool of the given size. All of them share the
         * no-op sharedCache resetter.
         */
        @JvmStatic
        fun wrapFlow(size: Int, handler: RequestHandler): AdRequest2 =
            AdRequest2(9, SynchronizedObjectPool(size), handler, sharedCache)

        @JvmStatic
        fun logTestDeviceHint(context: Context, isTestDevice: Boolean) {
            // Test devices only get the short notice and skip the device id lookup.
            if (isTestDevice) {
                zzo.zzh("This request is sent from a test device.")
                return
            }
            zzay.zza()
            val deviceId = zzf.zzF(context)
            // The capacity is only a size hint: the id length plus the fixed text.
            val length = deviceId.toString().length
            val message = StringBuilder(length + 102)
                .append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"").append(deviceId)
                .append("\")) to get test ads on this device.")
                .toString()
            zzo.zzh(message)
        }

        @JvmStatic
        fun logAdLoadFailure(errorCode: Int, message: String, error: Throwable?) {
            val length = errorCode.toString().length
            val text = StringBuilder(length + 20).append("Ad failed to load : ").append(errorCode).toString()
            zzo.zzh(text)
            zze.zzb(message, error)
            // Code 3 is logged but goes no further. Every other code is also passed on with the
            // message and error.
            when (errorCode) {
                3 -> return
                else -> zzt.zzh().ll(message, error)
            }
        }

        /**
         * Returns the stored value when the key is present, otherwise the fallback.
         */
        @JvmStatic
        fun getOrDefault(values: KeyedValues, key: KeyedValues.Key<*>, fallback: Serializable): Any =
            values[key] ?: fallback

        @JvmStatic
        fun formatEntries(collection: Collection<*>): String {
            // Puts each entry on its own line. For example, entries a and b join to "\na,\nb\n"
            // before any indenting.
            var result = collection.joinToString(
                prefix = "\n",
                separator = ",\n",
                postfix = "\n"
            )
            // Non-empty output is indented and then closed with "},". An empty collection yields
            // just " }", so the brace stays on the same line.
            if (collection.any()) {
                result = MiscUtils.prependIndent(result)
                result += "},"
            } else {
                result = " }"
            }
            return result
        }

        @JvmStatic
        fun saturatedCast(value: Long): Int {
            // Clamps instead of wrapping. For example, 3000000000 gives 2147483647, where toInt
            // would give -1294967296.
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /** Binary search in the directory for the segment that holds [position]. */
        @JvmStatic
        fun segmentIndex(bytes: SegmentedBytes, position: Int): Int {
            // Okio's directory begins with one cumulative end offset per segment. Only those first
            // segments.size entries are searched.
            val directory = bytes.directory
            // Searching for position + 1 finds the first segment whose end offset exceeds
            // position. For example, with ends 10, 25, 40 and position 10, the target is 11.
            val target = position + 1
            var high = bytes.segments.size - 1
            var low = 0
            var mid: Int
            while (true) {
                if (low > high) {
                    // On a miss, low is the insertion point, encoded as -low - 1 and decoded with
                    // inv below. For target 11, low ends at 1, so segment 1 holds byte 10.
                    mid = -low - 1
                    break
                }
                mid = (low + high) ushr 1
                val value = directory[mid]
                if (value < target) {
                    low = mid + 1
                    continue
                }
                if (value <= target) {
                    break
                }
                high = mid - 1
            }
            if (mid >= 0) {
                // An exact hit means position is the last byte of that segment. For example,
                // position 9 with end 10 returns 0.
                return mid
            }
            return mid.inv()
        }

        /** Rethrows an upstream failure unless it came from downstream or from the cancellation of the job. */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun catchUpstreamError(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
            // Records which exception came from the collector, so it can be told apart from an
            // upstream one.
            val downstreamError = Ref.ObjectRef<Throwable?>()
            try {
                // A downstream failure is stored before it propagates out through flow.collect.
                flow.collect { value -> try { collector.emit(value) } catch (e: Throwable) { downstreamError.element = e; throw e } }
            } catch (e: Throwable) {
                val fromDownstream = downstreamError.element as Throwable?
                if (fromDownstream == null || fromDownstream != e) {
                    // Cancellation of the collecting job is rethrown unchanged rather than
                    // returned as an upstream error.
                    val job = coroutineContext[Job] as Job?
                    val cancellation: CancellationException? =
                        if (job != null && job.isCancelled) job.getCancellationException() else null
                    if (cancellation == null || cancellation != e) {
                        if (fromDownstream == null) {
                            // A purely upstream failure is returned, not thrown, so the caller
                            // decides how to handle it.
                            return e
                        }
                        if (e is CancellationException) {
                            // When both sides failed, the downstream error wins over an upstream
                            // cancellation. Otherwise the upstream error is thrown with the
                            // downstream one suppressed.
                            fromDownstream.addSuppressed(e)
                            throw fromDownstream
                        }
                        e.addSuppressed(fromDownstream)
                        throw e
                    }
                }
                // The downstream error itself, or the job's own cancellation, is rethrown
                // unchanged.
                throw e
            }
            // Null means the flow completed normally.
            return null
        }

        /**
         * Project and app ids are concatenated into the console path exactly as given.
         */
        @JvmStatic
        fun consoleUrl(projectId: String, appId: String): String =
            "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId

        @JvmStatic
        fun reduceList(array: ScriptArray, scope: ScriptScope, args: ArrayList<ScriptValue>, leftToRight: Boolean): ScriptValue? {
            // Accepts a callback and an optional initial value, so one or two arguments.
            ArgChecks.checkMinArgs(1, "reduce", args)
            ArgChecks.checkMaxArgs(2, "reduce", args)
            val callbackArg = args[0]
            val evaluator = scope.evaluator as ScriptEvaluator
            // The callback argument is evaluated in scope before the type check, so any expression
            // that yields a function is accepted.
            val callback = evaluator.evaluate(scope, callbackArg)
            if (callback !is ScriptFunction) {
                Failures.illegalArgument("Callback should be a method")
                return null
            }
            // An explicit initial value becomes the first accumulator. A ScriptSignal from
            // evaluating it aborts with an error.
            var accumulator: ScriptValue? = if (args.size == 2) {
                val initialArg = args[1]
                val initial = evaluator.evaluate(scope, initialArg)
                if (initial is ScriptSignal) {
                    Failures.illegalArgument("Failed to parse initial value")
                    return null
                }
                initial
            } else {
                // Without an initial value an empty array has nothing to seed from, so it fails.
                // With one, an empty array returns the initial value unchanged because the loop
                // never runs.
                if (array.length() == 0) {
                    Failures.illegalState("Empty array with no initial value error")
                    return null
                }
                null
            }
            val length = array.length()
            // k is the next index, first is the last index to visit, and step is the direction.
            // (first - k) * step stays non-negative while k is still in range.
            var k = if (leftToRight) 0 else length - 1
            val first = if (leftToRight) length - 1 else 0
            val step = if (leftToRight == true) 1 else -1
            // Seeds from the first visited index. Over three elements, left to right seeds from
            // index 0 and visits 1 and 2; right to left seeds from index 2 and visits 1, then 0.
            if (accumulator == null) {
                accumulator = array.get(k)
                k += step
            }
            while ((first - k) * step >= 0) {
                // Holes are skipped, so the callback only sees indices the array has.
                if (array.has(k)) {
                    val element = array.get(k)
                    // Arguments are passed as accumulator, element, index, array. Each result
                    // becomes the next accumulator.
                    accumulator = callback.call(scope, listOf<ScriptValue?>(accumulator, element, ScriptNumber(k.toDouble()), array))
                    // A ScriptSignal result stops the reduction with an error instead of being
                    // carried forward.
                    if (accumulator is ScriptSignal) {
                        Failures.illegalState("Reduce operation failed")
                        return null
                    }
                }
                k += step
            }
            return accumulator
        }

        @JvmStatic
        fun filterElements(
            array: ScriptArray,
            scope: ScriptScope,
            callback: ScriptFunction,
            stopValue: Boolean?,
            keepValue: Boolean?
        ): ScriptArray {
            // The output keeps each stored callback result at its source index, so it can be
            // sparse.
            val result = ScriptArray()
            val iterator = array.keys()
            while (iterator.hasNext()) {
                // Keys are cast to Int indices and rechecked with has before reading.
                val index = iterator.next() as Int
                if (!array.has(index)) {
                    continue
                }
                val element = array.get(index)
                val outcome = callback.call(scope, listOf<ScriptValue?>(element, ScriptNumber(index.toDouble()), array))
                // A result whose boolean value equals stopValue ends the whole walk, and that
                // result is not stored.
                if (outcome.booleanValue() == stopValue) {
                    break
                }
                // A null keepValue stores every result. Otherwise only results whose boolean value
                // equals keepValue are kept.
                if (keepValue != null && outcome.booleanValue() != keepValue) {
                    continue
                }
                // Stores the callback's result, not the original element.
                result.set(index, outcome)
            }
            return result
        }

        @JvmStatic
        fun descriptorHashCode(descriptor: TypeDescriptor, typeParams: Array<TypeDescriptor>): Int {
            // Combines, in this order, the serial name and type parameters, then the element
            // descriptors' serial names, then their kinds, each folded with factor 31. Int
            // overflow simply wraps.
            val result = descriptor.serialName.hashCode() * 31 + Arrays.hashCode(typeParams)
            var remaining = descriptor.elementsCount
            var namesHash = 1
            // remaining counts down, so elementsCount - remaining visits indices from 0 upward.
            // With no elements, namesHash stays at 1.
            while (remaining > 0) {
                val element = descriptor.getElementDescriptor(descriptor.elementsCount - remaining)
                remaining--
                val name = element.serialName
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }
            remaining = descriptor.elementsCount
            var kindsHash = 1
            while (remaining > 0) {
                val kind = descriptor.getElementDescriptor(descriptor.elementsCount - remaining).kind
                remaining--
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        /** Compares a value with another, also accepting the value wrapped in one pair of outer parentheses. */
        @JvmStatic
        fun equalsIgnoringParens(current: String, other: String?): Boolean {
            // An exact match wins first. Otherwise only current may carry the wrapping
            // parentheses; other is compared as is, untrimmed.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var depth = 0
                for (index in 0 until current.length) {
                    val c = current[index]
                    // A value that does not start with '(' can only match exactly.
                    if (index == 0 && c != '(') {
                        return false
                    }
                    if (c == '(') {
                        depth++
                    } else if (c == ')') {
                        depth--
                        // the opening parenthesis must close only at the last character
                        if (depth == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                }
                if (depth == 0) {
                    // Strips exactly one layer and trims inside. For example, "( a b )" matches "a
                    // b", while "((x))" does not match "x".
                    return current.substring(1, current.length - 1).trim() == other
                }
                // Unbalanced parentheses, such as "((a)", never match.
                return false
            }
            return false
        }

        /** Julian day in local time at which the sun reaches the longitude of the given solar term. */
        @JvmStatic
        fun solarTermJulianDay(year: Int, termIndex: Int): Double {
            // Each index is a 15-degree step of solar longitude. For example, index 6 targets 90
            // degrees.
            val targetLongitude = termIndex * 15.0
            val yearStart = FutureHelper.toJulianDay(1.0, year, 1)
            // Starts from the Julian day FutureHelper gives for the year, shifted by deltaTSeconds
            // converted from seconds to days.
            val estimate = CoreHelpers.deltaTSeconds(year, 1) / 86400.0 + yearStart
            val offset = SolarMath.normalizeDegrees(targetLongitude - SolarMath.sunLongitude(estimate))
            // The angular gap, moved into 0..360 when negative, is divided by a degrees-per-day
            // rate. This places the first guess the right number of days after the estimate.
            var julianDay = (if (offset < 0.0) offset + 360.0 else offset) / 0.9856473320990837 + estimate
            // Newton iteration on the sun's longitude
            for (i in 0 until 20) {
                val difference = SolarMath.normalizeDegrees(targetLongitude - SolarMath.sunLongitude(julianDay))
                // Stops once within 1e-9 degrees; at most 20 iterations run.
                if (Math.abs(difference) < 1e-09) {
                    break
                }
                // The denominator is the longitude change over one day around the current guess,
                // the slope in degrees per day. Each step therefore moves by gap divided by rate.
                julianDay += difference / SolarMath.normalizeDegrees(
                    SolarMath.sunLongitude(julianDay + 0.5) - SolarMath.sunLongitude(julianDay - 0.5)
                )
            }
            val date = FutureHelper.julianDayToDateTime(julianDay)
            // Removes deltaT for the year and month of the found instant, converted to days. The
            // zone offset below then shifts the result; for example, 28800 seconds adds one third
            // of a day.
            val universalDay = julianDay - CoreHelpers.deltaTSeconds(date.year, date.month) / 86400.0
            // zone offset in seconds, which changes at the given Julian day
            return (if (universalDay >= 2.4256125E06) 28800 else 27940) / 86400.0 + universalDay
        }

        @JvmStatic
        fun showAreaChips(row: OneLineChipRow, report: QuakeReport?) {
            // Clears the row first, so rebinding it does not stack chips from an earlier report.
            row.removeAllViews()
            // Only intensities of at least 1 are shown, strongest first. For example, values 4,
            // 0.5 and 2 give chips for 4, then 2.
            val list = report?.intensities?.entries?.filter { it.value >= 1f }?.sortedByDescending { it.value }
            if (report == null || list.isNullOrEmpty()) {
                // 8 is View.GONE and 0 is View.VISIBLE. No area info yet (it loads in the background)
                // or an empty list hides the row.
                row.visibility = 8
                return
            }
            row.visibility = 0
            val context = row.context
            val inflater = LayoutInflater.from(context)
            for (item in list) {
                val entry = item as Map.Entry<*, *>
                val floatValue = entry.value as Float
                val view = inflater.inflate(LayoutIds.item_quake_row_area_chip, row, false) as TextView
                // The label uses the area name stored under the same key. A missing name reaches
                // areaLabel as null.
                view.text = IntensityText.areaLabel((report.areaNames as Map<*, *>)[entry.key] as String?, floatValue)
                // Tint and text colour are both derived from the same intensity value.
                IntensityColors.applyMagnitudeTint(view, floatValue)
                view.setTextColor(IntensityColors.getIntensityTextColor(context, floatValue))
                row.addView(view)
            }
        }

        @JvmStatic
        fun isLogcatEnabled(context: Context): Boolean {
            // A cached value skips the package manager lookup.
            val cached = logcatEnabled
            if (cached != null) {
                return cached
            }
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled. Absent metaData raises a NullPointerException that is handled below.
                val enabled = context.packageManager.getApplicationInfo(context.packageName, 128).metaData!!
                    .getBoolean("firebase_performance_logcat_enabled", false)
                logcatEnabled = enabled
                return enabled
            } catch (e: PackageManager.NameNotFoundException) {
                // Failures return false without caching, so a later call tries again.
                PerfLogger.getInstance()
                return false
            } catch (e: NullPointerException) {
                PerfLogger.getInstance()
                return false
            }
        }

        @JvmStatic
        fun runBlockingWork(work: suspend () -> Any?): Any? {
            // clears the interrupt flag before blocking
            Thread.interrupted()
            // runBlocking reacts to an interrupted thread by cancelling and throwing
            // InterruptedException, which is why the flag is cleared above. It blocks the caller
            // until work finishes and returns its result; exceptions from work propagate.
            val block: suspend CoroutineScope.() -> Any? = { work() }
            return runBlocking(EmptyCoroutineContext, block)
        }

        @JvmStatic
        fun parseSeiMessages(timeUs: Long, seiBuffer: ByteReader, outputs: Array<SampleSink>) {
            // Needs at least two bytes, one each for type and size. A lone last byte ends parsing.
            while (seiBuffer.bytesLeft() > 1) {
                var payloadType = 0
                // Payload type uses SEI's extension coding: each 0xFF byte adds 255 and continues,
                // and the first other byte ends it. For example, FF 04 gives 259.
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    val payload_type_byte = seiBuffer.readUnsignedByte()
                    payloadType += payload_type_byte
                } while (payload_type_byte == 0xFF)
                // Size uses the same coding. Running out of bytes in either field leaves -1.
                var payloadSize = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    val payload_size_byte = seiBuffer.readUnsignedByte()
                    payloadSize += payload_size_byte
                } while (payload_size_byte == 0xFF)
                var nextPayloadReadPositionBytes = seiBuffer.position + payloadSize
                // A size that does not fit in the remaining bytes marks the unit as malformed.
                if ((payloadSize != -1) && (payloadSize <= seiBuffer.bytesLeft())) {
                    // Type 4 is the ITU-T T.35 registered user data payload. At least 8 bytes are
                    // required before the header fields are read.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val country_code = seiBuffer.readUnsignedByte()
                        val provider_code = seiBuffer.readUnsignedShort()
                        // Only provider 0x31 carries a 4-byte user_identifier. Provider 0x2F
                        // instead has one extra byte, skipped after the type code.
                        val user_identifier = if (provider_code == 0x31) seiBuffer.readInt() else 0
                        val user_data_type_code = seiBuffer.readUnsignedByte()
                        if (provider_code == 0x2F) {
                            seiBuffer.skipBytes(1)
                        }
                        val messageIsSupportedCeaCaption = country_code == 0xB5 && (provider_code == 0x31 || provider_code == 0x2F) && user_data_type_code == 0x03
                        // For provider 0x31, user_identifier must also equal 0x47413934; provider
                        // 0x2F passes without one.
                        val messageIsSupportedA53Caption = ((messageIsSupportedCeaCaption) && (provider_code != 0x31 || user_identifier == 0x47413934))
                        if (messageIsSupportedA53Caption) {
                            parseSeiPayload(timeUs, seiBuffer, outputs)
                        }
                    }
                } else {
                    PurchaseUsageStore.logError("Skipping remainder of malformed SEI NAL unit.")
                    nextPayloadReadPositionBytes = seiBuffer.limit
                }
                // Jumps to the computed end of the payload, whatever the payload parser consumed.
                // After a malformed size it jumps to the limit instead, which leaves no bytes and
                // ends the loop.
                seiBuffer.setPosition(nextPayloadReadPositionBytes)
            }
        }

        @JvmStatic
        fun parseSeiPayload(timeUs: Long, seiBuffer: ByteReader, outputs: Array<SampleSink>) {
            // The header's 0x40 bit gates everything else; with the bit clear, the outputs are
            // untouched.
            val payloadHeader = seiBuffer.readUnsignedByte()
            if ((payloadHeader and 0x40) != 0) {
                // The low five bits count 3-byte entries. For example, 4 gives 12 bytes per
                // output.
                val high8BytesSizeBytes = (payloadHeader and 0x1f)
                // Skips the byte after the header, so sampleData starts at the entries.
                seiBuffer.skipBytes(1)
                val unescapedReadPosition = seiBuffer.position
                for (output in outputs) {
                    // Every output reads the same bytes, so the position is reset before each one.
                    seiBuffer.setPosition(unescapedReadPosition)
                    output.sampleData(high8BytesSizeBytes * 3, seiBuffer)
                    // timeUs must differ from Long.MIN_VALUE + 1 before metadata is written.
                    CoreHelpers.checkState(timeUs != -9223372036854775807L)
                    output.sampleMetadata(timeUs, 1, high8BytesSizeBytes * 3, 0, null)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createParentDirs(file: File) {
            // The canonical file resolves relative paths before the parent is taken. A null
            // parent, as for a root, needs nothing.
            val parent: File? = file.canonicalFile.parentFile
            if (parent != null) {
                // The result of mkdirs is ignored; isDirectory decides, so an already existing
                // directory passes.
                parent.mkdirs()
                if (!parent.isDirectory) {
                    throw IOException("Unable to create parent directories of $file")
                }
            }
        }

        @JvmStatic
        fun moveFile(from: File, to: File) {
            // Equal files are rejected through illegalArgument rather than moved onto themselves.
            if (from != to) {
                // A plain rename is tried first. Bytes are copied only when it fails.
                if (!from.renameTo(to)) {
                    if (from != to) {
                        // rename failed: copy the bytes, then delete the source
                        val modes = setOf(*arrayOf<WriteMode>())
                        val closer = StreamCloser()
                        val stack = closer.stack
                        try {
                            val input: InputStream = FileInputStream(from)
                            // addFirst places each stream ahead of the one before it in the
                            // closer's stack.
                            stack.addFirst(input)
                            // No open options are given, so APPEND is absent and an existing
                            // destination is truncated.
                            val output: OutputStream = FileOutputStream(to, modes.contains(WriteMode.APPEND))
                            stack.addFirst(output)
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                        } catch (e: Throwable) {
                            try {
                                // The failure is recorded on the closer before close. IOException
                                // and RuntimeException pass through, Errors are rethrown, and
                                // other throwables are wrapped in RuntimeException.
                                closer.thrown = e
                                if (e is IOException) {
                                    throw e
                                }
                                if (e is RuntimeException) {
                                    throw e
                                }
                                if (e !is Error) {
                                    throw RuntimeException(e)
                                }
                                throw e
                            } finally {
                                closer.close()
                            }
                        }
                        // The success path closes both streams before deleting the source.
                        closer.close()
                        // If the source cannot be deleted, the copy is deleted and the move fails
                        // naming the source. If that cleanup also fails, the destination is named
                        // instead.
                        if (!from.delete()) {
                            if (!to.delete()) {
                                throw IOException("Unable to delete $to")
                                return
                            }
                            throw IOException("Unable to delete $from")
                            return
                        }
                    } else {
                        Failures.illegalArgument(MessageFormatter.lenientFormat("Source %s and destination %s must be different", from, to))
                    }
                }
                return
            }
            // Equal from and to end up here.
            Failures.illegalArgument(MessageFormatter.lenientFormat("Source %s and destination %s must be different", from, to))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBytes(file: File, bs: ByteArray) {
            // With empty options there is no APPEND, so the file is overwritten. use closes the
            // stream even when write throws.
            val modes = arrayOf<WriteMode>()
            FileOutputStream(file, setOf(*modes).contains(WriteMode.APPEND)).use { stream ->
                stream.write(bs)
            }
        }

        @JvmStatic
        fun concatBuffers(deque: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            // Precondition: the deque holds at least totalLength bytes in order, starting with the
            // first array.
            if (deque.isEmpty()) {
                return ByteArray(0)
            }
            val bs: ByteArray = deque.remove()
            // An exactly filled first array is returned without copying.
            if (bs.size == totalLength) {
                return bs
            }
            var remaining = totalLength - bs.size
            // copyOf pads or truncates to totalLength, so the first array's bytes are already in
            // place.
            val bs2: ByteArray = bs.copyOf(totalLength)
            while (remaining > 0) {
                val bs3: ByteArray = deque.remove()
                // Later arrays may be only partly filled, so only the remaining count is copied.
                // For example, a total of 300 from arrays of 128 and 512 copies 172 bytes from the
                // second.
                val length = Math.min(remaining, bs3.size)
                System.arraycopy(bs3, 0, bs2, totalLength - remaining, length)
                remaining -= length
            }
            return bs2
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            val deque: ArrayDeque<ByteArray> = ArrayDeque(20)
            // highestOneBit(0) is 0, so the first chunk is 128 bytes.
            var size = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0
            // 2147483639 is Int.MAX_VALUE - 8, the largest total allowed here.
            while (totalRead < 2147483639) {
                val chunkSize = Math.min(size, 2147483639 - totalRead)
                val bs = ByteArray(chunkSize)
                // The chunk is queued before it is filled, so a partly filled last chunk gets
                // trimmed by concatBuffers using totalRead.
                deque.add(bs)
                var offset = 0
                while (offset < chunkSize) {
                    val read: Int = input.read(bs, offset, chunkSize - offset)
                    if (read == -1) {
                        return concatBuffers(deque, totalRead)
                    }
                    offset += read
                    totalRead += read
                }
                // Chunks grow 128, 512, 2048, 8192 and then double. saturatedCast keeps the
                // product from overflowing Int.
                size = saturatedCast(size.toLong() * (if (size < 4096) 4 else 2))
            }
            // At the cap, one more byte is probed. Any data left means the stream cannot fit in a
            // single array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return concatBuffers(deque, 2147483639)
        }
    }
}
