package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend process call that MapResumeState re-enters after a suspension.
 */
public interface CheckoutController {
    Object process(Continuation continuation);
}
