/*
 * Stand-in for the flag store of the Google Mobile Ads SDK (play-services-ads), which the registry
 * does not serve. get answers a flag's value: the value set for its key, else its default.
 */
package com.google.android.gms.ads.internal.client;

import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(FlagKey flag) {
        Object value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }
}
