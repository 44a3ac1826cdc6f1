/*
 * Bundles many unrelated callback and adapter roles into one class: each constructor stores two
 * collaborators in the untyped fields target and delegate, and most methods cast those fields to
 * the types their role expects, so a method works only on an instance built by the matching
 * constructor and otherwise fails its cast. The roles include forwarding native-ad and mediation
 * callbacks, opening Room connections under thread and file locks, guarding WorkManager start-stop
 * tokens, caching SHA-256 disk-cache keys, reading MPEG transport-stream program tables,
 * dispatching Firebase messaging intents, validating gradient stops, driving app-compat action
 * modes, loading evacuation shelters and choosing the town the main activity shows. The only state
 * shared across instances is the static messaging connection guarded by LOCK and the static hex
 * buffer used by getSafeKey.
 */
package BriveVo;
import androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper;
import com.google.android.gms.location.LocationResult;
import com.drameto.ads.NativeAdController;
import androidx.sqlite.util.ProcessLock;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import androidx.sqlite.SQLiteConnection;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.util.DBUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.ShelterRoomDb;

import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class ActionModeCallback implements DatabaseDriver, PayloadReader, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        GlyphHandler, TownInfoCallback, FutureListener, MediationAdLoadCallback, CustomEventNativeListener,
        FacilitySource, androidx.core.os.CancellationSignal.OnCancelListener, NativeAdClickHandler {
   /**
    * Single messaging connection for the whole process, created lazily by startWakefulService and
    * read and written only while holding LOCK.
    */
   public static MessagingConnection instance;
   /**
    * Monitor that makes the check-and-create of instance atomic, so concurrent callers end up
    * sharing one connection.
    */
   public static final Object LOCK = new Object();
   /**
    * First collaborator; its type depends on the constructor used, for example a Room driver, a
    * StartStopTokens, a Glide LruCache or the main activity.
    */
   public Object target;
   /**
    * Second collaborator, often the listener or lock paired with target; for the Room role it
    * holds the connection manager, and for the token role it is the monitor.
    */
   public Object delegate;
   /** As the disaster map's shelter loader: the application context and the shelter DAO (null once released). */
   public Object context;
   public Object dao;
   /** Hex digits and the 64-char buffer that getSafeKey encodes a SHA-256 digest into. */
   static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
   /**
    * Shared by every instance, so getSafeKey holds its monitor while filling it and copying it
    * into a String; two threads writing it at once would mix their hex digits.
    */
   static final char[] HEX_BUFFER = new char[64];

   /**
    * Logs the failure, then forwards it to the mediation listener in delegate, passing target as
    * the adapter that reported it.
    */
   @Override
   public void onAdFailedToLoad(AdError error) {
      zzo.zzd("Custom event adapter called onAdFailedToLoad.");
      ((MediationNativeListener)this.delegate).onAdFailedToLoad((CustomEventAdapter)this.target, error);
   }

   /**
    * Stores the pair; the boolean only selects this overload and is not kept.
    */
   public ActionModeCallback(Object target, Object delegate, boolean flag) {
      this.target = target;
      this.delegate = delegate;
   }

   /**
    * The AtomicBoolean starts false and is set by createExtractor after a ClassNotFoundException,
    * which stops later calls from retrying the class lookup.
    */
   public ActionModeCallback(ExtensionLoader loader) {
      this.target = loader;
      this.delegate = new AtomicBoolean(false);
   }

   /**
    * Same fields as the three-argument constructor, but takes delegate first and target second.
    */
   public ActionModeCallback(Object delegate, Object target) {
      this.delegate = delegate;
      this.target = target;
   }

   /**
    * Validates gradient stops: both arrays must have equal, non-zero length and startPoints must
    * rise strictly, so {0f, 0.5f, 0.5f} is rejected because 0.5 is not greater than 0.5.
    */
   public ActionModeCallback(int[] colors, float[] startPoints) {
      this.target = colors;
      this.delegate = startPoints;
      if (colors.length != startPoints.length) {
         MultiTypeHandler.failIllegalArgument("colors and startPoints should be same length");
         throw null;
      }
      if (colors.length == 0) {
         MultiTypeHandler.failIllegalArgument("No colors have been defined");
         throw null;
      }
      int length = startPoints.length;

      // Starts at 1 so each point is compared with the one before it; a single-element array skips
      // the loop and passes.
      for(int index = 1; index < length; ++index) {
         float[] points = (float[])this.delegate;
         if (!(points[index] > points[index - 1])) {
            MultiTypeHandler.failIllegalArgument("startPoints should be in increasing order");
            throw null;
         }
      }
   }

   /**
    * Role used by process: target is the context used to start or bind the messaging service, and
    * delegate is the executor for the async start path.
    */
   public ActionModeCallback(Context context) {
      this.target = context;
      this.delegate = TaskStatus.INSTANCE;
   }

   /**
    * Room role: open wraps the driver kept in target with the manager's configuration and locking.
    */
   public ActionModeCallback(androidx.room.BaseRoomConnectionManager manager, DatabaseDriver driver) {
      this.delegate = manager;
      this.target = driver;
   }

   /**
    * Chooses paired collaborators by variant: 13 gives two counters; 16 gives the Glide key cache
    * sized 1000 plus a thread-safe pool of up to 10 objects that getSafeKey draws Sha256Hasher
    * holders from; any other value gives two empty lists.
    */
   public ActionModeCallback(int variant) {
      switch (variant) {
         case 13:
            this.target = new AtomicInteger();
            this.delegate = new AtomicInteger();
            return;
         case 16:
            this.target = new com.bumptech.glide.util.LruCache(1000L);
            this.delegate = com.bumptech.glide.util.pool.FactoryPools.threadSafe(10, (com.bumptech.glide.util.pool.FactoryPools.Factory) new ValueKind(24));
            return;
         default:
            this.target = new ArrayList<>();
            this.delegate = new ArrayList<>();
            return;
      }
   }

   /**
    * Wires a provider graph: context and name become instance providers, and one clientProvider
    * feeds both the session-service factory stored in target and the session factory stored in
    * delegate, so both share the same client, derived and flag providers.
    */
   public ActionModeCallback(AdsComponent component, Context context, String name) {
      InstanceProvider contextProvider = () -> context;
      CachedProvider schedulerProvider = component.schedulerProvider;
      CachedProvider clockProvider = component.clockProvider;
      ProviderBundle bundle = new ProviderBundle(contextProvider, schedulerProvider, clockProvider, 1);
      CachedProvider derivedProvider = CachedProvider.of(new DerivedProvider(schedulerProvider, 13));
      CachedProvider flagProvider = CachedProvider.of(DefaultValues.FLAG);
      CachedProvider executorProvider = component.executorProvider;
      InstanceProvider configInstance = component.configInstance;
      CachedProvider clientProvider = CachedProvider.of(new ClientFactory(contextProvider, executorProvider, configInstance, bundle, derivedProvider, flagProvider));
      this.target = CachedProvider.of(new SessionServiceFactory(clientProvider, derivedProvider, flagProvider, 26));
      InstanceProvider nameProvider = () -> name;
      SettingsProvider settingsFactory = component.settingsFactory;
      CachedProvider storeProvider = component.storeProvider;
      CachedProvider loggerProvider = component.loggerProvider;
      this.delegate = CachedProvider.of(new SessionFactory(nameProvider, clientProvider, contextProvider, derivedProvider, flagProvider, settingsFactory, storeProvider, loggerProvider));
   }

   /**
    * Sends the intent through the shared connection and returns a task whose result is -1; on the
    * wakeful path that task is already complete, while the other path completes it only after
    * sending finishes.
    */
   public static PendingTask startWakefulService(Context context, Intent intent, boolean wakeful) {
      MessagingConnection connector;
      // The connection is created at most once, with the first caller's context.
      synchronized(LOCK) {
         connector = instance;
         if (connector == null) {
            connector = new MessagingConnection(context);
            instance = connector;
         }
      }

      // When process calls this it passes its foreground flag, which is false on that path, so
      // intents from process always take the non-wakeful branch at the end.
      if (wakeful) {
         if (com.google.firebase.messaging.MessagingAccess.hasWakeLockPermission(context)) {
            Object wakeLockLock = FeatureFlags.LOCK;
            synchronized (wakeLockLock) {
               FeatureFlags.initWakeLock(context);
               // The extra marks an intent that already holds the wake lock, so sending the same
               // intent again does not acquire the lock a second time.
               boolean alreadyHeld = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
               intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
               if (!alreadyHeld) {
                  FeatureFlags.instance.acquire();
               }

               // The completion listener receives the original intent, so the work after sending
               // can see the wakeful marker set above.
               connector.sendIntent(intent).addOnCompleteListener(task -> new NearestWeatherTask(25, intent).onTaskComplete(task));
            }
         } else {
            connector.sendIntent(intent);
         }

         return FutureHelper.forResult(-1);
      }

      return connector.sendIntent(intent).continueWith(TaskStatus.INSTANCE, (com.google.android.gms.tasks.Continuation) unused -> -1);
   }

   /**
    * Converts database rows into Shelter objects; a null list gives an empty result, and null rows
    * or rows without latitude or longitude are dropped.
    */
   public static ArrayList toShelters(List entities) {
      ArrayList shelters = new ArrayList<>();
      if (entities != null) {
         for (EvacuationShelter entity : (List<EvacuationShelter>) entities) {
            Shelter shelter;
            if (entity != null && entity.latitude != null && entity.longitude != null) {
               Long id = entity.id;
               // A null id becomes 0, so shelters without ids all share id 0.
               long shelterId = id != null ? id.longValue() : 0L;
               String name = entity.name;
               String address = entity.address;
               // The entity's city value is passed to the Shelter as its category.
               String category = entity.city;
               double latitude = entity.latitude;
               double longitude = entity.longitude;
               Integer capacity = entity.has_indoor;
               if (capacity != null) {
                  capacity.intValue();
               }

               Integer priority = entity.has_outdoor;
               if (priority != null) {
                  priority.intValue();
               }

               Integer status = entity.suitable_for_vulnerable;
               if (status != null) {
                  status.intValue();
               }

               shelter = new Shelter(shelterId, name, address, category, latitude, longitude);
            } else {
               shelter = null;
            }

            if (shelter != null) {
               shelters.add(shelter);
            }
         }
      }

      return shelters;
   }

   /**
    * Nothing to set up; consume does all its work from the section bytes alone.
    */
   @Override
   public void init(TimeAdjuster adjuster, TrackOutputSink output, TrackIds trackIds) {
   }

   /**
    * Parses a program association section: table id 0 with the section-syntax bit set, then one
    * 4-byte entry per program that maps a program number to the PID of its program map table.
    */
   @Override
   public void consume(ByteReader data) {
      TransportStreamExtractor extractor = (TransportStreamExtractor)this.delegate;
      SparseArray readers = extractor.payloadReaders;
      if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0) {
         // Skips the rest of the fixed header: the low section-length byte, transport stream id,
         // version and current-next byte, and the two section-number bytes.
         data.skipBytes(6);
         int programCount = data.bytesLeft() / 4;

         for(int index = 0; index < programCount; ++index) {
            BitReader bits = (BitReader)this.target;
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            // Example: entry bytes 00 01 E1 00 give program number 1, then after the 3 reserved
            // bits the 13-bit PID is 0x100, that is 256.
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Program number 0 carries the network PID rather than a program map, so its 13 bits
            // are skipped.
            if (programNumber == 0) {
               bits.skipBits(13);
            } else {
               int pid = bits.readBits(13);
               // A reader is added only for a PID not yet present, so a repeated section does not
               // replace a reader already in use.
               if (readers.get(pid) == null) {
                  readers.put(pid, new SectionBuffer(new ProgramMapReader(extractor, pid)));
               }
            }
         }

         // Drops the reader for PID 0, so the association table is parsed only once per extractor.
         readers.remove(0);
      }

   }

   /**
    * Looks up whether the id has a token; like remove and tokenFor it holds the monitor in
    * delegate so that token map access is serialized.
    */
   public boolean contains(androidx.work.impl.model.WorkGenerationalId id) {
      boolean containsKey;
      synchronized(this.delegate) {
         containsKey = ((androidx.work.impl.StartStopTokens)this.target).contains(id);
      }

      return containsKey;
   }

   @Override
   public void onConnectionSuspended(int cause) {
      // 23 is the length of "onConnectionSuspended: ", so the builder is sized exactly for prefix
      // plus the cause's digits.
      int capacity = String.valueOf(cause).length() + 23;
      String message = new StringBuilder(capacity).append("onConnectionSuspended: ").append(cause).toString();
      RuntimeException exception = new RuntimeException(message);
      ((ServiceFuture)this.target).setException(exception);
   }

   @Override
   public Object getResult() {
      // Returns the spannable that handleGlyph created, or null if no glyph has been handled yet.
      return (GlyphSpannable)this.target;
   }

   /**
    * Returns a 64-character lowercase hex SHA-256 of the key, serving it from the LRU cache when
    * present and computing and caching it otherwise.
    */
   public String getSafeKey(com.bumptech.glide.load.Key cacheKey) {
      String key;
      synchronized((com.bumptech.glide.util.LruCache)this.target) {
         key = (String)((com.bumptech.glide.util.LruCache)this.target).get(cacheKey);
      }

      if (key == null) {
         // The holder comes from the pool and goes back in the finally block, so a failing
         // updateDiskCacheKey still returns it.
         Sha256Hasher holder = (Sha256Hasher)((androidx.core.util.Pools.Pool)this.delegate).acquire();

         try {
            cacheKey.updateDiskCacheKey(holder.messageDigest);
            byte[] digest = holder.messageDigest.digest();
            char[] buffer = HEX_BUFFER;
            // Hex-encode the digest into the shared buffer
            synchronized(buffer) {
               for (int index = 0; index < digest.length; index++) {
                  byte value = digest[index];
                  int position = index * 2;
                  char[] digits = HEX_DIGITS;
                  // Each byte becomes two digits, high nibble first; byte 0xA3 (-93 as a Java
                  // byte) masks to 163, giving 163 >>> 4 = 10 for 'a' and 163 & 0xf = 3 for '3'.
                  buffer[position] = digits[(value & 0xff) >>> 4];
                  buffer[position + 1] = digits[value & 0xf];
               }

               // The String constructor copies the buffer while the lock is still held, so later
               // writers cannot change the returned key.
               key = new String(buffer);
            }
         } finally {
            ((androidx.core.util.Pools.Pool)this.delegate).release(holder);
         }
      }

      // The put also runs on a cache hit, storing the same value again.
      synchronized((com.bumptech.glide.util.LruCache)this.target) {
         ((com.bumptech.glide.util.LruCache)this.target).put(cacheKey, key);
         return key;
      }
   }

   /**
    * True when auto mode is on, the manager resolves to auto mode, location permission is granted
    * and a town has been selected; or when auto mode is off, a cached location exists and a
    * non-empty saved town id exists.
    */
   public boolean canShowLocation() {
      MainActivity activity = (MainActivity)this.target;
      FavoriteLocationManager controller = activity.locationManager;
      boolean result = false;
      if (controller != null) {
         TownPreferences preferences = TownPreferences.getInstance(activity);
         boolean autoLocate = preferences.queryAutoMode();
         TaggedHelper store = (TaggedHelper)preferences.secondary;
         boolean hasStoredTown;
         try {
            // A located town is stored in the location store.
            hasStoredTown = store.hasCachedLocation();
         } catch (Exception e) {
            // A failure while reading the store counts as no stored town instead of propagating.
            e.getMessage();
            hasStoredTown = false;
         }

         if (autoLocate || hasStoredTown) {
            boolean usingLocation = ((TownPreferences)activity.locationManager.store).resolveAutoMode();
            // If the manager resolves to auto mode but the preference is off, neither branch
            // matches and the result stays false.
            if (usingLocation && autoLocate) {
               boolean permitted = MiscUtils.hasLocationPermission(activity);
               String located = activity.locationManager.getSelectedTownId();
               boolean hasLocated = located != null && !located.isEmpty();
               return permitted && hasLocated ? true : result;
            }

            if (!usingLocation && hasStoredTown) {
               String selected = preferences.getTownId();
               if (selected != null && !selected.isEmpty()) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   @Override
   public void onResult(Object value) {
      // Posts the handle's zzm callback to the default executor, then hands the location result to
      // the controller; the same steps run in onFailure with the error.
      TaskHandle handle = (TaskHandle)this.delegate;
      LocationResult result = (LocationResult)value;
      ExecutorHolder2.DEFAULT.execute(new RunnableTask(25, handle::zzm));
      ((LocationController)this.target).onResult(result);
   }

   /**
    * Wraps each accepted glyph range in a span; a status with bit value 4 set is accepted without
    * adding a span.
    */
   @Override
   public boolean handleGlyph(CharSequence text, int start, int end, GlyphInfo info) {
      if ((info.status & 4) > 0) {
         return true;
      }

      if ((GlyphSpannable)this.target == null) {
         // Created on the first glyph only: text that is already Spannable is used directly, other
         // text is copied into a SpannableString.
         this.target = new GlyphSpannable(text instanceof Spannable ? (Spannable)text : new SpannableString(text));
      }

      GlyphSpan span = new GlyphSpan(info);
      ((GlyphSpannable)this.target).setSpan(span, start, end, 33);
      return true;
   }

   /**
    * Lets the wrapped callback clean up first, then cancels a pending popup show, fades out the
    * action mode view, clears the mode and requests fresh insets before telling the host the mode
    * ended.
    */
   public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
      CallbackWrapper wrapper = (CallbackWrapper)this.target;
      ((ActionMode.Callback)androidx.appcompat.view.ActionModeAccess.callback(wrapper)).onDestroyActionMode(wrapper.getActionModeWrapper(mode));
      DelegateImpl host = (DelegateImpl)this.delegate;
      if (host.actionModePopup != null) {
         host.window.getDecorView().removeCallbacks(host.showActionModePopup);
      }

      if (host.actionModeView != null) {
         androidx.core.view.ViewPropertyAnimatorCompat previous = host.fadeAnimation;
         // A still-running fade is cancelled so the new fade-out is the only animation on the view
         // and owns the end listener.
         if (previous != null) {
            previous.cancel();
         }

         androidx.core.view.ViewPropertyAnimatorCompat fadeOut = androidx.core.view.ViewCompat.animate(host.actionModeView);
         fadeOut.alpha(0.0F);
         host.fadeAnimation = fadeOut;
         fadeOut.setListener(new AnimationEndListener(2, this));
      }

      host.actionMode = null;
      View subDecor = host.subDecor;
      WeakHashMap tags = ViewCompatCache.tagMap;
      subDecor.requestApplyInsets();
      host.onActionModeFinished();
   }

   /**
    * Sets the title to the city and town names separated by a space, for example "A" and "B" give
    * "A B"; a null id or a town missing either name leaves the title unchanged.
    */
   public void updateTitle(String townId) {
      MainActivity activity = (MainActivity)this.target;
      TownInfo info;
      if (townId != null) {
         info = TownInfoRepository.getInstance(activity).getTownInfo(townId);
      } else {
         info = null;
      }

      if (info != null && info.cityName != null && info.townName != null) {
         activity.setTitle(info.cityName + " " + info.townName);
         MyFavoriteLocationView townList = activity.favoriteLocationView;
         if (townList != null) {
            townList.syncSelection();
         }
      }

   }

   /**
    * Looks up the town and reports a TownSelection to the callback, or onFailure when the id is
    * unknown.
    */
   @Override
   public void onTownInfo(String townId, boolean fromUser) {
      TownCallback callback = (TownCallback)this.delegate;
      int level = 0; // a class-initialising static read; its class is not in the code and the value is unused
      TownInfo info = TownInfoRepository.getInstance((Context)this.target).getTownInfo(townId);
      // All fields are reset to null or false before filling, so nothing from the constructor
      // survives into a failure case.
      TownSelection selection = new TownSelection(4);
      selection.cityName = null;
      selection.townName = null;
      selection.isManual = false;
      selection.townId = null;
      if (info != null) {
         selection.cityName = info.cityName;
         selection.townName = info.townName;
         selection.townId = townId;
         // isManual is set to the inverse of fromUser.
         selection.isManual = !fromUser;
         selection.toString();
         callback.onSuccess(selection);
         return;
      }

      callback.onFailure();
   }

   /**
    * Requests fresh insets, then calls the wrapped callback with wrapped mode and menu objects.
    */
   public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
      View subDecor = ((DelegateImpl)this.delegate).subDecor;
      WeakHashMap tags = ViewCompatCache.tagMap;
      subDecor.requestApplyInsets();
      CallbackWrapper wrapper = (CallbackWrapper)this.target;
      ActionMode.Callback callback = (ActionMode.Callback)androidx.appcompat.view.ActionModeAccess.callback(wrapper);
      ActionMode modeWrapper = wrapper.getActionModeWrapper(mode);
      androidx.collection.SimpleArrayMap menus = (androidx.collection.SimpleArrayMap)androidx.appcompat.view.ActionModeAccess.menus(wrapper);
      // Wrappers are cached per framework menu, so repeated prepare calls pass the same wrapper to
      // the callback.
      Menu wrappedMenu = (Menu)menus.get(menu);
      if (wrappedMenu == null) {
         wrappedMenu = new MenuWrapper((Context)androidx.appcompat.view.ActionModeAccess.context(wrapper), (androidx.core.internal.view.SupportMenu)menu);
         menus.put(menu, wrappedMenu);
      }

      return callback.onPrepareActionMode(modeWrapper, wrappedMenu);
   }

   /**
    * Completes the future with the bound service; if the remote process has died, the future fails
    * with that exception instead.
    */
   @Override
   public void onConnected(Bundle connectionHint) {
      try {
         ((ServiceFuture)this.target).setService((ServiceInterface)((ServiceClient)this.delegate).getService());
      } catch (DeadObjectException e) {
         ((ServiceFuture)this.target).setException(e);
      }
   }

   /**
    * Returns all stored shelters converted by toShelters; a missing DAO or a failing query yields
    * an empty list rather than an exception.
    */
   @Override
   public ArrayList getAll() {
      ShelterDao dao = (ShelterDao)this.dao;
      if (dao == null) {
         try {
            // The DAO is looked up once and kept in dao. A failed lookup leaves it null, so
            // the next call tries again.
            dao = ShelterRoomDb.getInstance((Context)this.context).getShelterDao();
            this.dao = dao;
         } catch (Exception e) {
            dao = null;
         }
      }

      ArrayList list;
      if (dao == null) {
         list = new ArrayList<>();
      } else {
         try {
            // Runs the query blocking on the calling thread through Room's DBUtil, as a read-only
            // call outside a transaction.
            list = toShelters((List)DBUtil.performBlocking(dao.database, true, false, new DatabaseTask2(25)));
            list.size();
         } catch (Exception e) {
            list = new ArrayList<>();
         }
      }

      return list;
   }

   /**
    * Forwards the failure to the town callback kept in delegate.
    */
   @Override
   public void onFail() {
      int level = 0; // a class-initialising static read; its class is not in the code and the value is unused
      ((TownCallback)this.delegate).onFailure();
   }

   @Override
   public MarkerType getType() {
      // Every shelter from this source is tagged as an evacuation shelter marker.
      return MarkerType.EVACUATION_SHELTER;
   }

   /**
    * Picks the town to show and selects it: the saved town unless auto mode is on or none is
    * saved, otherwise a background location under 24 hours old, then a foreground location under 1
    * hour old, then the saved id, then a fixed default.
    */
   public void resolveTown() {
      MainActivity activity = (MainActivity)this.target;
      if (activity.locationManager != null) {
         activity.getApplicationContext();
         TownPreferences preferences = TownPreferences.getInstance(activity);
         String townId;
         if (preferences.queryAutoMode() || (townId = preferences.getTownId()) == null) {
            LocationData primary = preferences.getBackgroundLocation();
            // 86400000 ms is 24 hours; for example a background fix taken 2 hours ago is used, one
            // taken 30 hours ago falls through to the foreground fix.
            if (primary != null && !primary.isOlderThan(86400000L)) {
               townId = primary.town.townId;
               primary.toString();
            } else {
               LocationData fallback = preferences.getForegroundLocation();
               // 3600000 ms is 1 hour, a tighter limit than for the background location.
               if (fallback != null && !fallback.isOlderThan(3600000L)) {
                  townId = fallback.town.townId;
                  fallback.toString();
               } else {
                  townId = preferences.getTownId();
                  if (townId == null) {
                     townId = "63000020";
                  }
               }
            }
         }

         // Still checked because a location's town id may be null; the selection is passed with
         // false for its second argument.
         if (townId != null) {
            updateTitle(townId);
            activity.selectTown(townId, false);
            // The GPS panel is refreshed only with location permission, and only if the activity
            // has created it.
            if (MiscUtils.hasLocationPermission(activity)) {
               ReloadButtonController panel = activity.gpsDetectionController;
               if (panel != null) {
                  panel.refresh(false);
               }
            }
         }
      }

   }

   /**
    * Normalizes a Firebase messaging intent and starts delivery, either through the bound
    * connection or by starting the messaging service on the executor.
    */
   public PendingTask process(Intent intent) {
      String rawData = intent.getStringExtra("gcm.rawData64");
      boolean isForeground = false;
      if (rawData != null) {
         // The base64 payload is decoded with default flags into a byte array extra, and the
         // string form is removed so only the decoded copy travels on.
         intent.putExtra("rawData", Base64.decode(rawData, 0));
         intent.removeExtra("gcm.rawData64");
      }

      Context context = (Context)this.target;
      Executor executor = (Executor)this.delegate;
      boolean targetsO = context.getApplicationInfo().targetSdkVersion >= 26;
      // 0x10000000 is Intent.FLAG_RECEIVER_FOREGROUND.
      if ((intent.getFlags() & 0x10000000) != 0) {
         isForeground = true;
      }

      // Apps targeting API 26 or higher with a background broadcast go through the connection;
      // other cases start the service and let ReportCallback handle the outcome.
      if (targetsO && !isForeground) {
         return startWakefulService(context, intent, isForeground);
      }

      return FutureHelper.callAsync(() -> com.google.firebase.messaging.MessagingAccess.startMessagingService(context, intent), executor).continueWithTask(executor, new ReportCallback(context, intent, isForeground));
   }

   /**
    * Opens a connection for the Room manager: the name is resolved to a database path, the open is
    * serialized per file, and the first connection configures the database while later ones get
    * journal mode and synchronous settings.
    */
   @Override
   public SQLiteConnection open(String fileName) {
      try {
         androidx.room.BaseRoomConnectionManager manager = (androidx.room.BaseRoomConnectionManager)this.delegate;
         // ":memory:" is a SQLite special name, so it is passed through instead of being turned
         // into a file path.
         if (!fileName.equals(":memory:")) {
            fileName = androidx.room.RoomManagerAccess.configuration(manager).context.getDatabasePath(fileName).getAbsolutePath();
         }

         // The cross-process file lock is requested only for the first open of a file-backed
         // database, when the manager is neither configured nor initializing.
         DatabaseLock processLock = new DatabaseLock(fileName, !androidx.room.RoomManagerAccess.isConfigured(manager) && !androidx.room.RoomManagerAccess.isInitializing(manager) && !fileName.equals(":memory:"));
         ReentrantLock threadLock = processLock.threadLock;
         // The thread lock is held until the connection is fully set up, so two threads cannot
         // configure the same database at once.
         threadLock.lock();
         try {
            ProcessFileLock fileLock = processLock.fileLock;
            if (fileLock != null) {
               try {
                  fileLock.lock();
               } catch (Throwable e) {
                  throw new IllegalStateException("Unable to open database '" + fileName
                          + "'. Was a proper path / name used in Room's database builder?", e);
               }
            }

            SQLiteConnection connection;
            try {
               // Opening again while configure is running means a callback reached the database
               // during setup, which is rejected instead of recursing.
               if (androidx.room.RoomManagerAccess.isInitializing(manager)) {
                  throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
               }

               connection = ((DatabaseDriver)this.target).open(fileName);
               if (!androidx.room.RoomManagerAccess.isConfigured(manager)) {
                  try {
                     // The initializing flag is cleared in finally, so a failed configure does not
                     // leave later opens reporting recursion.
                     androidx.room.RoomManagerAccess.setInitializing(manager, true);
                     androidx.room.RoomManagerAccess.configure(manager, connection);
                  } finally {
                     androidx.room.RoomManagerAccess.setInitializing(manager, false);
                  }
               } else {
                  androidx.room.RoomManagerAccess.applyJournalMode(manager, connection);
                  // WAL databases use synchronous NORMAL and others use FULL.
                  if (androidx.room.RoomManagerAccess.configuration(manager).journalMode == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                     androidx.sqlite.SQLite.execSQL(connection, "PRAGMA synchronous = NORMAL");
                  } else {
                     androidx.sqlite.SQLite.execSQL(connection, "PRAGMA synchronous = FULL");
                  }

                  androidx.room.RoomManagerAccess.onOpen(manager, connection);
               }
            } finally {
               // Release the cross-process lock file once the connection is set up
               if (fileLock != null) {
                  FileChannel channel = (FileChannel)fileLock.lockChannel;
                  if (channel != null) {
                     try {
                        channel.close();
                     } finally {
                        fileLock.lockChannel = null;
                     }
                  }
               }
            }

            return connection;
         } finally {
            threadLock.unlock();
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Removes and returns the token for the id while holding the delegate monitor.
    */
   public androidx.work.impl.StartStopToken remove(androidx.work.impl.model.WorkGenerationalId id) {
      androidx.work.impl.StartStopToken token;
      synchronized(this.delegate) {
         token = ((androidx.work.impl.StartStopTokens)this.target).remove(id);
      }

      return token;
   }

   /**
    * Posts the runnable in target after the frame delay while the player is playing and its views
    * are bound; the last frame waits an extra second, so an offset of 500 on the last frame gives
    * 1500 ms.
    */
   public void scheduleRefresh() {
      ImagePlayer state = (ImagePlayer)this.delegate;
      PlayerViews host = (PlayerViews)state.viewBinding;
      if (state.playing && host != null) {
         List frames = (List)state.frames;
         boolean atLast;
         if (frames != null && !frames.isEmpty()) {
            // An empty or null frame list counts as not being on the last frame, so no extra pause
            // is added.
            atLast = state.frameIndex == ((List)state.frames).size() - 1;
         } else {
            atLast = false;
         }

         long delay = state.offset + (atLast ? 1000L : 0L);
         host.playButton.postDelayed((TaskDispatcher4)this.target, delay);
      }

   }

   @Override
   public void onFailure(Throwable error) {
      TaskHandle handle = (TaskHandle)this.delegate;
      // Mirrors onResult: the handle's zzm callback is posted first, then the error goes to the
      // controller.
      ExecutorHolder2.DEFAULT.execute(new RunnableTask(25, handle::zzm));
      ((LocationController)this.target).onError(error);
   }

   @Override
   public boolean hasConnectionPool() {
      // Pooling is decided entirely by the wrapped driver.
      return ((DatabaseDriver)this.target).hasConnectionPool();
   }

   /**
    * Returns the token for the id while holding the same monitor as contains and remove.
    */
   public androidx.work.impl.StartStopToken tokenFor(androidx.work.impl.model.WorkGenerationalId id) {
      androidx.work.impl.StartStopToken token;
      synchronized(this.delegate) {
         token = ((androidx.work.impl.StartStopTokens)this.target).tokenFor(id);
      }

      return token;
   }

   @Override
   public void dispatchTouch(MotionEvent event) {
      ((NativeAdEngine)this.target).onTouch((View)null, event);
   }

   /**
    * The favorite list is always synced; the title changes only in auto mode, and on that path
    * info must be non-null.
    */
   public void onTownChanged(TownInfo info) {
      MainActivity activity = (MainActivity)this.target;
      MyFavoriteLocationView townList = activity.favoriteLocationView;
      if (townList != null) {
         townList.syncSelection();
      }

      FavoriteLocationManager controller = activity.locationManager;
      if (controller != null && ((TownPreferences)controller.store).queryAutoMode()) {
         activity.setTitle(info.cityName + " " + info.townName);
      }
   }

   /**
    * Loads the extension's constructor and creates an extractor from it, returning null when the
    * extension class is missing or instantiation fails.
    */
   public StreamExtractor createExtractor(Object... args) {
      AtomicBoolean loadFailed = (AtomicBoolean)this.delegate;
      Constructor constructor = null;
      // The flag doubles as the lock, so the failure check and the load happen together and a
      // missing class is looked up at most once.
      synchronized(loadFailed) {
         if (!loadFailed.get()) {
            try {
               constructor = ((ExtensionLoader)this.target).loadConstructor();
            } catch (ClassNotFoundException e) {
               ((AtomicBoolean)this.delegate).set(true);
            } catch (Exception e) {
               // Any failure other than a missing class is treated as fatal and propagates.
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }

      if (constructor == null) {
         return null;
      }

      try {
         return (StreamExtractor)constructor.newInstance(args);
      } catch (Exception e) {
         // Instantiation errors are logged and reported as null, the same result as a missing
         // extension.
         android.util.Log.e("ExtensionLoader", "Unexpected error creating extractor", e);
         return null;
      }
   }

   /**
    * Each of the ad callbacks below logs the event and forwards it to the listener in delegate
    * with target as the adapter.
    */
   @Override
   public void onAdClicked() {
      zzo.zzd("Custom event adapter called onAdClicked.");
      ((MediationNativeListener)this.delegate).onAdClicked((CustomEventAdapter)this.target);
   }

   @Override
   public void onAdClosed() {
      zzo.zzd("Custom event adapter called onAdClosed.");
      ((MediationNativeListener)this.delegate).onAdClosed((CustomEventAdapter)this.target);
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      zzo.zzd("Custom event adapter called onAdFailedToLoad.");
      ((MediationNativeListener)this.delegate).onAdFailedToLoad((CustomEventAdapter)this.target, errorCode);
   }

   @Override
   public void onAdImpression() {
      zzo.zzd("Custom event adapter called onAdImpression.");
      ((MediationNativeListener)this.delegate).onAdImpression((CustomEventAdapter)this.target);
   }

   @Override
   public void onAdLeftApplication() {
      zzo.zzd("Custom event adapter called onAdLeftApplication.");
      ((MediationNativeListener)this.delegate).onAdLeftApplication((CustomEventAdapter)this.target);
   }

   @Override
   public void onAdLoaded(UnifiedNativeAdMapper mapper) {
      zzo.zzd("Custom event adapter called onAdLoaded.");
      ((MediationNativeListener)this.delegate).onAdLoaded((CustomEventAdapter)this.target, mapper);
   }

   @Override
   public void onAdOpened() {
      zzo.zzd("Custom event adapter called onAdOpened.");
      ((MediationNativeListener)this.delegate).onAdOpened((CustomEventAdapter)this.target);
   }

   @Override
   public void onCancel() {
      ((Animator)this.target).end();
      if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
         Objects.toString((androidx.fragment.app.SpecialEffectsController.Operation)this.delegate);
      }
   }

   /**
    * Logs the adapter class and the error's code, message and domain, then reports the error to
    * the callback three ways; a RemoteException from the callback is logged, not thrown.
    */
   @Override
   public void onFailure(AdError error) {
      try {
         if (false) {
            throw (RemoteException)null;
         }

         String canonicalName = ((MediationAdapterWrapper)this.delegate).adapter.getClass().getCanonicalName();
         int code = error.getCode();
         String message = error.getMessage();
         String domain = error.getDomain();
         // 41, 17 and 16 are the lengths of the fixed text pieces between the values, so the
         // builder is sized for the whole message.
         int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                 + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
         zzo.zzd(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                 .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                 .toString());
         MediationCallback callback = (MediationCallback)this.target;
         callback.reportError(error.zza());
         callback.reportFailure(error.getCode(), error.getMessage());
         callback.reportErrorCode(error.getCode());
      } catch (RemoteException e) {
         zzo.zzg("", e);
      }
   }

   /**
    * Stores the loaded rewarded ad on the wrapper, notifies the callback, and returns a wrapper
    * around the same callback even if notification threw.
    */
   @Override
   public Object onSuccess(Object result) {
      MediationCallback callback = (MediationCallback)this.target;
      MediationRewardedAd ad = (MediationRewardedAd)result;
      try {
         if (false) {
            throw (RemoteException)null;
         }

         ((MediationAdapterWrapper)this.delegate).rewardedAd = ad;
         callback.zzj();
      } catch (RemoteException e) {
         zzo.zzg("", e);
      }

      return new RewardedAdCallbackWrapper(13, callback);
   }

   /**
    * Treats the container as clicked only if the ad's asset map holds at least one of the
    * clickable asset names; the first match triggers one click and stops the scan.
    */
   @Override
   public void zza() {
      List assetNames = AssetNames.CLICKABLE_ASSETS;
      NativeAdEngine controller = (NativeAdEngine)this.target;
      Map assets = controller.zzi();
      if (assets != null) {
         int size = assetNames.size();
         for (int index = 0; index < size; index++) {
            if (assets.get((String)assetNames.get(index)) != null) {
               controller.onClick((ViewGroup)this.delegate);
               return;
            }
         }
      }
   }

   @Override
   public JSONObject zzc() {
      // Both JSON getters pass through to the ad engine unchanged.
      return ((NativeAdEngine)this.target).zzn();
   }

   @Override
   public JSONObject zzd() {
      return ((NativeAdEngine)this.target).zzo();
   }

   /**
    * All fields stay null; getAll relies on context being assigned to reach the shelter DAO.
    */
   public ActionModeCallback() {
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased and never checked, so the original throwable leaves as it was; the
      // RuntimeException return type only lets callers write throw before the call.
      throw (T)thrown;
   }
}
