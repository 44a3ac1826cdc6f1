/*
 * Stand-in for the flag store of the Google Mobile Ads SDK (play-services-ads), which the registry
 * does not serve. The real store takes flag values from the SDK's remote configuration; the
 * stand-in loads none, so each flag answers its default.
 */
package com.google.android.gms.ads.internal.client;

public final class FlagStore {
    public Object get(FlagKey flag) {
        return flag.defaultValue;
    }

    /** A typed flag's value: its default, as no configuration ever arrives. */
    public Object l(BriveVo.ConfigKey flag) {
        return flag.getDefaultValue();
    }

    /** A flag's value read the way typed flags are read. */
    public Object l(FlagKey flag) {
        return get(flag);
    }

    public Object getValue(FlagKey flag) {
        return get(flag);
    }

    /** A typed flag's value read the plain way: its default, as no configuration ever arrives. */
    public Object get(BriveVo.ConfigKey flag) {
        return flag.getDefaultValue();
    }
}
