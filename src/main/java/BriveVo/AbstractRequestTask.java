/*
 * Abstract subtype of NetworkInfoUtil that declares no members of its own.
 */
package BriveVo;

public abstract class AbstractRequestTask extends NetworkInfoUtil {}
