package BriveVo;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspend accessIntArray call that IntArrayAccessTask resumes.
 */
public interface IntArraySource {
    Object accessIntArray(Object input, Continuation continuation);
}
