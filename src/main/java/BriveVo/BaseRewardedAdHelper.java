/*
 * Abstract type that declares nothing itself, so subclasses get exactly what NetworkInfoUtil
 * provides.
 */
package BriveVo;

public abstract class BaseRewardedAdHelper extends NetworkInfoUtil {
}
