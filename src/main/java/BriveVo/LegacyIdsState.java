/*
 * Mutable retry record for the legacy identifier send; it starts in status 1.
 */
package BriveVo;

public final class LegacyIdsState {
    public int attempts;
    public int lastCode;
    public long firstTryAt;
    public long first404At;
    public long nextAt;
    public int status = 1;
}
