/*
 * Processes a RequestInput using a RequestHandler, with a separate result exposed through
 * getResult.
 */
package BriveVo;

public interface RequestProcessor {
    ProcessedRequest process(RequestInput input, RequestHandler handler);

    Object getResult();
}
