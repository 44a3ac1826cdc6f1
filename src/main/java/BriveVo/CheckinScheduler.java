package BriveVo;

/**
 * Decides on an app open whether a device-log check-in is due. The result is a code: 8 a command
 * asked for a check-in on this open, 9 a check-in is due; every other code is a reason to skip
 * (see CheckinResultReporter).
 */
public final class CheckinScheduler {
    public static final int NOT_CONFIGURED = 1;
    public static final int DISABLED = 2;
    public static final int OPEN_DISABLED = 3;
    public static final int ALERT_OPEN_DISABLED = 4;
    public static final int NOT_SAMPLED = 5;
    public static final int NOT_DUE = 6;
    public static final int QUIET_AFTER_ALERT = 7;
    public static final int NEXT_OPEN_COMMAND = 8;
    public static final int DUE = 9;

    private CheckinScheduler() {
    }

    /** The key that places this device in a sampling bucket. */
    public static String buildKey(String prefix, String suffix) {
        return prefix + suffix;
    }

    /** mode 1 is a plain open, any other an open from an alert; now in epoch ms. */
    public static int evaluate(UserLogConfig policy, CheckinState state, int mode, long now, String key) {
        if (!policy.configured) {
            return NOT_CONFIGURED;
        }
        if (!policy.enabled) {
            return DISABLED;
        }
        // A command from the server goes before the open switches and the sampling.
        if (state.nextOpenCommand) {
            return NEXT_OPEN_COMMAND;
        }
        if (mode == 1 ? !policy.openEnabled : !policy.alertOpenEnabled) {
            return mode == 1 ? OPEN_DISABLED : ALERT_OPEN_DISABLED;
        }
        if (bucket(key) >= policy.sampleOf10000) {
            return NOT_SAMPLED;
        }
        // After a failed attempt the retry waits for its backoff time.
        if (state.failuresBefore > 0 && now < state.nextRetryAt) {
            return NOT_DUE;
        }
        if (state.lastCheckinAt <= 0) {
            return DUE;
        }
        // After an alert everyone opens the app at once: an alert open checks in only when the
        // last check-in is older than the quiet time. A clock set back counts as due.
        if (mode != 1 && now >= state.lastCheckinAt && now - state.lastCheckinAt < policy.quietAfterAlertSec * 1000) {
            return QUIET_AFTER_ALERT;
        }
        // The earlier of the two next times; the upload itself checks whether the state changed.
        if (now < Math.min(state.nextCheckinIfChanged, state.nextCheckinIfUnchanged)) {
            return NOT_DUE;
        }
        return DUE;
    }

    /** A stable bucket 0..9999 for the key, the same on every open of this install. */
    public static int bucket(String key) {
        int hash = 0;
        for (int i = 0; i < key.length(); i++) {
            hash = hash * 31 + key.charAt(i);
        }
        return Math.floorMod(hash, 10000);
    }
}
