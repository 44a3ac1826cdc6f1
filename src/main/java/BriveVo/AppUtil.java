/*
 * Groups static helpers that keep no instance state. Some run code or dispatch it and pass any
 * caught Exception or Error, with a tag, to reportSafely. Others do arithmetic over the 60-entry
 * cycle built from HEAVENLY_STEMS and EARTHLY_BRANCHES, track the ad-free window read from
 * RewardStore, bridge Task and coroutine contexts, or check views and arrays. Window tracking
 * keeps its snapshot in timeStateReady, inTimeWindow and timeWindowEndMillis: startTimeTracking or
 * refreshTimeState fill the snapshot, and scheduleTimeUpdate reposts timeUpdateTask on a
 * main-looper handler created lazily. Instances serve as a base class whose drag callbacks have
 * no-op defaults and whose abstract hooks subclasses supply.
 */
package BriveVo;

import android.app.UiModeManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.ads.RewardedAdController;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.UndispatchedCoroutine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AppUtil {
   /**
    * Created lazily by refreshTimeState or startTimeTracking around a main-looper Handler;
    * scheduleTimeUpdate casts its value back to Handler.
    */
   public static HandlerHolder2 mainHandlerHolder;
   public static final int ZERO = 0;
   /**
    * While this is null, reportSafely drops every report silently.
    */
   public static volatile ErrorReporter errorReporter;
   public static UiModeManager uiModeManager;
   /**
    * False until the first call to startTimeTracking or refreshTimeState; while it is false, a
    * refresh records the window without notifying listeners.
    */
   public static boolean timeStateReady;
   public static EewPreferenceManager appComponent;
   /**
    * True exactly when the current time was before timeWindowEndMillis at the last check; nothing
    * updates it between checks.
    */
   public static boolean inTimeWindow;
   public static long timeWindowEndMillis;
   public static final BackgroundTask2 timeUpdateTask = new BackgroundTask2(3);
   /**
    * Ten stems and twelve branches: cycle index n pairs stem n % 10 with branch n % 12, and 60 is
    * the first count after which both repeat together.
    */
   public static final String[] HEAVENLY_STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
   public static final String[] EARTHLY_BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
   public static final String[] ZODIAC_ANIMALS = {"鼠", "牛", "虎", "兔", "龍", "蛇", "馬", "羊", "猴", "雞", "狗", "豬"};
   public static final String[] SEEKBAR_TIME_IDS = {"seekbar_time", "time_seekbar", "seekBar_time", "timeSeekBar"};
   public static final String[] SLIDING_PANEL_IDS = {"sliding_layout", "bottom_sheet", "list_panel", "sheet_layout"};
   public static final PrimaryExecutor primaryExecutor = new PrimaryExecutor(19);
   public static final PooledArrayCache secondaryExecutor = new PooledArrayCache(11);

   /**
    * Returns null when the menu, its reload item or the item's action view is missing; otherwise
    * the click listener goes on the same view that the returned controller wraps.
    */
   public static ReloadButtonController setupReloadAction(Menu menu, Runnable runnable) {
      if (menu != null) {
         MenuItem item = menu.findItem(MenuIds.main_menu_reload);
         if (item != null) {
            View actionView = item.getActionView();
            if (actionView != null) {
               ReloadButtonController holder = new ReloadButtonController(actionView);
               actionView.setOnClickListener(new ClickRunner(18, runnable));
               return holder;
            }
         }
      }
      return null;
   }

   public static void runOnPrimaryExecutor(Runnable runnable, String tag) {
      if (runnable == null) {
         return;
      }
      // The try covers only the dispatch call, and a failure there is reported under the same tag
      // the task carries.
      try {
         Dispatcher2.dispatchPrimary(new RunnableTask(2, runnable, tag));
      } catch (Exception | Error e) {
         reportSafely(tag, e);
      }
   }

   public static void runOnSecondaryExecutor(Runnable runnable, String tag) {
      if (runnable == null) {
         return;
      }
      try {
         // Mirrors runOnPrimaryExecutor but dispatches through dispatchSecondary with a
         // RunnableTask of kind 3.
         Dispatcher2.dispatchSecondary(new RunnableTask(3, runnable, tag));
      } catch (Exception | Error e) {
         reportSafely(tag, e);
      }
   }

   public static void runSafely(Runnable runnable, String tag) {
      if (runnable == null) {
         return;
      }
      try {
         runnable.run();
      } catch (Exception | Error e) {
         reportSafely(tag, e);
      }
   }

   public static Object callOrDefault(String tag, Callable callable, Object defaultValue) {
      try {
         // A null callable throws NullPointerException inside the try, so it too is reported and
         // yields defaultValue.
         return callable.call();
      } catch (Exception | Error e) {
         reportSafely(tag, e);
         return defaultValue;
      }
   }

   public static void reportSafely(String tag, Throwable error) {
      // Both substitutions happen before the reporter check, so the logged call always receives a
      // non-null tag and cause.
      if (tag == null) {
         tag = "?";
      }
      if (error == null) {
         error = new IllegalStateException("Safe.report 沒帶例外");
      }
      if (errorReporter == null) {
         return;
      }
      try {
         errorReporter.withCause(error).log(tag, new Object[0]);
      } catch (Throwable ignored) {
         // Reporting must never throw.
      }
   }

   public static ListenableFuture getFuture(CallbackToFutureAdapter.Resolver resolver) {
      return CallbackToFutureAdapter.getFuture(resolver);
   }

   // Index (0-59) in the sexagenary cycle for the stem derived from the given year index and branch.
   public static int sexagenaryIndex(int yearIndex, int branch) {
      // Example: yearIndex 1 and branch 2 give stem (2 + 2) % 10 = 4, and the search returns 14,
      // since 14 % 10 = 4 and 14 % 12 = 2. Because 2 * (yearIndex % 5) is even, stem and branch
      // share parity, which every match needs; a negative yearIndex can give a negative stem that
      // no index matches.
      return findSexagenaryIndex((yearIndex % 5 * 2 % 10 + branch) % 10, branch);
   }

   public static int stemIndex(int index) {
      // normalizeMod60 runs first so negative input wraps: -1 becomes 59, giving stem 9 and branch
      // 11.
      return normalizeMod60(index) % 10;
   }

   public static int zodiacIndex(int index) {
      return normalizeMod60(index) % 12;
   }

   public static String ganZhiName(int index) {
      return HEAVENLY_STEMS[stemIndex(index)] + EARTHLY_BRANCHES[zodiacIndex(index)];
   }

   public static int normalizeMod60(int index) {
      int value = index % 60;
      return value < 0 ? value + 60 : value;
   }

   // Finds the cycle position whose stem and branch match the given ones.
   public static int findSexagenaryIndex(int stem, int branch) {
      // Each stem and branch pair of equal parity occurs exactly once in 0..59, so the first hit
      // is the only one. Pairs of unequal parity, or values outside 0..9 and 0..11, find no index
      // and reach CryptoStatus.throwMismatch; 0 is returned only if that call returns.
      for (int index = 0; index < 60; index++) {
         if (index % 10 == stem && index % 12 == branch) {
            return index;
         }
      }
      CryptoStatus.throwMismatch(stem, branch, " 與地支 ", " 配不成對", "天干 ");
      return 0;
   }

   // Start and end hour of the two-hour period for the given branch index.
   public static int[] shichenRange(int branch) {
      int[] range = new int[2];
      // Branch 0 starts at 23 and ends at 1, wrapping past midnight; branch 1 gives 1 to 3, and
      // branch 6 gives 11 to 13.
      int start = (branch * 2 + 23) % 24;
      range[0] = start;
      range[1] = (start + 2) % 24;
      return range;
   }

   public static void scheduleTimeUpdate(HandlerHolder2 holder) {
      // Precondition: holder.value holds a Handler, as the holders created in this class do.
      Handler handler = (Handler) holder.value;
      BackgroundTask2 task = timeUpdateTask;
      // Removing first keeps at most one pending copy of the task on this handler.
      handler.removeCallbacks(task);
      if (!inTimeWindow) {
         return;
      }
      // The extra second lands the task after the end time; an end time already in the past still
      // waits 1000 ms.
      handler.postDelayed(task, Math.max(0L, timeWindowEndMillis - System.currentTimeMillis()) + 1000L);
   }

   // Re-reads the ad-free window and notifies listeners when it changed.
   public static void refreshTimeState() {
      HandlerHolder2 holder = mainHandlerHolder;
      if (holder == null) {
         Handler handler = new Handler(Looper.getMainLooper());
         holder = mainHandlerHolder = new HandlerHolder2(2, handler);
      }
      long endMillis = RewardStore.getAdFreeUntil();
      boolean active;
      if (System.currentTimeMillis() < endMillis) {
         active = true;
      } else {
         active = false;
      }
      boolean wasReady = timeStateReady;
      // The first run only records the snapshot and notifies nobody; later runs notify when the
      // in-window flag or the stored end time changed.
      if (!wasReady || active != inTimeWindow || endMillis != timeWindowEndMillis) {
         timeStateReady = true;
         inTimeWindow = active;
         timeWindowEndMillis = endMillis;
         if (wasReady) {
            for (AdListener3 listener : (CopyOnWriteArrayList<AdListener3>) RewardedAdController.listeners) {
               // Each listener is isolated, so one that throws does not stop the rest or the ads
               // refresh that follows.
               try {
                  listener.onAdFreeChanged();
               } catch (Exception | Error e) {
                  AdRuntime.logAdError("通知 App 限時免廣告出錯（略過）", e);
               }
            }
            AdRuntime.refreshAds();
         }
      }
      // Rescheduling runs whether or not anything changed, so the next check always follows the
      // stored end time.
      scheduleTimeUpdate(holder);
   }

   public static void startTimeTracking() {
      // The first call fills the snapshot directly, without comparing or notifying; later calls go
      // through the change check in refreshTimeState.
      if (!timeStateReady) {
         HandlerHolder2 holder = mainHandlerHolder;
         if (holder == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            holder = mainHandlerHolder = new HandlerHolder2(2, handler);
         }
         timeWindowEndMillis = RewardStore.getAdFreeUntil();
         inTimeWindow = System.currentTimeMillis() < timeWindowEndMillis;
         timeStateReady = true;
         scheduleTimeUpdate(holder);
         return;
      }
      refreshTimeState();
   }

   public static void shareImage(BaseActivity2 context, TouchImageView view, String title) {
      if (view == null) {
         // A duration of 0 is Toast.LENGTH_SHORT.
         Toast.makeText(context, "圖片還沒載入完成", 0).show();
         return;
      }
      try {
         ShareParams params = new ShareParams("ACME_IMAGES");
         params.shareName = "ACME_IMAGE_SHARE";
         params.eventType = "image";
         params.screenName = title;
         // The last argument is the current time in yyyyMMdd_HHmmss form under the default locale;
         // any Exception from building or sharing ends in the error toast.
         AppUtils.shareImage(context, view, params,
                 new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
      } catch (Exception e) {
         Toast.makeText(context, "分享圖片時發生錯誤", 0).show();
      }
   }

   public static void addIfNotEmpty(ArrayList list, PrefEntry supplier) {
      // The supplied value must be a String or null; TextUtils.isEmpty treats both null and "" as
      // empty, so neither is added.
      String value = (String) supplier.getValue();
      if (!TextUtils.isEmpty(value)) {
         list.add(value);
      }
   }

   public static View findViewByName(BaseMapActivity activity, String name, Class type) {
      int id = 0;
      try {
         // getIdentifier returns 0 for an unknown name, which skips the lookup just as a thrown
         // exception does.
         id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
      } catch (Exception e) {
         // An unknown id name simply yields no view.
      }
      if (id != 0) {
         View view = activity.findViewById(id);
         // isInstance is false for null, so a missing view and a view of another type both give
         // null.
         if (type.isInstance(view)) {
            return (View) type.cast(view);
         }
      }
      return null;
   }

   public static boolean hasSource(MotionEvent event, int source) {
      // Every bit of source must be set: an event with source 0x1002 matches 0x0002 and 0x1002,
      // but an event with 0x0002 does not match 0x1002.
      return (event.getSource() & source) == source;
   }

   public static void requireNonNull(Object value, String message) {
      if (value != null) {
         return;
      }
      ScreenCaptureHelper.throwNullPointer(message);
   }

   public static final Object awaitTask(Task task, Continuation continuation) {
      try {
         // For a task that has already finished, the exception is checked before cancellation, and
         // the result is returned directly without suspending.
         if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
               throw exception;
            }
            if (task.isCanceled()) {
               throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
         }
         // The cancellable continuation wraps the intercepted caller, so the listener's resume
         // goes through the caller's dispatcher.
         CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
         waiter.initCancellability();
         task.addOnCompleteListener(TaskStatus.INSTANCE, done -> {
            // The outcome resumes the waiter: the exception, a cancellation, or the result.
            Exception exception = done.getException();
            if (exception != null) {
               waiter.resumeWith(ResultKt.createFailure(exception));
            } else if (done.isCanceled()) {
               waiter.cancel(null);
            } else {
               waiter.resumeWith(done.getResult());
            }
         });
         // getResult yields the coroutine-suspended marker while the task is still running, or the
         // value itself if the listener has already resumed the waiter.
         return waiter.getResult();
      } catch (Throwable thrown) {
         // Everything caught, including the task's checked exception, is rethrown unchanged and
         // unwrapped.
         throw rethrow(thrown);
      }
   }

   public static long[] concatLongArrays(long[]... arrays) {
      // Lengths are summed as a long so that a total past Integer.MAX_VALUE shows up instead of
      // wrapping; the check passes total == size, which is false exactly then.
      long total = 0L;
      for (long[] array : arrays) {
         total += (long) array.length;
      }
      int size = (int) total;
      Preconditions.require(total, "the total number of elements (%s) in the arrays must fit in an int", total == size);
      long[] result = new long[size];
      int offset = 0;
      // Example: arrays of lengths 2 and 3 give a 5-element result, with the second array copied
      // at offset 2; passing no arrays gives an empty result.
      for (long[] array : arrays) {
         int length = array.length;
         System.arraycopy(array, 0, result, offset, length);
         offset += length;
      }
      return result;
   }

   // True for any byte that is not a UTF-8 continuation byte.
   public static boolean isUtf8LeadByte(byte value) {
      return value > -65;
   }

   public static final CoroutineContext mergeValues(CoroutineContext first, CoroutineContext second, boolean isNewCoroutine) {
      Object other = second;
      Boolean initial = Boolean.FALSE;
      // Both contexts are folded with FlagFactory(2) from FALSE to a flag; when neither flag is
      // set, the contexts are simply added, and elements of second replace elements of first that
      // have the same key.
      boolean firstHasCopyable = (Boolean) first.fold(initial, new FlagFactory(2));
      boolean secondHasCopyable = (Boolean) second.fold(initial, new FlagFactory(2));
      if (!firstHasCopyable && !secondHasCopyable) {
         return first.plus(second);
      }
      // Otherwise first is always folded with FlagFactory(3), while second is folded with
      // FlagFactory(4) only when its own flag was set and is added as is otherwise.
      FlagFactory folder = new FlagFactory(3);
      EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
      return ((CoroutineContext) first.fold(empty, folder))
              .plus((CoroutineContext) (secondHasCopyable ? second.fold(empty, new FlagFactory(4)) : other));
   }

   public static final CoroutineContext resolveOrNull(CoroutineScope owner, CoroutineContext context) {
      // The owner's context comes first, so keys present in context override those of the scope.
      CoroutineContext merged = mergeValues(owner.getCoroutineContext(), context, true);
      CoroutineContext dispatcher = Dispatchers.getDefault();
      // The default dispatcher is added only when the merged context is not already it and has no
      // ContinuationInterceptor element.
      return merged != dispatcher && merged.get(ContinuationInterceptor.Key) == null ? merged.plus(dispatcher) : merged;
   }

   // Walks the caller frames to find an undispatched completion and saves the thread context on it.
   public static final UndispatchedCoroutine updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
      // Returns null unless continuation is a stack frame, the undispatched marker is present, and
      // a caller frame that is an UndispatchedCoroutine is reached before a DispatchedCoroutine or
      // the end of the chain. The marker is private to kotlinx, so its own walk does the work.
      return CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
   }

   public static void checkNoNullElements(Object[] elements, int count) {
      for (int index = 0; index < count; index++) {
         if (elements[index] == null) {
            // The builder capacity is the digit count plus 9 for "at index ", e.g. 11 for index
            // 12; only the first count slots are checked, and the scan stops at the first null.
            int length = String.valueOf(index).length();
            ScreenCaptureHelper.throwNullPointer(StringHelper.buildMessage(index, "at index ", new StringBuilder(length + 9)));
            break;
         }
      }
   }

   public static final Class toWrapperClass(ClassHolder holder) {
      Class type = holder.type;
      // Primitive types map to their wrapper classes and void to Void; reference types pass
      // through unchanged.
      if (type.isPrimitive()) {
         switch (type.getName()) {
            case "double":
               return Double.class;
            case "int":
               return Integer.class;
            case "byte":
               return Byte.class;
            case "char":
               return Character.class;
            case "long":
               return Long.class;
            case "void":
               return Void.class;
            case "boolean":
               return Boolean.class;
            case "float":
               return Float.class;
            case "short":
               return Short.class;
            default:
               break;
         }
      }
      return type;
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // The drag-helper callbacks default as ViewDragHelper.Callback does, so the atomic helpers
   // that extend this class need not implement them.
   public int clampHorizontal(View view, int position) {
      return 0;
   }

   public int clampVertical(View view, int position) {
      return 0;
   }

   public abstract boolean onEdgeCompare(AsyncState state, CompletionNode expected, CompletionNode update);

   public abstract boolean compareWaiters(AsyncState state, Waiter expected, Waiter update);

   public abstract void onPositionSwapped(Waiter waiter, Waiter next);

   public abstract boolean onPreCapture(AsyncState state, Object expected, Object update);

   public abstract void onThreadBound(Waiter waiter, Thread thread);

   public void onViewPositionChanged(View view, int left, int top) {
   }

   public void onViewReleased(View view, float velocityX, float velocityY) {
   }

   public boolean tryCaptureView(View view, int pointerId) {
      return false;
   }

   public void onDragStateChanged(int state) {
   }

   public void onEdgeReset() {
   }

   public void onEdgeTouched(int edgeFlags, int pointerId) {
   }

   public void onViewCaptured(View view, int pointerId) {
   }

   public int getHorizontalRange(View view) {
      return 0;
   }

   public int getVerticalRange() {
      return 0;
   }
}
