/*
 * Empty marker interface with no methods to implement.
 */
package BriveVo;

public interface Tagged {}
