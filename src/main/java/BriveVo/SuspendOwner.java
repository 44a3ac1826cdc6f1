package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend call that SuspendContinuation2 re-enters with itself after a suspension.
 */
public interface SuspendOwner {
    Object suspendWith(Object input, Continuation continuation);
}
