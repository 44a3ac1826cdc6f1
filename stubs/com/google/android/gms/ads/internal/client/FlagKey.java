/*
 * Stand-in for the flag type of the Google Mobile Ads SDK (play-services-ads), which the registry
 * does not serve. The app's code reads the SDK's feature flags through zzba.zzc().get(flag) and
 * flag.value(); the stand-in holds only those members.
 * A flag is a key with the default value it has while no remote configuration is loaded (the
 * stand-in never loads one).
 */
package com.google.android.gms.ads.internal.client;

public final class FlagKey {
    public final String key;
    public final Object defaultValue;

    public FlagKey(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value: its default, as no configuration ever arrives. */
    public Object value() {
        return zzba.zzc().get(this);
    }

    /** The same as value(). */
    public Object get() {
        return value();
    }
}
