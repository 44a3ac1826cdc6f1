// Stand-in for the platform's system-triggered profiling trigger (android.os.ProfilingTrigger, API 36; not in the android-all 15 jar the build compiles against; nothing here ever registers one).
package BriveVo;

/** One system event that may start a profiling session. */
public final class ProfilingTrigger {
}
