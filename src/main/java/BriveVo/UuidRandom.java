/*
 * Keeps one shared instance that pairs a random UUID with a 48-bit generator seed, and produces
 * 64-bit values by advancing that seed atomically.
 */
package BriveVo;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidRandom {
    public static final UuidRandom SHARED;
    public final AtomicLong _seed;
    public final UUID _uuid;

    static {
        // Disk reads are allowed on this thread only while the UUID and seed are created; finally
        // restores the previous policy even if creation throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            SHARED = new UuidRandom(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public UuidRandom(UUID uuid, long initSeed) {
        this._uuid = uuid;
        // The mask keeps the low 48 bits. For example, initSeed 0 gives seed 25214903917.
        long seed = (initSeed ^ 25214903917L) & 281474976710655L;
        this._seed = new AtomicLong(seed);
    }

    // Two 48-bit LCG steps; the upper 32 bits of each step form the high and low halves.
    public final long nextLong2() {
        long oldSeed;
        long nextSeed;
        long md;
        do {
            oldSeed = this._seed.get();
            nextSeed = ((25214903917L * oldSeed) + 11) & 281474976710655L;
            md = ((nextSeed * 25214903917L) + 11) & 281474976710655L;
        } while (!this._seed.compareAndSet(oldSeed, md));
        // The low half is a sign-extended int, so a negative low half lowers the high half by 1.
        // For example, low -1 gives (high << 32) - 1.
        return ((long) (int) (nextSeed >>> 16) << 32) + (int) (md >>> 16);
    }
}
