// Reaches library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package BriveVo

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.client.zzea
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.ads.zzfmd
import com.google.android.gms.internal.measurement.zzmk
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageProduct

import java.util.Collections
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.zzmm
import com.google.android.gms.ads.internal.client.FlagKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow as IntSlotFlow

/**
 * Multi-purpose holder: [kind] selects which role the instance plays and [value] holds the
 * object that role works on.
 */
class WeatherImageHolder : ClientSupplier, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener,
    InstanceProvider, AdListenerBinding, EventConsumer, DeepLinkCallback, FutureListener, GoogleMap.InfoWindowAdapter,
    GoogleMap.OnInfoWindowCloseListener, ResultMapper, OnCompleteListener<Any?>, FrameSource, EncodingFormat {

    /**
     * Methods cast value to the type their role expects, so calling a method meant for another
     * kind fails with a cast error.
     */
    @JvmField val kind: Int
    @JvmField var value: Any? = null

    /**
     * Kind 18: value is the adapter init state, which must be non-null and is used by onResult and
     * onFailure.
     */
    constructor(state: AdapterInitManager?) {
        kind = 18
        Objects.requireNonNull(state)
        value = state
    }

    /**
     * Kind 22: value is the forwarder that onResult finishes and that onFailure gives the error
     * to.
     */
    constructor(owner: ForwarderOwner?, forwarder: ResultForwarder?) {
        kind = 22
        value = forwarder
        Objects.requireNonNull(owner)
    }

    /**
     * Kind 15: value is the remote callback used by onDismissed, onError and onShown; if it is
     * null, those three do nothing.
     */
    constructor(wrapper: HsdpDeepLinkServiceWrapper?, callback: IHsdpServiceCallback?) {
        kind = 15
        value = callback
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 10: a MutableStateFlow whose initial value is an IntArray of size zeros, read by
     * collect.
     */
    constructor(size: Int) {
        kind = 10
        val slots = IntArray(size)
        value = IntSlotFlow(slots)
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 5 gives a latch of count 1 for the task listeners and kind 11 gives the list used
        // by snapshot and replaceItems; kind 13 leaves value null, and any kind not listed gets a
        // HashSet.
        when (kind) {
            5 -> value = CountDownLatch(1)
            6 -> value = HashMap<Any?, Any?>()
            8 -> value = LinkedHashMap<Any?, MutableCollection<Any?>>()
            11 -> value = ArrayList<Any?>()
            13 -> {}
            else -> value = HashSet<Any?>()
        }
    }

    @Throws(zzfmd::class)
    override fun fetchClient(): zzea {
        val holder = value as ClientHolder
        // Any Throwable from the ad-info call, runtime errors included, leaves this method wrapped
        // in zzfmd.
        try {
            return holder.client.getAdInfo()
        } catch (e: Throwable) {
            throw zzfmd(e)
        }
    }

    override fun clearListener() {
        val slot = value as AdListenerSlot
        // Locking the slot keeps clearing from interleaving with attachListener's set, copy and
        // notify sequence.
        synchronized(slot) {
            slot.listener = null
        }
    }

    override fun accept(target: Any?) {
        when (kind) {
            // Kind 17 passes value to the target as a layout change; every other kind only calls
            // notifyEvent.
            17 -> {
                (target as AdTimerListener).onLayoutChanged(value as AdEvent2)
                return
            }
            else -> {
                val listener = target as EventListenerStub
                listener.notifyEvent()
                return
            }
        }
    }

    /** Returns the frames in [findFrames] order for the selected product and region, or an empty list. */
    fun findFrames(products: Array<out String?>, regions: Array<out String?>, productIndex: Int, regionIndex: Int): List<*> {
        // An index that is negative or past its array's end returns the empty list before value is
        // read.
        if (productIndex >= 0 && productIndex < products.size && regionIndex >= 0 && regionIndex < regions.size) {
            val wantedProduct = products[productIndex]
            val wantedRegion = regions[regionIndex]
            for (product in (value as ImageIndex).products) {
                if (product == null) {
                    continue
                }
                val productId = product.productId
                var regionMatches = false
                // A null wanted id matches only a null product id; TEMPERATURE_REGIONS holds just
                // null, so region index 0 matches only products without a region.
                val productMatches = if (wantedProduct == null) productId == null else wantedProduct == productId
                val region = product.region
                if (wantedRegion == null) {
                    if (region == null) {
                        regionMatches = true
                    }
                } else {
                    regionMatches = wantedRegion == region
                }
                // The first matching product wins. For example, SATELLITE_PRODUCTS index 1 with
                // SATELLITE_REGIONS index 2 returns the frames of the first "infrared-color"
                // product for "taiwan".
                if (productMatches && regionMatches) {
                    return framesWithImages(product.frames)
                }
            }
            return Collections.EMPTY_LIST
        }
        return Collections.EMPTY_LIST
    }

    @Synchronized
    fun snapshot(): List<*> {
        // The copy is taken under the instance lock that replaceItems also holds, so it never
        // shows a half-replaced list, and later replacements do not change it.
        return Collections.unmodifiableList(ArrayList<Any?>(value as ArrayList<*>))
    }

    override fun attachListener(listener: ListenerBase) {
        val slot = value as AdListenerSlot
        val adListener = listener
        synchronized(slot) {
            slot.listener = adListener
            val flag: FlagKey = Flags.propagateRequestId
            // The slot's request id is copied to the new listener only while this flag reads true.
            if (zzba.zzc().get(flag) as Boolean) {
                adListener.config.requestId = slot.requestId
            }
            // onAttached runs while the slot lock is still held, after the request id is copied.
            slot.listener.onAttached()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val future: ResponseSink = value as ResponseSink
        // Cancellation is checked before success, and success before failure, so each task outcome
        // settles the future exactly once.
        if (task.isCanceled) {
            future.cancel(false)
            return
        }
        if (task.isSuccessful) {
            future.set(task.result)
            return
        }
        val e = task.exception
        if (e != null) {
            future.setException(e)
            return
        }
        // Reached only when the task reports neither cancellation, success nor an exception.
        throw IllegalStateException("Task completed without a result or a failure")
    }

    override fun onResult(result: Any?) {
        when (kind) {
            18 -> {
                val message = result as String
                synchronized(this) {
                    // The lock on this is the same one onFailure takes for kind 18, so the two
                    // cannot record status at the same time.
                    val state = value as AdapterInitManager
                    state.initialized = true
                    zzt.zzk()
                    // The elapsed time is milliseconds since state.startTimeMillis, truncated to
                    // Int.
                    state.recordAdapterStatus(
                        "com.google.android.gms.ads.MobileAds",
                        (SystemClock.elapsedRealtime() - state.startTimeMillis).toInt(),
                        "", true
                    )
                    // Remaining work runs on the state's executor, outside this lock. No mediation
                    // adapter is bundled, so the adapter settings in message start none and
                    // initialization is complete.
                    state.executor.execute { state.initFuture.set(java.lang.Boolean.TRUE) }
                    return
                }
            }
            else -> {
                (value as ResultForwarder).finish()
                return
            }
        }
    }

    override fun onInfoWindowClose(marker: Marker) {}

    // A null window keeps the default frame around getInfoContents.
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val support = value as BaseSiteMapManager
        // The marker tag must be an AirQualityInfo or null; a tag of any other type fails the
        // cast.
        val siteInfo = marker.getTag() as AirQualityInfo?
        if (siteInfo != null && support.mapContext != null) {
            return support.createInfoView(siteInfo)
        }
        // When both getInfoWindow and getInfoContents return null, Maps shows its default info
        // window.
        return null
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    override fun get(): Any? {
        when (kind) {
            7 -> {
                // Kind 7: value supplies a Context, and the result is that Context's package name.
                var packageName: String? = ((value as InstanceProvider).get() as Context).packageName
                if (packageName == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                    packageName = null
                }
                return packageName
            }
            else -> {
                val factory = value as MeasurementFutureFactory
                // Both providers are resolved on every call, so each get builds a new call and a
                // new chain of futures.
                val executor = factory.executorProvider.get() as Executor
                val clientHolder = factory.clientProvider.get() as MeasurementClientHolder
                val client: zzmm = clientHolder.client
                // zze() builds the call and sends it with doRead: the client's RemoteCall, with the
                // measurement feature required and missing features not resolved automatically.
                val task: ResponseSink = MeasurementClientHolder.toFuture(client.zze())
                val fallbackType = ApiException::class.java
                // The fallback passes the ApiException on as the failure.
                val fallback = ValueMapper { e -> throw e as Throwable }
                // Fall back when the call fails with ApiException, then transform the outcome.
                val catching = ResponseSink()
                // First stage: copies the task's value. An ApiException goes to the fallback,
                // which rethrows it, and other failures are rethrown directly, so in either case
                // catching fails with the same cause.
                task.addListener({ settle(catching, task, { it }) { e -> if (fallbackType.isInstance(e)) fallback.apply(e) else throw e } }, executor)
                val transform = factory.transform
                val transformed = ResponseSink()
                // Second stage: applies factory.transform to the value and passes failures on
                // unchanged; a throwing transform fails transformed.
                catching.addListener({ settle(transformed, catching, { transform.apply(it) }) { e -> throw e } }, executor)
                // Logs a failure of the final stage as a warning; the returned future still
                // carries that failure.
                transformed.addListener({ try { transformed.get() } catch (e: Exception) { Log.w("WeatherImageHolder", "measurement call failed", e) } }, executor)
                // Returned before any stage has completed; callers get the outcome through
                // transformed.
                return transformed
            }
        }
    }

    /** Copies every non-empty value collection of the store into an immutable multimap. */
    fun buildMultimap(): Map<Any?, List<Any?>> {
        @Suppress("UNCHECKED_CAST")
        val entries = (value as MutableMap<Any?, MutableCollection<Any?>>).entries
        // An empty store gives an empty map without allocating a builder.
        if (entries.isEmpty()) {
            return emptyMap()
        }
        val view = entries
        val builder = LinkedHashMap<Any?, List<Any?>>(view.size)
        var total = 0
        for (entry in view as Iterable<Map.Entry<*, *>>) {
            val key = entry.key
            // Each collection is copied so that later changes to the store do not show: a store of
            // {a=[1, 2], b=[]} gives {a=[1, 2]} with total 2.
            val copy = (entry.value as Collection<*>).toList()
            // Keys whose collection is empty are left out of the result.
            if (!copy.isEmpty()) {
                builder.put(key, copy)
                total = copy.size + total
            }
        }
        // total counts the values of all keys kept.
        return Collections.unmodifiableMap(builder)
    }

    /** Collects the slot flow into [collector]; never returns normally. */
    suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        @Suppress("UNCHECKED_CAST")
        (value as IntSlotFlow<Any?>).collect(collector)
    }

    fun register(entry: CoroutineContext.Element) {
        @Suppress("UNCHECKED_CAST")
        (value as HashMap<Any?, Any?>).put(entry.key, entry)
    }

    override fun onFailure(error: Throwable) {
        when (kind) {
            // On failure the state is still marked initialized, the status is recorded as
            // "Internal Error." with success false, and initFuture fails with a new Exception
            // rather than with error.
            18 -> synchronized(this) {
                val state = value as AdapterInitManager
                state.initialized = true
                zzt.zzk()
                state.recordAdapterStatus(
                    "com.google.android.gms.ads.MobileAds",
                    (SystemClock.elapsedRealtime() - state.startTimeMillis).toInt(),
                    "Internal Error.", false
                )
                state.initFuture.setException(Exception())
                return
            }
            else -> {
                val forwarder = value as ResultForwarder
                // The error is recorded before finish runs, so finish runs with the error already
                // stored.
                forwarder.recordError(error)
                forwarder.finish()
                return
            }
        }
    }

    /** Replaces the stored items, keeping at most the first 128. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun replaceItems(items: List<*>): Boolean {
        (value as ArrayList<Any?>).clear()
        // With 200 items, the list is cleared and the first 128 are kept; an empty input leaves it
        // empty and returns false, since the result is addAll's.
        if (items.size > 128) {
            val head = items.subList(0, 128)
            return (value as ArrayList<Any?>).addAll(head)
        }
        return (value as ArrayList<Any?>).addAll(items)
    }

    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onDismissed(bundle: Bundle?) {
        val callback = value as IHsdpServiceCallback?
        if (callback != null) {
            try {
                callback.onDismissed(bundle)
                return
            } catch (e: RemoteException) {
                zzo.zzg("RemoteException in onDismissed", e)
                return
            }
        }
    }

    override fun onError(bundle: Bundle?) {
        val callback = value as IHsdpServiceCallback?
        if (callback != null) {
            try {
                callback.onError(bundle)
                return
            } catch (e: RemoteException) {
                zzo.zzg("RemoteException in onError", e)
                return
            }
        }
    }

    override fun onShown(bundle: Bundle?) {
        val callback = value as IHsdpServiceCallback?
        if (callback != null) {
            try {
                callback.onShown(bundle)
                return
            } catch (e: RemoteException) {
                zzo.zzg("RemoteException in onShown", e)
                return
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 2 prints its stored name, so SIGNATURE_DER prints DER.
            2 -> value as String
            else -> super.toString()
        }
    }

    /** Routes each config entry's JSON to its registered JSON handler, or as a string map to its map handler. */
    override fun apply(input: Any?): Any? {
        val fetcher = value as ConfigFetcher
        val response = input as ConfigResponse
        val registry = fetcher.registry
        val entries = response.payload.items as ArrayList<*>
        val size = entries.size
        var index = 0
        while (index < size) {
            val item = entries[index]
            index++
            val entry = item as ConfigEntry
            val jsonHandlers = registry.jsonHandlers as Map<*, *>
            val name = entry.name
            val json = entry.json
            // A JSON handler takes precedence, and a map handler runs only when no JSON handler is
            // registered for that name. Entries with null json and names with no handler are
            // passed over.
            if (jsonHandlers.containsKey(name) && json != null) {
                (jsonHandlers[name] as JsonHandler).handle(json)
                continue
            }
            val mapHandlers = registry.mapHandlers as Map<*, *>
            if (mapHandlers.containsKey(name) && json != null) {
                val handler = mapHandlers[name] as MapHandler
                val values = HashMap<String, String>()
                // Each top-level key of the JSON becomes an entry of a flat string map for the map
                // handler.
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val text: String? = json.optString(key)
                    if (text != null) {
                        values[key] = text
                    }
                }
                handler.handle(values)
            }
        }
        // Returns the same response object it was given, after dispatching its entries.
        return response
    }

    companion object {
        /**
         * Volatile, so a holder stored by one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: WeatherImageHolder? = null

        /**
         * The product and region arrays are the tables that findFrames indexes into.
         */
        @JvmField
        val SATELLITE_PRODUCTS = arrayOf<String?>(
            "visible", "infrared-color", "infrared-enhanced", "infrared-grayscale", "true-color"
        )

        @JvmField
        val SATELLITE_REGIONS = arrayOf<String?>("full-disk", "east-asia", "taiwan")

        @JvmField
        val TEMPERATURE_PRODUCTS = arrayOf<String?>("temperature")

        @JvmField
        val TEMPERATURE_REGIONS = arrayOf<String?>(null)

        @JvmField
        val LIGHTNING_PRODUCTS = arrayOf<String?>("lightning")

        @JvmField
        val LIGHTNING_REGIONS = arrayOf<String?>(null)

        @JvmField
        val SURFACE_CHART_PRODUCTS = arrayOf<String?>("surface-chart")

        @JvmField
        val SURFACE_CHART_REGIONS = arrayOf<String?>(null)

        @JvmField
        val RAINFALL_PERIODS = arrayOf<String?>(
            "today", "yesterday", "day-before", "accumulated-2day", "accumulated-3day",
            "accumulated-4day", "accumulated-5day"
        )

        /**
         * Paired by index with RESOLUTION_SUFFIXES, the six entries give each colour variant at
         * two resolutions.
         */
        @JvmField
        val COLOR_SUFFIXES = arrayOf<String?>("", "", "-colorblind", "-colorblind", "-grayscale", "-grayscale")

        @JvmField
        val RESOLUTION_SUFFIXES = arrayOf<String?>("", "-coarse", "", "-coarse", "", "-coarse")

        /**
         * Kind 2 holders whose toString returns the format name.
         */
        @JvmField
        val SIGNATURE_IEEE_P1363 = WeatherImageHolder(2, "IEEE_P1363")

        @JvmField
        val SIGNATURE_DER = WeatherImageHolder(2, "DER")

        /**
         * Completes target from the done source: its value through onValue, or its failure
         * through onFailure (which may throw to fail target). A cancelled source cancels target.
         */
        private fun settle(target: ResponseSink, source: ResponseSink, onValue: (Any?) -> Any?, onFailure: (Throwable) -> Any?) {
            // Cancellation is checked first because get on a cancelled future throws instead of
            // returning a value.
            if (source.isCancelled) {
                target.cancel(false)
                return
            }
            try {
                val result = try {
                    // The source is already done when its listener calls this, so get does not
                    // block.
                    onValue(source.get())
                } catch (e: ExecutionException) {
                    // The ExecutionException is unwrapped so that onFailure sees the real cause,
                    // such as an ApiException.
                    onFailure(e.cause ?: e)
                }
                target.set(result)
            } catch (e: Throwable) {
                // An exception thrown by onValue or onFailure fails the target with that
                // exception.
                target.setException(e)
            }
        }

        /** Returns the frames that have an image URL, in reverse order of [frames]. */
        @JvmStatic
        fun framesWithImages(frames: List<*>?): ArrayList<ImageFrame> {
            val result = ArrayList<ImageFrame>()
            if (frames != null) {
                // Walks from back to front: frames [f0 with URL, f1 without, f2 with URL] give
                // [f2, f0], and a null list gives an empty one.
                for (index in frames.size - 1 downTo 0) {
                    val frame = frames[index] as ImageFrame?
                    if (frame != null && frame.imageUrl != null) {
                        result.add(frame)
                    }
                }
            }
            return result
        }
    }
}
