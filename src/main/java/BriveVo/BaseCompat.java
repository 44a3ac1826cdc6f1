package BriveVo;

/**
 * The supertype of BaseRecord; it adds no members.
 */
public abstract class BaseCompat {
}
