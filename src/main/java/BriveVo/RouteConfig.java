package BriveVo;

import java.util.List;

/**
 * One URL-table route: its candidate URL templates and their backoff tracker.
 */
public final class RouteConfig {
    public final List<String> candidates;
    public final BackoffTracker tracker;

    public RouteConfig(List<String> candidates, BackoffTracker tracker) {
        this.candidates = candidates;
        this.tracker = tracker;
    }
}
