// Reaches library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
// Java calls these top-level members as ViewModelSupport.x
@file:JvmName("ViewModelSupport")

package BriveVo

import android.app.Activity
import android.content.pm.PackageManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import com.google.android.gms.maps.model.BitmapDescriptor as BitmapDescriptorHandle
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.internal.maps.zzk as BitmapDescriptorFactoryService
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.ads.zzwd
import com.google.gson.JsonArray as JsonArrayNode
import com.google.gson.JsonElement as JsonNode
import com.google.gson.JsonObject as JsonObjectNode
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive as JsonPrimitiveNode
import androidx.lifecycle.Lifecycle.State as LifecycleStage
import androidx.lifecycle.SavedStateHandleAttacher
import androidx.lifecycle.SavedStateHandlesProvider as HandlesStateProvider
import androidx.lifecycle.SavedStateHandlesVM as HandlesViewModel
import androidx.lifecycle.ViewModelStoreOwner as StoreOwner
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import androidx.lifecycle.viewmodel.ViewModelProviderImpl
import androidx.lifecycle.viewmodel.internal.ViewModelProviders as CreationExtrasUtils
import android.os.ConditionVariable as ConditionLatch
import java.util.function.Predicate as ElementFilter
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import android.media.MediaCodecList
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle as StateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import com.google.android.gms.ads.internal.client.FlagKey
import com.google.android.material.shape.CornerTreatment as ModeStrategy
import com.google.android.material.shape.CutCornerTreatment as SecondaryModeStrategy
import com.google.android.material.shape.MaterialShapeDrawable as ElevatedShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as DefaultModeStrategy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl as ResumableImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.internal.TypeIntrinsics

/** A continuation of any result, as the coroutine machinery below passes them around. */
typealias Resumable = Continuation<Any?>

/** A suspend function of one receiver, called in its JVM form: receiver, then its continuation. */
typealias SuspendBlock = Function2<Any?, Resumable, Any?>

/** A suspending read, called in its JVM form with its continuation. */
typealias ReadAction = Function1<Resumable, Any?>

var audioManager: AudioManager? = null

var bitmapDescriptorFactory: BitmapDescriptorFactoryService? = null

val interpolatorNames = arrayOf("standard", "accelerate", "decelerate", "linear")

@JvmField
val sessionTracker: CreationExtras.Key<SavedStateOwner> = SAVED_STATE_REGISTRY_OWNER_KEY

@JvmField
val eventBuffer: CreationExtras.Key<StoreOwner> = VIEW_MODEL_STORE_OWNER_KEY

@JvmField
val pendingQueue: CreationExtras.Key<Bundle> = DEFAULT_ARGS_KEY

val panExperimentFlag: FlagKey = FlagKey("gads:pan:experiment_id", "")

val networkMonitor: PrimaryExecutor = PrimaryExecutor(25)

val commitToConfigurationV2Api = Feature("commit_to_configuration_v2_api", -1, 1L, true)

private val getServingVersionApi = Feature("get_serving_version_api", -1, 1L, true)

private val getExperimentTokensApi = Feature("get_experiment_tokens_api", -1, 1L, true)

val registerFlagUpdateListenerApi = Feature("register_flag_update_listener_api", -1, 2L, true)

private val syncAfterApi = Feature("sync_after_api", -1, 1L, true)

private val syncAfterForApplicationApi = Feature("sync_after_for_application_api", -1, 1L, true)

private val setAppWidePropertiesApi = Feature("set_app_wide_properties_api", -1, 1L, true)

private val setRuntimePropertiesApi = Feature("set_runtime_properties_api", -1, 1L, true)

val getStorageInfoApi = Feature("get_storage_info_api", -1, 1L, true)

val features = arrayOf(
    commitToConfigurationV2Api,
    getServingVersionApi,
    getExperimentTokensApi,
    registerFlagUpdateListenerApi,
    syncAfterApi,
    syncAfterForApplicationApi,
    setAppWidePropertiesApi,
    setRuntimePropertiesApi,
    getStorageInfoApi
)

/**
 * Picks an AVC decoder level from 0 to 2. It takes the decoders in MediaCodecList order, and with
 * b set only those that support secure playback. The first one whose capabilities list any
 * performance points decides the result: 2 if one of its points covers 1280x720 at 60 frames per
 * second, otherwise 1. Later decoders are never looked at. If no decoder lists points, or the
 * caught exception type is thrown, the result is 0.
 */
fun getHardwareAvcLevel(b: Boolean): Int {
    try {
        val a = android.media.MediaFormat().apply {
            setString(android.media.MediaFormat.KEY_MIME, "video/avc")
        }
        val format = a.getString(android.media.MediaFormat.KEY_MIME)
        if (format != null) {
            // The AVC decoders; with b only those that support secure playback.
            val mediaCodecInfo = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { !it.isEncoder && it.supportedTypes.contains(format) && (!b || it.getCapabilitiesForType(format).isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) }
            // Decoders with null video capabilities, or with a null or empty point list, are
            // skipped, so they cannot end the search.
            for (i in 0 until mediaCodecInfo.size) {
                val codecInfo = mediaCodecInfo[i]
                val videoCapabilities = codecInfo.getCapabilitiesForType(format).videoCapabilities
                if (videoCapabilities != null) {
                    val supportedPerformancePoints = videoCapabilities.supportedPerformancePoints
                    if (supportedPerformancePoints != null && supportedPerformancePoints.isNotEmpty()) {
                        val requested1080PointIndex =
                            MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
                        for (performancePoint in supportedPerformancePoints) {
                            // covers() holds when the point's size and rate reach the requested
                            // ones. For example, 1920x1080 at 60 gives 2, while 1920x1080 at 30
                            // alone leads to 1.
                            if (performancePoint.covers(requested1080PointIndex)) {
                                return 2
                            }
                        }
                        return 1
                    }
                }
            }
        }
    } catch (exception: zzwd) {
        // The caught type gives 0, the same result as finding no decoder with points.
        return 0
    }
    return 0
}

/**
 * Inverse of booleanToByte: 0 gives false and 1 gives true. Any other byte, such as -1, gives
 * null.
 */
fun byteToBoolean(b: Byte): Boolean? {
    if (b.toInt() == 0)
        return false
    if (b.toInt() == 1)
        return true
    return null
}

/**
 * versionName is cut to its first 32 characters and a negative versionCode is raised to 0. For
 * example, ("1.0", -5) gives versionName "1.0" and versionCode 0.
 */
fun createVersionInfo(versionName: String, versionCode: Long): JsonObjectNode {
    val v = JsonObjectNode().apply {
        addProperty("versionName", if (versionName.length > 32) versionName.substring(0, 32) else versionName)
        addProperty("versionCode", maxOf(0L, versionCode))
    }
    return v
}

/**
 * The result keeps base's order, and base's own elements are never trimmed. Additions are trimmed,
 * and null or blank ones are skipped. For example, base {"a"} with [" a ", "b", "  ", null] gives
 * {"a", "b"}, because the trimmed "a" is already present.
 */
fun unionTrimmedSets(base: Set<String>, additions: Collection<String?>): LinkedHashSet<String> {
    val result = LinkedHashSet(base)
    for (token in additions) {
        if (token != null && token.trim().isNotEmpty()) {
            result.add(token.trim())
        }
    }
    return result
}

/**
 * Passes only when 0 <= index < size, so a size of 0 rejects every index. A negative index is
 * reported even when size is also negative. A negative size with a non-negative index goes to
 * Failures.illegalArgument instead of the index message. For example, index 5 with size 3 fills
 * the "less than size" template with "index", 5 and 3.
 */
fun checkElementIndex(index: Int, size: Int): Unit {
    val lenientFormat: String?
    if (index in 0..size - 1) {
        return
    } else {
        if (index < 0) {
            lenientFormat = MiscUtils.formatWithPlaceholders("%s (%s) must not be negative", "index", index)
        } else {
            if (size < 0) {
                // The capacity is the digit count plus 15, the length of the "negative size: "
                // prefix.
                val message = TextBuild.appendIndex(
                    size,
                    "negative size: ",
                    StringBuilder(size.toString().length + 15)
                )
                Failures.illegalArgument(message)
                return
            } else {
                lenientFormat = MiscUtils.formatWithPlaceholders(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            }
        }
    }
    throw IndexOutOfBoundsException(lenientFormat)
}

/**
 * A RemoteException from the maps factory is rethrown as the unchecked RuntimeRemoteException, so
 * callers never handle the checked type. The two functions below follow the same pattern.
 */
fun defaultBitmapDescriptor(): BitmapDescriptorHandle? {
    try {
        return BitmapDescriptorFactory.defaultMarker()
    } catch (
        remoteE: RemoteException) {
        throw RuntimeRemoteException(remoteE)
        return null
    }
}

fun createHueBitmapDescriptor(hue: Float): BitmapDescriptorHandle? {
    try {
        return BitmapDescriptorFactory.defaultMarker(hue)
    } catch (remoteE: RemoteException) {
        throw RuntimeRemoteException(remoteE)
        return null
    }
}

fun createBitmapDescriptor(image: Bitmap): BitmapDescriptorHandle? {
    try {
        return BitmapDescriptorFactory.fromBitmap(image)
    } catch (remoteE: RemoteException) {
        throw RuntimeRemoteException(remoteE)
        return null
    }
}

/**
 * Returns the first element of the combined sets: the first set's first element, or the second
 * set's first element if the first set is empty. If both are empty, it returns defaultValue. For
 * example, (emptySet, {x}) gives x.
 */
fun findFirstOrDefault(view: Pair<Set<Any?>, Set<Any?>>, defaultValue: String?): Any? {
    val localVar = view.first
    val i = view.second
    // The union of both sets: the first set's elements, then the second's not in the first.
    val alt = (localVar union i).iterator()
    if (alt.hasNext()) return alt.next()
    return defaultValue
}

/**
 * Merges productIds into the comma-joined "productIds" value of the "_STORE_DONATED" store. An
 * empty input returns before the store is touched, and every exception is swallowed.
 */
fun addDonatedProductIds(context: Context, productIds: Collection<String?>) {
    if (productIds.isEmpty()) return
    try {
        val donated: Set<String?> = try {
            // A failed read counts as an empty stored set, so the write that follows keeps only
            // the new ids.
            val stored = SettingsStore.getInstance(context, "_STORE_DONATED").getString("productIds", "")
            if (!stored.isNullOrEmpty()) {
                // dropLastWhile removes the empty trailing parts that split leaves after a final
                // comma.
                LinkedHashSet(stored.split(",").dropLastWhile { it.isEmpty() })
            } else {
                emptySet()
            }
        } catch (e: Exception) {
            emptySet()
        }

        val ids = LinkedHashSet(donated)
        // The store is written only when addAll added something. Membership is checked on
        // untrimmed values; trimming and dropping blanks happen only while the string is rebuilt.
        if (ids.addAll(productIds)) {
            val builder = StringBuilder()
            for (id in ids) {
                if (id != null && id.trim().isNotEmpty()) {
                    if (builder.isNotEmpty()) {
                        builder.append(',')
                    }
                    builder.append(id.trim())
                }
            }
            SettingsStore.getInstance(context, "_STORE_DONATED").putString("productIds", builder.toString())
        }
    } catch (e: Exception) {
    }
}

/**
 * Appends one "key<TAB>value<TAB>timestamp" line, which getPurchaseEntries and recordPurchase
 * store separated by newlines. A key with a tab or newline would break that layout, so such keys
 * are rejected. So are empty keys and keys already present. In those cases the same list instance
 * comes back unchanged. For example, (" tok ", "sku", 1000) adds "tok\tsku\t1000".
 */
fun appendPurchaseEntry(entries: List<String>, key: String, value: String, timestamp: Long): List<String> {
    val normalizedProductId = key.trim()
    if (normalizedProductId.isEmpty() ||
        normalizedProductId.contains("\t") ||
        normalizedProductId.contains("\n")
    ) {
        return entries
    }
    if (entries.any { it.startsWith(normalizedProductId + "\t") }) return entries
    return ArrayList(entries).apply {
        add(StringBuilder(normalizedProductId).append("\t").append(value.trim()).append("\t").append(timestamp).toString())
    }
}

/**
 * Always records productId among the donated ids. Only a non-empty canonicalProductId then adds a
 * purchase token and one entry keyed by that token. Each write fails on its own without stopping
 * the next.
 */
fun recordPurchase(context: Context, productId: String, canonicalProductId: String?, purchaseTime: Long) {
    addDonatedProductIds(context, listOf(productId))
    val token = canonicalProductId ?: return
    if (token.isEmpty()) return
    // A token made only of spaces passes the empty check but is dropped here on trimming, and
    // appendPurchaseEntry rejects it for the same reason.
    val tokens = unionTrimmedSets(getPurchaseTokens(context), listOf(token))
    try {
        val prefs = SettingsStore.getInstance(context, "_STORE_DONATED")
        prefs.putString("purchaseTokens", tokens.joinToString(","))
    } catch (e: Exception) { }

    // A purchaseTime of 0 or less is replaced by the current time in milliseconds.
    val entries = appendPurchaseEntry(
        getPurchaseEntries(context),
        token,
        productId,
        if (purchaseTime > 0) purchaseTime else System.currentTimeMillis()
    )
    try {
        val prefs = SettingsStore.getInstance(context, "_STORE_DONATED")
        prefs.putString("purchaseEntries", entries.joinToString("\n"))
    } catch (e: Exception) { }
}

/**
 * Fetches the view model through a provider over the owner's own store with a fixed key. Repeated
 * calls on one owner return the instance already held in that store, and the factory builds one
 * only the first time.
 */
internal fun getSavedStateHandlesVM(viewModelStoreOwner: StoreOwner): HandlesViewModel {
    val factory = HandlesViewModelFactory()
    val defaultCreationExtras = CreationExtrasUtils.getDefaultCreationExtras(viewModelStoreOwner)
    val viewModelStore = viewModelStoreOwner.viewModelStore
    return ViewModelProviderImpl(viewModelStore, factory, defaultCreationExtras).getViewModel(
        androidx.lifecycle.SavedStateHandlesVM::class, "androidx.lifecycle.internal.SavedStateHandlesVM") as HandlesViewModel
}

/**
 * Only ContinuationImpl frames can be intercepted; any other continuation is returned unchanged.
 */
fun getIntercepted(continuation: Resumable): Resumable {
    val impl = continuation as? ResumableImpl
    if (impl != null) {
        // intercepted() keeps the interceptor's wrapper (or impl itself) in the frame's cache.
        return impl.intercepted()
    }
    return continuation
}

@Synchronized
fun getAudioManager(context: Context): AudioManager {

    val applicationContext = context.applicationContext

    // Any cached instance is discarded whenever an application context is available.
    if (applicationContext != null) {

        audioManager = null

    }

    audioManager?.let {

        return it

    }

    val myLooper = Looper.myLooper()

    if (myLooper != null && myLooper != Looper.getMainLooper()) {

        val completionLatch = ConditionLatch()

        MiscUtils.getBackgroundExecutor().execute(TaggedRunnable(applicationContext, 21, completionLatch))

        // Blocks until the latch is opened. The cache must have been filled by then, or the next
        // line throws NullPointerException.
        completionLatch.block()

        return audioManager ?: throw NullPointerException()

    }

    // "audio" is the value of Context.AUDIO_SERVICE. The result is cached before it is returned.
    return (applicationContext.getSystemService("audio") as AudioManager)

        .also { audioManager = it }

}

/**
 * Encodes a nullable flag in one byte: true is 1, false is 0 and null is -1. byteToBoolean decodes
 * all three.
 */
fun booleanToByte(b: Boolean?): Byte {
    return if (b != null) {
        if (b) {
            1
        } else {
            0
        }
    } else {
        -1
    }
}

/**
 * Reads four bytes in the buffer's byte order and moves its position by 4. A negative int becomes
 * its unsigned value, which is the value plus 2^32. For example, 0xFFFFFFFF reads as -1 and gives
 * 2147483648 + 2147483647 = 4294967295.
 */
fun readUnsignedInt(buffer: ByteBuffer): Long {
    val value = buffer.int.toLong()
    return if (value < 0) 2147483648L + (value and 2147483647L) else value
}

/**
 * feature is checked as a permission name. The permission check always runs first; any Exception
 * or Error it throws counts as not granted. After that, either flag alone makes the result true.
 */
fun isFeatureEnabled(activity: Activity, feature: String, enabledByDefault: Boolean, forceEnabled: Boolean): Boolean {

    return (try {

        ContextCompat.checkSelfPermission(activity, feature) == PackageManager.PERMISSION_GRANTED

    } catch (e: Exception) {

        false

    } catch (e: Error) {

        false

    }) || forceEnabled || enabledByDefault

}

/**
 * Starts block with completion, without interception. The block's return value, or
 * COROUTINE_SUSPENDED, goes straight back to the caller. If the block suspends and later resumes,
 * the wrapper's invokeSuspend returns the result or rethrows the failure, and the result is then
 * passed on to completion. RestrictedContinuationImpl accepts only EmptyCoroutineContext, so any
 * other context needs the general class.
 */
fun runWithContinuation(block: SuspendBlock, receiver: Any?, completion: Resumable): Any? {
    val context = completion.context
    val wrapped = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion) { override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow() }
    } else {
        object : ResumableImpl(completion, context) { override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow() }
    }
    // Throws ClassCastException unless block is a function that takes two parameters.
    TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)
    return block.invoke(receiver, wrapped)
}

/**
 * Returns a new mutable list each call, split on newlines with empty trailing parts dropped. A
 * missing value, or any exception, gives an empty list.
 */
fun getPurchaseEntries(context: Context): ArrayList<String> {
    return try {
        val prefs = SettingsStore.getInstance(context, "_STORE_DONATED")
        val value = prefs.getString("purchaseEntries", "")
        if (value.isNullOrEmpty()) ArrayList() else ArrayList(value.split("\n").dropLastWhile { it.isEmpty() })
    } catch (e: Exception) {
        ArrayList()
    }
}

/**
 * Gives one SavedStateHandle per view model key, kept in the handles map of the view model store
 * owner. Later calls with the same key return the same handle for as long as that store keeps it.
 * The registry owner, the store owner and VIEW_MODEL_KEY are required, while the default arguments
 * may be missing. enableSavedStateHandles2 must have registered the provider first. Each failed
 * requirement is reported through Failures and gives null.
 */
fun createSavedStateHandleFromExtras(provider: MutableExtras): StateHandle? {
    val extras = provider.extras
    val owner = extras[sessionTracker] as SavedStateOwner?
        ?: run {
            Failures.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
            return null
        }
    val viewModelStoreOwner = extras[eventBuffer] as StoreOwner?
        ?: run {
            Failures.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
            return null
        }
    val defaultArgs = extras.get(pendingQueue) as Bundle?
    val key = extras[ViewModelProvider.VIEW_MODEL_KEY] as String?
        ?: run {
            Failures.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
            return null
        }
    val factory = owner.savedStateRegistry.getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") as? HandlesStateProvider
        ?: run {
            Failures.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            return null
        }
    val handles = (getSavedStateHandlesVM(viewModelStoreOwner) as androidx.lifecycle.SavedStateHandlesVM).handles
    val handle = handles[key] as StateHandle?
    return if (handle == null) {
        // The provider restores its state once, then hands out (and forgets) the bundle saved
        // under key; a key with no saved bundle gets null.
        val store: Bundle? = factory.consumeRestoredStateForKey(key)
        // The restored bundle and defaultArgs are merged into the new handle, which is then stored
        // so the next call with this key finds it.
        val value = StateHandle.createHandle(store, defaultArgs)
        handles[key] = value
        value
    } else {
        handle
    }
}

/**
 * Works in two passes from the end backward, so the indices still to visit stay valid. First,
 * elements after toIndex that match filter are removed. Then every element from fromIndex to
 * toIndex - 1 is removed, whether it matches or not. The element at toIndex is never tested or
 * removed. For example, [a,b,c,d,e] with range 1 to 3 and a filter matching only e gives [a,d].
 */
fun removeIfInRange(list: MutableList<*>, filter: ElementFilter<Any?>, fromIndex: Int, toIndex: Int) {
    var i = list.size - 1
    while (i > toIndex) {
        if (filter.test(list[i])) {
            list.removeAt(i)
        }
        i--
    }
    for (j in toIndex - 1 downTo fromIndex) {
        list.removeAt(j)
    }
}

/**
 * Result.Failure is the box that Result.value holds for a failure. A plain value passes through,
 * and a box rethrows the exception it carries.
 */
fun throwIfFailed(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

/**
 * Registers the handles provider under the same key that createSavedStateHandleFromExtras looks
 * up, and adds the observer that attaches it. This is allowed only while the lifecycle is
 * INITIALIZED or CREATED. A second call finds the provider already registered and adds nothing.
 * The owner must also be a ViewModelStoreOwner, or the cast throws.
 */
fun enableSavedStateHandles2(owner: SavedStateOwner) {
    val currentState = owner.lifecycle.currentState
    if (currentState != LifecycleStage.INITIALIZED && currentState != LifecycleStage.CREATED) {
        Failures.illegalArgument(TextBuild.concat("Failed to enable `SavedStateHandle` for `", owner, "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `", currentState, "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`."))
        return
    }
    if (owner.savedStateRegistry.getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
        val factory = HandlesStateProvider(owner.savedStateRegistry, owner as StoreOwner)
        owner.savedStateRegistry.registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", factory)
        owner.lifecycle.addObserver(SavedStateHandleAttacher(factory))
    }
}

/**
 * When the overlay is enabled, sums the elevations of every View ancestor above parentView, but
 * not parentView itself. The walk stops at the first parent that is not a View. For example,
 * ancestors at 2 and 4 give 6. The setter runs only when the total changed.
 */
fun updateElevation(parentView: View, materialCardView: ElevatedShapeDrawable) {
    if (materialCardView.isElevationOverlayEnabled) {
        var f = 0f
        var parent: ViewParent? = parentView.getParent()
        while (parent is View) {
            f += (parent as View).elevation
            parent = (parent as View).getParent()
        }
        if (materialCardView.parentAbsoluteElevation != f) {
            // Setting the parent elevation also updates the shadow's z.
            materialCardView.parentAbsoluteElevation = f
        }
    }
}

/**
 * Builds the per-message flags only for a 2xx code with a body. The body must be a JSON object
 * whose "ok" is true and whose "results" array has exactly totalMessages entries. Each entry gives
 * its boolean "accepted", or null. For example, {"ok":true,"results":[{"accepted":true},{}]} with
 * 2 messages gives [true, null]; with 3 messages the flags stay null.
 */
fun parseRetryResponse(body: String?, httpCode: Int, totalMessages: Int, retryAfterHeader: String?): RetryResponse {
    val q = body

    var a: ArrayList<Boolean?>? = null

    if (

        httpCode in 200..299 && q != null

    ) {

        try {

            val rootNode = JsonParser.parseString(q)

            val root = rootNode.asJsonObject

            val okNode = root.get("ok")

            if (okNode != null && okNode is JsonPrimitiveNode && okNode.isBoolean && okNode.asBoolean) {

                val resultsNode = root.get("results")

                if (resultsNode != null && resultsNode is JsonArrayNode &&
                    resultsNode.asJsonArray.size() == totalMessages
                ) {

                    val flags = ArrayList<Boolean?>()

                    for (node in resultsNode.asJsonArray) {

                        val element = node as JsonNode

                        val acceptedNode = if (element is JsonObjectNode) {

                            element.asJsonObject.get("accepted")

                        } else {

                            null

                        }

                        flags.add(

                            if (acceptedNode != null && acceptedNode is JsonPrimitiveNode &&
                                acceptedNode.isBoolean
                            ) {

                                acceptedNode.asBoolean

                            } else {

                                null

                            }

                        )

                    }

                    a = flags

                }

            }

        } catch (e: RuntimeException) {

            // Unrecognized response shapes leave the flags null.

        }

    }

    // The retry delay applies only to codes 429 and 503, so a 429 still gets null flags.
    val retryAfterMillis: Long = run l1@{
        if (httpCode != 429 && httpCode != 503) return@l1 0L
        val h = retryAfterHeader?.trim() ?: return@l1 0L
        // The 10-character limit keeps toLong within range. "9999999999" is clamped to 2147483647
        // seconds, which gives 2147483647000.
        if (h.isEmpty() || h.length > 10) return@l1 0L
        // Require digits only — "+60", "60s", "0x3c" are all rejected.
        if (!h.all { it in '0'..'9' }) return@l1 0L
        val seconds = h.toLong()
        // Zero stays 0, and large counts are clamped to Int.MAX_VALUE seconds. The seconds are
        // converted to milliseconds. For example, "120" gives 120000.
        if (seconds <= 0) 0L else minOf(seconds, Int.MAX_VALUE.toLong()) * 1000L
    }

    return RetryResponse(httpCode, a, retryAfterMillis, 2)

}

/**
 * Returns the product ids that appear in a non-null record with purchaseState 1. A null collection
 * gives an empty set, and the result is always a new set.
 */
fun getPurchasedSkus(blockingPhenotypeFlag: Collection<PurchaseRecord?>?, productIds: ArrayList<String>): HashSet<String> {
    val x = emptySet<String>()
    val purchased = productIds.toHashSet()
    val skus = HashSet<String>()

    blockingPhenotypeFlag?.forEach { purchase ->

        if (purchase == null) {
            return@forEach
        }

        val sku = purchase.productId

        if (purchase.purchaseState == 1 && purchased.contains(sku)) {
            skus.add(sku)
        }
    }

    skus.addAll(x)

    return skus

}

/**
 * Reads the comma-joined "purchaseTokens" value in stored order. A missing value or any exception
 * gives an immutable empty set, and unionTrimmedSets copies it before adding anything.
 */
fun getPurchaseTokens(context: Context): Set<String> {
    return try {
        val prefs = SettingsStore.getInstance(context, "_STORE_DONATED")
        val value = prefs.getString("purchaseTokens", "")
        if (value.isNullOrEmpty()) emptySet() else LinkedHashSet(value.split(",").dropLastWhile { it.isEmpty() })
    } catch (e: Exception) {
        emptySet()
    }
}

/**
 * Passes when 0 <= start <= end <= size. For a failure, the message covers the first problem
 * found. A start outside 0..size is reported first, then an end outside 0..size, and only then end
 * < start. For example, (2, 1, 5) fills the "not less than start" template with 1 and 2, and (3,
 * 7, 5) gives the end index message.
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start in 0..size) {
                if (end in 0..size) {
                    MiscUtils.formatWithPlaceholders(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                } else {
                    describeIndexError(end, size, "end index")
                }
            } else {
                describeIndexError(start, size, "start index")
            }
        )
    }
}

/**
 * 1 gives cut corners. Any other mode, 0 included, gives rounded corners. A new instance is made
 * on each call.
 */
fun createModeStrategy(mode: Int): ModeStrategy {
    if (mode != 0) {
        if (mode != 1) {
            return DefaultModeStrategy()
        }
        return SecondaryModeStrategy()
    }
    return DefaultModeStrategy()
}

/**
 * Builds a signed big-endian int from four bytes, whatever the buffer's byte order, and divides it
 * by 2^16. The masks keep sign extension of the lower bytes out of the result. For example, 00 01
 * 80 00 gives 98304, which is 1.5, and FF FF 00 00 gives -1.0.
 */
fun readFixedPoint16_16(buffer: ByteBuffer): Double {
    val byteArray = ByteArray(4)
    buffer.get(byteArray)
    var value = 0

    value = value or (byteArray[0].toInt() shl 24 and 0xffffff.inv())
    value = value or (byteArray[1].toInt() shl 16 and 0xff0000)
    value = value or (byteArray[2].toInt() shl 8 and 0xff00)
    value = value or (byteArray[3].toInt() and 0xff)

    return value.toDouble() / 65536.0
}

/**
 * Builds an index message without throwing. A negative index takes priority. Otherwise a negative
 * size is reported through Failures.illegalArgument and gives null. The "not greater than size"
 * text fits range ends, where index == size is allowed.
 */
fun describeIndexError(index: Int, size: Int, desc: String): String? {
    val lenientFormat: String?
    if (index < 0) {
        lenientFormat = MiscUtils.formatWithPlaceholders("%s (%s) must not be negative", desc, index)
    } else {
        if (size < 0) {
            val message = TextBuild.appendIndex(
                size,
                "negative size: ",
                StringBuilder(size.toString().length + 15)
            )
            Failures.illegalArgument(message)
            return null
        } else {
            lenientFormat = MiscUtils.formatWithPlaceholders(
                "%s (%s) must not be greater than size (%s)",
                desc,
                index,
                size
            )
        }
    }
    return lenientFormat
}

/**
 * A suspend function written by hand as a state machine. A frame whose sign bit was set by
 * ReadFileFrame.invokeSuspend is a resume, so the bit is cleared and the frame is reused; anything
 * else is a first call and gets a new frame. At label 0 the function stores its state, moves to
 * label 1 and runs action. Whatever action returns, including COROUTINE_SUSPENDED, goes straight
 * back to the caller. At label 1 the stored outcome is returned or rethrown.
 */
fun readDataStore(file: File, action: ReadAction, continuation: ResumableImpl): Any? {
    val frame: ReadFileFrame
    if (continuation is ReadFileFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = ReadFileFrame(continuation)
    }
    val result = frame.result
    var target = file
    val error: IOException = when (frame.label) {
        0 -> {
            throwIfFailed(result)
            try {
                frame.file = file
                frame.label = 1
                frame.action = action
                return action.invoke(frame)
            } catch (e: IOException) {
                e
            }
        }
        1 -> {
            target = frame.file!!
            try {
                throwIfFailed(result)
                return result
            } catch (e: IOException) {
                e
            }
        }
        else -> {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    // A CorruptionException is itself an IOException and is rethrown unchanged. Other IOExceptions
    // are wrapped with the file name, and non-IO exceptions escape without wrapping.
    if (error !is CorruptionException) {
        throw IOException("Unable to read file " + target, error)
    }
    throw error
}

/**
 * Boxes e the way Result.value holds a failure, so throwIfFailed later rethrows e.
 */
fun wrapThrowable(e: Throwable): Any {
    return Result.Failure(e)
}

/**
 * Uses the same four-byte assembly as readFixedPoint16_16, but divides by 2^30. For example, 40 00
 * 00 00 gives 1.0 and C0 00 00 00 gives -1.0.
 */
fun readFixedPoint2_30(buffer: ByteBuffer): Double {
    val byteArray = ByteArray(4)
    buffer.get(byteArray)
    var value = 0

    value = value or (byteArray[0].toInt() shl 24 and 0xffffff.inv())
    value = value or (byteArray[1].toInt() shl 16 and 0xff0000)
    value = value or (byteArray[2].toInt() shl 8 and 0xff00)
    value = value or (byteArray[3].toInt() and 0xff)

    return value.toDouble() / 1073741824.0
}

/**
 * Reads the high unsigned half and then the low one. A high half of 2^31 or more sets bit 63 after
 * the shift, which makes the value negative, so such values are rejected. For example, halves 1
 * and 2 give 4294967298.
 */
fun readUnsignedLong(buffer: ByteBuffer): Long {
    val someLong = readUnsignedInt(buffer) shl 32
    if (someLong >= 0) {
        return someLong + readUnsignedInt(buffer)
    } else {
        // Only the first four bytes have been consumed when this is thrown.
        throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
    }
    return 0
}

/**
 * XORs the 16 bytes of token that start at offset max with nonce[0..15]. The token must hold max +
 * 16 bytes and the nonce at least 16.
 */
fun xorBlock16(max: Int, token: ByteArray, nonce: ByteArray): ByteArray? {
    if (token.size - 16 < max) {
        Failures.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        return null
    }
    val result = ByteArray(16)
    for (i in 0..15) {
        result[i] = (token[max + i].toInt() xor nonce[i].toInt()).toByte()
    }
    return result
}

/**
 * All three sizes are checked before any byte is written, so a rejected call writes nothing. Each
 * buffer's position moves forward by max.
 */
fun xorBuffers(result: ByteBuffer, token: ByteBuffer, nonce: ByteBuffer, max: Int) {
    if (0 > max || token.remaining() < max || nonce.remaining() < max || result.remaining() < max) {
        Failures.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        return
    }
    for (i in 0 until max) {
        result.put((token.get().toInt() xor nonce.get().toInt()).toByte())
    }
}

fun createHolder(): FlaggedHolder {
    val holder = FlaggedHolder(true)
    holder.setValue(null)
    return holder
}

/** Substitutes each "%s" in the template with the next argument; leftover arguments are appended in brackets. */
@Suppress("UNCHECKED_CAST")
fun lenientFormat(template: String, vararg args: Any?): String {
    // The argument array is overwritten in place with each argument's string form.
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val name = arg.javaClass.name
                val hash = Integer.toHexString(System.identityHashCode(arg))
                val capacity = name.length + 1 + hash.length
                val objectToString = StringBuilder(capacity).append(name).append('@').append(hash).toString()
                Logger.getLogger("com.google.common.base.Strings")
                    .log(
                        Level.WARNING,
                        if (objectToString.length != 0) "Exception during lenientFormat for ".plus(objectToString)
                        else "Exception during lenientFormat for ",
                        e
                    )
                val exceptionName = e.javaClass.name
                StringBuilder(exceptionName.length + objectToString.length + 9).append("<").append(objectToString)
                    .append(" threw ").append(exceptionName).append(">").toString()
            }
        }
    }
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        // Placeholders are filled from left to right. Arguments left over go in brackets, and
        // placeholders left over stay literal. For example, ("%s of %s", 1, 2, 3) gives "1 of 2
        // [3]", and ("%s and %s", "a") gives "a and %s".
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * The first pass checks that the total length fits in an Int before allocating. The second pass
 * copies the arrays in order. For example, [1,2] and [3] give [1,2,3], and no arrays give an empty
 * array.
 */
fun concatBytes(vararg arrays: ByteArray): ByteArray? {
    var total = 0
    for (array in arrays) {
        if (total > Int.MAX_VALUE - array.size) {
            SecurityErrors.fail("exceeded size limit")
            return null
        }
        total += array.size
    }
    val result = ByteArray(total)
    var offset = 0
    for (array in arrays) {
        System.arraycopy(array, 0, result, offset, array.size)
        offset += array.size
    }
    return result
}

/**
 * The suspended state of readDataStore: label 1 waits for the read action, whose outcome lands in
 * result; file is the file being read. A resume sets the sign bit of label and reads on.
 */
internal class ReadFileFrame(completion: Resumable?) : ResumableImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var file: File? = null
    @JvmField var action: ReadAction? = null

    /**
     * Runs when action resumes. It stores the raw outcome, which is the value or a Failure box,
     * and sets the sign bit so that readDataStore reuses this frame. The value it returns goes on
     * to the completion unless it is COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return readDataStore(file!!, action!!, this)
    }
}
