/*
 * Result callback for a town lookup: a town code with a match flag, or onFail.
 */
package BriveVo;

public interface TownInfoCallback {

    void onTownInfo(String townCode, boolean isManual);

    void onFail();
}
