/*
 * Empty marker interface with no members.
 */
package BriveVo;

public interface CrashReport2 {}
