package BriveVo;

/**
 * The other role AbstractBase joins; it declares no members.
 */
public interface BaseCallback {
}
