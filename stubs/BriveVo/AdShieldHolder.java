// Stand-in for the Mobile Ads SDK internal AdShield (GASS) state holder (not rebuilt: the SDK is not served; the shield stays off because its flag never turns on).
package BriveVo;

import android.os.ConditionVariable;

/** Whether AdShield logging is set up, decided once; waiters block on lock until it is. */
public final class AdShieldHolder {
    /** Opened once loaded has its final value. */
    public static final ConditionVariable lock = new ConditionVariable();
    /** The shield's Clearcut logger, once created. */
    public static GassClearcutClient logger;
    /** Null until decided, then whether the shield is on. */
    public Boolean loaded;
    /** Where the shield's context comes from. */
    public final ContextHolder source;

    public AdShieldHolder(ContextHolder source) {
        this.source = source;
    }
}
