package BriveVo;

/**
 * A handle to work scheduled on a dispatcher; DependencyHolder carries one as its second
 * dependency.
 */
public interface SchedulerHandle {
}
