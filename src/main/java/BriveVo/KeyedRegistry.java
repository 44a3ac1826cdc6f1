/*
 * Pairs a RequestSource with an untyped ConcurrentHashMap that starts empty and is filled by
 * callers.
 */
package BriveVo;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedRegistry {

    public final RequestSource host;

    public KeyedRegistry(RequestSource host) {
        this.host = host;
    }
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
