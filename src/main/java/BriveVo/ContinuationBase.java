package BriveVo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the state-machine continuations of the app's suspend functions: Kotlin's own
 * continuation, resumed through invokeSuspend, which each subclass implements.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
