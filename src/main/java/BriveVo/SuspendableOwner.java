package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function compiled as a state machine: its continuation (SuspendContinuation,
 * ConnectionContinuation) re-enters the function through these methods with null arguments and
 * itself, so the call state is read back from the continuation.
 */
public interface SuspendableOwner {
    Object runSuspend(Object first, Object second, Continuation continuation);

    Object runSuspendAgain(Object first, Object second, Continuation continuation);
}
