/*
 * Abstract base type joining the BaseContract and BaseCallback interfaces, with no members.
 */
package BriveVo;

public abstract class AbstractBase implements BaseContract, BaseCallback {}
