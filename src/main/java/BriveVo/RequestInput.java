package BriveVo;

/**
 * The input a RequestProcessor processes with a RequestHandler; declares no members.
 */
public interface RequestInput {
}
