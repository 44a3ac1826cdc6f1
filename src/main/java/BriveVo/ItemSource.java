package BriveVo;

/**
 * The source SourceHolder2 keeps; it declares no members.
 */
public interface ItemSource {
}
