package BriveVo;

/**
 * What RequestProcessor.process returns for one input; declares no members.
 */
public interface ProcessedRequest {
}
