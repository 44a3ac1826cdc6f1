package BriveVo;

/**
 * Type of the rollout-assignment state that crash reports carry; RolloutsState is its one form.
 */
public abstract class RolloutsStateBase {
}
