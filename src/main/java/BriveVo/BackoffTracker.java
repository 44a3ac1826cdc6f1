package BriveVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Backoff of one route's candidate URLs (or of the built-in hosts). A candidate that fails
 * retryCount times in a row is left out for batchDelay seconds, doubling per further failure up to
 * cacheMaxAge seconds; a server Retry-After pauses the whole route; a 2xx/3xx clears everything.
 * The state lives in the shared store under the tracker's name.
 */
public final class BackoffTracker {
    /** Failure counts, block ends and the route pause of one name. */
    public static final class State {
        public final HashMap<String, Integer> failures = new HashMap<>();
        public final HashMap<String, Long> blockedUntil = new HashMap<>();
        public long pausedUntil;
    }

    public final List<String> urls;
    public final String name;
    public final State state;
    public volatile long maxDelaySec = 3600;
    public volatile long baseDelaySec = 10;
    public volatile int retryCount = 3;

    public BackoffTracker(List<String> urls, String name, ResponseCache store) {
        this.urls = urls;
        this.name = name;
        this.state = (State) store.putIfAbsent(name, new State());
    }

    public final void setCacheMaxAge(long seconds) {
        this.maxDelaySec = seconds;
    }

    public final void setBatchDelay(long seconds) {
        this.baseDelaySec = seconds;
    }

    public final void setRetryCount(int count) {
        this.retryCount = count;
    }

    // The URLs to try now, in table order: none while the route is paused, else the unblocked ones.
    public final List<String> candidates(long now) {
        ArrayList<String> list = new ArrayList<>();
        synchronized (this.state) {
            if (this.state.pausedUntil > now) {
                return list;
            }
            for (String url : this.urls) {
                Long until = this.state.blockedUntil.get(url);
                if (until == null || until <= now) {
                    list.add(url);
                }
            }
        }
        return list;
    }

    /**
     * Counts a failure of url and returns true when every candidate has now failed since the last
     * success, so there is nothing left to try.
     */
    public final boolean recordFailure(String url, long now) {
        synchronized (this.state) {
            Integer old = this.state.failures.get(url);
            int count = old == null ? 1 : old + 1;
            this.state.failures.put(url, count);
            if (count >= this.retryCount) {
                // E.g. base 10 s and retryCount 3: the 3rd failure blocks 10 s, the 4th 20 s ...
                int doublings = Math.min(count - this.retryCount, 20);
                long delaySec = Math.min(this.baseDelaySec << doublings, this.maxDelaySec);
                this.state.blockedUntil.put(url, now + delaySec * 1000L);
            }
            for (String candidate : this.urls) {
                if (!this.state.failures.containsKey(candidate)) {
                    return false;
                }
            }
            return true;
        }
    }

    // The server asked for a pause (Retry-After): the whole route waits delayMs.
    public final void backOff(long delayMs, long now) {
        synchronized (this.state) {
            this.state.pausedUntil = now + delayMs;
        }
    }

    public final void reset() {
        synchronized (this.state) {
            this.state.failures.clear();
            this.state.blockedUntil.clear();
            this.state.pausedUntil = 0L;
        }
    }

    // Why nothing (or what) is tried now, for logs and errors.
    public final String status(long now) {
        synchronized (this.state) {
            if (this.state.pausedUntil > now) {
                return this.name + " 後端要求暫停（" + (this.state.pausedUntil - now) / 1000 + " 秒後）";
            }
            long next = Long.MAX_VALUE;
            int blocked = 0;
            for (String url : this.urls) {
                Long until = this.state.blockedUntil.get(url);
                if (until != null && until > now) {
                    blocked++;
                    next = Math.min(next, until);
                }
            }
            if (blocked == this.urls.size() && blocked > 0) {
                return this.name + " 候選全都在退避（" + (next - now) / 1000 + " 秒後）";
            }
            return this.name + " 可用候選 " + (this.urls.size() - blocked) + "/" + this.urls.size();
        }
    }
}
