package BriveVo;

/**
 * What a RequestHandler makes of one AdRequestBase; declares no members.
 */
public interface HandlerResult {
}
