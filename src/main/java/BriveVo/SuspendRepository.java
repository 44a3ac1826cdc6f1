package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend loads that TokenTask, ListenerTask, ObjectTask, StringArrayTask and
 * ValueAccessTask resume: each call is re-entered with its continuation after a suspension.
 */
public interface SuspendRepository {
    Object loadToken(Continuation continuation);

    Object loadListener(Continuation continuation);

    Object loadObject(Object input, int flags, Continuation continuation);

    Object loadStringArray(Object input, int flags, Continuation continuation);

    Object accessValue(Object input, Continuation continuation);
}
