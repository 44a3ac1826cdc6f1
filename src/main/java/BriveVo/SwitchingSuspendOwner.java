package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend steps that SwitchingSuspendLambda (by case index) and the Channel, Tag and
 * Flow suspend continuations re-enter with their continuation.
 */
public interface SwitchingSuspendOwner {
    Object resumeAt0(Continuation continuation);

    Object resumeAt1(Continuation continuation);

    Object resumeAt2(Continuation continuation);

    Object resumeAt3(Continuation continuation);

    Object resumeAt4(Continuation continuation);

    Object resumeAtDefault(Continuation continuation);

    Object resumeTag(String tag, Continuation continuation);

    Object resumeFlow(Continuation continuation);
}
