package BriveVo;

import java.util.Iterator;
import java.util.List;

/**
 * A cached value for a single flag, read through a {@link FlagValueProvider}.
 */
public final class CachedFlagValue {
    /** Global lock shared across all CachedFlagValue instances for cache read/write. */
    public static final Object GLOBAL_LOCK = new Object();
    /** Per-instance lock. */
    public final Object instanceLock = new Object();
    public final String name;
    public final Object defaultValue;
    public final FlagValueProvider provider;
    public volatile Object cachedValue = null;

    /**
     * Stores the arguments as given. A null provider is allowed: the refresh loop then caches null
     * for this flag, and get() falls back to the flag's default.
     */
    public CachedFlagValue(String name, Object defaultValue, FlagValueProvider provider) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.provider = provider;
    }

    /**
     * Returns the given value if it is non-null. On the main thread, returns the cached value (or the
     * flag's default); otherwise refreshes the cached values of all registered flags and returns this
     * flag's current value, falling back to the flag's default.
     */
    public final Object get(Object defaultValue) {
        synchronized (instanceLock) {
        }
        // A non-null argument wins before any cache or provider is touched. The parameter hides
        // the field, so this.defaultValue below always means the flag's own default.
        if (defaultValue != null) {
            return defaultValue;
        }

        // Until CommonUtils.appSetIdCache is set, only the flag's default is returned and no
        // provider is called.
        if (CommonUtils.appSetIdCache == null) {
            return this.defaultValue;
        }

        synchronized (GLOBAL_LOCK) {
            // The main thread only reads the cache and never calls a provider. A null cache entry
            // reads as the flag's default.
            if (FlagSet.isMainThread()) {
                return cachedValue == null ? this.defaultValue : cachedValue;
            }
        }

        try {
            // A worker-thread read refreshes every registered flag, not just this one. A
            // SecurityException stops the loop, so the remaining flags keep their old cached
            // values.
            Iterator<CachedFlagValue> all = ((List<CachedFlagValue>) FlagRegistry.flags).iterator();
            while (all.hasNext()) {
                CachedFlagValue flag = all.next();
                if (FlagSet.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    FlagValueProvider provider = flag.provider;
                    if (provider != null) {
                        // If a provider throws IllegalStateException, null is cached for that
                        // flag, and later main-thread reads return its default.
                        value = provider.getValue();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (GLOBAL_LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }

        // This returns a fresh provider value rather than the cachedValue written by the loop
        // above.
        if (provider != null) {
            try {
                return provider.getValue();
            } catch (SecurityException | IllegalStateException ignored) {
                // fall through to defaultValue
            }
        }

        return this.defaultValue;
    }
}
