package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend execute call that ControllerResumeState re-enters after a suspension.
 */
public interface FlowController {
    Object execute(Object input, Continuation continuation);
}
