package BriveVo;

/**
 * The contract AppUtils3 is declared under; its helpers are static and nothing calls through it.
 */
public interface UtilityContract {
}
