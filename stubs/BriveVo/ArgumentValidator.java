// Stand-in for the argument-count check of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

import java.util.List;

/** Exact argument-count check for native script functions. */
public final class ArgumentValidator {
    private ArgumentValidator() {
    }

    /** Fails unless the function got exactly count arguments. */
    public static void checkArgCount(int count, String function, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(function + " takes " + count + " argument(s), got " + arguments.size());
        }
    }
}
