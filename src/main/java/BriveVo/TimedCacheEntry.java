/*
 * Pairs a CacheValue with its creation time in System.currentTimeMillis milliseconds; the registry
 * argument is not kept.
 */
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

public final class TimedCacheEntry {
   public final CacheValue value;
   public final long createdAt;

   public TimedCacheEntry(WeakRegistry registry, CacheValue value) {
      zzt.zzk().getClass();
      this.createdAt = System.currentTimeMillis();
      this.value = value;
   }
}
