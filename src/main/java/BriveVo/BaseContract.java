package BriveVo;

/**
 * One of the two roles AbstractBase joins; it declares no members.
 */
public interface BaseContract {
}
