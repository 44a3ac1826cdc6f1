package BriveVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Where the house-ad system's endpoints are served from. Built-in hosts are always known and are
 * tried last; the content manifest may add hosts (valid for hostTtl) and per-endpoint or per-unit
 * host overrides, and sets the failover rules (hostCooldown blocks a failed host, hostTimeout is
 * the wait before the next round).
 */
public final class UnitRegistry {
    /** Compiled-in hosts (the ad server's placeholder host, as in the house-ad WebView base URL). */
    public static final List builtInHosts = Collections.unmodifiableList(java.util.Arrays.asList("https://ads.example"));
    /** Hosts tried after every other host; the built-in ones. */
    public static final List fallbackHosts = builtInHosts;
    /** Hosts used for an endpoint without an override: always the current hosts (currentHosts). */
    public static final List DEFAULT_SOURCES = new java.util.AbstractList() {
        public Object get(int index) { return currentHosts().get(index); }
        public int size() { return currentHosts().size(); }
    };
    /** Unit ids that have a host override. */
    public static final List units = new ArrayList();

    // Failover defaults until the manifest sets its own: 3 rounds, 60 s between rounds, a failed
    // host blocked for 10 minutes; manifest hosts kept for a day.
    static final int MAX_ROUNDS = 3;
    static long roundIntervalMs = 60000L;
    static long blockMs = 600000L;
    static long hostTtlMs = 86400000L;
    static List manifestHosts = Collections.EMPTY_LIST;
    static long manifestHostsAt;
    /** Override key ("unit/<id>" or an endpoint pattern) to its host list. */
    static final HashMap overrides = new HashMap();

    /**
     * The manifest's hosts while they are fresh; else the hosts the app's URL table names for the
     * manifest endpoint, then the built-in hosts.
     */
    public static synchronized List currentHosts() {
        boolean fresh = !manifestHosts.isEmpty() && System.currentTimeMillis() - manifestHostsAt < hostTtlMs;
        if (fresh) {
            return new ArrayList(manifestHosts);
        }
        ArrayList hosts = tableHosts(ManifestFetchTask.ENDPOINT);
        hosts.addAll(builtInHosts);
        return hosts;
    }

    /**
     * The hosts of the URL table's candidates for an endpoint: each candidate without the endpoint
     * path, e.g. "https://cdn.example/ads/v1/manifest.json" gives "https://cdn.example/ads".
     * Candidates that do not end in the endpoint are skipped.
     */
    public static ArrayList tableHosts(String endpoint) {
        ArrayList hosts = new ArrayList();
        RouteConfig route = (RouteConfig) ApiUrlRegistry.urlBatches.get(endpoint);
        if (route != null) {
            for (String candidate : route.candidates) {
                if (candidate.endsWith(endpoint)) {
                    hosts.add(candidate.substring(0, candidate.length() - endpoint.length()));
                }
            }
        }
        return hosts;
    }

    /** The failover rules for the manifest fetch; the same as for every other endpoint. */
    public static RetryPolicy preferredHost() {
        return getSelectionStrategy();
    }

    public static synchronized RetryPolicy getSelectionStrategy() {
        return new RetryPolicy(MAX_ROUNDS, roundIntervalMs, blockMs);
    }

    /**
     * Replaces the overrides with the manifest's: each key maps to a list of hosts. A null map
     * leaves the current overrides.
     */
    public static synchronized void applyOverrides(HashMap newOverrides) {
        if (newOverrides == null) {
            return;
        }
        overrides.clear();
        units.clear();
        for (Object key : newOverrides.keySet()) {
            Object hosts = newOverrides.get(key);
            if (key instanceof String && hosts instanceof List && !((List) hosts).isEmpty()) {
                overrides.put(key, new ArrayList((List) hosts));
                if (((String) key).startsWith("unit/")) {
                    units.add(((String) key).substring(5));
                }
            }
        }
    }

    /**
     * Takes the manifest's host list and failover times; a null or empty list keeps the current
     * hosts, and a null (or below 1) time keeps the current value.
     */
    public static synchronized void applyHosts(ArrayList hosts, Long hostTimeout, Long hostCooldown, Long hostTtl) {
        if (hosts != null && !hosts.isEmpty()) {
            manifestHosts = new ArrayList(hosts);
            manifestHostsAt = System.currentTimeMillis();
        }
        if (hostTimeout != null && hostTimeout.longValue() > 0) {
            roundIntervalMs = hostTimeout.longValue();
        }
        if (hostCooldown != null && hostCooldown.longValue() > 0) {
            blockMs = hostCooldown.longValue();
        }
        if (hostTtl != null && hostTtl.longValue() > 0) {
            hostTtlMs = hostTtl.longValue();
        }
    }

    /**
     * The hosts of an endpoint as a request holder (kind 2: hosts, failover tracker, endpoint), from
     * the unit's override first, then the endpoint's; null when neither is overridden.
     */
    public static synchronized TownPreferences findUnit(String endpoint, String unitId) {
        List hosts = unitId != null ? (List) overrides.get("unit/" + unitId) : null;
        if (hosts == null) {
            hosts = (List) overrides.get(endpoint);
        }
        if (hosts == null) {
            return null;
        }
        return new TownPreferences(2, new ArrayList(hosts), HostFailover.hostsTracker, endpoint);
    }
}
