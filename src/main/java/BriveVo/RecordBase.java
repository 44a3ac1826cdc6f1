package BriveVo;

/**
 * The supertype of AbstractRecord; it adds no members.
 */
public abstract class RecordBase {
}
