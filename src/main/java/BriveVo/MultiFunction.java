/*
 * One ValueTransformer whose behavior is chosen by the arity selector fixed at construction;
 * payload is the captured object, which each case casts to its own type. The cases cover element
 * formatting, town forecast lookup, DataStore error and corruption handling, migration lists,
 * YouTube listeners, file connections, mutex release, descriptor element names, Ref storage,
 * provider lookup, completion callbacks and, by default, a ChainRegistry update. A payload or
 * input of the wrong type for the selector fails with ClassCastException.
 */
package BriveVo;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import java.io.File;
import java.util.LinkedHashSet;

public final class MultiFunction implements ValueTransformer {
   public final int arity;
   public final Object payload;

   @Override
   public final Object transform(Object input) {
      int selector = this.arity;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object payload = this.payload;
      switch(selector) {
      case 0:
         // Reference identity, not equals, decides whether the placeholder is printed, so a
         // collection that contains itself is shown without formatting itself.
         return input == payload ? "(this Collection)" : String.valueOf(input);
      case 1: {
         ActivityRegistry holder = (ActivityRegistry)payload;
         TownInfo town = (TownInfo)input;
         holder.getClass();
         // A null town, or one without an id, gets a new BooleanHolder instead of a cached
         // forecast lookup.
         return town != null && town.townId != null
               ? ForecastManager.getInstance((MainActivity)holder.target).nowCache(town.townId) : new BooleanHolder();
      }
      case 2: {
         LazyResourceOwner owner = (LazyResourceOwner)payload;
         kotlin.Lazy lazyResource = owner.lazyResource;
         Throwable error = (Throwable)input;
         // A non-null error is first offered to errorSink as a Final state. The lazy resource is
         // closed only if it was ever initialized, so closing never forces its creation.
         if (error != null) {
            owner.errorSink.tryUpdate(new androidx.datastore.core.Final(error));
         }

         if (lazyResource.isInitialized()) {
            ((androidx.datastore.core.Closeable)lazyResource.getValue()).close();
         }

         return unit;
      }
      case 3: {
         CorruptionRecovery recovery = (CorruptionRecovery)payload;
         ((CorruptionException)input).getClass();
         // Corruption is answered with a new StoredData built from the default factory's value;
         // the exception is only null-checked.
         return new StoredData(recovery.defaultFactory.invoke(null), null, null);
      }
      case 4: {
         DataStoreNameHolder holder = (DataStoreNameHolder)payload;
         Context context = (Context)input;
         context.getClass();
         String name = holder.name;
         java.util.Set migrationKeys = androidx.datastore.preferences.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS();
         migrationKeys.getClass();
         // Filter and step are rebuilt on every call (datastore's SharedPreferencesMigration builds
         // them from the keys); the list holds a single migration.
         return java.util.Collections.singletonList(androidx.datastore.preferences.SharedPreferencesMigrationKt.SharedPreferencesMigration(context, name, migrationKeys));
      }
      case 5:
         return ((YouTubePlayer)input).addListener((YouTubePlayerListener)payload);
      case 6: {
         FileConnectionFactory factory = (FileConnectionFactory)payload;
         File file = (File)input;
         file.getClass();
         Continuation continuation = factory.continuation;
         return new FileConnection(continuation, file);
      }
      case 7: {
         kotlinx.coroutines.sync.Mutex holder = (kotlinx.coroutines.sync.Mutex)payload;
         Throwable error = (Throwable)input;
         // The mutex is released whatever the error is, including null.
         holder.unlock(null);
         return unit;
      }
      case 8: {
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor)payload;
         int index = (Integer)input;
         // For example, an element "id" whose descriptor has serial name kotlin.Int gives "id:
         // kotlin.Int".
         return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
      }
      case 9: {
         kotlin.jvm.internal.Ref.ObjectRef slot = (kotlin.jvm.internal.Ref.ObjectRef)payload;
         Object value = input;
         value.getClass();
         slot.element = value;
         return unit;
      }
      case 10: {
         com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider)payload;
         input.getClass();
         return provider.get();
      }
      case 11: {
         CompletionListener listener = (CompletionListener)payload;
         Throwable error = (Throwable)input;
         listener.onComplete();
         return unit;
      }
      default:
         ((ChainRegistry)payload).setValue(input);
         return unit;
      }
   }

   /**
    * Always selects case 7; owner is not stored.
    */
   public MultiFunction(kotlinx.coroutines.sync.Mutex holder, Object owner) {
      this.arity = 7;
      this.payload = holder;
   }

   public MultiFunction(int arity, Object payload) {
      this.arity = arity;
      this.payload = payload;
   }
}
