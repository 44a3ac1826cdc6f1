// KotlinNothingValueException and DispatchException are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package BriveVo

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Paint
import android.media.Ringtone
import android.os.BaseBundle
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner as TreeLifecycleOwner
import androidx.work.impl.WorkDatabase
import com.google.android.gms.ads.internal.zzt
import com.google.android.material.checkbox.MaterialCheckBox
import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol
import com.drameto.ads.AdBannerView2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import kotlin.coroutines.CoroutineContext
import android.content.DialogInterface
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.work.WorkInfo.State as WorkState
import androidx.work.impl.Processor as WorkProcessor
import androidx.work.impl.Scheduler as WorkScheduler
import androidx.work.impl.WorkManagerImpl as WorkRuntime
import androidx.work.impl.model.DependencyDao as DependencyStore
import androidx.work.impl.model.WorkSpecDao as WorkSpecStore
import androidx.appcompat.view.ActionMode as ModeHandle
import androidx.appcompat.view.ActionMode.Callback as ModeCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * App utility functions.
 */
abstract class AppUtils3 : UtilityContract {

    companion object {
        @JvmField
        var alertDialog: androidx.appcompat.app.AlertDialog? = null

        const val ZERO_VALUE = 0

        @JvmField
        val alertTypes = arrayOf("emergency-message", "disaster-warning", "general-message")

        @JvmField
        val scaleLevels = doubleArrayOf(0.001, 0.002, 0.005, 0.01, 0.02, 0.05, 0.1, 0.2, 0.3, 0.5, 0.7, 1.0, 1.5, 2.0, 3.0, 4.0, 6.0)

        @JvmField
        val maxCounts = intArrayOf(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, 100, 50, 30, 20, 20, 20, 20)

        @JvmField
        val sharedStringPool = EewPreferenceManager(28)

        @JvmField
        val sharedResourcePool = PrimaryExecutor(28)

        @JvmField
        val lookupTable = PrimaryExecutor(13)

        /**
         * Suspends the caller until the future completes and returns its value. getResult() gives
         * the suspension marker if nothing has resumed the waiter yet, or the outcome if the
         * listener already ran during addListener.
         */
        @JvmStatic
        fun awaitCancellable(task: ListenableFuture<*>, continuation: Continuation<Any?>): Any? {
            // intercepted() makes the resumption go through the caller's dispatcher instead of
            // running on the thread that completes the future.
            val waiter = CancellableContinuationImpl(continuation.intercepted(), 1)
            // Links the waiter to the caller's Job, so cancelling the caller cancels the waiter
            // and fires the handler on the next line.
            waiter.initCancellability()
            // cancel(false) asks the future to stop without interrupting a thread that is already
            // running it.
            waiter.invokeOnCancellation { task.cancel(false) }
            // Runnable::run runs the listener on the thread that completes the future. If the
            // future is already done, it runs at once on this thread.
            task.addListener({ resumeWithOutcome(waiter, task) }, Runnable::run)
            return waiter.getResult()
        }

        /** Resumes waiter with the done task's value or failure; a cancelled task cancels waiter. */
        private fun resumeWithOutcome(waiter: CancellableContinuationImpl<Any?>, task: ListenableFuture<*>) {
            try {
                // get() does not block here because the listener runs only after the future is
                // done.
                waiter.resumeWith(Result.success(task.get()))
            } catch (e: ExecutionException) {
                // Unwraps the failure, so the caller sees the task's own exception. A task that
                // failed with an IOException resumes the caller with that IOException, not the
                // ExecutionException around it.
                waiter.resumeWith(Result.failure(e.cause ?: e))
            } catch (e: CancellationException) {
                // A cancelled future cancels the waiter instead of resuming it with a failure, so
                // the caller ends as cancelled.
                waiter.cancel(e)
            }
        }

        @JvmStatic
        fun requireCondition(message: String?, condition: Boolean) {
            // Throws IllegalStateException with the given message, which may be null, whenever the
            // condition is false.
            if (condition) {
                return
            }
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun findViewTreeLifecycleOwner(adView: AdBannerView2): TreeLifecycleOwner? {
            // The walk starts at the ad view itself, so an owner tagged on the view wins over any
            // tagged on its ancestors.
            var view: View? = adView
            while (view != null) {
                val tag = view.getTag(ResourceIds.view_tree_lifecycle_owner)
                // A tag of some other type is ignored, and the search moves on to the parent.
                val owner = tag as? TreeLifecycleOwner
                if (owner != null) {
                    return owner
                }
                var parent: ViewParent? = view.parent
                if (parent == null) {
                    // a detached view may name its logical parent in a tag
                    parent = view.getTag(CoreIds.view_tree_disjoint_parent) as? ViewParent
                }
                // A parent that is not a View, such as a window's root, ends the loop, and the
                // result is null.
                view = parent as? View
            }
            return null
        }

        /**
         * Parses lines of "key\ttimestamp", leaving out entries older than three days.
         */
        @JvmStatic
        fun parseTimestamps(text: String?, now: Long): LinkedHashMap<String?, Long> {
            val map = LinkedHashMap<String?, Long>()
            // Null or empty text yields an empty map.
            if (text != null && !text.isEmpty()) {
                for (line in text.split("\n")) {
                    // The last tab splits the line, so keys may themselves contain tabs. A line
                    // with no tab, or whose only tab is first (empty key), is skipped.
                    val tabIndex = line.lastIndexOf('\t')
                    if (tabIndex > 0) {
                        val start = tabIndex + 1
                        val timestamp = try {
                            // Characters up to and including space are trimmed before parsing. A
                            // value that does not parse skips just that line.
                            line.substring(start).trim { it <= ' ' }.toLong()
                        } catch (e: NumberFormatException) {
                            continue
                        }
                        // Only age is checked, so timestamps later than now are kept. With now
                        // 1,000,000,000 and a timestamp of 700,000,000, the gap of 300,000,000
                        // exceeds the limit and the line is dropped.
                        if (now - timestamp > 259200000L) {
                            continue
                        }
                        // A repeated key keeps its first position in insertion order but takes the
                        // later line's timestamp.
                        map[line.substring(0, tabIndex)] = timestamp
                    }
                }
            }
            return map
        }

        /**
         * Writes a field header: the id in the low 16 bits, the size in the high 16 bits.
         */
        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int, size: Int) {
            // The id and the size must each fit in 16 bits. A size of 0xffff would read as the
            // marker used by beginObjectHeader. For id 3 and size 4 the int is 0x00040003.
            parcel.writeInt(id or (size shl 16))
        }

        @JvmStatic
        fun buildKey(index: Int, name: String?): String {
            // A null name gives just "#index", and a name of " A " with index 2 gives "A#2".
            return (name?.trim { it <= ' ' } ?: "") + "#" + index
        }

        /**
         * Writes a header whose length is filled in later by [finishObjectHeader]; returns the payload start.
         */
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, id: Int): Int {
            // All ones in the high 16 bits mark that the real length follows in the next int
            // rather than in the header.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            // The payload starts right after the zero placeholder. finishObjectHeader needs this
            // position to find the placeholder 4 bytes earlier.
            return parcel.dataPosition()
        }

        @JvmStatic
        fun chooseScale(sizeY: Double, sizeX: Double): Double {
            // The ratio picks the division counts. Below 0.8 the area is divided 3 across by 6
            // down, above 1.25 it is divided 6 by 3, and in between it is divided 6 by 6.
            val ratio = sizeX / sizeY
            var xDivisions = 3
            var yDivisions = 6
            if (!(ratio < 0.8)) {
                if (ratio > 1.25) {
                    yDivisions = 3
                    xDivisions = 6
                } else {
                    xDivisions = 6
                }
            }
            // For sizeY 10 and sizeX 10 the ratio is 1, so the limit is min(10/6, 10/6) ≈ 1.667,
            // and the loop settles on 1.5 because 2.0 is above it.
            val limit = Math.min(sizeX / xDivisions, sizeY / yDivisions)
            val levels = scaleLevels
            var index = 0
            // If even the smallest level is above the limit, the loop breaks at once and the first
            // level, 0.001, is returned.
            var level = levels[0]
            // the largest level not above the limit
            while (index < levels.size) {
                val candidate = levels[index]
                if (!(candidate <= limit)) {
                    break
                }
                index++
                level = candidate
            }
            return level
        }

        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, start: Int) {
            // Must receive the position returned by beginObjectHeader for the same field. Anything
            // written since then counts as payload.
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            // The length excludes the 8 header bytes. With start 8 and end 20, the value 12 is
            // written at position 4.
            parcel.writeInt(end - start)
            // Restores the write position, so later fields go after this payload.
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun requireNonNegative(value: Int) {
            // Zero passes; any negative value throws IllegalArgumentException with no message.
            if (value >= 0) {
                return
            }
            throw IllegalArgumentException()
        }

        @JvmStatic
        fun getParentActivityIntent(activity: Activity): Intent? {
            // The platform's own parentActivityIntent is used first, and the manifest lookup runs
            // only when it returns null.
            val parentIntent = activity.parentActivityIntent
            if (parentIntent != null) {
                return parentIntent
            }
            val parentName = try {
                // A failed lookup of the running activity's own component is rethrown unchecked,
                // while a failed lookup of the parent below returns null.
                getParentActivityName(activity, activity.componentName)
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            }
            if (parentName != null) {
                // The parent is resolved within the activity's own package.
                val target = ComponentName(activity, parentName)
                return try {
                    // A parent that has no parent of its own gets a main-launcher intent. Any
                    // other parent gets a plain intent naming only its component.
                    if (getParentActivityName(activity, target) == null) {
                        Intent.makeMainActivity(target)
                    } else {
                        Intent().setComponent(target)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            return null
        }

        @JvmStatic
        fun buildTermsDialog(activity: Activity, callback: MainActivityTask?): androidx.appcompat.app.AlertDialog {
            // 20 dp converted to pixels. At a density of 2.75 this rounds to 55, and the top
            // padding of the layout is half that.
            val padding = Math.round(activity.resources.displayMetrics.density * 20.0f)
            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(padding, padding / 2, padding, 0)
            val messageTextView = TextView(activity)
            messageTextView.text = "使用本 App 前，請閱讀並同意下列條款："
            layout.addView(messageTextView)
            layout.addView(createLinkView(activity, "使用條款與免責聲明", LinkClickListener(activity, 0), padding))
            layout.addView(createLinkView(activity, "隱私權政策", LinkClickListener(activity, 1), padding))
            val checkBox = MaterialCheckBox(activity, null)
            checkBox.text = "我已閱讀並同意使用條款與免責聲明及隱私權政策"
            layout.addView(checkBox)
            val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
            builder.setTitle("使用條款與隱私權政策")
            builder.setView(layout)
            builder.setCancelable(false)
            builder.setPositiveButton("同意並開始使用", DialogClickHandler(activity, 5, callback))
            builder.setNegativeButton("不同意", ActionClickListener(7, activity))
            // The dialog must exist before the checkbox listener is set, because the listener
            // looks up the dialog's positive button.
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            // getButton can return null before the dialog is shown, hence the safe call. Once the
            // dialog is shown, ticking the box enables the agree button and clearing it disables
            // the button.
            checkBox.setOnCheckedChangeListener(CheckChangeListener(2, BooleanCallback { checked -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = checked }))
            return dialog
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(activity: Activity, component: ComponentName): Intent? {
            val parentName = getParentActivityName(activity, component) ?: return null
            // Unlike the single-argument overload, the parent is resolved in the given component's
            // package, not the caller's.
            val target = ComponentName(component.packageName, parentName)
            // The same rule as above: a parent with no parent of its own becomes a main-launcher
            // intent.
            if (getParentActivityName(activity, target) == null) {
                return Intent.makeMainActivity(target)
            }
            return Intent().setComponent(target)
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, component: ComponentName): String? {
            val activityInfo: ActivityInfo = context.packageManager.getActivityInfo(component, 269222528)
            // The manifest's parentActivityName attribute wins. The meta-data entry is read only
            // when that attribute is absent.
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            val metaData: BaseBundle = activityInfo.metaData ?: return null
            val parentName = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // a leading dot is relative to the app's package
            if (parentName[0] == '.') {
                return context.packageName + parentName
            }
            return parentName
        }

        @JvmStatic
        fun isTestAlert(type: String?, id: String?): Boolean {
            // && binds tighter than ||, so "alert" and "test" match whatever the id is.
            // "local_test" matches only with an id that starts with the debug prefix.
            return "alert" == type || "test" == type ||
                "local_test" == type && id != null && id.startsWith("EEW_TEST_DEBUG")
        }

        @JvmStatic
        fun checkNotNullValue(value: Any?, message: String?) {
            // A null value throws NullPointerException with the given message, which may itself be
            // null.
            if (value != null) {
                return
            }
            throw NullPointerException(message)
        }

        @JvmStatic
        fun dispatchAndThrow(continuation: Continuation<Any?>, exception: Throwable) {
            val frame: ThrowFrame
            // A ThrowFrame without the sign bit is treated like any other caller and gets wrapped
            // in a new frame.
            if (continuation is ThrowFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                // a resumed call carries the sign bit in its label
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = ThrowFrame(continuation)
            }
            val result = frame.result
            // Label 0 is the first entry, which schedules the resume. Label 1 is the re-entry from
            // ThrowFrame.invokeSuspend after that resume.
            when (frame.label) {
                0 -> {
                    throwIfFailed(result)
                    frame.label = 1
                    // The exception is kept on the frame, so invokeSuspend can pass it back when
                    // the dispatched task resumes the frame.
                    frame.exception = exception
                    // The resume runs on a Default worker thread, not on the calling thread.
                    val dispatcher: CoroutineDispatcher = Dispatchers.Default
                    // The dispatched task resumes the frame with the exception.
                    dispatcher.dispatch(frame.context, Runnable { frame.resumeWith(Result.failure(exception)) })
                }
                1 -> {
                    throwIfFailed(result)
                    // Reached only if throwIfFailed returns, so this branch never completes
                    // normally. The throw leaves through invokeSuspend, and ContinuationImpl then
                    // completes the caller's continuation with it.
                    throw KotlinNothingValueException()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        @JvmStatic
        fun getAnimationResource(context: Context, attr: Int): Int {
            // Reads one attribute from the platform's activity animation style.
            val array: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // Gives -1 when the style does not set the attribute.
            val resourceId = array.getResourceId(0, -1)
            // The TypedArray is recycled right after the single read, so it must not be used
            // afterwards.
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var error = exception
            // A DispatchException is unwrapped, and its cause is what gets reported.
            if (error is DispatchException) {
                error = error.cause
            }
            val handler = try {
                context.get(CoroutineExceptionHandler)
            } catch (t: Throwable) {
                // If the lookup threw something other than the exception being handled, that new
                // failure is reported with the original exception attached as suppressed. If it
                // threw the same object, that object is reported unchanged.
                if (error !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(error)
                    error = wrapped
                }
                handleUncaughtCoroutineException(context, error)
                return
            }
            if (handler != null) {
                // The context's own handler takes the exception; only without one does it go to
                // the uncaught handling.
                handler.handleException(context, error)
                return
            }
            handleUncaughtCoroutineException(context, error)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // Each writer skips a null value completely, writing no header, so the field is simply
            // absent from the parcel.
            if (bundle == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?) {
            if (bytes == null) {
                return
            }
            // Same header and length wrapping as writeBundle, with the array's own length and
            // bytes as the payload.
            val start = beginObjectHeader(parcel, id)
            parcel.writeByteArray(bytes)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun awaitTask(task: ListenableFuture<*>, continuation: Continuation<Any?>): Any? {
            // Same steps as awaitCancellable: the future is cancelled without interruption when
            // the caller is cancelled, and the outcome is delivered through resumeWithOutcome.
            val waiter = CancellableContinuationImpl(continuation.intercepted(), 1)
            waiter.initCancellability()
            waiter.invokeOnCancellation { task.cancel(false) }
            task.addListener({ resumeWithOutcome(waiter, task) }, Runnable::run)
            return waiter.getResult()
        }

        /**
         * Cancels the work and everything depending on it, then stops its worker and schedulers.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun cancelWork(runtime: WorkRuntime, workId: String) {
            val database: WorkDatabase = runtime.workDatabase
            val specStore: WorkSpecStore = database.workSpecDao()
            val dependencyStore: DependencyStore = database.dependencyDao()
            // Used as a stack, taking the last item each time, so dependents are visited depth
            // first.
            val pending = arrayListOf(workId)
            while (!pending.isEmpty()) {
                val id = pending.removeAt(pending.size - 1)
                val state = specStore.getState(id)
                // Work that already succeeded or failed keeps that final state. Every other state
                // is marked cancelled.
                if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                    specStore.setCancelledState(id)
                }
                // Dependents are queued whatever the current item's state was. An id reached
                // through two paths is visited twice, which only repeats the same state change.
                pending.addAll(dependencyStore.getDependentWorkIds(id))
            }
            val processor: WorkProcessor = runtime.processor
            // The lock covers only registering the cancellation and detaching the worker. The
            // interrupt happens after the lock is released.
            // Under the processor's lock the id is recorded as cancelled before the worker is
            // removed; the worker is interrupted after the lock is released. Stop reason 1 is
            // cancelled by the app.
            processor.stopAndCancelWork(workId, 1)
            // Schedulers are told about the given id only, not about the dependents cancelled
            // above.
            for (scheduler in runtime.schedulers as List<WorkScheduler>) {
                scheduler.cancel(workId)
            }
        }

        @JvmStatic
        fun writeByteArrayArray(parcel: Parcel, id: Int, arrays: Array<out ByteArray?>?) {
            if (arrays == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val length = arrays.size
            // The count comes first, then each array through Parcel.writeByteArray, which also
            // handles a null element itself.
            parcel.writeInt(length)
            for (index in 0 until length) {
                parcel.writeByteArray(arrays[index])
            }
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeFloatObject(parcel: Parcel, id: Int, value: Float?) {
            if (value == null) {
                return
            }
            // Fixed-size values put their size straight into the header, so no separate length int
            // is written.
            writeHeader(parcel, id, 4)
            parcel.writeFloat(value)
        }

        @JvmStatic
        fun createLinkView(activity: Activity, text: String?, listener: View.OnClickListener?, padding: Int): TextView {
            val view = TextView(activity)
            view.text = text
            // Adds underlining while keeping any paint flags already set.
            view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val primaryColor: Int? = com.google.android.material.color.MaterialColors.getColorOrNull(activity, androidx.appcompat.R.attr.colorPrimary)
            // Uses the theme's colorPrimary when it resolves. Otherwise a fixed fallback color is
            // used.
            view.setTextColor(primaryColor ?: -13412967)
            view.setPadding(0, padding / 2, 0, 0)
            view.setOnClickListener(listener)
            return view
        }

        @JvmStatic
        fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            // The binder goes inside the same length-wrapped field as the other objects.
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?) {
            if (values == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            // The payload is Parcel's own int-array encoding, wrapped in this field's length
            // header.
            parcel.writeIntArray(values)
            finishObjectHeader(parcel, start)
        }

        /**
         * Adds or refreshes the key with the given time, keeping the newest 200 entries.
         */
        @JvmStatic
        fun recordTimestamp(text: String?, key: String?, now: Long): String {
            // Entries past the age limit are already dropped while parsing, before the new key is
            // added.
            val map = parseTimestamps(text, now)
            // Removing the key first moves it to the end of the insertion order, because put on an
            // existing key keeps its old position.
            map.remove(key)
            map[key] = now
            val entries = ArrayList(map.entries)
            // Keeps the last 200 entries by insertion order, not by timestamp. With 250 entries,
            // writing starts at index 50, and the key just added is always written.
            var index = Math.max(0, entries.size - 200)
            val builder = StringBuilder()
            while (index < entries.size) {
                // Newlines go only between entries, so the output has no trailing newline and
                // parses back the same way.
                if (builder.length > 0) {
                    builder.append('\n')
                }
                builder.append(entries[index].key)
                builder.append('\t')
                builder.append(entries[index].value)
                index++
            }
            return builder.toString()
        }

        @JvmStatic
        fun writeIntegerList(parcel: Parcel, id: Int, list: List<Int>?) {
            if (list == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val size = list.size
            // The count comes first, then one int per element.
            parcel.writeInt(size)
            for (index in 0 until size) {
                parcel.writeInt(list[index])
            }
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeIntegerObject(parcel: Parcel, id: Int, value: Int?) {
            if (value == null) {
                return
            }
            // Size 4 in the header; writeLongObject below uses 8 for a long.
            writeHeader(parcel, id, 4)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeLongObject(parcel: Parcel, id: Int, value: Long?) {
            if (value == null) {
                return
            }
            writeHeader(parcel, id, 8)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            // Only the object's own fields are written, with no class name, so a reader has to
            // know the type in advance.
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler gives null instead of a proxy.
            if (handler == null) {
                return null
            }
            // The proxy implements just the given type and uses this class's class loader. Proxy
            // requires the type to be an interface.
            return type.cast(Proxy.newProxyInstance(AppUtils3::class.java.classLoader, arrayOf(type), handler))
        }

        /**
         * Counts the alert types that are turned off, limited, or whose channel has minimum importance.
         */
        @JvmStatic
        fun countAvailableChannels(context: Context): Int {
            try {
                // The settings are read once, and their special-day check applies to every alert
                // type.
                val settings: ChineseDate = CacheStore(context).evaluate()
                var count = 0
                for (type in alertTypes) {
                    // A flag that is false or missing counts the type, and so does a special day.
                    if (NetworkInfoUtil.getAlertFlag(type) != true || settings.hasSpecialDay()) {
                        count++
                        continue
                    }
                    val registry = NetworkInfoUtil.ALERT_TYPES
                    // Two or more delivery failures count the type without any check of its
                    // channel.
                    if (LocalSettings.getDeliveryFailCount(type) >= 2) {
                        count++
                        continue
                    }
                    val ringtone: Ringtone? = FCMProtocol.alarmRingtone
                    // Types with no listed channel map to an empty id and are never counted at
                    // this step.
                    val channelId = when (type) {
                        "earthquake-report", "disaster-warning" -> "kny_warning_v1"
                        "general-message" -> "kny_general_v1"
                        "emergency-message" -> "kny_emergency_v1"
                        "eew" -> "kny_eew_v1"
                        else -> ""
                    }
                    // importance 1 is NotificationManager.IMPORTANCE_MIN
                    if (!channelId.isEmpty() && androidx.core.app.NotificationManagerCompat.from(context).getNotificationChannel(channelId)?.importance == 1) {
                        count++
                    }
                }
                return count
            } catch (e: Exception) {
                return 0
            } catch (e: Error) {
                return 0
            }
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            // The string's payload is Parcel's own string encoding, wrapped in this field's length
            // header.
            parcel.writeString(value)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeStringArray(parcel: Parcel, id: Int, values: Array<out String?>?) {
            if (values == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStringArray(values)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, id: Int, list: List<String?>?) {
            if (list == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStringList(list)
            finishObjectHeader(parcel, start)
        }

        /**
         * Writes each item as a presence flag followed by its length and payload.
         */
        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
            if (values == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val length = values.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = values[index]
                // A null element is written as a single 0 and nothing else.
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val lengthPosition = parcel.dataPosition()
                    // The 1 is a placeholder. After the payload is written, the same slot is
                    // overwritten with the payload's byte length, so an item that writes 12 bytes
                    // leaves 12 in the slot.
                    parcel.writeInt(1)
                    val itemStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val itemEnd = parcel.dataPosition()
                    parcel.setDataPosition(lengthPosition)
                    parcel.writeInt(itemEnd - itemStart)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeTypedList(parcel: Parcel, id: Int, list: List<Parcelable?>?) {
            if (list == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val lengthPosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val itemStart = parcel.dataPosition()
                    // Items are written with flags 0, not with a caller's flags. Otherwise the
                    // layout matches writeTypedArray.
                    parcelable.writeToParcel(parcel, 0)
                    val itemEnd = parcel.dataPosition()
                    parcel.setDataPosition(lengthPosition)
                    parcel.writeInt(itemEnd - itemStart)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun getInvisibleReason(view: View): String? {
            // Checks run in a fixed order, and the first reason found is returned. A detached view
            // reports only "notAttached", even if it is also gone.
            if (!view.isAttachedToWindow) {
                return "notAttached"
            }
            val visibility = view.visibility
            if (visibility == View.GONE) {
                return "viewGone"
            }
            if (visibility == View.INVISIBLE) {
                return "viewInvisible"
            }
            // Any visibility value other than the three standard ones.
            if (visibility != View.VISIBLE) {
                return "viewNotVisible"
            }
            // Only an alpha of exactly zero counts, so 0.01 passes. Ancestors' visibility and
            // alpha are not checked, and null means the view itself passed every check.
            if (view.alpha == 0.0f) {
                return "viewAlphaZero"
            }
            return null
        }

        /**
         * Converts seconds counted from 1904-01-01 to a Date.
         */
        @JvmStatic
        fun secondsSince1904ToDate(seconds: Long): Date {
            // The fixed offset is added, then the sum is multiplied by 1000 for milliseconds. An
            // input of 2082844800 gives Date(0).
            return Date((seconds + -2082844800L) * 1000L)
        }

        @JvmStatic
        fun recordTick(recorder: MetricsSink, event: MetricsSession?, vararg labels: String) {
            // A null event returns before any clock read.
            if (event == null) {
                return
            }
            // the shared clock reads SystemClock.elapsedRealtime()
            zzt.zzk()
            recorder.mark(event, SystemClock.elapsedRealtime(), *labels)
        }
    }

    abstract fun putThread(waiter: AbstractResolvableFuture.Waiter?, thread: Thread?)

    abstract fun putNext(waiter: AbstractResolvableFuture.Waiter?, next: AbstractResolvableFuture.Waiter?)

    abstract fun setDisplayHomeAsUpEnabled(enabled: Boolean)

    abstract fun casWaiters(future: AbstractResolvableFuture<*>?, expect: AbstractResolvableFuture.Waiter?, update: AbstractResolvableFuture.Waiter?): Boolean

    abstract fun setShowHideAnimationEnabled(enabled: Boolean)

    abstract fun casListeners(future: AbstractResolvableFuture<*>?, expect: ResultListener?, update: ResultListener?): Boolean

    abstract fun takeWaiters(future: AbstractResolvableFuture<*>?): AbstractResolvableFuture.Waiter?

    abstract fun getDisplayOptions(): Int

    abstract fun hide()

    abstract fun takeListeners(future: AbstractResolvableFuture<*>?): ResultListener?

    abstract fun casValue(future: AbstractResolvableFuture<*>?, expect: Any?, update: Any?): Boolean

    abstract fun show()

    abstract fun setDisplayShowTitleEnabled(enabled: Boolean)

    abstract fun setDisplayOptions(options: Int)

    abstract fun setTitle(title: CharSequence?)

    abstract fun setWindowTitle(title: CharSequence?)

    /**
     * By default no action mode is started, and the result is null.
     */
    open fun startActionMode(callback: ModeCallback?): ModeHandle? {
        return null
    }

    abstract fun getThemedContext(): Context?

    open fun collapseActionView(): Boolean {
        return false
    }

    /**
     * Defaults to false, as do onMenuKeyEvent and requestFocus below, so nothing is handled unless
     * a subclass overrides them.
     */
    open fun closeOptionsMenu(): Boolean {
        return false
    }

    abstract fun isShowing(): Boolean

    abstract fun onContentChanged()

    open fun onDestroy() {}

    abstract fun onKeyShortcut(keyCode: Int, event: KeyEvent?): Boolean

    abstract fun dispatchMenuVisibilityChanged(visible: Boolean)

    open fun onMenuKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    open fun requestFocus(): Boolean {
        return false
    }
}

/**
 * The suspended state of AppUtils3.dispatchAndThrow: label 1 waits for the dispatched task to
 * resume it with exception. A resume sets the sign bit of label and runs the function again.
 */
internal class ThrowFrame(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Holds the raw value of the last resume, which dispatchAndThrow passes to throwIfFailed.
     */
    @JvmField var result: Any? = null
    /**
     * 0 on a fresh frame and 1 once the resume has been dispatched. The sign bit is set only while
     * invokeSuspend calls back in.
     */
    @JvmField var label: Int = 0
    /**
     * Set at label 0 before dispatching. invokeSuspend requires it to be non-null.
     */
    @JvmField var exception: Throwable? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the stored raw value, so a failed Result leaves its failure wrapper here
        // for throwIfFailed to inspect.
        this.result = result.value
        // Setting the sign bit makes dispatchAndThrow reuse this frame rather than wrap it in a
        // new one.
        label = label or Int.MIN_VALUE
        AppUtils3.dispatchAndThrow(this, exception!!)
        // Reached only if dispatchAndThrow returns normally. An exception thrown from it instead
        // completes the caller's continuation through ContinuationImpl.
        return Unit
    }
}
