/*
 * Extends ResultProvider with getResult and loadRaw, both returning AdResult futures.
 */
package BriveVo;

public interface FutureSource extends ResultProvider {
    AdResult getResult();

    AdResult loadRaw();
}
