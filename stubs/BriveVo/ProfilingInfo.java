// Stand-in for the performance SDK's base of the info a profiling request carries (not rebuilt: the SDK is not served; nothing here ever starts a profiling request).
package BriveVo;

/** Info of one profiling request; subclasses define equality by their fields. */
public abstract class ProfilingInfo {
}
