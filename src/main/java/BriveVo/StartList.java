package BriveVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retry state of the app manifest's start addresses. A round tries every address in order; when
 * all fail, the round counts as failed, the retry window (windowSeconds from the first failed
 * round) opens and the next round may start graceSeconds later. After maxFailedRounds failed
 * rounds no round starts until the window ends; the end of the window or a success clears the
 * state. The state is saved as JSON under key in the store, so it survives restarts.
 */
public final class StartList {
    public final List urls;
    public final String key;
    public final TaggedHelper store;

    public long windowSeconds = 3600L;
    public long graceSeconds = 10L;
    public int maxFailedRounds = 3;

    public int failedRounds;
    public long windowStartAt;
    public long windowEndAt;
    public long nextRoundAt;

    public StartList(ArrayList urls, String key, TaggedHelper store) {
        this.urls = urls;
        this.key = key;
        this.store = store;
        refresh();
    }

    public final void setWindowSeconds(long seconds) {
        this.windowSeconds = seconds;
    }

    public final void setGraceSeconds(long seconds) {
        this.graceSeconds = seconds;
    }

    public final void setMaxFailedRounds(int rounds) {
        this.maxFailedRounds = rounds;
    }

    /** Reloads the saved state; a missing or unreadable entry means no failures. */
    public final synchronized void refresh() {
        failedRounds = 0;
        windowStartAt = 0L;
        windowEndAt = 0L;
        nextRoundAt = 0L;
        String saved = store.getString(key);
        if (saved == null) return;
        try {
            JSONObject o = new JSONObject(saved);
            failedRounds = o.optInt("failedRounds", 0);
            windowStartAt = o.optLong("windowStartAt", 0L);
            windowEndAt = o.optLong("windowEndAt", 0L);
            nextRoundAt = o.optLong("nextRoundAt", 0L);
        } catch (JSONException e) {
        }
    }

    public final synchronized void save() {
        try {
            JSONObject o = new JSONObject();
            o.put("failedRounds", failedRounds);
            o.put("windowStartAt", windowStartAt);
            o.put("windowEndAt", windowEndAt);
            o.put("nextRoundAt", nextRoundAt);
            store.setString(key, o.toString());
        } catch (JSONException e) {
        }
    }

    public final synchronized StartListStates stateAt(long now) {
        refresh();
        if (urls.isEmpty()) return StartListStates.EMPTY;
        // An ended window (or a clock set back before its start) clears the failures.
        if (windowEndAt > 0L && (now >= windowEndAt || now < windowStartAt)) {
            clear();
        }
        if (failedRounds > 0 && failedRounds >= maxFailedRounds) return StartListStates.EXHAUSTED;
        if (nextRoundAt > now) return StartListStates.ROUND_GAP;
        return StartListStates.READY;
    }

    /** A sync was asked for while waiting: the state is brought up to date; true when a round may start. */
    public final synchronized boolean markAndCheckRound(long now) {
        return stateAt(now) == StartListStates.READY;
    }

    /** Every address failed in this round. */
    public final synchronized void recordFailedRound(long now) {
        refresh();
        failedRounds++;
        if (windowStartAt == 0L) {
            windowStartAt = now;
            windowEndAt = now + windowSeconds * 1000L;
        }
        nextRoundAt = now + graceSeconds * 1000L;
        save();
    }

    /** An address answered: the failures are forgotten. */
    public final synchronized void recordSuccess() {
        clear();
    }

    private void clear() {
        failedRounds = 0;
        windowStartAt = 0L;
        windowEndAt = 0L;
        nextRoundAt = 0L;
        save();
    }
}
