/*
 * Reports, on each call, whether PurchaseManager says the ad reward is active.
 */
package BriveVo;

import java.util.function.BooleanSupplier;

public final class StartupFlagSupplier implements BooleanSupplier {
    @Override
    public final boolean getAsBoolean() { return PurchaseManager.isAdRewardActive(); }
}
