package BriveVo;

/**
 * What a Handler2 acts with besides the object it handles; it declares no members.
 */
public interface HandlerContext {
}
