/*
 * One class plays many unrelated roles, and each constructor picks the role by setting kind and
 * filling holder, target, extra and flag with objects of matching types. The roles include cache
 * editors that write entry files under the cache lock, a custom tab intent builder, a Firebase
 * messaging auto-init reader, a location permission helper, a Glide registry supplier, a group of
 * reload buttons, track-sink and track-selection helpers, a spatializer watcher, an
 * earthquake-warning logger, a preference-backed string and a location result callback. Most
 * instance methods cast the shared fields to the types their constructor stored, so calling a
 * method on an instance built for another kind throws ClassCastException.
 */
package BriveVo;
import okio.Okio;
import okio.Sink;
import com.google.firebase.events.Subscriber;

import androidx.appcompat.app.AppCompatActivity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Each implemented interface matches one role: onResult casts for kind 6, get for kind 8,
 * createEntries for kind 12, and the TrackSink methods for kind 14.
 */
public final class ReloadController implements ResultCallback5, InstanceProvider, EntryFactory, TrackSink {
   // Selects which role this instance plays; the other fields are interpreted accordingly.
   public final int kind;
   /**
    * Owner or helper object: the cache for kinds 1 and 2, the shared ReloadTask for kind 9, the
    * per-id source map for kind 14, the timestamp format for kind 3, the pending permission
    * callback for kind 7.
    */
   public Object holder;
   /**
    * Main subject of the role, such as the cache entry, the VIEW intent, the button list, the
    * wrapped sink or the preference key.
    */
   public Object target;
   public Object extra;
   /**
    * Meaning depends on kind: edit finished (1), instant apps allowed (0), registry build in
    * progress (8), initialized (5), value cached (16), reload running (9), stack traces wanted
    * (3), fallback suppressed (6).
    */
   public boolean flag;

   /**
    * Kind 15 holding only an error; target and extra stay null.
    */
   public ReloadController(VolleyError m) {
      this.kind = 15;
      this.flag = false;
      this.target = null;
      this.extra = null;
      this.holder = m;
   }

   /**
    * Kind 15 holding a value with its cache entry and no error.
    */
   public ReloadController(Object value, com.android.volley.Cache.Entry callback) {
      this.kind = 15;
      this.flag = false;
      this.target = value;
      this.extra = callback;
      this.holder = null;
   }

   /**
    * Every kind except 4 starts as a custom tab builder with no session: a bare VIEW intent, an
    * empty color builder and instant apps allowed. Kind 4 leaves all four fields at null and
    * false.
    */
   public ReloadController(int kind) {
      this.kind = kind;
      switch (kind) {
         case 4:
            break;
         default:
            this.target = new Intent("android.intent.action.VIEW");
            this.extra = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder();
            this.flag = true;
      }
   }

   public ReloadController(androidx.browser.customtabs.CustomTabsSession session) {
      this.kind = 0;
      Intent intent = new Intent("android.intent.action.VIEW");
      this.target = intent;
      this.extra = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder();
      this.flag = true;
      // With a session, the intent is pinned to the session's package and carries its binder, so
      // buildIntent keeps that binder rather than adding a null one.
      if (session != null) {
         intent.setPackage(androidx.browser.customtabs.CustomTabsAccess.componentName(session).getPackageName());
         android.os.IBinder binder = androidx.browser.customtabs.CustomTabsAccess.binder(session);
         Bundle ext = new Bundle();
         ext.putBinder("android.support.customtabs.extra.SESSION", binder);
         intent.putExtras(ext);
      }
   }

   public ReloadController(DiskCache cache, DiskCacheEntry entry) {
      this.kind = 1;
      this.holder = cache;
      this.target = entry;
      // The written-file marks exist only while the entry is not yet readable; newSink touches the
      // array only in that case, and with two slots only indices 0 and 1 can be marked.
      boolean[] written = entry.readable ? null : new boolean[2];
      this.extra = written;
   }

   public ReloadController(FileCache cache, FileCacheEntry entry) {
      this.kind = 2;
      this.holder = cache;
      this.target = entry;
      // Here the marks are sized by the cache's valueCount, and getFile marks slot 0.
      this.extra = entry.readable ? null : new boolean[cache.valueCount];
   }

   public ReloadController(EventSource source, EventConfig config) {
      this.kind = 10;
      // The bridge is built with this instance as its peer.
      this.holder = new EventBridge(1, this);
      this.extra = source;
      this.target = config;
   }

   /**
    * Kind 6: onResult compares results with target, restores extra on a permission failure unless
    * flag is set, and reports through holder.
    */
   public ReloadController(ForecastManager host, String currentName, boolean skipFallback, String fallbackName) {
      this.kind = 6;
      this.target = currentName;
      this.flag = skipFallback;
      this.extra = fallbackName;
      this.holder = host;
   }

   /**
    * Kind 5: the subscriber is used by initialize when no explicit setting exists.
    */
   public ReloadController(FirebaseMessaging messaging, Subscriber subscriber) {
      this.kind = 5;
      this.holder = messaging;
      this.target = subscriber;
   }

   public ReloadController(TrackGroupSource source, SelectionParams params, boolean flag, int[] groupValues) {
      this.kind = 12;
      this.target = source;
      this.extra = params;
      this.flag = flag;
      // Per-group values, indexed by the group index passed to createEntries.
      this.holder = groupValues;
   }

   public ReloadController(TrackSink sink, SourceTransformer transformer) {
      this.kind = 14;
      this.target = sink;
      this.extra = transformer;
      // Caches one wrapper per source id for sources of type 3.
      this.holder = new SparseArray<>();
   }

   public ReloadController(AppCompatActivity activity) {
      this.kind = 7;
      this.target = activity;
      androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
      // The Activity Result API needs this registration while the activity is being created; every
      // permission answer comes back through answerLocation.
      this.extra = activity.registerForActivityResult(contract, granted -> this.answerLocation(granted));
   }

   public ReloadController(com.bumptech.glide.Glide glide, List modules, com.bumptech.glide.module.AppGlideModule module) {
      this.kind = 8;
      this.target = glide;
      this.extra = modules;
      this.holder = module;
   }

   public ReloadController(PreferenceStore store, String key) {
      this.kind = 16;
      this.holder = store;
      // A null or empty key fails here, before any read or write uses it.
      ErrorNotifier.checkArgument(key != null && !key.isEmpty(), "key must not be empty");
      this.target = key;
   }

   public ReloadController(Runnable onReload) {
      this.kind = 9;
      // Holds the bound buttons; 4 is only the starting capacity.
      this.target = new ArrayList<>(4);
      // One shared task is handed to every spinner, which lets resetViews remove it from each
      // view.
      this.holder = new ReloadTask(this, 1);
      this.extra = onReload;
   }

   public ReloadController(com.google.firebase.crashlytics.internal.metadata.UserMetadata owner, boolean large) {
      this.kind = 11;
      this.holder = owner;
      this.extra = new AtomicReference<>(null);
      this.flag = large;
      // Large mode gets an 8192-unit buffer, otherwise 1024; the reference starts unmarked.
      SizedBuffer buffer = new SizedBuffer(large ? 8192 : 1024);
      this.target = new AtomicMarkableReference<>(buffer, false);
   }

   public ReloadController(Context context, Runnable runnable, Boolean forceOff) {
      this.kind = 13;
      AudioManager audioManager;
      if (context == null) {
         audioManager = null;
      } else {
         audioManager = ViewModelSupport.getAudioManager(context);
      }

      // A listener is registered only when an AudioManager exists and forceOff is not true;
      // otherwise all four fields stay null and false.
      if (audioManager != null && (forceOff == null || !forceOff.booleanValue())) {
         Spatializer spatializer = audioManager.getSpatializer();
         this.target = spatializer;
         // Records whether immersive audio was active at construction time.
         this.flag = spatializer.getImmersiveAudioLevel() != 0;
         // Needs a Looper on the calling thread; requireNonNull throws NullPointerException on a
         // thread without one.
         Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
         this.extra = handler;
         SpatializerStateListener listener = new SpatializerStateListener(this, runnable);
         this.holder = listener;
         // State changes are delivered through an executor built on that handler, so the listener
         // runs on this thread.
         spatializer.addOnSpatializerStateChangedListener(androidx.core.os.ExecutorCompat.create(handler), listener);
      } else {
         this.target = null;
         this.flag = false;
         this.extra = null;
         this.holder = null;
      }
   }

   public ReloadController(EEWActivity activity) {
      this.kind = 3;
      this.flag = false;
      this.target = activity;
      // Millisecond timestamps for formatLogEntry; flag stays false, so stack traces are left out.
      this.holder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
   }

   public void abort() throws IOException {
      // Only kind 1 checks for a finished edit and takes the cache lock here; any other kind goes
      // straight to completing a FileCache edit as failed.
      switch (this.kind) {
         case 1:
            DiskCache cache = (DiskCache)this.holder;
            synchronized (cache) {
               if (this.flag) {
                  // Each editor may finish once; a later abort, commit or newSink throws.
                  throw new IllegalStateException("Check failed.");
               }

               // The edit is completed only while this editor still owns the entry; a replaced
               // editor is merely marked finished.
               if (Objects.equals(((DiskCacheEntry)this.target).currentEditor, this)) {
                  cache.completeEdit(this, false);
               }

               this.flag = true;
               return;
            }
         default:
            ((FileCache)this.holder).completeEdit(this, false);
      }
   }

   /**
    * Runs under the cache lock from newSink's fault handler. Depending on the cache setting, the
    * edit is aborted at once or the entry is marked detached so the cache completes it later; flag
    * is left unchanged.
    */
   public void abortIfOwner() {
      DiskCacheEntry entry = (DiskCacheEntry)this.target;
      if (Objects.equals(entry.currentEditor, this)) {
         DiskCache cache = (DiskCache)this.holder;
         if (cache.completeOnDetach) {
            cache.completeEdit(this, false);
            return;
         }

         entry.detached = true;
      }
   }

   /**
    * Same ownership rules as abort, but the edit completes as a success.
    */
   public void commit() {
      DiskCache cache = (DiskCache)this.holder;
      synchronized (cache) {
         if (this.flag) {
            throw new IllegalStateException("Check failed.");
         }

         if (Objects.equals(((DiskCacheEntry)this.target).currentEditor, this)) {
            cache.completeEdit(this, true);
         }

         this.flag = true;
      }
   }

   public void fireReload() {
      ArrayList views = (ArrayList)this.target;
      int size = views.size();
      int i = 0;
      // Any disabled button stops the reload before anything starts.
      while (i < size) {
         ImageView view = (ImageView)views.get(i);
         i++;
         if (!view.isEnabled()) {
            return;
         }
      }

      int count = views.size();
      for (int j = 0; j < count; j++) {
         ImageView view = (ImageView)views.get(j);
         // Every button spins with the shared task.
         NetworkInfoUtil.startSpinner(view, (ReloadTask)this.holder);
      }

      // Marks a reload in progress, which makes resetViews do nothing until it is cleared.
      this.flag = true;
      // With no buttons, the flag is cleared and the callback runs at once through runSafely.
      // Otherwise a ReloadTask is posted on the first button for 2000 ms later; two enabled
      // buttons both spin, and the task runs after 2 s.
      if (views.isEmpty()) {
         this.flag = false;
         AppUtil.runSafely((Runnable)this.extra, "ReloadButton.fire");
      } else {
         ImageView first = (ImageView)views.get(0);
         first.postDelayed(new ReloadTask(this, 0), 2000L);
      }
   }

   /**
    * Null views are skipped, so the returned controller may hold none; then fireReload runs the
    * callback immediately.
    */
   public static ReloadController bindViews(Runnable runnable, ImageView... views) {
      ReloadController controller = new ReloadController(runnable);
      int length = views.length;

      for (int i = 0; i < length; i++) {
         View view = views[i];
         if (view != null) {
            ((ArrayList)controller.target).add(view);
            view.setOnClickListener(new ButtonClickListener(29, controller));
         }
      }

      return controller;
   }

   /**
    * Order of precedence: the stored auto_init preference, then the manifest meta-data flag, then
    * null meaning unset. 128 is PackageManager.GET_META_DATA, needed for info.metaData to be
    * filled.
    */
   public Boolean readAutoInitEnabled() {
      FirebaseApp app = FirebaseApp.getInstance();
      app.getName(); // fails once the app is deleted, like the ensure-active check
      Context m = app.getApplicationContext();
      SharedPreferences prefs = m.getSharedPreferences("com.google.firebase.messaging", 0);
      if (prefs.contains("auto_init")) {
         return prefs.getBoolean("auto_init", false);
      }
      else {
         try {
            PackageManager packageManager = m.getPackageManager();
            if (packageManager != null) {
               ApplicationInfo info = packageManager.getApplicationInfo(m.getPackageName(), 128);
               if (info != null) {
                  Bundle metaData = info.metaData;
                  if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                     return info.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException ignored) {
         }

         // A missing package or absent meta-data key both end here as null.
         return null;
      }
   }

   @Override
   public void markDirty() {
      ((TrackSink)this.target).markDirty();
      // Once any source of a type other than 3 or 5 has been requested, every cached wrapper is
      // marked finished as well.
      if (this.flag) {
         for (int i = 0; i < ((SparseArray)this.holder).size(); i++) {
            ((TransformingSource)((SparseArray)this.holder).valueAt(i)).finished = true;
         }
      }
   }

   @Override
   public OutputSource obtainSource(int i, int n) {
      TrackSink sink = (TrackSink)this.target;
      // Requests of any type except 3 and 5 set flag, which markDirty reads.
      if (n != 3 && n != 5) {
         this.flag = true;
      }

      // Only type 3 is wrapped and cached: obtainSource(7, 3) twice returns the same wrapper,
      // while obtainSource(2, 1) sets flag and goes straight to the wrapped sink.
      if (n != 3) {
         return sink.obtainSource(i, n);
      } else {
         SparseArray sources = (SparseArray)this.holder;
         TransformingSource source = (TransformingSource)sources.get(i);
         if (source != null) {
            return source;
         } else {
            source = new TransformingSource(sink.obtainSource(i, 3), (SourceTransformer)this.extra);
            sources.put(i, source);
            return source;
         }
      }
   }

   @Override
   public void setCallback(SourceCallback callback) {
      ((TrackSink)this.target).setCallback(callback);
   }

   /**
    * Builds one SelectionEntry per track in index order, so support must be at least group.length
    * long; the result holds exactly as many entries as the group has tracks.
    */
   @Override
   public ImmutableList2 createEntries(int i, TrackGroupInfo group, int[] support) {
      SelectionParams params = (SelectionParams)this.extra;
      SelectionContext context = new SelectionContext((TrackGroupSource)this.target, params);
      int groupValue = ((int[])this.holder)[i];
      RegularImmutableList empty = RegularImmutableList.EMPTY;
      BaseStats.checkNonNegative(4, "initialCapacity");
      Object[] items = new Object[4];
      int count = 0;
      for (int index = 0; index < group.length; index++) {
         SelectionEntry entry = new SelectionEntry(i, group, index, params, support[index], this.flag, context);
         int length = items.length;
         int newCount = count + 1;
         // Storage starts at 4 slots and grows when needed; with six tracks the fifth entry
         // triggers the copy.
         int capacity = ArrayBuilder.expandCapacity(length, newCount);
         if (capacity > length) {
            items = Arrays.copyOf(items, capacity);
         }
         items[count] = entry;
         count = newCount;
      }
      return ImmutableList2.fromArray(items, count);
   }

   @Override
   public String toString() {
      // Only kind 4 is formatted as a location result, reading city from target, town from extra,
      // offshore from flag and town id from holder; other kinds use Object.toString.
      switch (this.kind) {
         case 4:
            StringBuilder sb = new StringBuilder("LocationResult{cityName='");
            sb.append((String)this.target);
            sb.append("', townName='");
            sb.append((String)this.extra);
            sb.append("', isOffshore=");
            sb.append(this.flag);
            sb.append(", townId='");
            sb.append((String)this.holder);
            sb.append("'}");
            return sb.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Only severities whose ordinal is 0 or 1 and that carry an error are reported, with a fixed
    * tag in front of the message; all others are dropped.
    */
   public static void logWithLevel(int v, String message, Throwable error) {
      int severity = StringUtils.ordinal(v);
      switch(severity) {
         case 0:
         case 1:
            if (error != null) {
               AppUtil.reportSafely("IlIIlIIIlI：" + message, error);
            }
         case 2:
         default:
      }
   }

   public void showToast(int level, String message) {
      Context context = (Context)this.target;
      // A toast is shown only for levels 1 and 2 and only when a context is present.
      if (context == null || level != 1 && level != 2) {
         return;
      }

      try {
         String toastMessage = message;
         int severity = StringUtils.ordinal(level);
         // Ordinal 0 replaces the message with fixed text that omits it; ordinal 1 puts fixed text
         // before it.
         if (severity != 0) {
            if (severity == 1) {
               toastMessage = "地震速報發生錯誤：".concat(message);
            }
         } else {
            toastMessage = "地震速報發生嚴重錯誤，請聯絡客服";
         }

         // Duration 1 is Toast.LENGTH_LONG; any Exception or Error from the toast is reported and
         // not rethrown.
         Toast.makeText(context, toastMessage, 1).show();
      } catch (Exception | Error error) {
         AppUtil.reportSafely("IlIIlIIIlI：顯示Toast通知時發生異常", error);
      }
   }

   public void resetViews() {
      // Skipped while a reload is marked running.
      if (!this.flag) {
         ArrayList views = (ArrayList)this.target;
         int size = views.size();
         int i = 0;
         while (i < size) {
            Object item = views.get(i);
            i++;
            ImageView view = (ImageView)item;
            ReloadTask task = (ReloadTask)this.holder;
            if (view == null) {
               continue;
            }

            // Cancels the pending shared task and restores each button to enabled and fully
            // opaque.
            view.removeCallbacks(task);
            view.clearAnimation();
            view.setEnabled(true);
            view.setAlpha(1.0f);
         }
      }
   }

   public void logMessage(int l, String message, Throwable error) {
      // Levels outside 1 to 4 throw NullPointerException before anything is logged.
      if (l != 1 && l != 2 && l != 3 && l != 4) {
         throw null;
      }

      // Formats, reports and shows a toast in that order, and any Exception or Error along the way
      // is reported rather than passed to the caller.
      try {
         String formattedMessage = this.formatLogEntry(l, message, error);
         logWithLevel(l, formattedMessage, error);
         // The toast gets the raw message, not the formatted entry.
         this.showToast(l, message);
         EewCoordinator callback = (EewCoordinator)this.extra;
         if (callback != null) {
            try {
               MessageUtils.severityName(l);
            } catch (Exception | Error listenerError) {
               AppUtil.reportSafely("IlIIlIIIlI：通知錯誤監聽器時發生異常", listenerError);
            }
         }
      } catch (Exception | Error handlerError) {
         AppUtil.reportSafely("IlIIlIIIlI：錯誤處理器內部異常", handlerError);
      }
   }

   /**
    * Produces text such as "[<timestamp>] [<severity name>] Disk full - Exception: <error
    * message>", with the full stack trace added only when flag is set.
    */
   public String formatLogEntry(int severity, String message, Throwable error) {
      StringBuilder sb = new StringBuilder();
      sb.append("[").append(((SimpleDateFormat)this.holder).format(new Date())).append("] ");
      sb.append("[").append(MessageUtils.severityName(severity)).append("] ");
      sb.append(message);
      if (error != null) {
         sb.append(" - Exception: ").append(error.getMessage());
         if (this.flag) {
            sb.append("\nStackTrace:\n");
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            error.printStackTrace(pw);
            sb.append(sw.toString());
         }
      }
      return sb.toString();
   }

   public void requestLocation(LocationPermissionCallback h) {
      // Kept so answerLocation can answer the caller once the permission result arrives.
      this.holder = h;
      AppCompatActivity m = (AppCompatActivity)this.target;
      // Either fine or coarse access, both checked against PERMISSION_GRANTED (0), counts as
      // granted and answers success at once.
      if (androidx.core.content.ContextCompat.checkSelfPermission(m, "android.permission.ACCESS_FINE_LOCATION") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(m, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
         h.onSuccess();
         this.holder = null;
      } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(m, "android.permission.ACCESS_FINE_LOCATION")) {
         // When a rationale should be shown, a dialog that cannot be dismissed offers to launch
         // the request or to report failure through answerLocation(false).
         androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(m);
         builder.setTitle("\uD83D\uDCCD 取得當地天氣");
         builder.setMessage("需要位置權限來偵測您的所在地，提供更準確的天氣資訊");
         builder.setPositiveButton("允許", (dialog, which) -> ((androidx.activity.result.ActivityResultLauncher)this.extra).launch("android.permission.ACCESS_FINE_LOCATION", null));
         builder.setNegativeButton("手動選擇", (dialog, which) -> this.answerLocation(false));
         builder.setCancelable(false);
         builder.show();
      } else {
         // The rationale state is queried again and stored in flag just before the request is
         // launched; a failed query leaves it false.
         boolean showRationale = false;
         try {
            showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(m, "android.permission.ACCESS_FINE_LOCATION");
         } catch (Exception | Error ignored) {
         }
         this.flag = showRationale;
         ((androidx.activity.result.ActivityResultLauncher)this.extra).launch("android.permission.ACCESS_FINE_LOCATION", null);
      }
   }

   /** Kind 7: hands the permission answer to the waiting callback once, then releases it. */
   public void answerLocation(boolean granted) {
      // The callback is cleared before it runs, so a second or re-entrant answer finds null and
      // does nothing.
      LocationPermissionCallback h = (LocationPermissionCallback)this.holder;
      this.holder = null;
      if (h != null) {
         if (granted) {
            h.onSuccess();
         } else {
            h.onFailure();
         }
      }
   }

   public File getFile() {
      FileCache cache = (FileCache)this.holder;
      synchronized (cache) {
         FileCacheEntry entry = (FileCacheEntry)this.target;
         // Only the entry's current editor may get the file; any other caller gets
         // IllegalStateException.
         if (entry.currentEditor != this) {
            throw new IllegalStateException();
         }

         // Marks the file as written so the cache knows it was produced during this edit.
         if (!entry.readable) {
            ((boolean[])this.extra)[0] = true;
         }

         // Only the first file of the entry is returned; its directory is created if missing.
         File file = entry.files[0];
         cache.directory.mkdirs();
         return file;
      }
   }

   public String getStoredString() {
      // Reads once and caches the result; flag stops further reads even when the stored value was
      // null.
      if (!this.flag) {
         this.flag = true;
         PreferenceStore store = (PreferenceStore)this.holder;
         // The store's application context (PreferenceStore kind 25) and its default preferences.
         Context appContext = (Context)store.delegate;
         // The "<package>_preferences" file is the app's default SharedPreferences file.
         SharedPreferences prefs = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", 0);
         this.extra = prefs.getString((String)this.target, null);
      }

      return (String)this.extra;
   }

   public void setStoredString(String b) {
      PreferenceStore store = (PreferenceStore)this.holder;
      Context appContext = (Context)store.delegate;
      android.content.SharedPreferences.Editor editor = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", 0).edit();
      editor.putString((String)this.target, b);
      // apply writes in the background, so extra is updated directly for later reads.
      editor.apply();
      this.extra = b;
   }

   @Override
   public Object get() {
      // flag guards against recursion: it is true only while createRegistry runs, so a nested get
      // from inside module registration fails.
      if (!this.flag) {
         // Trace section names are limited to 127 characters.
         Trace.beginSection(CardUtils.truncateTo127("Glide registry"));
         this.flag = true;

         Object registry;
         try {
            registry = com.bumptech.glide.RegistryAccess.createRegistry((com.bumptech.glide.Glide)this.target, (List)this.extra, (com.bumptech.glide.module.AppGlideModule)this.holder);
         } finally {
            // Cleared in finally, so a failed build can be retried; every call outside recursion
            // builds a new registry.
            this.flag = false;
            Trace.endSection();
         }

         return registry;
      } else {
         MultiTypeHandler.failIllegalState("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
         return null;
      }
   }

   public synchronized boolean isAutoInitEnabled() {
      this.initialize();
      Boolean b = (Boolean)this.extra;
      // An explicit setting wins; otherwise the app-wide data collection default decides.
      return b != null ? b.booleanValue() : FirebaseApp.getInstance().isDataCollectionDefaultEnabled();
   }

   public synchronized void initialize() {
      // Runs once per instance; the lock on both methods keeps the check and the set together.
      if (this.flag) {
         return;
      }

      Boolean enabled = this.readAutoInitEnabled();
      this.extra = enabled;
      // With no explicit setting, a listener is subscribed to data collection default change
      // events.
      if (enabled == null) {
         AutoInitListener listener = new AutoInitListener(18);
         Subscriber bus = (Subscriber)this.target;
         bus.subscribe(DataCollectionDefaultChange.class, listener);
      }

      this.flag = true;
   }

   public androidx.browser.customtabs.CustomTabsIntent buildIntent() {
      Intent intent = (Intent)this.target;
      // Without a session a null binder is still added under the session key.
      if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
         Bundle ext = new Bundle();
         ext.putBinder("android.support.customtabs.extra.SESSION", null);
         intent.putExtras(ext);
      }

      // flag is true unless changed after construction.
      intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag);
      androidx.browser.customtabs.CustomTabColorSchemeParams.Builder colorParams = (androidx.browser.customtabs.CustomTabColorSchemeParams.Builder)this.extra;
      colorParams.getClass();
      intent.putExtras(androidx.browser.customtabs.CustomTabsAccess.toBundle(colorParams.build()));
      intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
      // The Accept-Language header is added only when non-empty and not already present, and it
      // goes into any headers bundle already on the intent.
      String acceptLang = LocaleHelper.getAcceptLanguage();
      if (!TextUtils.isEmpty(acceptLang)) {
         Bundle headers;
         if (intent.hasExtra("com.android.browser.headers")) {
            headers = intent.getBundleExtra("com.android.browser.headers");
         } else {
            headers = new Bundle();
         }

         if (!headers.containsKey("Accept-Language")) {
            headers.putString("Accept-Language", acceptLang);
            intent.putExtra("com.android.browser.headers", headers);
         }
      }

      // On API 34 and above options are always present, created if needed, with share identity
      // turned off.
      if (Build.VERSION.SDK_INT >= 34) {
         if (this.holder == null) {
            this.holder = ActivityOptions.makeBasic();
         }

         ((ActivityOptions)this.holder).setShareIdentityEnabled(false);
      }

      // Below API 34 with no stored options, no options bundle is passed.
      ActivityOptions options = (ActivityOptions)this.holder;
      Bundle optionsBundle = options != null ? options.toBundle() : null;

      return androidx.browser.customtabs.CustomTabsAccess.newIntent(intent, optionsBundle);
   }

   @Override
   public void onResult(String cityName, String townName) {
      String originalTownName = (String)this.extra;
      ForecastManager handler = (ForecastManager)this.holder;
      TownListRefresher lastFetchTimes = (TownListRefresher)handler.lastFetchTimes;
      // A non-null city is a successful fix: the town is switched only when it differs from
      // target, so with target "A" and city "B" the handler loads "B", while city "A" loads
      // nothing.
      if (cityName != null) {
         if (!((String)this.target).equals(cityName)) {
            lastFetchTimes.setCurrentTown(cityName);
            lastFetchTimes.loadTown(cityName);
         }

         // The fresh fix replaces the stored locations.
         TownPreferences.getInstance((Context)handler.repository).resetLocation();
         MyFavoriteLocationView listener = (MyFavoriteLocationView)handler.loadingFlags;
         if (listener != null) {
            listener.showLocation(cityName, true);
         }
      } else if (townName != null
              && (townName.contains("權限") || townName.contains("permission") || townName.contains("Permission") || townName.contains("PERMISSION"))
              && !this.flag
              && originalTownName != null) {
         // A town text that looks like a permission error restores the fallback town and turns off
         // auto mode, unless flag is set or no fallback was given.
         FavoriteLocationManager listener = (FavoriteLocationManager)handler.store;
         if (listener != null) {
            listener.setAutoMode(false);
         }

         lastFetchTimes.setCurrentTown(originalTownName);
         lastFetchTimes.loadTown(originalTownName);
      } else {
         // Any other failure posts a fetch for the given town text on the main thread.
         new Handler(Looper.getMainLooper()).post(new TownFetchTask(handler, townName, 0));
      }

      // Runs after every branch, so the refresh always ends.
      RefreshTask2.finishRefresh(handler);
   }

   public Sink newSink(int i) {
      DiskCache cache = (DiskCache)this.holder;
      synchronized (cache) {
         // A finished editor may not open sinks.
         if (this.flag) {
            throw new IllegalStateException("Check failed.");
         }

         // An editor that no longer owns the entry gets a sink that discards everything.
         if (Objects.equals(((DiskCacheEntry)this.target).currentEditor, this)) {
            if (!((DiskCacheEntry)this.target).readable) {
               ((boolean[])this.extra)[i] = true;
            }

            // The stream truncates the file, so each new sink rewrites it from the start.
            File file = (File)((DiskCacheEntry)this.target).files.get(i);

            Sink sink;
            try {
               try {
                  Logger logger = Logger.getLogger("okio.Okio");
                  FileOutputStream outputStream = new FileOutputStream(file, false);
                  sink = Okio.sink(outputStream);
               } catch (FileNotFoundException missing) {
                  // The parent directory may not exist yet; create it and retry once.
                  file.getParentFile().mkdirs();
                  Logger logger = Logger.getLogger("okio.Okio");
                  FileOutputStream outputStream = new FileOutputStream(file, false);
                  sink = Okio.sink(outputStream);
               }
            } catch (FileNotFoundException ignored) {
               // If the file still cannot be opened after the retry, writes are silently
               // discarded.
               return Okio.blackhole();
            }

            // A write failure detaches this editor (okhttp's FaultHidingSink then drops later writes).
            return new okhttp3.internal.cache.FaultHidingSink(sink, e -> { synchronized (cache) { this.abortIfOwner(); } return kotlin.Unit.INSTANCE; });
         } else {
            // The non-owner case matches the failure case: data written here is lost.
            return Okio.blackhole();
         }
      }
   }
}
