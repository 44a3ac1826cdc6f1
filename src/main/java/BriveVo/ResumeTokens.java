/*
 * Holds a single shared Symbol named RESUME_TOKEN, usable as a marker value.
 */
package BriveVo;

import kotlinx.coroutines.internal.Symbol;

public abstract class ResumeTokens {
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
}
