/*
 * Single-method callback that turns an AdRequestBase into a HandlerResult.
 */
package BriveVo;

public interface RequestHandler {
    HandlerResult handle(AdRequestBase request);
}
