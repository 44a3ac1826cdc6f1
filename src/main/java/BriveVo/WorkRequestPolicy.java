/*
 * Two outcomes for a work request: run it non-expedited, or drop it.
 */
package BriveVo;

public enum WorkRequestPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
