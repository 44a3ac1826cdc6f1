/*
 * Abstract subclass of RecordBase that adds no members of its own.
 */
package BriveVo;

public abstract class AbstractRecord extends RecordBase {
}
