// Stand-in for the argument helpers of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

import java.util.List;

/** Argument checks and conversions for native script functions. */
public final class ScriptArgs {
    private ScriptArgs() {
    }

    /** Fails when the function got fewer than min arguments. */
    public static void checkMinArgs(int min, String function, List arguments) {
        if (arguments.size() < min) {
            throw new IllegalArgumentException(function + " needs at least " + min + " argument(s), got " + arguments.size());
        }
    }

    /** The script ToUint32 conversion: NaN and infinities give 0, others wrap modulo 2^32 (as an int's bits). */
    public static int toUint32(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0;
        }
        double t = d < 0 ? Math.ceil(d) : Math.floor(d);
        return (int) (long) (t % 4294967296.0);
    }
}
